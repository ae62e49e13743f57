// Stand-in for Realm's RealmObjectProxy under its short name: a managed object knows its ProxyState.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface l extends RealmModel {
    ProxyState<?> s_();

    void t_();

    /**
     * An entry of the cache used when detaching objects: the object made and the smallest depth at which it was made.
     * The short-named fields (a, b) and the plain ones (minDepth, object) start equal; each proxy uses one pair.
     */
    class a<E> {
        public int a;
        public E b;
        public int minDepth;
        public E object;

        public a(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
