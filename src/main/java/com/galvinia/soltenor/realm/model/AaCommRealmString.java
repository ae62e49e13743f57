package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmStringRealmProxyInterface;

/**
 * Realm model of table AaCommRealmString (proxy io.realm.AaCommRealmStringRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmString extends RealmObject implements AaCommRealmStringRealmProxyInterface {
    private String value;

    @Override public String realmGet$value() { return value; }
    @Override public void realmSet$value(String value) { this.value = value; }

    public String getValue() { return realmGet$value(); }
    public void setValue(String value) { realmSet$value(value); }

    // Columns under the names their callers use.
    public String getName() { return realmGet$value(); }
}
