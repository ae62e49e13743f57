// Stand-in for Realm's RealmObject, the base of model classes: deletes an object and tells whether it is managed and valid (static checks on ab).
package io.realm;

import io.realm.internal.Row;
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

    /** Calls the listener on the looper after each commit that changes this managed object (or deletes it). */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (!(this instanceof l)) {
            throw new IllegalArgumentException("Only managed objects can have change listeners.");
        }
        ProxyState<?> state = ((l) this).s_();
        BaseRealm realm = state.getRealm$realm();
        realm.checkIfValid();
        Row row = state.getRow$realm();
        realm.objectListeners.add(new BaseRealm.ObjectListener(this, (RealmChangeListener<RealmModel>) listener,
                row.getTable().rowVersion(row.getIndex())));
    }

    public <E extends RealmModel> void a(RealmChangeListener<E> listener) {
        addChangeListener(listener);
    }

    public void removeAllChangeListeners() {
        if (this instanceof l) {
            ((l) this).s_().getRealm$realm().objectListeners.removeIf(e -> e.object == this);
        }
    }

    public void af() {
        removeAllChangeListeners();
    }

    public boolean isLoaded() {
        return true;
    }
}
