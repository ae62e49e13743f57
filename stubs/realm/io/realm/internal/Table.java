// Stand-in for Realm's Table: rows of one model class held in memory; deleted rows leave a gap so row indexes stay fixed.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    public static final long NO_MATCH = -1;

    private static final Map<Long, Table> BY_POINTER = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    final RealmStore store;
    private final String name;
    private final long nativePtr;
    final List<Property> columns = new ArrayList<>();
    private ArrayList<Object[]> rows = new ArrayList<>();
    private ArrayList<Long> versions = new ArrayList<>();

    Table(RealmStore store, String name) {
        this.store = store;
        this.name = name;
        // The handle is a counter starting at 1, not the address of a native table as in Realm;
        // BY_POINTER maps it back to this table for the static native* methods below.
        this.nativePtr = NEXT_POINTER.getAndIncrement();
        BY_POINTER.put(nativePtr, this);
    }

    static final class Snapshot {
        final List<Property> columns;
        final ArrayList<Object[]> rows;
        final ArrayList<Long> versions;

        Snapshot(List<Property> columns, ArrayList<Object[]> rows, ArrayList<Long> versions) {
            this.columns = columns;
            this.rows = rows;
            this.versions = versions;
        }
    }

    synchronized Snapshot snapshot() {
        ArrayList<Object[]> copy = new ArrayList<>(rows.size());
        for (Object[] row : rows) {
            copy.add(row == null ? null : copyCells(row));
        }
        return new Snapshot(new ArrayList<>(columns), copy, new ArrayList<>(versions));
    }

    synchronized void restore(Snapshot snapshot) {
        columns.clear();
        columns.addAll(snapshot.columns);
        rows = snapshot.rows;
        versions = snapshot.versions;
    }

    private static Object[] copyCells(Object[] row) {
        Object[] copy = row.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] instanceof List) {
                copy[i] = new ArrayList<>((List<?>) copy[i]);
            }
        }
        return copy;
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public synchronized long columnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized Property getColumn(long column) {
        return columns.get((int) column);
    }

    public synchronized long getPrimaryKeyColumn() {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).primaryKey) {
                return i;
            }
        }
        return -1;
    }

    public Table getLinkTarget(long column) {
        return store.getTable(getColumn(column).linkedClassName);
    }

    synchronized void addColumn(Property property) {
        columns.add(property);
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null) {
                Object[] grown = java.util.Arrays.copyOf(row, columns.size());
                grown[columns.size() - 1] = defaultValue(property);
                rows.set(i, grown);
            }
        }
    }

    public void addColumn(RealmFieldType type, String columnName, boolean primaryKey, boolean required, String linkedClassName) {
        store.checkInWrite();
        addColumn(new Property(columnName, type, primaryKey, required, linkedClassName));
    }

    private static Object defaultValue(Property p) {
        switch (p.type) {
            case LIST:
            case STRING_LIST:
            case INTEGER_LIST:
            case BOOLEAN_LIST:
            case DOUBLE_LIST:
                return new ArrayList<>();
            case INTEGER:
                return p.required ? 0L : null;
            case DOUBLE:
            case FLOAT:
                return p.required ? 0.0 : null;
            case BOOLEAN:
                return p.required ? Boolean.FALSE : null;
            case STRING:
                return p.required ? "" : null;
            default:
                return null;
        }
    }

    /** Adds an empty row and gives its index. */
    synchronized long addEmptyRow() {
        store.checkInWrite();
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = defaultValue(columns.get(i));
        }
        rows.add(row);
        versions.add(++store.rowVersions);
        return rows.size() - 1;
    }

    /** The rows the calling thread reads: a looper thread that has not yet handled another thread's commit reads the version before it. */
    private List<Object[]> readRows() {
        Snapshot held = store.heldTable(name);
        return held == null ? rows : held.rows;
    }

    public synchronized boolean isValidRow(long index) {
        List<Object[]> rows = readRows();
        return index >= 0 && index < rows.size() && rows.get((int) index) != null;
    }

    /** Indexes of the rows not deleted, in insertion order. */
    public synchronized List<Long> rowIndexes() {
        List<Object[]> rows = readRows();
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                out.add((long) i);
            }
        }
        return out;
    }

    public synchronized long rowVersion(long index) {
        Snapshot held = store.heldTable(name);
        return (held == null ? versions : held.versions).get((int) index);
    }

    public long size() {
        return rowIndexes().size();
    }

    private Object[] row(long index) {
        if (!isValidRow(index)) {
            throw new IllegalStateException("Row " + index + " of " + name + " is no longer valid.");
        }
        return readRows().get((int) index);
    }

    public synchronized Object getValue(long column, long index) {
        Object[] row = row(index);
        return column < row.length ? row[(int) column] : null;
    }

    public synchronized void setValue(long column, long index, Object value) {
        store.checkInWrite();
        row(index)[(int) column] = value;
        versions.set((int) index, ++store.rowVersions);
    }

    /** Deletes a row; links to it become null and lists lose it. */
    public void removeRow(long index) {
        store.checkInWrite();
        synchronized (this) {
            row(index);
            rows.set((int) index, null);
        }
        for (Table t : store.allTables()) {
            t.dropLinksTo(this, index);
        }
    }

    public void clear() {
        for (Long index : rowIndexes()) {
            removeRow(index);
        }
    }

    private synchronized void dropLinksTo(Table target, long index) {
        for (int c = 0; c < columns.size(); c++) {
            Property p = columns.get(c);
            if (p.linkedClassName == null || !p.linkedClassName.equals(target.name)) {
                continue;
            }
            for (int r = 0; r < rows.size(); r++) {
                Object[] row = rows.get(r);
                if (row == null) {
                    continue;
                }
                if (p.type == RealmFieldType.OBJECT && Long.valueOf(index).equals(row[c])) {
                    row[c] = null;
                    versions.set(r, ++store.rowVersions);
                } else if (p.type == RealmFieldType.LIST && ((List<?>) row[c]).removeIf(v -> v.equals(index))) {
                    versions.set(r, ++store.rowVersions);
                }
            }
        }
    }

    public synchronized long findFirst(long column, Object value) {
        List<Object[]> rows = readRows();
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null && Objects.equals(row[(int) column], value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstString(long column, String value) {
        return findFirst(column, value);
    }

    public long findFirstNull(long column) {
        return findFirst(column, null);
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, index);
    }

    /**
     * Every setter here ignores isDefault, including those the native* methods reach. In Realm the
     * flag is passed to the native setter to mark the value as a default.
     */
    public void setString(long column, long row, String value, boolean isDefault) {
        setValue(column, row, value);
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        setValue(column, row, value);
    }

    public void setDouble(long column, long row, double value, boolean isDefault) {
        setValue(column, row, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        setValue(column, row, value);
    }

    public void setNull(long column, long row, boolean isDefault) {
        setValue(column, row, getColumn(column).type == RealmFieldType.LIST ? new ArrayList<>() : null);
    }

    public void setLink(long column, long row, long value, boolean isDefault) {
        setValue(column, row, value);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    static Table byPointer(long nativePtr) {
        Table table = BY_POINTER.get(nativePtr);
        if (table == null) {
            throw new IllegalStateException("No table at " + nativePtr);
        }
        return table;
    }

    public static void nativeSetString(long nativePtr, long column, long row, String value, boolean isDefault) {
        byPointer(nativePtr).setString(column, row, value, isDefault);
    }

    public static void nativeSetLong(long nativePtr, long column, long row, long value, boolean isDefault) {
        byPointer(nativePtr).setLong(column, row, value, isDefault);
    }

    public static void nativeSetDouble(long nativePtr, long column, long row, double value, boolean isDefault) {
        byPointer(nativePtr).setDouble(column, row, value, isDefault);
    }

    public static void nativeSetBoolean(long nativePtr, long column, long row, boolean value, boolean isDefault) {
        byPointer(nativePtr).setBoolean(column, row, value, isDefault);
    }

    public static void nativeSetNull(long nativePtr, long column, long row, boolean isDefault) {
        byPointer(nativePtr).setNull(column, row, isDefault);
    }

    public static void nativeSetLink(long nativePtr, long column, long row, long value, boolean isDefault) {
        byPointer(nativePtr).setLink(column, row, value, isDefault);
    }

    public static void nativeNullifyLink(long nativePtr, long column, long row) {
        byPointer(nativePtr).setValue(column, row, null);
    }

    public static long nativeFindFirstString(long nativePtr, long column, String value) {
        return byPointer(nativePtr).findFirstString(column, value);
    }

    public static long nativeFindFirstNull(long nativePtr, long column) {
        return byPointer(nativePtr).findFirstNull(column);
    }
}
