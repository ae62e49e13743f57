// Stand-in for Realm's Row under its plain name; every member is declared on n, its short-named twin.
package io.realm.internal;

public interface Row extends n {
}
