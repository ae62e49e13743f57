package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmChatRingtoneRealmProxyInterface;

/**
 * Realm model of table RealmChatRingtone (proxy io.realm.RealmChatRingtoneRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class RealmChatRingtone extends RealmObject implements RealmChatRingtoneRealmProxyInterface {
    private long dbRecordCreateTime;
    private String chatId;
    private String ringtoneKey;

    @Override public void a(long dbRecordCreateTime) { this.dbRecordCreateTime = dbRecordCreateTime; }
    @Override public long c() { return dbRecordCreateTime; }
    @Override public void c(String chatId) { this.chatId = chatId; }
    @Override public String d() { return chatId; }
    @Override public void d(String ringtoneKey) { this.ringtoneKey = ringtoneKey; }
    @Override public String e() { return ringtoneKey; }

    public String getChatId() { return d(); }
    public void setChatId(String value) { c(value); }
    public String getRingtoneKey() { return e(); }
    public void setRingtoneKey(String value) { d(value); }

    // Columns under the names their callers use.
    public String getEmail() { return e(); }
    public String getName() { return d(); }
}
