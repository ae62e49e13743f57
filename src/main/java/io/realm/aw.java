package io.realm;

/**
 * copy, insert, update and createDetachedCopy cast their Note arguments to this type, so every
 * Note they receive must implement it.
 */
public interface aw {

    /**
     * Primary Key
     */
    public String getNotificationId();
    public void setNotificationId(String value);

    public long getDbRecordCreateTime();
    public void setDbRecordCreateTime(long value);

    public Double getTimestamp();
    public void setTimestamp(Double value);

    public String getImageId();
    public void setImageId(String value);

    public String getContent();
    public void setContent(String value);

    public com.galvinia.soltenor.realm.SyncRecord getExtra();
    public void setExtra(com.galvinia.soltenor.realm.SyncRecord value);

    public boolean getIsRead();
    public void setIsRead(boolean value);

    public boolean getIsDeleted();
    public void setIsDeleted(boolean value);
}
