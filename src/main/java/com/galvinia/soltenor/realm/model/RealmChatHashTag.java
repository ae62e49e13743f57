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

    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$tags(RealmList<String> value) { this.tags = value; }
    @Override public void realmSet$chatId(String value) { this.chatId = value; }
    @Override public String realmGet$chatId() { return chatId; }
    @Override public RealmList<String> realmGet$tags() { return tags; }

    public String getChatId() { return realmGet$chatId(); }
    public void setChatId(String value) { realmSet$chatId(value); }
    public RealmList<String> getTags() { return realmGet$tags(); }
    public void setTags(RealmList<String> value) { realmSet$tags(value); }

    // Columns under the names their callers use.
    public RealmList<String> getItems() { return realmGet$tags(); }
    public void setItems(RealmList<String> value) { realmSet$tags(value); }
    public void setTitle(String value) { realmSet$chatId(value); }
}
