package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmChatHashTagRealmProxyInterface;

/**
 * Realm model of table RealmChatHashTag (proxy io.realm.RealmChatHashTagRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class RealmChatHashTag extends RealmObject implements RealmChatHashTagRealmProxyInterface {
    private long dbRecordCreateTime;
    private String chatId;
    private RealmList<String> tags;

    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public long b() { return dbRecordCreateTime; }
    @Override public void b(RealmList<String> value) { this.tags = value; }
    @Override public void b(String value) { this.chatId = value; }
    @Override public String c() { return chatId; }
    @Override public RealmList<String> d() { return tags; }

    public String getChatId() { return c(); }
    public void setChatId(String value) { b(value); }
    public RealmList<String> getTags() { return d(); }
    public void setTags(RealmList<String> value) { b(value); }

    // Columns under the names their callers use.
    public RealmList<String> getItems() { return d(); }
    public void setItems(RealmList<String> value) { b(value); }
    public void setTitle(String value) { b(value); }
}
