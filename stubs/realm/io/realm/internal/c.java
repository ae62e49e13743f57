// Stand-in for Realm's column-info base under its short name: maps field names of one class to column indexes.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class c {
    private final Map<String, Long> indexes;

    protected c(int mapSize) {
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

    protected final long a(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, realmName, objectSchemaInfo);
    }

    public long getColumnIndex(String javaName) {
        Long index = indexes.get(javaName);
        return index == null ? -1 : index;
    }

    protected void a(c src, c dst) {
    }

    protected void copy(c src, c dst) {
    }

    protected void copyColumnInfoFrom(c src, c dst) {
    }
}
