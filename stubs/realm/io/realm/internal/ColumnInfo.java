// Stand-in for Realm's column-info base: maps field names of one class to column indexes.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> indexes;

    protected ColumnInfo(int mapSize) {
        indexes = new HashMap<>(mapSize);
    }

    /** Gives the column index of a field, as the realm's schema places it. */
    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.columnIndex(realmName);
        if (index < 0) {
            throw new IllegalStateException("Field '" + realmName + "' is not in the schema of " + objectSchemaInfo.getClassName());
        }
        indexes.put(javaName, index);
        return index;
    }

    public long getColumnIndex(String javaName) {
        Long index = indexes.get(javaName);
        return index == null ? -1 : index;
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
    }
}
