package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.cc;

/**
 * Realm model of table RealmHttpAuthStore (proxy io.realm.cb). No caller reads or writes a field.
 */
public class Reminder extends RealmObject implements cc {

}
