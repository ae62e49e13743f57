/*
 * Stores one recent search as a Realm row: the keyword string and a long search time. getName and
 * setName alias the keyword column. setSortKey writes the same searchTime column as setSearchTime,
 * so whichever of the two is called last decides the stored value.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmSearchRecentRealmProxyInterface;

/**
 * Realm model of table AaCommRealmSearchRecent (proxy io.realm.AaCommRealmSearchRecentRealmProxy). A recent search: its keyword and when it was made.
 */
public class AaCommRealmSearchRecent extends RealmObject implements AaCommRealmSearchRecentRealmProxyInterface {
    private String keyword;
    /**
     * A primitive long, so an unmanaged object holds 0 here until one of the two setters runs.
     */
    private long searchTime;

    @Override public String realmGet$keyword() { return keyword; }
    @Override public void realmSet$keyword(String value) { this.keyword = value; }
    public String getKeyword() { return realmGet$keyword(); }
    public String getName() { return realmGet$keyword(); }
    public void setKeyword(String value) { realmSet$keyword(value); }
    public void setName(String value) { realmSet$keyword(value); }
    @Override public long realmGet$searchTime() { return searchTime; }
    @Override public void realmSet$searchTime(long value) { this.searchTime = value; }
    public long getSearchTime() { return realmGet$searchTime(); }
    public void setSearchTime(long value) { realmSet$searchTime(value); }
    public void setSortKey(long value) { realmSet$searchTime(value); }
}
