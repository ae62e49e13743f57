package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;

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
 * Proxy for RealmWorkflowFormStagePic backed by the "RealmWorkflowFormStagePic" table; every accessor reads or
 * writes the row held in proxyState rather than fields of RealmWorkflowFormStagePic.
 */
public class RealmWorkflowFormStagePicRealmProxy extends RealmWorkflowFormStagePic
        implements RealmObjectProxy, RealmWorkflowFormStagePicRealmProxyInterface {

    /**
     * Column indices are looked up by name from the schema. The copy method below must move all
     * five fields, or a copied info object keeps stale indices.
     */
    static final class RealmWorkflowFormStagePicColumnInfo extends ColumnInfo {
        long dbRecordCreateTimeIndex;
        long stageIdIndex;
        long userIdIndex;
        long formIdIndex;
        long maxColumnIndex;

        RealmWorkflowFormStagePicColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below; keep it in step with
            // createExpectedObjectSchemaInfo when a column is added.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowFormStagePic");
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.stageIdIndex = addColumnDetails("stageId", "stageId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            // Used as the builder size in copy, so it must be read after the table's columns are
            // known.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmWorkflowFormStagePicColumnInfo srcInfo = (RealmWorkflowFormStagePicColumnInfo) src;
            final RealmWorkflowFormStagePicColumnInfo dstInfo = (RealmWorkflowFormStagePicColumnInfo) dst;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.stageIdIndex = srcInfo.stageIdIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.formIdIndex = srcInfo.formIdIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private RealmWorkflowFormStagePicColumnInfo columnInfo;
    private ProxyState<RealmWorkflowFormStagePic> proxyState;

    RealmWorkflowFormStagePicRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when already set up, so repeated calls keep the first realm, row and column
     * info. It reads the same thread-local context that newProxyInstance fills.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmWorkflowFormStagePicColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmWorkflowFormStagePic>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // In this branch the value goes through the row's table; when proxyState.getAcceptDefaultValue$realm() is false the
        // write is dropped without any error.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.dbRecordCreateTimeIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public String getStageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(this.columnInfo.stageIdIndex);
    }

    @Override
    public void setStageId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            // Null takes a separate call with no value argument; the string columns accept null,
            // the long column cannot.
            if (value == null) {
                row.getTable().setNull(columnInfo.stageIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stageIdIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.stageIdIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.stageIdIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public String getUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.userIdIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.userIdIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public String getFormId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) this.proxyState.getRow$realm().getString(this.columnInfo.formIdIndex);
    }

    @Override
    public void setFormId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.formIdIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.formIdIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.formIdIndex, value);
    }


    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowFormStagePic", 4, 0);
        // Only dbRecordCreateTime has the last flag set, matching its primitive long accessor. The
        // three String columns leave it false, which is why their setters and insertOrUpdate can
        // write nulls.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("stageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("formId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static RealmWorkflowFormStagePicColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowFormStagePicColumnInfo(schemaInfo);
    }

    /**
     * The thread-local context has to hold this realm and row before new RealmWorkflowFormStagePicRealmProxy() runs, since realm$injectObjectContext takes
     * its state from that same context. context.clear() follows the construction.
     */
    private static RealmWorkflowFormStagePicRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmWorkflowFormStagePic.class), false, Collections.<String>emptyList());
        final RealmWorkflowFormStagePicRealmProxy result = new RealmWorkflowFormStagePicRealmProxy();
        context.clear();
        return result;
    }

    /**
     * An object already managed by a realm on another thread (different threadId) is rejected. One
     * whose realm has the same getPath() is returned unchanged. Anything else is copied once, reusing
     * the cache entry when there is one.
     */
    public static RealmWorkflowFormStagePic copyOrUpdate(Realm realm, RealmWorkflowFormStagePicColumnInfo columnInfo, RealmWorkflowFormStagePic unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (unmanagedObject instanceof RealmObjectProxy) {
            final RealmObjectProxy standardObject = (RealmObjectProxy) unmanagedObject;
            if (standardObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = standardObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    // If the Realm instances are the same the object can be returned as is
                    return unmanagedObject;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        return (cachedRealmObject != null) ? (RealmWorkflowFormStagePic) cachedRealmObject : copy(realm, columnInfo, unmanagedObject, update, cache, flags);
    }

    /**
     * The cache is keyed by the source object, so a source reached twice in one operation maps to
     * a single new row.
     */
    public static RealmWorkflowFormStagePic copy(Realm realm, RealmWorkflowFormStagePicColumnInfo columnInfo, RealmWorkflowFormStagePic newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmWorkflowFormStagePic) cachedRealmObject;
        }

        RealmWorkflowFormStagePicRealmProxyInterface realmObjectSource = (RealmWorkflowFormStagePicRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmWorkflowFormStagePic.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.addString(columnInfo.stageIdIndex, realmObjectSource.getStageId());
        builder.addString(columnInfo.userIdIndex, realmObjectSource.getUserId());
        builder.addString(columnInfo.formIdIndex, realmObjectSource.getFormId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        RealmWorkflowFormStagePicRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * A proxy whose realm has the same getPath() returns its existing row index and nothing is written.
     * Otherwise a new row is always created, even when an equal record already exists.
     */
    public static long insert(Realm realm, RealmWorkflowFormStagePic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowFormStagePic.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowFormStagePicColumnInfo columnInfo = (RealmWorkflowFormStagePicColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowFormStagePic.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are set, so the index is visible to later lookups in the same
        // pass.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmWorkflowFormStagePicRealmProxyInterface) object).getDbRecordCreateTime(), false);
        String realmGet$stageId = ((RealmWorkflowFormStagePicRealmProxyInterface) object).getStageId();
        // A null string is skipped here, leaving the cell as createRow made it; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIdIndex, rowIndex, realmGet$stageId, false);
        }
        String realmGet$userId = ((RealmWorkflowFormStagePicRealmProxyInterface) object).getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$formId = ((RealmWorkflowFormStagePicRealmProxyInterface) object).getFormId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, RealmWorkflowFormStagePic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowFormStagePic.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowFormStagePicColumnInfo columnInfo = (RealmWorkflowFormStagePicColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowFormStagePic.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmWorkflowFormStagePicRealmProxyInterface) object).getDbRecordCreateTime(), false);
        String realmGet$stageId = ((RealmWorkflowFormStagePicRealmProxyInterface) object).getStageId();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIdIndex, rowIndex, realmGet$stageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stageIdIndex, rowIndex, false);
        }
        String realmGet$userId = ((RealmWorkflowFormStagePicRealmProxyInterface) object).getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$formId = ((RealmWorkflowFormStagePicRealmProxyInterface) object).getFormId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null past maxDepth or for a null source. The cache records the shallowest depth at
     * which each object was copied. Example: first reached at depth 3 and later at depth 1, the
     * fields are copied again and depth becomes 1. Reached again at depth 2, 2 >= 1, so the cached
     * copy is returned as is.
     */
    public static RealmWorkflowFormStagePic createDetachedCopy(RealmWorkflowFormStagePic realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmWorkflowFormStagePic unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWorkflowFormStagePic();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmWorkflowFormStagePic) cachedObject.object;
            }
            unmanagedObject = (RealmWorkflowFormStagePic) cachedObject.object;
            cachedObject.minDepth = currentDepth; // Reset current depth
        }

        RealmWorkflowFormStagePicRealmProxyInterface unmanagedCopy = (RealmWorkflowFormStagePicRealmProxyInterface) unmanagedObject;
        RealmWorkflowFormStagePicRealmProxyInterface realmSource = (RealmWorkflowFormStagePicRealmProxyInterface) realmObject;
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setStageId(realmSource.getStageId());
        unmanagedCopy.setUserId(realmSource.getUserId());
        unmanagedCopy.setFormId(realmSource.getFormId());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Fields are not read when RealmObject.isValid(this) is false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowFormStagePic = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stageId:");
        stringBuilder.append(getStageId() != null ? getStageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(getUserId() != null ? getUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(getFormId() != null ? getFormId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm's getPath(), the table name and the row index, the same three things equals
     * compares. The long is folded to int: rowIndex 5 gives 5; rowIndex 4294967296 (2^32) gives
     * (int)(2^32 ^ 1) = 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is realm getPath(), table name and row index; field values are never compared, so two
     * rows with equal data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is required, so an unmanaged RealmWorkflowFormStagePic is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmWorkflowFormStagePicRealmProxy aRealmWorkflowFormStagePic = (RealmWorkflowFormStagePicRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowFormStagePic.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowFormStagePic.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmWorkflowFormStagePic.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long time) { setDbRecordCreateTime(time); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    @Override public String realmGet$name() { return getStageId(); }
    @Override public void realmSet$name(String name) { setStageId(name); }
    @Override public String realmGet$code() { return getUserId(); }
    @Override public void realmSet$code(String code) { setUserId(code); }
    @Override public String realmGet$label() { return getFormId(); }
    @Override public void realmSet$label(String label) { setFormId(label); }
}
