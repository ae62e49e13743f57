// Stand-in for Realm's sort order enum used by RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
