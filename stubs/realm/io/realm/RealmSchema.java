// Stand-in for Realm's RealmSchema: the tables and column infos of an open realm, and in migrations the tables by name.
package io.realm;

import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmStore;
import io.realm.internal.Table;
import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final RealmStore store;
    private final ModelMediator mediator;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
    private OsSchemaInfo schemaInfo;

    RealmSchema(BaseRealm realm) {
        this.store = realm.store;
        this.mediator = realm.mediator;
    }

    RealmSchema(RealmStore store) {
        this.store = store;
        this.mediator = null;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            if (schemaInfo == null) {
                schemaInfo = store.getSchemaInfo();
            }
            info = mediator.columnInfo(clazz, schemaInfo);
            columnInfos.put(clazz, info);
        }
        return info;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return store.getTable(mediator.tableName(clazz));
    }

    Table getTable(String className) {
        return store.getTable(className);
    }

    public RealmObjectSchema get(String className) {
        return store.hasTable(className) ? new RealmObjectSchema(store.getTable(className)) : null;
    }

    /**
     * Any caller can create a table here, unlike Realm, where a typed Realm's schema is immutable
     * and create throws UnsupportedOperationException.
     */
    public RealmObjectSchema create(String className) {
        if (store.hasTable(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(store.createTable(className));
    }

    public boolean contains(String className) {
        return store.hasTable(className);
    }
}
