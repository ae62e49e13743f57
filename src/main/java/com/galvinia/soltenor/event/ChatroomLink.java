/*
 * Holds a name with a chatroom item; both public fields are set by the constructor.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;

public class ChatroomLink {
    public String name;
    public ChatroomItem room;

    public ChatroomLink(String name, ChatroomItem room) {
        this.name = name;
        this.room = room;
    }
}
