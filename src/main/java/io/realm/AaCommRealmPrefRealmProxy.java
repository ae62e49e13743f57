/*
 * Binds the AaCommRealmPref model, a string key with a string value, to its Realm table. The
 * column info finds both column positions in the live schema, and each accessor checks that the
 * realm is valid before it touches the row held in the proxy state. A managed proxy is built only
 * after a thread-local object context has been filled with the realm, row and column info, which
 * realm$injectObjectContext reads once. copyOrUpdate writes both fields through an object builder,
 * onto either the row already holding the key or a new row, and insert and insertOrUpdate wrap it
 * to return the row index.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Proxy of AaCommRealmPref on table AaCommRealmPref: its accessors read and write the row of a managed object.
 */
public class AaCommRealmPrefRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmPref implements AaCommRealmPrefRealmProxyInterface, RealmObjectProxy {

    static final class AaCommRealmPrefColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // key
        long c1; // value
        /**
         * The schema's highest column index, handed to the OsObjectBuilder in copyOrUpdate.
         */
        long a;

        AaCommRealmPrefColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns this info tracks: key and value.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPref");
            this.c0 = addColumnDetails("key", "key", objectSchemaInfo);
            this.c1 = addColumnDetails("value", "value", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AaCommRealmPrefColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmPref> proxyState;

    /**
     * copyOrUpdate fills the thread's object context before it calls this constructor; once
     * construction is marked finished, the setters' construction-time early returns no longer
     * apply.
     */
    AaCommRealmPrefRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once per proxy: a second call keeps the existing realm and row instead of rereading
        // the context.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmPrefColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$key(String value) {
        // Writes during construction are dropped. After the validity check, any later call fails,
        // because key is the primary key and its value comes from the builder.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c1);
    }

    @Override
    public void realmSet$value(String value) {
        // During construction a write only lands when default values are accepted; copyOrUpdate
        // sets that flag to false, so the row keeps what the builder stored.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // A null value clears the column, which the schema leaves nullable.
        if (value == null) {
            row.setNull(columnInfo.c1);
            return;
        }
        row.setString(columnInfo.c1, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPref", 2, 0);
        // Key is the primary key and is indexed, and neither column is required, so both accept
        // null.
        builder.addPersistedProperty("key", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AaCommRealmPrefColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPrefColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPref copyOrUpdate(Realm realm, AaCommRealmPrefColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPref object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed on this thread and realm file is returned as is. One managed
        // by another file falls through and is copied, and one from another thread is refused.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its proxy, so an object reached twice in one copy
        // is written only once.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPref) cached;
        }
        final AaCommRealmPrefRealmProxyInterface source = (AaCommRealmPrefRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPref.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        // Both fields are staged before the key lookup, so the same builder serves either the
        // update or the insert.
        builder.addString(columnInfo.c0, source.realmGet$key());
        builder.addString(columnInfo.c1, source.realmGet$value());
        final Row row;
        // Example: with update true and the key found at row 5, row 5 is overwritten. Without
        // update, or with no match, a new row is requested even if the key exists.
        final long existing = table.findFirst(columnInfo.c0, source.realmGet$key());
        if (update && existing != Table.NO_MATCH) {
            builder.updateExistingObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final AaCommRealmPrefRealmProxy managedObject;
        try {
            // Fills the thread-local context that the new proxy reads on injection, with default
            // values refused and no excluded fields. The finally block clears it even when
            // construction fails, so no later object picks up this row.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new AaCommRealmPrefRealmProxy();
        } finally {
            context.clear();
        }
        cache.put(object, managedObject);
        return managedObject;
    }

    /**
     * Copies without update, using a fresh cache and no import flags, then records the row index
     * in the caller's cache, which is only written here and never read.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPref object, Map<RealmModel, Long> cache) {
        AaCommRealmPrefColumnInfo columnInfo = (AaCommRealmPrefColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPref.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Works like insert but with update, so an existing row with the same key is overwritten and
     * its index is returned.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPref object, Map<RealmModel, Long> cache) {
        AaCommRealmPrefColumnInfo columnInfo = (AaCommRealmPrefColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPref.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPref createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmPref realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy made at depth 1 is reused when it is reached again at depth 2, but rebuilt when
        // reached at depth 0, since a shallower visit may follow links further.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPref) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.AaCommRealmPref unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmPref();
        // The copy is cached before its fields are filled, so a cycle back to this object returns
        // the copy in progress.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        AaCommRealmPrefRealmProxyInterface source = (AaCommRealmPrefRealmProxyInterface) realmObject;
        AaCommRealmPrefRealmProxyInterface target = (AaCommRealmPrefRealmProxyInterface) unmanagedObject;
        // The target is a plain model instance, not a proxy, so setting the key here skips the
        // primary-key check in realmSet$key.
        target.realmSet$key(source.realmGet$key());
        target.realmSet$value(source.realmGet$value());
        return unmanagedObject;
    }
}
