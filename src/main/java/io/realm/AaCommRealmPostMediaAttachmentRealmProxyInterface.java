/*
 * Declares getter and setter pairs for the nine persisted fields of
 * AaCommRealmPostMediaAttachment. The proxy implements them against table columns, and its copy
 * methods read and write objects only through these methods, whether managed or not.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmPostMediaAttachment, overridden by its proxy AaCommRealmPostMediaAttachmentRealmProxy.
 */
public interface AaCommRealmPostMediaAttachmentRealmProxyInterface {
    String realmGet$postId();
    void realmSet$postId(String value);
    String realmGet$attachmentId();
    void realmSet$attachmentId(String value);
    String realmGet$filename();
    void realmSet$filename(String value);
    String realmGet$contentType();
    void realmSet$contentType(String value);
    int realmGet$width();
    void realmSet$width(int value);
    int realmGet$height();
    void realmSet$height(int value);
    int realmGet$duration();
    void realmSet$duration(int value);
    int realmGet$size();
    void realmSet$size(int value);
    byte[] realmGet$previewImage();
    void realmSet$previewImage(byte[] value);
}
