package com.galvinia.soltenor.event;

/**
 * Asks the chat room to offer saving an attachment: its id, shown name and general type.
 */
public class ForwardDialogEvent {
    public String attachmentId;
    public String displayName;
    public int attachType;

    public ForwardDialogEvent(String attachmentId, String displayName, int attachType) {
        this.attachmentId = attachmentId;
        this.displayName = displayName;
        this.attachType = attachType;
    }
}
