// Stand-in for Realm's string-match case option used by RealmQuery string predicates.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
