// Stand-in for Realm's RealmObject under its short name: the static checks b (is valid) and c (is managed).
package io.realm;

import io.realm.internal.l;

public abstract class ab {

    public static boolean isManaged(RealmModel object) {
        return object instanceof l;
    }

    public static boolean c(RealmModel object) {
        return isManaged(object);
    }

    public static boolean isValid(RealmModel object) {
        if (!(object instanceof l)) {
            return object != null;
        }
        ProxyState<?> state = ((l) object).s_();
        return state.getRow$realm() != null && !state.getRealm$realm().isClosed() && state.getRow$realm().isAttached();
    }

    public static boolean b(RealmModel object) {
        return isValid(object);
    }
}
