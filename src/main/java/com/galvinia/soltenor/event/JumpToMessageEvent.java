package com.galvinia.soltenor.event;

/**
 * Asks a chat room to jump to a message (id and time) from the message the user came from.
 */
public class JumpToMessageEvent {
    public String chatId;
    public String messageId;
    public long jumpTime;
    public String fromMessageId;
    public long fromMessageTime;

    public JumpToMessageEvent(String chatId, String messageId, long jumpTime, String fromMessageId,
                              long fromMessageTime) {
        this.chatId = chatId;
        this.messageId = messageId;
        this.jumpTime = jumpTime;
        this.fromMessageId = fromMessageId;
        this.fromMessageTime = fromMessageTime;
    }
}
