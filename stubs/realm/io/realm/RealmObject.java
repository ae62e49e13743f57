// Stand-in for Realm's RealmObject, the base of model classes: deletes an object and tells whether it is managed and valid.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /** A proxy gets its realm and row here, before the model's own constructor body runs. */
    protected RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.getRealm$realm().checkIfValid();
        state.getRealm$realm().checkIfInTransaction();
        if (!state.getRow$realm().isAttached()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        state.getRow$realm().getTable().removeRow(state.getRow$realm().getIndex());
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy;
    }

    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return object != null;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        return state.getRow$realm() != null && !state.getRealm$realm().isClosed() && state.getRow$realm().isAttached();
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

    /** Calls the listener on the looper after each commit that changes this managed object (or deletes it). */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Only managed objects can have change listeners.");
        }
        ProxyState<?> state = ((RealmObjectProxy) this).realmGet$proxyState();
        BaseRealm realm = state.getRealm$realm();
        realm.checkIfValid();
        Row row = state.getRow$realm();
        realm.objectListeners.add(new BaseRealm.ObjectListener(this, (RealmChangeListener<RealmModel>) listener,
                row.getTable().rowVersion(row.getIndex())));
    }

    public void removeAllChangeListeners() {
        // This stub silently ignores an unmanaged object. Realm throws IllegalArgumentException
        // for it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm().objectListeners.removeIf(e -> e.object == this);
        }
    }

    public boolean isLoaded() {
        // This stub always gives true. Realm gives false for a managed object from
        // findFirstAsync() until its query has run.
        return true;
    }
}
