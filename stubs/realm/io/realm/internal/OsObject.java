// Stand-in for Realm's OsObject: creates rows, checking that a primary key value is not stored yet.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        return table.addEmptyRow();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        }
        if (table.findFirst(primaryKeyColumn, value) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        long index = table.addEmptyRow();
        table.setValue(primaryKeyColumn, index, value);
        return index;
    }
}
