/*
 * Opens the AaComm realm through RealmFactory with a fixed file name, schema version 9, its own
 * module and migration, and no deletion on schema mismatch.
 */
package com.galvinia.soltenor.realm;

import android.content.Context;

import com.galvinia.soltenor.realm.module.AaCommRealmModule;

import io.realm.Realm;

public class AaCommRealmProvider {

    public static Realm openAaCommRealm(Context context) {
        return RealmFactory.openRealm(context,
                "aa_comm_v26.realm", 9,
                new AaCommRealmModule(),
                new AaCommRealmMigration(),
                false);
    }

}
