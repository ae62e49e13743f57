// Stand-in for Realm's BaseRealm: one thread's open handle on a stored realm (transactions, schema, objects by row), plain and short member names.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.RealmStore;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.c;
import io.realm.internal.n;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRealm implements Closeable {

    /** The values a proxy reads while it is being built: its realm, row and column info. */
    public static class a {
        private BaseRealm realm;
        private Row row;
        private c columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = (Row) row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void a(BaseRealm realm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public BaseRealm a() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public Row b() {
            return row;
        }

        public c getColumnInfo() {
            return columnInfo;
        }

        public c c() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public boolean d() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public List<String> getExcludedFields() {
            return excludeFields;
        }

        public List<String> e() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }

        public void f() {
            clear();
        }
    }

    public static class RealmObjectContext extends a {
    }

    public static class RealmContext extends RealmObjectContext {
    }

    public static final ThreadLocal<RealmContext> objectContext = ThreadLocal.withInitial(RealmContext::new);
    public static final ThreadLocal<RealmContext> f = objectContext;
    public static final ThreadLocal<RealmContext> f_3 = objectContext;
    public static final ThreadLocal<RealmContext> localContext = objectContext;

    public final long threadId;
    public final long c_3;
    public final long c;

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
        this.c_3 = threadId;
        this.c = threadId;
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
            Row row = ((io.realm.internal.l) entry.object).s_().getRow$realm();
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

    public void f() {
        checkIfValid();
    }

    void checkIfInTransaction() {
        if (!store.isInWrite()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public String h() {
        return getPath();
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmSchema l() {
        return getSchema();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmConfiguration i() {
        return getConfiguration();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.isInWrite();
    }

    public boolean b() {
        return isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginWrite();
    }

    public void c() {
        beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitWrite();
    }

    public void d() {
        commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelWrite();
    }

    public void a() {
        cancelTransaction();
    }

    /** Deletes every object of every class of this realm. */
    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        for (Class<? extends RealmModel> clazz : mediator.classes()) {
            schema.getTable(clazz).clear();
        }
    }

    public void m() {
        deleteAll();
    }

    /** The object of a class that stands on a row of its table. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return mediator.newInstance(clazz, this, table.getUncheckedRow(rowIndex), schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E a(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowIndex, acceptDefaultValue, excludeFields);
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
