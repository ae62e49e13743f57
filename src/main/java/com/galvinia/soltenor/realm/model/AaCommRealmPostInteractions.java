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

    @Override public String d() { return type; }
    @Override public void a(String value) { this.type = value; }
    @Override public long e() { return dbRecordCreateTime; }
    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public RealmList<AaCommRealmString> f() { return values; }
    @Override public void b(RealmList<AaCommRealmString> value) { this.values = value; }

    public String getType() { return d(); }
    public void setType(String value) { a(value); }
    public RealmList<AaCommRealmString> getValues() { return f(); }
    public void setValues(RealmList<AaCommRealmString> value) { b(value); }

    // Columns under the names their callers use.
    public RealmList<AaCommRealmString> getItems() { return f(); }
    public String getName() { return d(); }

    /** Deletes the values its list links to. */
    public void deleteChildren() {
        f().deleteAllFromRealm();
    }
}
