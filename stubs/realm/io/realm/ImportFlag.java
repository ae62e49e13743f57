// Stand-in for Realm's ImportFlag: options passed along when objects are copied into a realm.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
