// Stand-in for Realm's row handle: a table and a row index.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Objects;

public class UncheckedRow implements Row {
    private final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public boolean isAttached() {
        return table.isValidRow(index);
    }

    @Override
    public String getString(long column) {
        return (String) table.getValue(column, index);
    }

    @Override
    public long getLong(long column) {
        Object v = table.getValue(column, index);
        return v == null ? 0 : ((Number) v).longValue();
    }

    @Override
    public double getDouble(long column) {
        Object v = table.getValue(column, index);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    @Override
    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(table.getValue(column, index));
    }

    @Override
    public void setString(long column, String value) {
        table.setValue(column, index, value);
    }

    @Override
    public void setLong(long column, long value) {
        table.setValue(column, index, value);
    }

    @Override
    public void setDouble(long column, double value) {
        table.setValue(column, index, value);
    }

    @Override
    public void setBoolean(long column, boolean value) {
        table.setValue(column, index, value);
    }

    @Override
    public byte[] getBinaryByteArray(long column) {
        return (byte[]) table.getValue(column, index);
    }

    @Override
    public void setBinaryByteArray(long column, byte[] value) {
        table.setValue(column, index, value);
    }

    @Override
    public void setNull(long column) {
        table.setNull(column, index, false);
    }

    @Override
    public boolean isNull(long column) {
        return table.getValue(column, index) == null;
    }

    @Override
    public boolean isNullLink(long column) {
        return isNull(column);
    }

    @Override
    public long getLink(long column) {
        Object v = table.getValue(column, index);
        return v == null ? Table.NO_MATCH : (Long) v;
    }

    @Override
    public void setLink(long column, long value) {
        table.setValue(column, index, value);
    }

    @Override
    public void nullifyLink(long column) {
        table.setValue(column, index, null);
    }

    @Override
    public OsList getModelList(long column) {
        return new OsList(this, column);
    }

    @Override
    public OsList getValueList(long column, RealmFieldType type) {
        return new OsList(this, column);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UncheckedRow && ((UncheckedRow) o).table == table && ((UncheckedRow) o).index == index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(table.getNativePtr(), index);
    }
}
