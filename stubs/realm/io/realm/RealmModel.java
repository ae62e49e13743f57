// Stand-in for Realm's marker interface of model classes.
package io.realm;

public interface RealmModel {
}
