// Stand-in for Realm's RealmObjectProxy under its plain name; each proxy implements one name of each pair, the other hands on to it.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy extends l {
    default ProxyState<?> realmGet$proxyState() {
        return s_();
    }

    default void realm$injectObjectContext() {
        t_();
    }

    @Override
    default ProxyState<?> s_() {
        return realmGet$proxyState();
    }

    @Override
    default void t_() {
        realm$injectObjectContext();
    }

    class CacheData<E> extends l.a<E> {
        public CacheData(int minDepth, E object) {
            super(minDepth, object);
        }
    }
}
