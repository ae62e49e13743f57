package io.realm;

/**
 * Accessors for dbRecordCreateTime, chatId and tags, matching the columns of bx.
 */
public interface RealmChatHashTagRealmProxyInterface {
    public void a(long value);
    public long b();
    public void b(RealmList<String> value);
    public void b(String value);
    public String c();
    public RealmList<String> d();
}
