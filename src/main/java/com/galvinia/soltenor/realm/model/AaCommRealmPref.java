/*
 * Stores one preference as a Realm row with a string key and a string value. getValue3 and
 * setValue3 read and write the same value column as getValue and setValue, so the two pairs can be
 * used interchangeably.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmPrefRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPref (proxy io.realm.AaCommRealmPrefRealmProxy). A stored preference: a key and its value.
 */
public class AaCommRealmPref extends RealmObject implements AaCommRealmPrefRealmProxyInterface {
    private String key;
    private String value;

    @Override public String realmGet$key() { return key; }
    @Override public void realmSet$key(String value) { this.key = value; }
    public String getKey() { return realmGet$key(); }
    public void setKey(String value) { realmSet$key(value); }
    @Override public String realmGet$value() { return value; }
    @Override public void realmSet$value(String value) { this.value = value; }
    public String getValue() { return realmGet$value(); }
    public String getValue3() { return realmGet$value(); }
    public void setValue(String value) { realmSet$value(value); }
    /**
     * Overwrites the value that getValue returns.
     */
    public void setValue3(String value) { realmSet$value(value); }
}
