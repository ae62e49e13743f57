/*
 * Builds and opens encrypted Realm databases. openUserRealm validates a user id and derives a
 * per-user file name, then delegates to openRealm, which assembles the configuration with a key
 * from getEncryptionKey and returns the opened instance.
 */
package com.galvinia.soltenor.realm;

import android.content.Context;
import android.text.TextUtils;

import com.galvinia.securityutils.SecurityHelper;
import com.galvinia.soltenor.realm.module.SoltenorRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

public class RealmFactory {
    /**
     * Rejects a null id, an empty id and the literal ACTIVE_ACC_ERR before any file is touched.
     * The delete flag stays false, so an older user file goes through the migration.
     */
    public static Realm openUserRealm(Context context, String usrId) {
        boolean deleteRealmIfNeeded = false;
        if (TextUtils.isEmpty(usrId) || usrId.equals("ACTIVE_ACC_ERR"))
            throw new IllegalStateException("user id cannot be null when creating realm db");

        // The file name comes from the id's hashCode, giving one file per id; version 8 is the
        // last SoltenorRealmMigration step (7 to 8).
        return openRealm(context, usrId.hashCode() + "_soltenor_v14.realm", 8, new SoltenorRealmModule(), new SoltenorRealmMigration(), deleteRealmIfNeeded );
    }

    public static Realm openRealm(Context context, String dbname, int schemaVersion, Object module, RealmMigration realmMigration, boolean deleteRealmIfNeeded ) {
        RealmConfiguration.Builder configBuilder =
                new RealmConfiguration
                        .Builder()
                        .name(dbname)
                        .encryptionKey(getEncryptionKey(context))
                        .schemaVersion(schemaVersion)
                        .modules(module);

        // With no migration set, Realm cannot open a file whose stored schema version is older
        // unless the delete flag below is on.
        if (realmMigration != null)
            configBuilder.migration(realmMigration);

        // When set, Realm discards the file and its data instead of migrating whenever the schema
        // differs.
        if (deleteRealmIfNeeded)
            configBuilder.deleteRealmIfMigrationNeeded();

        // The caller owns the returned instance and is expected to close it.
        Realm realm = Realm.getInstance(configBuilder.build());
        return realm;
    }

    // Encryption key is the stored db key followed by its reverse
    private static byte[] getEncryptionKey(Context context) {

        // The combined string is turned into bytes with the platform default charset, so the key
        // length depends on the characters of the stored key.
        String key = SecurityHelper.getDbKey(context);
        StringBuilder sb = new StringBuilder(key);
        sb = sb.reverse();
        key += sb.toString();
        return key.getBytes();
    }
}
