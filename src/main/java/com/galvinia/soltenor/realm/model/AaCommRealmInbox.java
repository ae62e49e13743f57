/*
 * Stores one inbox entry as a Realm row: an id, a record creation time, a Double timestamp, an
 * image id, text content, a link to one extra record, and read and deleted flags. Every public
 * method beyond the interface accessors routes through them, so on a managed object reads and
 * writes reach the row. Several columns are also exposed under second names, and releaseTeam
 * removes the linked extra row.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmInboxRealmProxyInterface;

/**
 * Realm model of table AaCommRealmInbox (proxy io.realm.AaCommRealmInboxRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmInbox extends RealmObject implements AaCommRealmInboxRealmProxyInterface {
    private String notificationId;
    private long dbRecordCreateTime;
    /**
     * Boxed Double, so null stands for a missing timestamp; getScore and setScore read and write
     * this same column.
     */
    private Double timestamp;
    private String imageId;
    private String content;
    /**
     * A single link to another Realm object; setting it to null clears the link without deleting
     * the target, which in this class only releaseTeam does.
     */
    private com.galvinia.soltenor.realm.AaCommRealmInboxExtra extra;
    private boolean isRead;
    private boolean isDeleted;

    @Override public String getNotificationId() { return notificationId; }
    @Override public void setNotificationId(String value) { this.notificationId = value; }
    @Override public long getDbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void setDbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public Double getTimestamp() { return timestamp; }
    @Override public void setTimestamp(Double value) { this.timestamp = value; }
    @Override public String getImageId() { return imageId; }
    @Override public void setImageId(String value) { this.imageId = value; }
    @Override public String getContent() { return content; }
    @Override public void setContent(String value) { this.content = value; }
    @Override public com.galvinia.soltenor.realm.AaCommRealmInboxExtra getExtra() { return extra; }
    @Override public void setExtra(com.galvinia.soltenor.realm.AaCommRealmInboxExtra value) { this.extra = value; }
    @Override public boolean getIsRead() { return isRead; }
    @Override public void setIsRead(boolean value) { this.isRead = value; }
    @Override public boolean getIsDeleted() { return isDeleted; }
    @Override public void setIsDeleted(boolean value) { this.isDeleted = value; }

    public void setRead(boolean value) { setIsRead(value); }
    public void setDeleted(boolean value) { setIsDeleted(value); }

    // Columns under the names their callers use.
    public String getDetails() { return getContent(); }
    public void setDetails(String value) { setContent(value); }
    public String getLabel() { return getNotificationId(); }
    public Double getScore() { return getTimestamp(); }
    public void setScore(Double value) { setTimestamp(value); }
    public String getSummary() { return getImageId(); }
    public void setSummary(String value) { setImageId(value); }
    public com.galvinia.soltenor.realm.AaCommRealmInboxExtra getTeam() { return getExtra(); }
    public void setTeam(com.galvinia.soltenor.realm.AaCommRealmInboxExtra value) { setExtra(value); }
    /**
     * isPinned and setPinned read and write the isRead column, so pinning and marking read change
     * one flag: after setPinned(true), getIsRead() returns true.
     */
    public boolean isPinned() { return getIsRead(); }
    public void setPinned(boolean value) { setIsRead(value); }
    public void setArchived(boolean value) { setIsDeleted(value); }

    /** Deletes the extra record this inbox item links to. */
    public void releaseTeam() {
        // getTeam() is read twice, and a null link means there is nothing to delete;
        // deleteFromRealm on the linked object needs an open write transaction, and afterwards
        // this inbox row stays while its link reads null.
        if (getTeam() != null) {
            getTeam().deleteFromRealm();
        }
    }
}
