// Stand-in for Realm's RealmObjectProxy: a managed object knows its ProxyState.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    ProxyState<?> realmGet$proxyState();

    void realm$injectObjectContext();

    /** An entry of the cache used when detaching objects: the object made and the smallest depth at which it was made. */
    class CacheData<E> {
        public int minDepth;
        public E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
