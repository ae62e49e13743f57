// Stand-in for Realm's BaseRealm: one thread's open handle on a stored realm (transactions, schema, objects by row), plain and short member names.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.RealmStore;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.ColumnInfo;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRealm implements Closeable {

    /** The values a proxy reads while it is being built: its realm, row and column info. */
    public static class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludedFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }

    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long threadId;

    final RealmConfiguration configuration;
    final RealmStore store;
    final ModelMediator mediator;
    RealmSchema schema;
    private boolean closed;
    private final Handler handler;
    private final Runnable onCommit;
    final List<RealmResults<?>> liveResults = new CopyOnWriteArrayList<>();
    final List<RealmList<?>> liveLists = new CopyOnWriteArrayList<>();
    final List<ObjectListener> objectListeners = new CopyOnWriteArrayList<>();

    /** A listener on one managed object, with the row version it last saw. */
    static final class ObjectListener {
        final RealmModel object;
        final RealmChangeListener<RealmModel> listener;
        long seenVersion;
        boolean seenDeleted;

        ObjectListener(RealmModel object, RealmChangeListener<RealmModel> listener, long seenVersion) {
            this.object = object;
            this.listener = listener;
            this.seenVersion = seenVersion;
        }
    }

    /**
     * How long, on the looper's clock, Realm's notifier takes to bring another thread's commit to
     * this thread's looper; until the looper handles it, this realm reads the version before it.
     */
    static final long NOTIFIER_DELAY_MS = 250;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.store = store;
        this.mediator = configuration.getMediator();
        this.schema = new RealmSchema(this);
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        this.onCommit = this::postNotify;
        store.addCommitListener(onCommit);
        if (handler != null) {
            store.addLooper(Thread.currentThread());
        }
    }

    /** Runs on this realm's looper, or at once where the thread has none. */
    void post(Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void postNotify() {
        if (handler == null) {
            return;
        }
        if (Thread.currentThread().getId() == threadId) {
            handler.post(this::notifyListeners);
        } else {
            handler.postDelayed(this::catchUp, NOTIFIER_DELAY_MS);
        }
    }

    /** On this realm's looper, the notifier's word of another thread's commit: the realm moves to the latest version. */
    private void catchUp() {
        store.catchUp();
        notifyListeners();
    }

    /** Realm's refresh: the realm moves to the latest version now (another thread's commit seen before its notifier's word). */
    public void refresh() {
        checkIfValid();
        catchUp();
    }

    void notifyListeners() {
        if (closed) {
            return;
        }
        for (RealmResults<?> results : liveResults) {
            results.notifyIfChanged();
        }
        for (RealmList<?> list : liveLists) {
            list.notifyIfChanged();
        }
        for (ObjectListener entry : objectListeners) {
            Row row = ((io.realm.internal.RealmObjectProxy) entry.object).realmGet$proxyState().getRow$realm();
            boolean deleted = !row.isAttached();
            long version = deleted ? entry.seenVersion : row.getTable().rowVersion(row.getIndex());
            if (deleted ? !entry.seenDeleted : version != entry.seenVersion) {
                entry.seenVersion = version;
                entry.seenDeleted = deleted;
                entry.listener.onChange(entry.object);
            }
        }
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkIfInTransaction() {
        if (!store.isInWrite()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.isInWrite();
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitWrite();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelWrite();
    }

    /** Deletes every object of every class of this realm. */
    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        for (Class<? extends RealmModel> clazz : mediator.classes()) {
            schema.getTable(clazz).clear();
        }
    }

    /** The object of a class that stands on a row of its table. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return mediator.newInstance(clazz, this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        return get(clazz, rowIndex, false, Collections.<String>emptyList());
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (RealmCache.release(this)) {
            if (store.isInWrite()) {
                store.cancelWrite();
            }
            store.removeCommitListener(onCommit);
            if (handler != null) {
                store.removeLooper(Thread.currentThread());
            }
            closed = true;
        }
    }
}
