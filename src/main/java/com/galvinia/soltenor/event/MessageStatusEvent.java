package com.galvinia.soltenor.event;

/**
 * Send status of a message's attachment: the transfer percent, the attachment's id and the
 * transfer speed.
 */
public class MessageStatusEvent {
    private final int status;
    private final String messageId;
    private final float speed;

    public MessageStatusEvent(int status, String messageId, float speed) {
        this.status = status;
        this.messageId = messageId;
        this.speed = speed;
    }

    public int getStatus() {
        return status;
    }

    public String getMessageId() {
        return messageId;
    }
}
