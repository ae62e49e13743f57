// Stand-in engine: the open Realm instances, one per thread and path, counted so that close() frees the last use only.
package io.realm;

import io.realm.internal.RealmStore;

import java.util.HashMap;
import java.util.Map;

final class RealmCache {
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static final Map<BaseRealm, Integer> COUNTS = new HashMap<>();

    private RealmCache() {
    }

    private static String key(String path) {
        return Thread.currentThread().getId() + ":" + path;
    }

    static synchronized Realm acquire(RealmConfiguration configuration) {
        Realm realm = OPEN.get(key(configuration.getPath()));
        if (realm != null) {
            if (!realm.getConfiguration().equals(configuration)) {
                throw new IllegalArgumentException("A Realm at " + configuration.getPath() + " is already open with another configuration.");
            }
            COUNTS.put(realm, COUNTS.get(realm) + 1);
            return realm;
        }
        RealmStore store = prepare(configuration);
        realm = new Realm(configuration, store);
        OPEN.put(key(configuration.getPath()), realm);
        COUNTS.put(realm, 1);
        return realm;
    }

    /** Makes the store's tables fit the configured schema, migrating or deleting an older one. */
    private static RealmStore prepare(RealmConfiguration configuration) {
        String path = configuration.getPath();
        RealmStore store = RealmStore.open(path);
        long stored = store.schemaVersion;
        long wanted = configuration.getSchemaVersion();
        if (stored > wanted) {
            throw new IllegalArgumentException("Provided schema version " + wanted + " is less than last set version " + stored + ".");
        }
        if (stored >= 0 && stored < wanted) {
            if (configuration.shouldDeleteRealmIfMigrationNeeded() || configuration.getMigration() == null) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw new IllegalStateException("Migration is required due to schema version " + stored + " -> " + wanted + ", but no migration is set.");
                }
                RealmStore.delete(path);
                store = RealmStore.open(path);
            } else {
                DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                store.beginWrite();
                try {
                    configuration.getMigration().migrate(dynamicRealm, stored, wanted);
                    createTables(configuration, store);
                    store.schemaVersion = wanted;
                    store.commitWrite();
                } catch (RuntimeException e) {
                    store.cancelWrite();
                    throw e;
                }
                return store;
            }
        }
        // When the stored version equals the wanted one but the tables don't fit, this stub adds
        // the missing tables below. Realm instead treats a schema change without a version bump as
        // needing a migration, and throws unless the file may be deleted.
        if (stored == wanted && store.fits(configuration.getMediator().schema().values())) {
            return store; // a file that fits its schema opens without a write
        }
        store.beginWrite();
        createTables(configuration, store);
        store.schemaVersion = wanted;
        store.commitWrite();
        return store;
    }

    private static void createTables(RealmConfiguration configuration, RealmStore store) {
        for (io.realm.internal.OsObjectSchemaInfo info : configuration.getMediator().schema().values()) {
            store.ensureTable(info);
        }
    }

    /** Gives true when this was the last use of the instance. */
    static synchronized boolean release(BaseRealm realm) {
        Integer count = COUNTS.get(realm);
        if (count == null) {
            return true;
        }
        if (count > 1) {
            COUNTS.put(realm, count - 1);
            return false;
        }
        COUNTS.remove(realm);
        OPEN.values().remove(realm);
        return true;
    }

    static synchronized boolean isOpen(String path) {
        for (Realm realm : OPEN.values()) {
            if (realm.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }
}
