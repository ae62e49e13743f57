package io.realm;

import com.galvinia.soltenor.realm.model.SettingRecord;
import io.realm.ColumnInfo;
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
public class dp extends SettingRecord
    implements RealmObjectProxy, dq {

    /**
     * Holds the column keys of "RealmWorkflowCustomFieldValue", looked up once per schema so that
     * each accessor reads its column without a name lookup.
     */
    static final class a extends ColumnInfo {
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
        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWorkflowCustomFieldValue");
            this.dbRecordCreateTimeIndex = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.fieldIdIndex = a("fieldId", "fieldId", objectSchemaInfo);
            this.stageIdIndex = a("stageId", "stageId", objectSchemaInfo);
            this.valueIndex = a("value", "value", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies every key from the first argument into the second. A new column needs a line here
         * too, or the target keeps a stale key.
         */
        @Override
        protected final void a(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a columnInfo3 = (a) columnInfo;
            a columnInfo4 = (a) columnInfo2;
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

    private a columnInfo;
    private ProxyState<SettingRecord> proxyState;

    /**
     * proxyState must already be set before this body runs, because t_() is what sets it. If it is
     * not set, this line throws NullPointerException.
     */
    dp() {
        this.proxyState.g();
    }

    /**
     * Runs only once: a second call leaves the existing state and column info untouched. It reads
     * the context that createInstance fills in just before it constructs the proxy.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void t_() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.columnInfo = (a) realmContext.c();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.a(realmContext.a());
        this.proxyState.a(realmContext.b());
        this.proxyState.a(realmContext.d());
        this.proxyState.a(realmContext.e());
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public long getDbRecordCreateTime() {
        this.proxyState.a().f();
        return this.proxyState.b().g(this.columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Every setter has three outcomes. When f() is false, it writes straight to the row. When f()
     * and c() are both true, it writes through the table. When f() is true and c() is false,
     * nothing is written and the value is lost.
     */
    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public void setDbRecordCreateTime(long dbRecordCreateTime) {
        if (!this.proxyState.f()) {
            this.proxyState.a().f();
            this.proxyState.b().a(this.columnInfo.dbRecordCreateTimeIndex, dbRecordCreateTime);
        } else if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            row.b().a(this.columnInfo.dbRecordCreateTimeIndex, row.c(), dbRecordCreateTime, true);
        }
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public String getFieldId() {
        this.proxyState.a().f();
        return this.proxyState.b().l(this.columnInfo.fieldIdIndex);
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public void setFieldId(String fieldId) {
        if (!this.proxyState.f()) {
            this.proxyState.a().f();
            // Null is written through a separate call on the row rather than passed as a value.
            if (fieldId == null) {
                this.proxyState.b().c(this.columnInfo.fieldIdIndex);
                return;
            } else {
                this.proxyState.b().a(this.columnInfo.fieldIdIndex, fieldId);
                return;
            }
        }
        if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (fieldId == null) {
                row.b().a(this.columnInfo.fieldIdIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.fieldIdIndex, row.c(), fieldId, true);
            }
        }
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public String getStageId() {
        this.proxyState.a().f();
        return this.proxyState.b().l(this.columnInfo.stageIdIndex);
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public void setStageId(String stageId) {
        if (!this.proxyState.f()) {
            this.proxyState.a().f();
            if (stageId == null) {
                this.proxyState.b().c(this.columnInfo.stageIdIndex);
                return;
            } else {
                this.proxyState.b().a(this.columnInfo.stageIdIndex, stageId);
                return;
            }
        }
        if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (stageId == null) {
                row.b().a(this.columnInfo.stageIdIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.stageIdIndex, row.c(), stageId, true);
            }
        }
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public String getValue() {
        this.proxyState.a().f();
        return this.proxyState.b().l(this.columnInfo.valueIndex);
    }

    @Override // com.galvinia.soltenor.realm.model.SettingRecord, io.realm.dq
    public void setValue(String value) {
        if (!this.proxyState.f()) {
            this.proxyState.a().f();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.valueIndex);
                return;
            } else {
                this.proxyState.b().a(this.columnInfo.valueIndex, value);
                return;
            }
        }
        if (this.proxyState.c()) {
            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.valueIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.valueIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Field names and types here must match the lookups in class a. The 4 passed to the builder is
     * the field count.
     */
    private static OsObjectSchemaInfo createExpectedSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowCustomFieldValue", 4, 0);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("fieldId", RealmFieldType.STRING, false, false, false);
        builder.a("stageId", RealmFieldType.STRING, false, false, false);
        builder.a("value", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Order matters. The context must be filled before new dp(), because t_() reads it during
     * construction. It is cleared afterwards so the next proxy cannot pick up this row.
     */
    private static dp createInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        objectContext.a(baseRealm, row, baseRealm.l().c(SettingRecord.class), false, Collections.emptyList());
        dp proxy = new dp();
        objectContext.f();
        return proxy;
    }

    public static SettingRecord copyOrUpdate(Realm realm, a columnInfo, SettingRecord record, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((record instanceof RealmObjectProxy)) {
            RealmObjectProxy proxy = (RealmObjectProxy) record;
            if (proxy.s_().a() != null) {
                BaseRealm otherRealm = proxy.s_().a();
                // A managed record from a realm with a different c_3 is rejected rather than
                // copied.
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.h().equals(realm.h())) {
                    return record;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();

        // Returns the proxy already made for this record during the current copy, so a record
        // reached twice maps to one row.
        RealmObjectProxy cachedProxy = map.get(record);
        return cachedProxy != null ? (SettingRecord) cachedProxy : copy(realm, columnInfo, record, update, map, set);
    }

    /**
     * The update flag has no effect here: a new row is always built from the record's four values.
     * Values are read through dq, so managed and unmanaged sources both work.
     */
    public static SettingRecord copy(Realm realm, a columnInfo, SettingRecord record, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy cachedProxy = map.get(record);
        if (cachedProxy != null) {
            return (SettingRecord) cachedProxy;
        }
        dq source = (dq) record;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.c(SettingRecord.class), columnInfo.maxColumnIndex, set);
        osObjectBuilder.a(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(source.getDbRecordCreateTime()));
        osObjectBuilder.a(columnInfo.fieldIdIndex, source.getFieldId());
        osObjectBuilder.a(columnInfo.stageIdIndex, source.getStageId());
        osObjectBuilder.a(columnInfo.valueIndex, source.getValue());
        dp newProxyInstance = createInstance(realm, osObjectBuilder.b());
        // Recorded after the row exists so that later lookups in the same pass reuse it.
        map.put(record, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Always adds a new row unless the model is already managed by a realm with this path. In that
     * case its existing row index is returned and nothing is written.
     */
    public static long insert(Realm realm, SettingRecord model, Map<RealmModel, Long> map) {
        if ((model instanceof RealmObjectProxy)) {
            RealmObjectProxy proxy = (RealmObjectProxy) model;
            if (proxy.s_().a() != null && proxy.s_().a().h().equals(realm.h())) {
                return proxy.s_().b().c();
            }
        }
        Table table = realm.c(SettingRecord.class);
        long localTablePtr = table.getNativePtr();
        a columnInfo = (a) realm.l().c(SettingRecord.class);
        long createRow = OsObject.createRow(table);
        // The map gets the row before the fields are filled, so it is set even if a later write
        // throws.
        map.put(model, Long.valueOf(createRow));
        long dbRecordCreateTimeColumn = columnInfo.dbRecordCreateTimeIndex;
        dq source = (dq) model;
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
    public static long insertOrUpdate(Realm realm, SettingRecord model, Map<RealmModel, Long> map) {
        if ((model instanceof RealmObjectProxy)) {
            RealmObjectProxy proxy = (RealmObjectProxy) model;
            if (proxy.s_().a() != null && proxy.s_().a().h().equals(realm.h())) {
                return proxy.s_().b().c();
            }
        }
        Table table = realm.c(SettingRecord.class);
        long localTablePtr = table.getNativePtr();
        a columnInfo = (a) realm.l().c(SettingRecord.class);
        long createRow = OsObject.createRow(table);
        map.put(model, Long.valueOf(createRow));
        long dbRecordCreateTimeColumn = columnInfo.dbRecordCreateTimeIndex;
        dq source = (dq) model;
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
    public static SettingRecord createDetachedCopy(SettingRecord realmModel, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        SettingRecord unmanagedObject;
        if (currentDepth <= maxDepth && realmModel != null) {
            RealmObjectProxy.CacheData<RealmModel> cache = map.get(realmModel);
            if (cache == null) {
                unmanagedObject = new SettingRecord();
                map.put(realmModel, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else if (currentDepth < cache.a) {
                unmanagedObject = (SettingRecord) cache.b;
                cache.a = currentDepth;
            } else {
                return (SettingRecord) cache.b;
            }
            dq target = (dq) unmanagedObject;
            dq source = (dq) realmModel;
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
        // When RealmObject.b(this) is false, a fixed text is returned without reading any field. A
        // null string prints as "null", e.g. proxy[{dbRecordCreateTime:5},{fieldId:null},...].
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        String str = "RealmWorkflowCustomFieldValue = proxy[";
        String str2 = "{dbRecordCreateTime:";
        return str + str2 + getDbRecordCreateTime() + "}" + "," + "{fieldId:" + (getFieldId() != null ? getFieldId() : "null") + "}" + "," + "{stageId:" + (getStageId() != null ? getStageId() : "null") + "}" + "," + "{value:" + (getValue() != null ? getValue() : "null") + "}" + "]";
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> s_() {
        return this.proxyState;
    }

    /**
     * Uses the same three values as equals: path, table name and row index. For example, a null
     * path and table with row 5 give (0+527)*31 = 16337, then 16337*31 + 5 = 506452.
     */
    public int hashCode() {
        String realmPath = this.proxyState.a().h();
        String tableName = this.proxyState.b().b().h();
        long rowIndex = this.proxyState.b().c();
        return ((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Two distinct proxies for the same row in the same realm and table are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An unmanaged SettingRecord is never equal to a proxy, because the classes differ.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        dp other = (dp) obj;
        String realmPath = this.proxyState.a().h();
        String otherRealmPath = other.proxyState.a().h();
        if (realmPath != null) {
            if (!realmPath.equals(otherRealmPath)) {
                return false;
            }
        } else if (otherRealmPath != null) {
            return false;
        }
        String tableName = this.proxyState.b().b().h();
        String otherTableName = other.proxyState.b().b().h();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.b().c() == other.proxyState.b().c();
    }

    // The short accessors com.galvinia.soltenor.realm.model.SettingRecord declares, answered from the row through the accessors above.
    @Override public void a(long dbTime) { setDbRecordCreateTime(dbTime); }
    @Override public long d() { return getDbRecordCreateTime(); }
    @Override public void d(String key) { setFieldId(key); }
    @Override public String e() { return getFieldId(); }
    @Override public void e(String value) { setStageId(value); }
    @Override public String f() { return getStageId(); }
    @Override public void f(String unit) { setValue(unit); }
    @Override public String g() { return getValue(); }
}
