package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AaCommRealmPostInteractionsRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostInteractions (proxy io.realm.AaCommRealmPostInteractionsRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostInteractions extends RealmObject implements AaCommRealmPostInteractionsRealmProxyInterface {
    private String type;
    private long dbRecordCreateTime;
    private RealmList<AaCommRealmString> values;

    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { this.type = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public RealmList<AaCommRealmString> realmGet$values() { return values; }
    @Override public void realmSet$values(RealmList<AaCommRealmString> value) { this.values = value; }

    public String getType() { return realmGet$type(); }
    public void setType(String value) { realmSet$type(value); }
    public RealmList<AaCommRealmString> getValues() { return realmGet$values(); }
    public void setValues(RealmList<AaCommRealmString> value) { realmSet$values(value); }

    // Columns under the names their callers use.
    public RealmList<AaCommRealmString> getItems() { return realmGet$values(); }
    public String getName() { return realmGet$type(); }

    /** Deletes the values its list links to. */
    public void deleteChildren() {
        realmGet$values().deleteAllFromRealm();
    }
}
