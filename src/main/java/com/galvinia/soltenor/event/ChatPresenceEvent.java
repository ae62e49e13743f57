package com.galvinia.soltenor.event;

/**
 * Result of a group create or update request: the request's id, the chat it concerns (empty when
 * the request failed before a chat was known) and whether it succeeded.
 */
public class ChatPresenceEvent {
    public String requestId;
    public String chatId;
    public boolean success;

    public ChatPresenceEvent(String requestId, String chatId, boolean success) {
        this.requestId = requestId;
        this.chatId = chatId;
        this.success = success;
    }
}
