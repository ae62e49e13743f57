// Stand-in for Realm's RealmList: a plain list until it is managed, then a view of a list cell of a row (linked objects or plain values).
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanaged.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return !isManaged() || (!realm.isClosed() && osList.isValid());
    }

    private boolean holdsModels() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        if (!isManaged()) {
            return unmanaged.get(location);
        }
        realm.checkIfValid();
        Object value = osList.getValue(location);
        if (holdsModels()) {
            return RealmResults.object(realm, clazz, (Long) value);
        }
        if (value != null && clazz == Integer.class) {
            return (E) Integer.valueOf(((Number) value).intValue());
        }
        return (E) value;
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /** The cell value for an element: a row index for an object (copied into the realm if it is not there yet). */
    @SuppressWarnings("unchecked")
    private Object cellValue(E element) {
        if (!holdsModels()) {
            return element instanceof Integer ? Long.valueOf((Integer) element) : element;
        }
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) element;
        if (!RealmObject.isManaged(model)) {
            Realm r = (Realm) realm;
            boolean hasKey = r.getTable((Class<? extends RealmModel>) clazz).getPrimaryKeyColumn() >= 0;
            model = hasKey ? r.copyToRealmOrUpdate(model) : r.copyToRealm(model);
        }
        return ((RealmObjectProxy) model).realmGet$proxyState().getRow$realm().getIndex();
    }

    @Override
    public void add(int location, E element) {
        if (!isManaged()) {
            unmanaged.add(location, element);
            return;
        }
        realm.checkIfValid();
        osList.insertValue(location, cellValue(element));
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        if (!isManaged()) {
            return unmanaged.set(location, element);
        }
        E old = get(location);
        osList.setValue(location, cellValue(element));
        return old;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            return unmanaged.remove(location);
        }
        E old = get(location);
        osList.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanaged.clear();
            return;
        }
        realm.checkIfValid();
        osList.removeAll();
        modCount++;
    }

    /** Deletes the objects of this managed list from the realm. */
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        if (isEmpty()) {
            return false;
        }
        List<Object> rows = new ArrayList<>();
        for (long i = 0; i < osList.size(); i++) {
            rows.add(osList.getValue(i));
        }
        io.realm.internal.Table target = osList.getTargetTable();
        for (Object row : rows) {
            if (target.isValidRow((Long) row)) {
                target.removeRow((Long) row);
            }
        }
        return true;
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    /** A query over the objects of this managed list, in list order. */
    public RealmQuery<E> where() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, () -> {
            List<Long> rows = new ArrayList<>();
            for (long i = 0; i < osList.size(); i++) {
                rows.add((Long) osList.getValue(i));
            }
            return rows;
        });
    }

    /** The objects of this managed list sorted by a field. */
    public RealmResults<E> sort(String field) {
        return where().sort(field).findAll();
    }
    private final List<RealmChangeListener<RealmList<E>>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private List<Object> notifiedState;

    /** The cell values (and for objects their row versions), to tell whether a commit changed this list. */
    private List<Object> state() {
        List<Object> out = new ArrayList<>();
        if (!osList.isValid()) {
            return out;
        }
        for (long i = 0; i < osList.size(); i++) {
            Object value = osList.getValue(i);
            out.add(value);
            if (holdsModels() && osList.getTargetTable().isValidRow((Long) value)) {
                out.add(osList.getTargetTable().rowVersion((Long) value));
            }
        }
        return out;
    }

    void notifyIfChanged() {
        List<Object> now = state();
        if (now.equals(notifiedState)) {
            return;
        }
        notifiedState = now;
        for (RealmChangeListener<RealmList<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // This stub accepts listeners on any thread. Realm also throws IllegalStateException when
        // this is called from a thread without a Looper.
        if (!isManaged()) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        if (realm.liveLists.stream().noneMatch(live -> live == this)) { // by identity: equal contents are another list
            notifiedState = state();
            realm.liveLists.add(this);
        }
        // A listener added twice is kept twice here and so called twice for each change. Realm
        // keeps a single copy of a listener that is added again.
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        if (isManaged()) {
            realm.liveLists.removeIf(live -> live == this);
        }
    }
}
