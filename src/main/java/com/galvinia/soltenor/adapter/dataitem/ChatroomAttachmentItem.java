/*
 * Carries one attachment's metadata, preview and upload state from the chat room loader to its
 * rows; it is Serializable so it can travel inside a serialized ChatroomItem.
 */
package com.galvinia.soltenor.adapter.dataitem;

import java.io.Serializable;

/**
 * One attachment of a chat room message row.
 */
public class ChatroomAttachmentItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String attachmentId;
    public int generalAttachmentType;
    public String fileName;
    public long size;
    public String formattedSize;
    public long durationMs;
    public String previewImgId;
    public String previewImgBase64;
    public boolean readByMe;
    public boolean uploadError;
    public String uploadPathOrUri;
}
