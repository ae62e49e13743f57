// Stand-in for Realm's RealmResults: the live outcome of a query, read again after commits; its listeners run on the looper after a commit that changes it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final BaseRealm realm;
    private boolean loaded;
    private List<Long> rows = new ArrayList<>();
    private long evaluatedVersion = -1;
    private List<Long> notifiedState;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> orderedListeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query, boolean loadNow) {
        this.query = query;
        this.realm = query.getRealm();
        if (loadNow) {
            loaded = true;
            refresh();
        } else {
            realm.post(this::finishAsyncLoad);
        }
    }

    private void finishAsyncLoad() {
        if (loaded || realm.isClosed()) {
            return;
        }
        loaded = true;
        realm.store.catchUp(); // the async query ran on the latest version, and the realm moves there with its results
        refresh();
        notifiedState = state();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : orderedListeners) {
            listener.onChange(this, new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.INITIAL));
        }
    }

    private void refresh() {
        long version = realm.store.getVersion();
        if (!loaded) {
            return;
        }
        if (version != evaluatedVersion || realm.store.isInWrite()) {
            rows = query.evaluate();
            evaluatedVersion = version;
        }
    }

    /** The rows and the versions of their contents, to tell whether a commit changed these results. */
    private List<Long> state() {
        List<Long> out = new ArrayList<>();
        io.realm.internal.Table table = realm.schema.getTable(modelClass(query.getModelClass()));
        for (Long row : rows) {
            out.add(row);
            out.add(table.rowVersion(row));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(Class<?> clazz) {
        return (Class<? extends RealmModel>) clazz;
    }

    static <E> E object(BaseRealm realm, Class<E> clazz, long row) {
        return clazz.cast(realm.get(modelClass(clazz), row));
    }

    void notifyIfChanged() {
        if (!loaded || (listeners.isEmpty() && orderedListeners.isEmpty())) {
            return;
        }
        refresh();
        List<Long> now = state();
        if (now.equals(notifiedState)) {
            return;
        }
        notifiedState = now;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : orderedListeners) {
            listener.onChange(this, new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE));
        }
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        refresh();
        return object(realm, query.getModelClass(), rows.get(location));
    }

    /** Iterates over the results as they stand when the iteration starts, so deleting objects on the way skips none. */
    @Override
    public java.util.Iterator<E> iterator() {
        realm.checkIfValid();
        refresh();
        final List<Long> snapshot = new ArrayList<>(rows);
        return new java.util.Iterator<E>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < snapshot.size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return object(realm, query.getModelClass(), snapshot.get(next++));
            }
        };
    }

    @Override
    public int size() {
        realm.checkIfValid();
        refresh();
        return rows.size();
    }

    public boolean isLoaded() {
        realm.checkIfValid();
        return loaded;
    }

    public boolean load() {
        finishAsyncLoad();
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        if (size() == 0) {
            return false;
        }
        io.realm.internal.Table table = realm.schema.getTable(modelClass(query.getModelClass()));
        for (Long row : new ArrayList<>(rows)) {
            if (table.isValidRow(row)) {
                table.removeRow(row);
            }
        }
        return true;
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm((RealmModel) get(location));
    }

    /** A query over these results, in their order. */
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, query.getModelClass(), () -> {
            refresh();
            return new ArrayList<>(rows);
        });
    }

    public RealmResults<E> sort(String field) {
        return where().sort(field).findAll();
    }

    public RealmResults<E> sort(String field, Sort order) {
        return where().sort(field, order).findAll();
    }

    private void watch() {
        realm.checkIfValid();
        if (notifiedState == null && loaded) {
            refresh();
            notifiedState = state();
        }
        if (realm.liveResults.stream().noneMatch(live -> live == this)) { // by identity: equal contents are another list
            realm.liveResults.add(this);
        }
    }

    private void unwatchIfIdle() {
        if (listeners.isEmpty() && orderedListeners.isEmpty()) {
            realm.liveResults.removeIf(live -> live == this);
        }
    }

    /**
     * Listeners can be added here from any thread, unlike Realm, which throws
     * IllegalStateException when the thread has no looper.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        watch();
        listeners.add(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        watch();
        orderedListeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        orderedListeners.clear();
        unwatchIfIdle();
    }
}
