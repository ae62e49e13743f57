package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmHttpAuthStoreRealmProxyInterface;

/**
 * Realm model of table RealmHttpAuthStore (proxy io.realm.RealmHttpAuthStoreRealmProxy). No caller reads or writes a field.
 */
public class RealmHttpAuthStore extends RealmObject implements RealmHttpAuthStoreRealmProxyInterface {

}
