package com.galvinia.soltenor.adapter.dataitem;

/**
 * One attachment of a news comment.
 */
public class NewsAttachmentItem {
    public String attachmentId;
    public int type;
    public String thumbnailUrl;
    public int width;
    public long sizeBytes;
    public String localPath;
    public String fileName;
}
