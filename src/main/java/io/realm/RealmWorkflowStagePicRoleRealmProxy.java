package io.realm;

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
 * Managed proxy for RealmWorkflowStagePicRole: every field is read from and written to a row of the
 * "RealmWorkflowStagePicRole" table through proxyState, so it only works once
 * realm$injectObjectContext has run.
 */
public class RealmWorkflowStagePicRoleRealmProxy extends com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole
    implements RealmObjectProxy, RealmWorkflowStagePicRoleRealmProxyInterface {

    // Column indices of the "RealmWorkflowStagePicRole" table
    static final class RealmWorkflowStagePicRoleColumnInfo extends ColumnInfo {
        /**
         * Upper bound of the table's column indices, used to size the OsObjectBuilder in copy(); read
         * from the live schema, so it can exceed the three columns named here.
         */
        long maxColumnIndexValue;
        long dbRecordCreateTimeIndex;
        long roleIdIndex;
        long stageIdIndex;

        RealmWorkflowStagePicRoleColumnInfo(OsSchemaInfo schemaInfo) {
            // Three columns are registered below; this count must change whenever a column is
            // added or removed.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowStagePicRole");
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.roleIdIndex = addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.stageIdIndex = addColumnDetails("stageId", "stageId", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field, including maxColumnIndexValue; a new column needs its own line
         * here or dst keeps a stale index.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo srcInfo = (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) src;
            final RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo dstInfo = (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) dst;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.roleIdIndex = srcInfo.roleIdIndex;
            dstInfo.stageIdIndex = srcInfo.stageIdIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    private RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> proxyState;

    RealmWorkflowStagePicRoleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once set, so repeated calls never replace state. Reads the thread-local
     * context that newProxyInstance fills in just before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    // dbRecordCreateTime getter
    @Override
    public long realmGet$attTimestamp() {
        // Every getter and setter calls this on the realm before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    // dbRecordCreateTime setter
    @Override
    public void realmSet$attTimestamp(long value) {
        // The first branch covers an object still under construction; the second writes straight
        // to the managed row.
        if (proxyState.isUnderConstruction()) {
            // Don't need to set anything if the row hasn't been created yet
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Otherwise set the attribute in Realm
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    // roleId getter
    @Override
    public String realmGet$attLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roleIdIndex);
    }

    // roleId setter
    @Override
    public void realmSet$attLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            // Don't need to set anything if the row hasn't been created yet
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Otherwise set the attribute in Realm
            final Row row = proxyState.getRow$realm();
            // Null and non-null strings go through different row calls, so null is stored as null
            // rather than as text.
            if (value == null) {
                row.getTable().setNull(columnInfo.roleIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roleIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Same null split as the construction branch above.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roleIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.roleIdIndex, value);
            }
        }
    }

    // stageId getter
    @Override
    public String realmGet$attUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stageIdIndex);
    }

    // stageId setter
    @Override
    public void realmSet$attUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // Don't need to set anything if the row hasn't been created yet
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Otherwise set the attribute in Realm
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stageIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.stageIdIndex, value);
            }
        }
    }

    /**
     * Property order and types must match the columns looked up in createColumnInfo(OsSchemaInfo). The last flag
     * is true only for the primitive long, which cannot hold null, and false for the two String
     * columns, whose setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowStagePicRole", 3, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("roleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stageId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo(schemaInfo);
    }

    private static RealmWorkflowStagePicRoleRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Order matters: the context is filled, the proxy is built and picks it up in
        // realm$injectObjectContext, then the context is cleared so a later proxy on this thread
        // does not reuse it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class), false, Collections.<String>emptyList());
        RealmWorkflowStagePicRoleRealmProxy proxyObject = new RealmWorkflowStagePicRoleRealmProxy();
        context.clear();
        return proxyObject;
    }

    public static com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole copyOrUpdate(Realm realm, RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from another thread throws; one already in this same realm, matched by
        // path, is returned unchanged with no copy.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source to its copy, so an object met twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole copy(Realm realm, RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) cachedRealmObject;
        }

        // Add all non-"object reference" fields
        RealmWorkflowStagePicRoleRealmProxyInterface source = (RealmWorkflowStagePicRoleRealmProxyInterface) object;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class);
        // Only non-reference fields exist, so a single builder call creates the whole row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(source.realmGet$attTimestamp()));
        builder.addString(columnInfo.roleIdIndex, source.realmGet$attLabel());
        builder.addString(columnInfo.stageIdIndex, source.realmGet$attUrl());

        RealmWorkflowStagePicRoleRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so later lookups return this copy.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm keeps its row; its index is returned and nothing
        // is written.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo columnInfo = (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are set, so the index is known even while this row is being
        // filled.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmWorkflowStagePicRoleRealmProxyInterface) object).realmGet$attTimestamp(), false);
        String realmGet$roleId = ((RealmWorkflowStagePicRoleRealmProxyInterface) object).realmGet$attLabel();
        // A null string is skipped, leaving the new row's column at its default; insertOrUpdate() writes null
        // explicitly instead.
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, rowIndex, realmGet$roleId, false);
        }
        String realmGet$stageId = ((RealmWorkflowStagePicRoleRealmProxyInterface) object).realmGet$attUrl();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIdIndex, rowIndex, realmGet$stageId, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole object, Map<RealmModel,Long> cache) {
        // Same as insert() except that null strings are written as null rather than skipped.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo columnInfo = (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmWorkflowStagePicRoleRealmProxyInterface) object).realmGet$attTimestamp(), false);
        String realmGet$roleId = ((RealmWorkflowStagePicRoleRealmProxyInterface) object).realmGet$attLabel();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIdIndex, rowIndex, realmGet$roleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIdIndex, rowIndex, false);
        }
        String realmGet$stageId = ((RealmWorkflowStagePicRoleRealmProxyInterface) object).realmGet$attUrl();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIdIndex, rowIndex, realmGet$stageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stageIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole createDetachedCopy(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth the copy is cut off: with maxDepth 2, a call at depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole unmanagedObject;
        // A cached copy is reused when met again at the same or a deeper level; met at a shallower
        // level, e.g. cached at depth 2 and now at depth 1, its fields are copied again and
        // minDepth drops to 1.
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) cachedObject.object;
            }
            unmanagedObject = (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmWorkflowStagePicRoleRealmProxyInterface unmanagedCopy = (RealmWorkflowStagePicRoleRealmProxyInterface) unmanagedObject;
        RealmWorkflowStagePicRoleRealmProxyInterface realmSource = (RealmWorkflowStagePicRoleRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$attTimestamp(realmSource.realmGet$attTimestamp());
        unmanagedCopy.realmSet$attLabel(realmSource.realmGet$attLabel());
        unmanagedCopy.realmSet$attUrl(realmSource.realmGet$attUrl());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy must not read its row, so it prints a fixed text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowStagePicRole = proxy[");
        {
            stringBuilder.append("{dbRecordCreateTime:");
            stringBuilder.append(realmGet$attTimestamp());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{roleId:");
            stringBuilder.append(realmGet$attLabel() != null ? realmGet$attLabel() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{stageId:");
            stringBuilder.append(realmGet$attUrl() != null ? realmGet$attUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values equals compares (realm path, table name, row index), so
     * equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int; an index of 5 adds 5, because the high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can match; a plain RealmWorkflowStagePicRole never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmWorkflowStagePicRoleRealmProxy aRealmWorkflowStagePicRole = (RealmWorkflowStagePicRoleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowStagePicRole.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowStagePicRole.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path and table, so the row index alone decides identity.
        if (proxyState.getRow$realm().getIndex() != aRealmWorkflowStagePicRole.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
