package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmStringRealmProxyInterface;

/**
 * Realm model of table AaCommRealmString (proxy io.realm.AaCommRealmStringRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmString extends RealmObject implements AaCommRealmStringRealmProxyInterface {
    private String value;

    @Override public String b() { return value; }
    @Override public void b(String value) { this.value = value; }

    public String getValue() { return b(); }
    public void setValue(String value) { b(value); }

    // Columns under the names their callers use.
    public String getName() { return b(); }
}
