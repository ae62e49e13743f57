package io.realm;

/**
 * Accessors for dbRecordCreateTime, chatId and tags, matching the columns of bx.
 */
public interface RealmChatHashTagRealmProxyInterface {
    public void realmSet$dbRecordCreateTime(long value);
    public long realmGet$dbRecordCreateTime();
    public void realmSet$tags(RealmList<String> value);
    public void realmSet$chatId(String value);
    public String realmGet$chatId();
    public RealmList<String> realmGet$tags();
}
