package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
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
 * 自定义字段值
 */
public class RealmWorkflowCustomFieldValueRealmProxy extends RealmWorkflowCustomFieldValue
    implements RealmObjectProxy, RealmWorkflowCustomFieldValueRealmProxyInterface {

    /**
     * Holds the column keys of "RealmWorkflowCustomFieldValue", looked up once per schema so that
     * each accessor reads its column without a name lookup.
     */
    static final class RealmWorkflowCustomFieldValueColumnInfo extends ColumnInfo {
        long dbRecordCreateTimeIndex;
        long fieldIdIndex;
        long stageIdIndex;
        long valueIndex;
        long maxColumnIndex;

        /**
         * super(4) and the four lookups must agree with the four fields in createExpectedSchema.
         * The table name is "RealmWorkflowCustomFieldValue", not the Java class name, so a rename
         * on either side breaks the lookup.
         */
        RealmWorkflowCustomFieldValueColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowCustomFieldValue");
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.fieldIdIndex = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.stageIdIndex = addColumnDetails("stageId", "stageId", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every key from the first argument into the second. A new column needs a line here
         * too, or the target keeps a stale key.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            RealmWorkflowCustomFieldValueColumnInfo columnInfo3 = (RealmWorkflowCustomFieldValueColumnInfo) columnInfo;
            RealmWorkflowCustomFieldValueColumnInfo columnInfo4 = (RealmWorkflowCustomFieldValueColumnInfo) columnInfo2;
            columnInfo4.dbRecordCreateTimeIndex = columnInfo3.dbRecordCreateTimeIndex;
            columnInfo4.fieldIdIndex = columnInfo3.fieldIdIndex;
            columnInfo4.stageIdIndex = columnInfo3.stageIdIndex;
            columnInfo4.valueIndex = columnInfo3.valueIndex;
            columnInfo4.maxColumnIndex = columnInfo3.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedSchema();

    private RealmWorkflowCustomFieldValueColumnInfo columnInfo;
    private ProxyState<RealmWorkflowCustomFieldValue> proxyState;

    /**
     * proxyState must already be set before this body runs, because realm$injectObjectContext() is what sets it. If it is
     * not set, this line throws NullPointerException.
     */
    RealmWorkflowCustomFieldValueRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Runs only once: a second call leaves the existing state and column info untouched. It reads
     * the context that createInstance fills in just before it constructs the proxy.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmWorkflowCustomFieldValueColumnInfo) realmContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(realmContext.getRealm());
        this.proxyState.setRow$realm(realmContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmContext.getExcludedFields());
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public long getDbRecordCreateTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Every setter has three outcomes. When isUnderConstruction() is false, it writes straight to the row. When isUnderConstruction()
     * and getAcceptDefaultValue$realm() are both true, it writes through the table. When isUnderConstruction() is true and getAcceptDefaultValue$realm() is false,
     * nothing is written and the value is lost.
     */
    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public void setDbRecordCreateTime(long dbRecordCreateTime) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.dbRecordCreateTimeIndex, dbRecordCreateTime);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.dbRecordCreateTimeIndex, row.getIndex(), dbRecordCreateTime, true);
        }
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public String getFieldId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldIdIndex);
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public void setFieldId(String fieldId) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // Null is written through a separate call on the row rather than passed as a value.
            if (fieldId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.fieldIdIndex, fieldId);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (fieldId == null) {
                row.getTable().setNull(this.columnInfo.fieldIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.fieldIdIndex, row.getIndex(), fieldId, true);
            }
        }
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public String getStageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.stageIdIndex);
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public void setStageId(String stageId) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (stageId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.stageIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.stageIdIndex, stageId);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (stageId == null) {
                row.getTable().setNull(this.columnInfo.stageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.stageIdIndex, row.getIndex(), stageId, true);
            }
        }
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public String getValue() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.valueIndex);
    }

    @Override // com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue, io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface
    public void setValue(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.valueIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.valueIndex, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.valueIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Field names and types here must match the lookups in class a. The 4 passed to the builder is
     * the field count.
     */
    private static OsObjectSchemaInfo createExpectedSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowCustomFieldValue", 4, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fieldId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static RealmWorkflowCustomFieldValueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowCustomFieldValueColumnInfo(schemaInfo);
    }

    /**
     * Order matters. The context must be filled before new RealmWorkflowCustomFieldValueRealmProxy(), because realm$injectObjectContext() reads it during
     * construction. It is cleared afterwards so the next proxy cannot pick up this row.
     */
    private static RealmWorkflowCustomFieldValueRealmProxy createInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(RealmWorkflowCustomFieldValue.class), false, Collections.emptyList());
        RealmWorkflowCustomFieldValueRealmProxy proxy = new RealmWorkflowCustomFieldValueRealmProxy();
        objectContext.clear();
        return proxy;
    }

    public static RealmWorkflowCustomFieldValue copyOrUpdate(Realm realm, RealmWorkflowCustomFieldValueColumnInfo columnInfo, RealmWorkflowCustomFieldValue record, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((record instanceof RealmObjectProxy)) {
            RealmObjectProxy proxy = (RealmObjectProxy) record;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed record from a realm with a different threadId is rejected rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return record;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();

        // Returns the proxy already made for this record during the current copy, so a record
        // reached twice maps to one row.
        RealmObjectProxy cachedProxy = map.get(record);
        return cachedProxy != null ? (RealmWorkflowCustomFieldValue) cachedProxy : copy(realm, columnInfo, record, update, map, set);
    }

    /**
     * The update flag has no effect here: a new row is always built from the record's four values.
     * Values are read through RealmWorkflowCustomFieldValueRealmProxyInterface, so managed and unmanaged sources both work.
     */
    public static RealmWorkflowCustomFieldValue copy(Realm realm, RealmWorkflowCustomFieldValueColumnInfo columnInfo, RealmWorkflowCustomFieldValue record, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy cachedProxy = map.get(record);
        if (cachedProxy != null) {
            return (RealmWorkflowCustomFieldValue) cachedProxy;
        }
        RealmWorkflowCustomFieldValueRealmProxyInterface source = (RealmWorkflowCustomFieldValueRealmProxyInterface) record;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(RealmWorkflowCustomFieldValue.class), columnInfo.maxColumnIndex, set);
        osObjectBuilder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(source.getDbRecordCreateTime()));
        osObjectBuilder.addString(columnInfo.fieldIdIndex, source.getFieldId());
        osObjectBuilder.addString(columnInfo.stageIdIndex, source.getStageId());
        osObjectBuilder.addString(columnInfo.valueIndex, source.getValue());
        RealmWorkflowCustomFieldValueRealmProxy newProxyInstance = createInstance(realm, osObjectBuilder.createNewObject());
        // Recorded after the row exists so that later lookups in the same pass reuse it.
        map.put(record, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Always adds a new row unless the model is already managed by a realm with this path. In that
     * case its existing row index is returned and nothing is written.
     */
    public static long insert(Realm realm, RealmWorkflowCustomFieldValue model, Map<RealmModel, Long> map) {
        if ((model instanceof RealmObjectProxy)) {
            RealmObjectProxy proxy = (RealmObjectProxy) model;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmWorkflowCustomFieldValue.class);
        long localTablePtr = table.getNativePtr();
        RealmWorkflowCustomFieldValueColumnInfo columnInfo = (RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowCustomFieldValue.class);
        long createRow = OsObject.createRow(table);
        // The map gets the row before the fields are filled, so it is set even if a later write
        // throws.
        map.put(model, Long.valueOf(createRow));
        long dbRecordCreateTimeColumn = columnInfo.dbRecordCreateTimeIndex;
        RealmWorkflowCustomFieldValueRealmProxyInterface source = (RealmWorkflowCustomFieldValueRealmProxyInterface) model;
        Table.nativeSetLong(localTablePtr, dbRecordCreateTimeColumn, createRow, source.getDbRecordCreateTime(), false);
        String fieldId = source.getFieldId();
        // A null string is skipped, so the new row keeps its column default. Compare
        // insertOrUpdate, which writes null explicitly.
        if (fieldId != null) {
            Table.nativeSetString(localTablePtr, columnInfo.fieldIdIndex, createRow, fieldId, false);
        }
        String stageId = source.getStageId();
        if (stageId != null) {
            Table.nativeSetString(localTablePtr, columnInfo.stageIdIndex, createRow, stageId, false);
        }
        String value = source.getValue();
        if (value != null) {
            Table.nativeSetString(localTablePtr, columnInfo.valueIndex, createRow, value, false);
        }
        return createRow;
    }

    /**
     * Like insert, this never looks up an existing row. Its only difference is that null strings
     * are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, RealmWorkflowCustomFieldValue model, Map<RealmModel, Long> map) {
        if ((model instanceof RealmObjectProxy)) {
            RealmObjectProxy proxy = (RealmObjectProxy) model;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmWorkflowCustomFieldValue.class);
        long localTablePtr = table.getNativePtr();
        RealmWorkflowCustomFieldValueColumnInfo columnInfo = (RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowCustomFieldValue.class);
        long createRow = OsObject.createRow(table);
        map.put(model, Long.valueOf(createRow));
        long dbRecordCreateTimeColumn = columnInfo.dbRecordCreateTimeIndex;
        RealmWorkflowCustomFieldValueRealmProxyInterface source = (RealmWorkflowCustomFieldValueRealmProxyInterface) model;
        Table.nativeSetLong(localTablePtr, dbRecordCreateTimeColumn, createRow, source.getDbRecordCreateTime(), false);
        String fieldId = source.getFieldId();
        if (fieldId != null) {
            Table.nativeSetString(localTablePtr, columnInfo.fieldIdIndex, createRow, fieldId, false);
        } else {
            Table.nativeSetNull(localTablePtr, columnInfo.fieldIdIndex, createRow, false);
        }
        String stageId = source.getStageId();
        if (stageId != null) {
            Table.nativeSetString(localTablePtr, columnInfo.stageIdIndex, createRow, stageId, false);
        } else {
            Table.nativeSetNull(localTablePtr, columnInfo.stageIdIndex, createRow, false);
        }
        String value = source.getValue();
        if (value != null) {
            Table.nativeSetString(localTablePtr, columnInfo.valueIndex, createRow, value, false);
        } else {
            Table.nativeSetNull(localTablePtr, columnInfo.valueIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Returns null when realmModel is null or currentDepth exceeds maxDepth. The map keeps one
     * unmanaged copy per source, tagged with the shallowest depth at which it was reached.
     */
    public static RealmWorkflowCustomFieldValue createDetachedCopy(RealmWorkflowCustomFieldValue realmModel, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        RealmWorkflowCustomFieldValue unmanagedObject;
        if (currentDepth <= maxDepth && realmModel != null) {
            RealmObjectProxy.CacheData<RealmModel> cache = map.get(realmModel);
            if (cache == null) {
                unmanagedObject = new RealmWorkflowCustomFieldValue();
                map.put(realmModel, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else if (currentDepth < cache.minDepth) {
                unmanagedObject = (RealmWorkflowCustomFieldValue) cache.object;
                cache.minDepth = currentDepth;
            } else {
                return (RealmWorkflowCustomFieldValue) cache.object;
            }
            RealmWorkflowCustomFieldValueRealmProxyInterface target = (RealmWorkflowCustomFieldValueRealmProxyInterface) unmanagedObject;
            RealmWorkflowCustomFieldValueRealmProxyInterface source = (RealmWorkflowCustomFieldValueRealmProxyInterface) realmModel;
            target.setDbRecordCreateTime(source.getDbRecordCreateTime());
            target.setFieldId(source.getFieldId());
            target.setStageId(source.getStageId());
            target.setValue(source.getValue());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, a fixed text is returned without reading any field. A
        // null string prints as "null", e.g. proxy[{dbRecordCreateTime:5},{fieldId:null},...].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        String str = "RealmWorkflowCustomFieldValue = proxy[";
        String str2 = "{dbRecordCreateTime:";
        return str + str2 + getDbRecordCreateTime() + "}" + "," + "{fieldId:" + (getFieldId() != null ? getFieldId() : "null") + "}" + "," + "{stageId:" + (getStageId() != null ? getStageId() : "null") + "}" + "," + "{value:" + (getValue() != null ? getValue() : "null") + "}" + "]";
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Uses the same three values as equals: path, table name and row index. For example, a null
     * path and table with row 5 give (0+527)*31 = 16337, then 16337*31 + 5 = 506452.
     */
    public int hashCode() {
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        return ((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Two distinct proxies for the same row in the same realm and table are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An unmanaged RealmWorkflowCustomFieldValue is never equal to a proxy, because the classes differ.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealmWorkflowCustomFieldValueRealmProxy other = (RealmWorkflowCustomFieldValueRealmProxy) obj;
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String otherRealmPath = other.proxyState.getRealm$realm().getPath();
        if (realmPath != null) {
            if (!realmPath.equals(otherRealmPath)) {
                return false;
            }
        } else if (otherRealmPath != null) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long dbTime) { setDbRecordCreateTime(dbTime); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    @Override public void realmSet$key(String key) { setFieldId(key); }
    @Override public String realmGet$key() { return getFieldId(); }
    @Override public void realmSet$value(String value) { setStageId(value); }
    @Override public String realmGet$value() { return getStageId(); }
    @Override public void realmSet$unit(String unit) { setValue(unit); }
    @Override public String realmGet$unit() { return getValue(); }
}
