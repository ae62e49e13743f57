// Stand-in for Realm's OsObjectBuilder: gathers the column values of one object, then writes them as a new row or onto the row with the same primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
    }

    private void put(long column, Object value) {
        values.put(column, value);
    }

    public void addString(long column, String value) {
        put(column, value);
    }

    public void addInteger(long column, Integer value) {
        put(column, value == null ? null : value.longValue());
    }

    public void addInteger(long column, Long value) {
        put(column, value);
    }

    public void addDouble(long column, Double value) {
        put(column, value);
    }

    public void addBoolean(long column, Boolean value) {
        put(column, value);
    }

    public void addByteArray(long column, byte[] value) {
        put(column, value);
    }

    public void addNull(long column) {
        put(column, null);
    }

    /** A link: the object must already be managed by the realm of this table. */
    public void addObject(long column, RealmModel value) {
        put(column, value == null ? null : ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public <T extends RealmModel> void addObjectList(long column, RealmList<T> list) {
        List<Object> rows = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                rows.add(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
        put(column, rows);
    }

    private void addValueList(long column, RealmList<?> list) {
        List<Object> items = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                items.add(item instanceof Integer ? Long.valueOf((Integer) item) : item);
            }
        }
        put(column, items);
    }

    public void addStringList(long column, RealmList<String> list) {
        addValueList(column, list);
    }

    public void addIntegerList(long column, RealmList<Integer> list) {
        addValueList(column, list);
    }

    private void writeTo(long rowIndex) {
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            table.setValue(e.getKey(), rowIndex, e.getValue());
        }
    }

    /** Adds a row holding the gathered values; a primary key value already stored throws. */
    public UncheckedRow createNewObject() {
        long pk = table.getPrimaryKeyColumn();
        long rowIndex = pk >= 0 ? OsObject.createRowWithPrimaryKey(table, pk, values.get(pk)) : OsObject.createRow(table);
        writeTo(rowIndex);
        return table.getUncheckedRow(rowIndex);
    }

    /** Writes the gathered values onto the row with the same primary key, creating it if there is none. */
    public void updateExistingObject() {
        long pk = table.getPrimaryKeyColumn();
        if (pk < 0) {
            throw new IllegalStateException(table.getName() + " has no primary key to update by");
        }
        long rowIndex = table.findFirst(pk, values.get(pk));
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pk, values.get(pk));
        }
        writeTo(rowIndex);
    }

    public void updateExistingTopLevelObject() {
        updateExistingObject();
    }
}
