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

    @Override public void realmSet$dbRecordCreateTime(long dbRecordCreateTime) { this.dbRecordCreateTime = dbRecordCreateTime; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$chatId(String chatId) { this.chatId = chatId; }
    @Override public String realmGet$chatId() { return chatId; }
    @Override public void realmSet$ringtoneKey(String ringtoneKey) { this.ringtoneKey = ringtoneKey; }
    @Override public String realmGet$ringtoneKey() { return ringtoneKey; }

    public String getChatId() { return realmGet$chatId(); }
    public void setChatId(String value) { realmSet$chatId(value); }
    public String getRingtoneKey() { return realmGet$ringtoneKey(); }
    public void setRingtoneKey(String value) { realmSet$ringtoneKey(value); }

    // Columns under the names their callers use.
    public String getEmail() { return realmGet$ringtoneKey(); }
    public String getName() { return realmGet$chatId(); }
}
