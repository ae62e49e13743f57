// Stand-in engine: the in-memory contents of one realm file (its tables, schema version and write lock), kept per path.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
    private Map<String, Table.Snapshot> snapshot;
    private final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();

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

    public synchronized long getVersion() {
        return version;
    }

    public synchronized Iterable<Table> allTables() {
        return new ArrayList<>(tables.values());
    }

    public void beginWrite() {
        writeLock.lock();
        synchronized (this) {
            snapshot = new HashMap<>();
            for (Table t : tables.values()) {
                snapshot.put(t.getName(), t.snapshot());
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
