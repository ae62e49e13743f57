package com.galvinia.soltenor.event;

import java.util.HashSet;

/**
 * A chat room's message list was (re)loaded: the chat, how many messages are new, the time of the
 * oldest loaded message, the next expiry time, the row to jump to and the senders who are not
 * members of the group.
 */
public class ChatroomUpdateEvent {
    public String chatId;
    public int newCount;
    public long lastLoadedTime;
    public long expiryTime;
    public int jumpTarget;
    public HashSet<String> nonGroupIds;

    public ChatroomUpdateEvent(String chatId, int newCount, long lastLoadedTime, long expiryTime,
                               int jumpTarget, HashSet<String> nonGroupIds) {
        this.chatId = chatId;
        this.newCount = newCount;
        this.lastLoadedTime = lastLoadedTime;
        this.expiryTime = expiryTime;
        this.jumpTarget = jumpTarget;
        this.nonGroupIds = nonGroupIds;
    }
}
