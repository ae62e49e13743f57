package io.realm;

import com.galvinia.soltenor.realm.AaCommRealmInboxExtra;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the {@code AaCommRealmInboxExtra} table.
 */
public class AaCommRealmInboxExtraRealmProxy extends AaCommRealmInboxExtra
        implements RealmObjectProxy, AaCommRealmInboxExtraRealmProxyInterface {

    /** Column indices of the table. */
    static final class AaCommRealmInboxExtraColumnInfo extends ColumnInfo {
        long b; // dbRecordCreateTime
        long c; // isCollapse
        long d; // redirectType
        long e; // isShow
        long f; // targetId
        long a; // highest column index

        AaCommRealmInboxExtraColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 5 matches the five columns added below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmInboxExtra");
            this.b = this.addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = this.addColumnDetails("isCollapse", "isCollapse", objectSchemaInfo);
            this.d = this.addColumnDetails("redirectType", "redirectType", objectSchemaInfo);
            this.e = this.addColumnDetails("isShow", "isShow", objectSchemaInfo);
            this.f = this.addColumnDetails("targetId", "targetId", objectSchemaInfo);
            // Kept for OsObjectBuilder, which is sized from this value when copying into the
            // table.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // copy must carry over every index field, including a, or a refreshed ColumnInfo would
            // point at stale columns.
            final AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo src = (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) rawSrc;
            final AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo dst = (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }

    // Expected schema of the table
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    // Column indices and state of the managed object
    private AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo b;
    private ProxyState<AaCommRealmInboxExtra> c;

    AaCommRealmInboxExtraRealmProxy() {
        // c must already be set when this body runs, which means realm$injectObjectContext has
        // run; otherwise this throws NullPointerException.
        c.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Injection runs once; a proxy that already has a state keeps its row and Realm.
        if (this.c != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<AaCommRealmInboxExtra>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    // dbRecordCreateTime
    @Override
    @SuppressWarnings("cast")
    public long realmGet$timestamp() {
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.b);
    }

    @Override
    public void realmSet$timestamp(long value) {
        // During construction a value is only stored when default values are accepted, and then it
        // is flagged as a default. Otherwise the call is ignored without error.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.b, value);
    }

    // isCollapse
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$deleted() {
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.c);
    }

    @Override
    public void realmSet$deleted(boolean value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setBoolean(b.c, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.c, value);
    }

    // redirectType
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        c.getRealm$realm().checkIfValid();
        // The column holds a long; values outside int range are truncated by this cast.
        return (int) c.getRow$realm().getLong(b.d);
    }

    @Override
    public void realmSet$status(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.d, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.d, value);
    }

    // isShow
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$synced() {
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.e);
    }

    @Override
    public void realmSet$synced(boolean value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setBoolean(b.e, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.e, value);
    }

    // targetId
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$name(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            // A null targetId is stored as a real null, which the schema allows for this column
            // only.
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.f, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.f);
            return;
        }
        c.getRow$realm().setString(b.f, value);
    }

    /** Builds the expected schema of the table. */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 5 persisted and 0 computed properties; this must match the columns registered in AaCommRealmInboxExtraColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmInboxExtra",
                5, 0);
        // Arguments after the type are primary key, indexed and required. Only redirectType and
        // targetId are indexed, and only targetId may be null.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isCollapse", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("redirectType", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("isShow", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("targetId", RealmFieldType.STRING, false, true, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo(schemaInfo);
    }

    /** Creates a proxy bound to the given row. */
    private static AaCommRealmInboxExtraRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before new AaCommRealmInboxExtraRealmProxy() so realm$injectObjectContext can read this row.
        // It is cleared right after so no later construction on this thread picks up the same row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmInboxExtra.class), false, Collections.<String>emptyList());
        AaCommRealmInboxExtraRealmProxy obj = new AaCommRealmInboxExtraRealmProxy();
        objectContext.clear();
        return obj;
    }

    /** Returns the object itself if it is already managed by this Realm, else a managed copy. */
    public static AaCommRealmInboxExtra copyOrUpdate(Realm realm, AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo columnInfo, AaCommRealmInboxExtra object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Another thread's object is rejected outright. One from a different Realm file on
                // this thread falls through and gets copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AaCommRealmInboxExtra) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /** Creates a managed copy of the object. */
    public static AaCommRealmInboxExtra copy(Realm realm, AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo columnInfo, AaCommRealmInboxExtra newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmInboxExtra) cachedRealmObject;
        } else {
            AaCommRealmInboxExtraRealmProxyInterface realmObjectSource = (AaCommRealmInboxExtraRealmProxyInterface) newObject;
            Table table = realm.getTable(AaCommRealmInboxExtra.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.b, realmObjectSource.realmGet$timestamp());
            builder.addBoolean(columnInfo.c, realmObjectSource.realmGet$deleted());
            builder.addInteger(columnInfo.d, realmObjectSource.realmGet$status());
            builder.addBoolean(columnInfo.e, realmObjectSource.realmGet$synced());
            builder.addString(columnInfo.f, realmObjectSource.realmGet$name());

            // Create the underlying object and cache it
            AaCommRealmInboxExtraRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching after creation means later references to the same source object in this
            // import reuse this copy instead of adding a second row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /** Inserts the object as a new row, leaving a null targetId unset. */
    public static long insert(Realm realm, AaCommRealmInboxExtra object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // An object already managed by a Realm at the same path is not inserted again. Its
            // existing row index is returned and the cache is left untouched.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AaCommRealmInboxExtra.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo columnInfo = (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmInboxExtra.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The new row is cached before any field is written, so the object maps to one row index
        // even if a later write throws. Null targetId is skipped here, so the cell keeps whatever
        // value createRow gave it.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$deleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$synced(), false);
        String realmGet$targetId = ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$name();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$targetId, false);
        }
        return rowIndex;
    }

    /** Inserts the object as a new row, writing null for a null targetId. */
    public static long insertOrUpdate(Realm realm, AaCommRealmInboxExtra object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AaCommRealmInboxExtra.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo columnInfo = (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmInboxExtra.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$deleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$synced(), false);
        String realmGet$targetId = ((AaCommRealmInboxExtraRealmProxyInterface)object).realmGet$name();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$targetId, false);
        } else {
            // Unlike the other insert, this one writes null explicitly, so any earlier value in
            // the targetId cell is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /** Creates an unmanaged copy of the object, down to the given depth. */
    public static AaCommRealmInboxExtra createDetachedCopy(AaCommRealmInboxExtra realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmInboxExtra unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AaCommRealmInboxExtra();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AaCommRealmInboxExtra) cachedObject.object;
            }
            unmanagedObject = (AaCommRealmInboxExtra) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AaCommRealmInboxExtraRealmProxyInterface unmanagedCopy = (AaCommRealmInboxExtraRealmProxyInterface) unmanagedObject;
        AaCommRealmInboxExtraRealmProxyInterface realmSource = (AaCommRealmInboxExtraRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$synced(realmSource.realmGet$synced());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Fields are not read from an invalid object; the fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmInboxExtra = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollapse:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectType:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShow:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    @Override
    public int hashCode() {
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        // Hash uses the same three parts as equals (Realm path, table name, row index), so equal
        // proxies hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits. Example: index 5 gives 5, while 4294967297
        // gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two proxies are equal only when they point at the same row of the same table in the same
        // Realm file, whatever their field values.
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmInboxExtraRealmProxy aInboxExtra = (AaCommRealmInboxExtraRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aInboxExtra.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aInboxExtra.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name.
        if (c.getRow$realm().getIndex() != aInboxExtra.c.getRow$realm().getIndex()) return false;

        return true;
    }

}
