/*
 * Provides a BaseRealm subclass built from either a RealmCache or an OsSharedRealm through the
 * static a factories, each giving it an o schema created from the new instance. The cache path
 * also registers a callback with RealmCache.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class f extends BaseRealm {

    private final RealmSchema g;
    private f(RealmCache cache) {
        super(cache, null);
        RealmCache.a(cache.a(), new RealmCache.Callback() {
            @Override
            public void a(int onCloseRefCount) {
                // Only when no instance holds the file and it is writable:
                // writes the unversioned schema version (-1) in a transaction.
                if (onCloseRefCount > 0) {
                    return;
                }
                if (cache.a().o()) {
                    return;
                }
                if (OsObjectStore.a(sharedRealm) != -1) {
                    return;
                }
                sharedRealm.beginTransaction();
                // Re-reads the value after the transaction begins, so it is written only if it is
                // still -1 at that point.
                if (OsObjectStore.a(sharedRealm) == -1) {
                    OsObjectStore.a(sharedRealm, -1);
                }
                sharedRealm.commitTransaction();
            }
        });

        // Set after the callback is registered; l returns this same instance on each call.
        g = new o(this);
    }
    private f(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        g = new o(this);
    }

    static f a(RealmCache cache) {
        return new f(cache);
    }

    static f a(OsSharedRealm sharedRealm) {
        return new f(sharedRealm);
    }

    @Override
    public RealmSchema l() {
        return g;
    }
}
