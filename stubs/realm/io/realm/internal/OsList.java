// Stand-in for Realm's OsList: the list held in one cell of a row (row indexes of linked objects, or plain values).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsList {
    private final Table table;
    private final long rowIndex;
    private final long column;

    public OsList(Row row, long column) {
        this.table = row.getTable();
        this.rowIndex = row.getIndex();
        this.column = column;
    }

    @SuppressWarnings("unchecked")
    private List<Object> read() {
        return (List<Object>) table.getValue(column, rowIndex);
    }

    private void write(List<Object> values) {
        table.setValue(column, rowIndex, values);
    }

    public boolean isValid() {
        return table.isValidRow(rowIndex);
    }

    /** The table whose rows this list links to. */
    public Table getTargetTable() {
        return table.getLinkTarget(column);
    }

    public long size() {
        return read().size();
    }

    public Object getValue(long index) {
        return read().get((int) index);
    }

    public UncheckedRow getUncheckedRow(long index) {
        return getTargetTable().getUncheckedRow((Long) getValue(index));
    }

    public void removeAll() {
        write(new ArrayList<>());
    }

    private void addValue(Object value) {
        List<Object> values = new ArrayList<>(read());
        values.add(value);
        write(values);
    }

    public void insertValue(long index, Object value) {
        List<Object> values = new ArrayList<>(read());
        values.add((int) index, value);
        write(values);
    }

    public void setValue(long index, Object value) {
        List<Object> values = new ArrayList<>(read());
        values.set((int) index, value);
        write(values);
    }

    public void remove(long index) {
        List<Object> values = new ArrayList<>(read());
        values.remove((int) index);
        write(values);
    }

    public void addRow(long targetRow) {
        addValue(targetRow);
    }

    public void setRow(long index, long targetRow) {
        setValue(index, targetRow);
    }

    public void addNull() {
        addValue(null);
    }

    public void addString(String value) {
        addValue(value);
    }

    public void addLong(long value) {
        addValue(value);
    }
}
