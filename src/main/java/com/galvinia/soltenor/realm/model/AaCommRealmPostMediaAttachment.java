/*
 * Holds one media attachment of a post as a Realm row: the post and attachment ids, a file name, a
 * content type, four int measurements and the preview image bytes. Each column has a
 * realmGet$/realmSet$ pair that the proxy interface declares. The public getters and setters call
 * that pair rather than the field, so the same calls also work on a managed object, whose proxy
 * subclass overrides the pair to read and write the row. Some columns are also read through a
 * second getter name.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmPostMediaAttachmentRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostMediaAttachment (proxy io.realm.AaCommRealmPostMediaAttachmentRealmProxy). One media attachment of a post.
 */
public class AaCommRealmPostMediaAttachment extends RealmObject implements AaCommRealmPostMediaAttachmentRealmProxyInterface {
    private String postId;
    private String attachmentId;
    private String filename;
    private String contentType;
    /**
     * width, height, duration and size are primitive ints. On an unmanaged object each starts at 0
     * and none can be null, so 0 and "never set" look the same to a reader.
     */
    private int width;
    private int height;
    private int duration;
    private int size;
    /**
     * The only binary column; it stays null until a preview is set.
     */
    private byte[] previewImage;

    @Override public String realmGet$postId() { return postId; }
    @Override public void realmSet$postId(String value) { this.postId = value; }
    public String getPostId() { return realmGet$postId(); }
    public void setPostId(String value) { realmSet$postId(value); }
    @Override public String realmGet$attachmentId() { return attachmentId; }
    @Override public void realmSet$attachmentId(String value) { this.attachmentId = value; }
    public String getAttachmentId() { return realmGet$attachmentId(); }
    public String getMimeType() { return realmGet$attachmentId(); }
    public void setAttachmentId(String value) { realmSet$attachmentId(value); }
    @Override public String realmGet$filename() { return filename; }
    @Override public void realmSet$filename(String value) { this.filename = value; }
    public String getFilename() { return realmGet$filename(); }
    public String getRemoteUrl() { return realmGet$filename(); }
    /**
     * Writes the one column that both getFilename and getRemoteUrl read, so the two getters always
     * return the same value.
     */
    public void setFilename(String value) { realmSet$filename(value); }
    @Override public String realmGet$contentType() { return contentType; }
    @Override public void realmSet$contentType(String value) { this.contentType = value; }
    public String getContentType() { return realmGet$contentType(); }
    /** The attachment items take the content type as their "file name": it picks the icon and the viewer. */
    public String getLocalPath() { return realmGet$contentType(); }
    /**
     * Changes what getLocalPath returns as well as getContentType, because both read this column.
     */
    public void setContentType(String value) { realmSet$contentType(value); }
    @Override public int realmGet$width() { return width; }
    @Override public void realmSet$width(int value) { this.width = value; }
    public int getWidth() { return realmGet$width(); }
    public void setWidth(int value) { realmSet$width(value); }
    @Override public int realmGet$height() { return height; }
    @Override public void realmSet$height(int value) { this.height = value; }
    public int getHeight() { return realmGet$height(); }
    public void setHeight(int value) { realmSet$height(value); }
    @Override public int realmGet$duration() { return duration; }
    @Override public void realmSet$duration(int value) { this.duration = value; }
    public int getDuration() { return realmGet$duration(); }
    public void setDuration(int value) { realmSet$duration(value); }
    @Override public int realmGet$size() { return size; }
    @Override public void realmSet$size(int value) { this.size = value; }
    public int getSize() { return realmGet$size(); }
    public void setSize(int value) { realmSet$size(value); }
    @Override public byte[] realmGet$previewImage() { return previewImage; }
    @Override public void realmSet$previewImage(byte[] value) { this.previewImage = value; }
    public byte[] getPreviewImage() { return realmGet$previewImage(); }
    public void setPreviewImage(byte[] value) { realmSet$previewImage(value); }
}
