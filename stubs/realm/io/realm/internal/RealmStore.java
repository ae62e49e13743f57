// Stand-in engine: the in-memory contents of one realm file (its tables, schema version and write lock), kept per path.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    public final String path;
    public final ReentrantLock writeLock = new ReentrantLock();
    final Map<String, Table> tables = new LinkedHashMap<>();
    public long schemaVersion = -1;
    private long version;
    long rowVersions;
    /** The tables as they stood when the write in progress began: what the other threads read until it commits. */
    private volatile Map<String, Table.Snapshot> snapshot;
    private final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();
    /** Looper threads with a realm open here (an entry per realm), and the version each still reads until its looper handles another thread's commit. */
    private final List<Thread> loopers = new CopyOnWriteArrayList<>();
    private final Map<Thread, View> held = new ConcurrentHashMap<>();

    /** The contents of the store at one version. */
    static final class View {
        final long version;
        final Map<String, Table.Snapshot> tables;

        View(long version, Map<String, Table.Snapshot> tables) {
            this.version = version;
            this.tables = tables;
        }
    }

    private RealmStore(String path) {
        this.path = path;
    }

    public static synchronized RealmStore open(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(path);
            STORES.put(path, store);
        }
        return store;
    }

    public static synchronized boolean exists(String path) {
        return STORES.containsKey(path);
    }

    public static synchronized boolean delete(String path) {
        return STORES.remove(path) != null;
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalStateException("No table '" + name + "' in " + path);
        }
        return table;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Creates the table of a class, or adds the columns it lacks. */
    public synchronized Table ensureTable(OsObjectSchemaInfo info) {
        Table table = tables.get(info.getClassName());
        if (table == null) {
            table = new Table(this, info.getClassName());
            tables.put(info.getClassName(), table);
        }
        for (Property p : info.properties) {
            if (table.columnIndex(p.name) < 0) {
                table.addColumn(p);
            }
        }
        return table;
    }

    /** True when every class already has its table with all its columns. */
    public synchronized boolean fits(Iterable<OsObjectSchemaInfo> infos) {
        for (OsObjectSchemaInfo info : infos) {
            Table table = tables.get(info.getClassName());
            if (table == null) {
                return false;
            }
            for (Property p : info.properties) {
                if (table.columnIndex(p.name) < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public synchronized Table createTable(String name) {
        Table table = new Table(this, name);
        tables.put(name, table);
        return table;
    }

    public synchronized OsSchemaInfo getSchemaInfo() {
        List<OsObjectSchemaInfo> infos = new ArrayList<>();
        for (Table t : tables.values()) {
            infos.add(new OsObjectSchemaInfo(t.getName(), t.columns));
        }
        return new OsSchemaInfo(infos);
    }

    /** The version the calling thread reads. */
    public synchronized long getVersion() {
        View view = held.get(Thread.currentThread());
        return view == null ? version : view.version;
    }

    /** The table's rows as the calling thread reads them, or null where it reads the latest (another thread's write is not seen before it commits). */
    Table.Snapshot heldTable(String name) {
        View view = held.get(Thread.currentThread());
        if (view != null) {
            return view.tables.get(name);
        }
        Map<String, Table.Snapshot> writing = snapshot;
        return writing == null || writeLock.isHeldByCurrentThread() ? null : writing.get(name);
    }

    public void addLooper(Thread thread) {
        loopers.add(thread);
    }

    public void removeLooper(Thread thread) {
        loopers.remove(thread);
        if (!loopers.contains(thread)) {
            held.remove(thread);
        }
    }

    /** The calling thread reads the latest version from now on: while another thread writes, a looper thread holds the version before that write, as beginWrite holds the others. */
    public synchronized void catchUp() {
        if (snapshot != null && !writeLock.isHeldByCurrentThread() && loopers.contains(Thread.currentThread())) {
            held.put(Thread.currentThread(), new View(version, snapshot));
        } else {
            held.remove(Thread.currentThread());
        }
    }

    public synchronized Iterable<Table> allTables() {
        return new ArrayList<>(tables.values());
    }

    /** A write starts on the latest version; the other looper threads go on reading the one before it. */
    public void beginWrite() {
        writeLock.lock();
        catchUp();
        synchronized (this) {
            snapshot = new HashMap<>();
            for (Table t : tables.values()) {
                snapshot.put(t.getName(), t.snapshot());
            }
            View before = new View(version, snapshot);
            for (Thread thread : loopers) {
                if (thread != Thread.currentThread()) {
                    held.putIfAbsent(thread, before);
                }
            }
        }
    }

    public void commitWrite() {
        checkInWrite();
        synchronized (this) {
            snapshot = null;
            version++;
        }
        writeLock.unlock();
        for (Runnable listener : commitListeners) {
            listener.run();
        }
    }

    public void cancelWrite() {
        checkInWrite();
        synchronized (this) {
            tables.keySet().retainAll(snapshot.keySet());
            for (Table t : tables.values()) {
                t.restore(snapshot.get(t.getName()));
            }
            for (Map.Entry<Thread, View> entry : held.entrySet()) {
                if (entry.getValue().tables == snapshot) {
                    held.remove(entry.getKey(), entry.getValue());
                }
            }
            snapshot = null;
        }
        writeLock.unlock();
    }

    public boolean isInWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void addCommitListener(Runnable listener) {
        commitListeners.add(listener);
    }

    public void removeCommitListener(Runnable listener) {
        commitListeners.remove(listener);
    }
}
