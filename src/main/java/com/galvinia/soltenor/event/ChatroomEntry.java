/*
 * Pairs a name string with a chatroom item in two public, mutable fields.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;

public class ChatroomEntry {
    public String name;
    public ChatroomItem room;

    public ChatroomEntry(String name, ChatroomItem room) {
        this.name = name;
        this.room = room;
    }
}
