package com.galvinia.soltenor.event;

/**
 * Asks a chat room to show the sheet for an attachment message: the chat, the attachment and its
 * message, file, preview, type, duration, name, size, caption, encryption flag and replied
 * message.
 */
public class MentionDialogEvent {
    public String chatId;
    public String attachmentId;
    public String msgId;
    public String filePathOrUri;
    public String previewImageId;
    public int attachType;
    public long duration;
    public String displayFilename;
    public long fileSize;
    public String attachmentCaption;
    public int isEncrypted;
    public String replyMsgId;

    public MentionDialogEvent(String chatId, String attachmentId, String msgId, String filePathOrUri,
                              String previewImageId, int attachType, long duration, String displayFilename,
                              long fileSize, String attachmentCaption, int isEncrypted, String replyMsgId) {
        this.chatId = chatId;
        this.attachmentId = attachmentId;
        this.msgId = msgId;
        this.filePathOrUri = filePathOrUri;
        this.previewImageId = previewImageId;
        this.attachType = attachType;
        this.duration = duration;
        this.displayFilename = displayFilename;
        this.fileSize = fileSize;
        this.attachmentCaption = attachmentCaption;
        this.isEncrypted = isEncrypted;
        this.replyMsgId = replyMsgId;
    }
}
