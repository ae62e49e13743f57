// Stand-in for Realm's RealmObject, the base of model classes: deletes an object and tells whether it is managed and valid (static checks on ab).
package io.realm;

import io.realm.internal.l;

public abstract class RealmObject extends ab implements RealmModel {

    /** A proxy gets its realm and row here, before the model's own constructor body runs. */
    protected RealmObject() {
        if (this instanceof l) {
            ((l) this).t_();
        }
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

    public void ad() {
        deleteFromRealm(this);
    }

    public boolean isLoaded() {
        return true;
    }
}
