package io.realm;

/**
 * copy, insert, update and createDetachedCopy cast their AaCommRealmInbox arguments to this type, so every
 * AaCommRealmInbox they receive must implement it.
 */
public interface AaCommRealmInboxRealmProxyInterface {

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

    public com.galvinia.soltenor.realm.AaCommRealmInboxExtra getExtra();
    public void setExtra(com.galvinia.soltenor.realm.AaCommRealmInboxExtra value);

    public boolean getIsRead();
    public void setIsRead(boolean value);

    public boolean getIsDeleted();
    public void setIsDeleted(boolean value);
}
