// Stand-in for Realm's RealmObject, the base of model classes: tells whether an object is managed and valid, and deletes it.
package io.realm;

import io.realm.internal.l;

public abstract class RealmObject implements RealmModel {

    /** A proxy gets its realm and row here, before the model's own constructor body runs. */
    protected RealmObject() {
        if (this instanceof l) {
            ((l) this).t_();
        }
    }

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

    public static void deleteFromRealm(RealmModel object) {
        if (!(object instanceof l)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((l) object).s_();
        state.getRealm$realm().checkIfValid();
        state.getRealm$realm().checkIfInTransaction();
        if (!state.getRow$realm().isAttached()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        state.getRow$realm().getTable().removeRow(state.getRow$realm().getIndex());
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public boolean isValid() {
        return isValid(this);
    }

    public void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public boolean isLoaded() {
        return true;
    }
}
