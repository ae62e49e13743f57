/*
 * Maps RealmWorkflowCustomField objects onto rows of the "RealmWorkflowCustomField" table, which
 * has nine persisted columns: four integers read back as int or long, and five nullable strings.
 * The static buildSchemaInfo describes the columns, WorkflowCustomFieldColumnInfo caches their
 * indexes, and each proxy instance reads and writes its bound row through that cache. A proxy
 * becomes usable only after createProxy fills the object context. realm$injectObjectContext() then
 * copies the context into the proxy before the constructor body marks construction finished. copy
 * and copyOrUpdate build managed copies through OsObjectBuilder, insert and insertOrUpdate write
 * rows through native Table calls, and createDetachedCopy goes the other way, into a plain model
 * object.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;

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
 * Proxy for RealmWorkflowCustomField whose schema and table name is "RealmWorkflowCustomField". Lookups
 * still use RealmWorkflowCustomField.class, so the schema string and the model class must stay paired.
 */
public class WorkflowCustomFieldRealmProxy extends RealmWorkflowCustomField implements WorkflowCustomFieldProxyInterface, RealmObjectProxy {

    /**
     * Built once at class initialization and returned unchanged by getSchemaInfo(); it describes
     * names, types and flags only, while the indexes come from WorkflowCustomFieldColumnInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext() from the context's column info; every getter
     * and setter dereferences it, so it must be filled before any accessor runs.
     */
    private WorkflowCustomFieldColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flag; it stays null until
     * realm$injectObjectContext() runs, and that method tests for null to avoid binding twice.
     */
    private ProxyState<RealmWorkflowCustomField> proxyState;

    /**
     * Caches the column index of each property. Every name passed to addColumnDetails(...) must match a name
     * registered in buildSchemaInfo exactly.
     */
    static final class WorkflowCustomFieldColumnInfo extends ColumnInfo {
        /**
         * Each index field is assigned once in the constructor and is then consumed by the proxy's
         * accessors, copy, insert and insertOrUpdate.
         */
        long dbRecordCreateTimeIndex;
        long detailIndex;
        long fieldIdIndex;
        long fieldIndexIndex;
        long fieldTypeIndex;
        long isNullableIndex;
        long nameIndex;
        long stageIdIndex;
        long typeIdIndex;
        /**
         * Taken from the object schema after all columns are registered, and passed to
         * OsObjectBuilder in copy.
         */
        long maxColumnIndexValue;

        WorkflowCustomFieldColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 matches the nine addColumnDetails calls below and the nine properties in
            // buildSchemaInfo, so adding a column means changing all three places.
            super(9);
            // The lookup name must equal the one passed to OsObjectSchemaInfo.Builder in
            // buildSchemaInfo, or no object schema is found for these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowCustomField");
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.detailIndex = addColumnDetails("detail", "detail", objectSchemaInfo);
            this.fieldIdIndex = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.fieldIndexIndex = addColumnDetails("fieldIndex", "fieldIndex", objectSchemaInfo);
            this.fieldTypeIndex = addColumnDetails("fieldType", "fieldType", objectSchemaInfo);
            this.isNullableIndex = addColumnDetails("isNullable", "isNullable", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.stageIdIndex = addColumnDetails("stageId", "stageId", objectSchemaInfo);
            this.typeIdIndex = addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field, maxColumnIndexValue included, from one instance of this type
         * to another. Both casts throw ClassCastException if either argument belongs to another
         * model. Any new index field must be added here too, or the destination keeps its old
         * value.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            WorkflowCustomFieldColumnInfo srcInfo = (WorkflowCustomFieldColumnInfo) src;
            WorkflowCustomFieldColumnInfo dstInfo = (WorkflowCustomFieldColumnInfo) dst;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.detailIndex = srcInfo.detailIndex;
            dstInfo.fieldIdIndex = srcInfo.fieldIdIndex;
            dstInfo.fieldIndexIndex = srcInfo.fieldIndexIndex;
            dstInfo.fieldTypeIndex = srcInfo.fieldTypeIndex;
            dstInfo.isNullableIndex = srcInfo.isNullableIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.stageIdIndex = srcInfo.stageIdIndex;
            dstInfo.typeIdIndex = srcInfo.typeIdIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * proxyState is not assigned in this constructor, so realm$injectObjectContext() must already have run by this line.
     * If that happens during superclass construction, its assignments survive only because
     * proxyState and columnInfo have no field initializers. Adding one would reset them after
     * super() returns.
     */
    WorkflowCustomFieldRealmProxy() {
        // From this point the setters stop taking the construction branch; they call checkIfValid
        // and write through the row's own setters.
        this.proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info prepared in the current object context.
    @Override
    public void realm$injectObjectContext() {
        // Because of the null check, later calls do nothing, so a proxy stays bound to the first
        // context it read even if that context is refilled afterward.
        if (this.proxyState == null) {
            // Reads the realm, row, column info and flags that createProxy stored with
            // context.set(...) just before constructing this proxy.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (WorkflowCustomFieldColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            // This flag decides whether a setter called before setConstructionFinished() writes a
            // default or drops the value; createProxy stores false here.
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludedFields());
        }
    }

    @Override
    public long getDbRecordCreateTime() {
        // Every getter checks the realm first and only then reads the column at the cached index
        // from the bound row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // During construction a write is either dropped, when default values are not accepted, or
        // written through the table with the trailing true marking it as a default. After
        // construction the realm is checked and the value goes to the row's setter. Because
        // createProxy stores false, a setter call made while such a proxy is still being
        // constructed leaves the row unchanged.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            // The table-level call addresses the row by its index, because during construction the
            // write bypasses the row's own setter.
            row.getTable().setLong(this.columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.dbRecordCreateTimeIndex, value);
    }

    @Override
    public String getDetail() {
        this.proxyState.getRealm$realm().checkIfValid();
        // detail is declared non-required in buildSchemaInfo, so this getter can return null.
        return this.proxyState.getRow$realm().getString(this.columnInfo.detailIndex);
    }

    @Override
    public void setDetail(String value) {
        // This uses the same construction branch as setDbRecordCreateTime. A null value goes to
        // setNull because the detail column is nullable, and a non-null value goes to setString.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.detailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.detailIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.detailIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.detailIndex, value);
            }
        }
    }

    @Override
    public String getFieldId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fieldIdIndex);
    }

    @Override
    public void setFieldId(String value) {
        // fieldId follows the same null and construction rules as setDetail.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.fieldIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.fieldIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fieldIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.fieldIdIndex, value);
            }
        }
    }

    @Override
    public int getFieldIndex() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // (2^32 + 1) reads back as 1.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.fieldIndexIndex);
    }

    @Override
    public void setFieldIndex(int value) {
        // This uses the same construction branch as setDbRecordCreateTime. The int widens to long
        // for the column, so any value written here reads back unchanged through getFieldIndex().
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.fieldIndexIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.fieldIndexIndex, value);
    }

    @Override
    public int getFieldType() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long to int in the same way as getFieldIndex.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.fieldTypeIndex);
    }

    @Override
    public void setFieldType(int value) {
        // Widened from int to long for storage, with the same construction handling as
        // setFieldIndex.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.fieldTypeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.fieldTypeIndex, value);
    }

    @Override
    public int getIsNullable() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Read as a long and narrowed to int in the same way as getFieldIndex.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.isNullableIndex);
    }

    @Override
    public void setIsNullable(int value) {
        // Widened from int to long for storage, with the same construction handling as
        // setFieldIndex.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.isNullableIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.isNullableIndex, value);
    }

    @Override
    public String getName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // The name column follows the same null and construction rules as setDetail.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String getStageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.stageIdIndex);
    }

    @Override
    public void setStageId(String value) {
        // stageId follows the same null and construction rules as setDetail.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.stageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.stageIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.stageIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.stageIdIndex, value);
            }
        }
    }

    @Override
    public String getTypeId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIdIndex);
    }

    @Override
    public void setTypeId(String value) {
        // typeId follows the same null and construction rules as setDetail.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIdIndex, value);
            }
        }
    }

    /**
     * The Builder receives the table name, nine persisted properties and zero computed ones. Each
     * addPersistedProperty call passes a name, a type and three flags. The last flag is true only
     * for the four INTEGER columns, which makes them required, while the five STRING columns
     * accept null.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder objectSchemaInfo = new OsObjectSchemaInfo.Builder("RealmWorkflowCustomField", 9, 0);
        objectSchemaInfo.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        objectSchemaInfo.addPersistedProperty("detail", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("fieldId", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("fieldIndex", RealmFieldType.INTEGER, false, false, true);
        objectSchemaInfo.addPersistedProperty("fieldType", RealmFieldType.INTEGER, false, false, true);
        objectSchemaInfo.addPersistedProperty("isNullable", RealmFieldType.INTEGER, false, false, true);
        objectSchemaInfo.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("stageId", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo.addPersistedProperty("typeId", RealmFieldType.STRING, false, false, false);
        return objectSchemaInfo.build();
    }

    /**
     * Returns the instance built at class initialization, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a new column info from the given schema, so the indexes reflect that schema
     * and not the static schemaInfo.
     */
    public static WorkflowCustomFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkflowCustomFieldColumnInfo(schemaInfo);
    }

    /**
     * The context must be filled before the proxy is constructed, because realm$injectObjectContext() reads from it. The
     * cleanup call after construction runs only after the constructor returns.
     */
    private static WorkflowCustomFieldRealmProxy createProxy(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The false is the acceptDefaultValue flag that realm$injectObjectContext() reads back,
        // the empty list means no excluded fields, and the column info is looked up by
        // RealmWorkflowCustomField.class.
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmWorkflowCustomField.class), false, Collections.emptyList());
        WorkflowCustomFieldRealmProxy object = new WorkflowCustomFieldRealmProxy();
        // Clearing the context after construction keeps this realm and row from being picked up by
        // a later proxy constructed from the same context.
        context.clear();
        return object;
    }

    /**
     * An object already tied to a realm with an equal getPath() is returned unchanged. A differing threadId
     * raises IllegalArgumentException before the cache is consulted.
     */
    public static RealmWorkflowCustomField copyOrUpdate(Realm realm, WorkflowCustomFieldColumnInfo columnInfo, RealmWorkflowCustomField object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object from another thread is rejected even when its realm has a different path; only
        // a same-thread, same-path object is returned without copying. Unmanaged objects, and
        // proxies with no realm, go straight to the cache check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source copied earlier in the same batch maps to its managed copy, so repeated
        // references produce one row instead of several.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmWorkflowCustomField) realmObject;
        }
        // copy repeats this cache lookup before it builds anything.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmWorkflowCustomField copy(Realm realm, WorkflowCustomFieldColumnInfo columnInfo, RealmWorkflowCustomField newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RealmWorkflowCustomField) realmObject;
        }
        // Plain model instances are read through this interface, so the cast throws
        // ClassCastException for any RealmWorkflowCustomField that does not implement it.
        WorkflowCustomFieldProxyInterface realmObjectSource = (WorkflowCustomFieldProxyInterface) newObject;
        Table table = realm.getTable(RealmWorkflowCustomField.class);
        // The builder collects all nine values along with the import flags, and createNewObject()
        // below writes them together as one new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, set);
        // Integer values are boxed before they reach the builder; strings are passed as they are,
        // including null.
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.addString(columnInfo.detailIndex, realmObjectSource.getDetail());
        builder.addString(columnInfo.fieldIdIndex, realmObjectSource.getFieldId());
        builder.addInteger(columnInfo.fieldIndexIndex, Integer.valueOf(realmObjectSource.getFieldIndex()));
        builder.addInteger(columnInfo.fieldTypeIndex, Integer.valueOf(realmObjectSource.getFieldType()));
        builder.addInteger(columnInfo.isNullableIndex, Integer.valueOf(realmObjectSource.getIsNullable()));
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addString(columnInfo.stageIdIndex, realmObjectSource.getStageId());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.getTypeId());
        // createProxy wraps the created row. The copy is stored in the cache under its source
        // before returning, so later references in the same map resolve to it.
        WorkflowCustomFieldRealmProxy realmObjectCopy = createProxy(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes directly through native calls. An object already in a realm with an equal getPath() returns
     * its existing row index, and nothing is written.
     */
    public static long insert(Realm realm, RealmWorkflowCustomField object, Map<RealmModel, Long> cache) {
        // A proxy already in a realm with the same path returns its row index; unlike
        // copyOrUpdate, this check does not compare threads.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmWorkflowCustomField.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowCustomFieldColumnInfo columnInfo = (WorkflowCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowCustomField.class);
        // A fresh row is created for every other object, and the cache maps the source to that row
        // index before any column is written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The trailing false on each native write marks the value as a regular one, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getDbRecordCreateTime(), false);
        String realmGet$detail = ((WorkflowCustomFieldProxyInterface) object).getDetail();
        // A null string is skipped, so the column keeps whatever value the new row started with.
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
        }
        String realmGet$fieldId = ((WorkflowCustomFieldProxyInterface) object).getFieldId();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, realmGet$fieldId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldIndexIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getFieldIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getFieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isNullableIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getIsNullable(), false);
        String realmGet$name = ((WorkflowCustomFieldProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$stageId = ((WorkflowCustomFieldProxyInterface) object).getStageId();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIdIndex, rowIndex, realmGet$stageId, false);
        }
        String realmGet$typeId = ((WorkflowCustomFieldProxyInterface) object).getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        }
        return rowIndex;
    }

    /**
     * This runs the same path check, row creation and cache entry as insert; it differs only in
     * how null strings are written.
     */
    public static long insertOrUpdate(Realm realm, RealmWorkflowCustomField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmWorkflowCustomField.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowCustomFieldColumnInfo columnInfo = (WorkflowCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowCustomField.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getDbRecordCreateTime(), false);
        String realmGet$detail = ((WorkflowCustomFieldProxyInterface) object).getDetail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailIndex, rowIndex, realmGet$detail, false);
        } else {
            // Here a null string is written as an explicit null, where insert skips the call.
            Table.nativeSetNull(tableNativePtr, columnInfo.detailIndex, rowIndex, false);
        }
        String realmGet$fieldId = ((WorkflowCustomFieldProxyInterface) object).getFieldId();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, realmGet$fieldId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldIndexIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getFieldIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getFieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isNullableIndex, rowIndex, ((WorkflowCustomFieldProxyInterface) object).getIsNullable(), false);
        String realmGet$name = ((WorkflowCustomFieldProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$stageId = ((WorkflowCustomFieldProxyInterface) object).getStageId();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIdIndex, rowIndex, realmGet$stageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stageIdIndex, rowIndex, false);
        }
        String realmGet$typeId = ((WorkflowCustomFieldProxyInterface) object).getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static RealmWorkflowCustomField createDetachedCopy(RealmWorkflowCustomField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source returns null, and so does any call beyond the depth limit: with maxDepth
        // 1, a call at currentDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmWorkflowCustomField unmanagedObject;
        RealmObjectProxy.CacheData cacheData = cache.get(realmObject);
        // A cached copy made at the same or a shallower depth is reused as is.
        if (cacheData == null) {
            unmanagedObject = new RealmWorkflowCustomField();
            // A new plain object is cached before its fields are filled, together with the depth
            // at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (RealmWorkflowCustomField) cacheData.object;
        } else {
            // When the same source is reached at a shallower depth than before, for example cached
            // at 1 and now reached at 0, the cached object is filled again and its minDepth is
            // lowered to 0.
            unmanagedObject = (RealmWorkflowCustomField) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        // The plain model is written through the interface setters, so it must implement
        // WorkflowCustomFieldProxyInterface; each getter called on the managed source checks its
        // realm first.
        WorkflowCustomFieldProxyInterface unmanagedCopy = (WorkflowCustomFieldProxyInterface) unmanagedObject;
        WorkflowCustomFieldProxyInterface realmSource = (WorkflowCustomFieldProxyInterface) realmObject;
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setDetail(realmSource.getDetail());
        unmanagedCopy.setFieldId(realmSource.getFieldId());
        unmanagedCopy.setFieldIndex(realmSource.getFieldIndex());
        unmanagedCopy.setFieldType(realmSource.getFieldType());
        unmanagedCopy.setIsNullable(realmSource.getIsNullable());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setStageId(realmSource.getStageId());
        unmanagedCopy.setTypeId(realmSource.getTypeId());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" instead of reaching the getters, which would
        // run checkIfValid on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like RealmWorkflowCustomField =
        // proxy[{dbRecordCreateTime:0},{detail:null},...], with the fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowCustomField = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        // A nullable string prints as the text null; each string getter is called twice, once for
        // the test and once to append.
        stringBuilder.append(getDetail() != null ? getDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldId:");
        stringBuilder.append(getFieldId() != null ? getFieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldIndex:");
        stringBuilder.append(getFieldIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(getFieldType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNullable:");
        stringBuilder.append(getIsNullable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stageId:");
        stringBuilder.append(getStageId() != null ? getStageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getTypeId() != null ? getTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the live state object itself; copyOrUpdate, insert and insertOrUpdate reach the
        // realm and row of other proxies through it.
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index. With both names null and row
        // index 5, the result is ((0 + 527) * 31 + 0) * 31 + 5 = 506452.
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        // The index is folded the same way as Long.hashCode. For 4294967299 (2^32 + 3), the shift
        // gives 1, the XOR gives 2^32 + 2, and the int cast keeps 2.
        return ((((((realmName != null ? realmName.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (rowIndex ^ (rowIndex >>> 32))));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass() must match exactly, so a plain RealmWorkflowCustomField is never equal to this proxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WorkflowCustomFieldRealmProxy aCategoryRecord = (WorkflowCustomFieldRealmProxy) obj;
        // Equality uses the same three parts as hashCode (realm path, table name and row index),
        // so equal proxies produce equal hashes.
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aCategoryRecord.proxyState.getRealm$realm().getPath();
        // A null path is equal only to another null path; a non-null path is compared with equals.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCategoryRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Reached only when the realm's getPath() and the table's getName() both match. Two nulls count as a
        // match.
        return this.proxyState.getRow$realm().getIndex() == aCategoryRecord.proxyState.getRow$realm().getIndex();
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmWorkflowCustomField declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long time) { setDbRecordCreateTime(time); }
    /**
     * realmSet$count and realmGet$count reach the fieldIndex column, while realmSet$size and
     * realmGet$size reach fieldType.
     */
    @Override public void realmSet$count(int count) { setFieldIndex(count); }
    @Override public void realmSet$size(int size) { setFieldType(size); }
    /**
     * realmSet$sortOrder and realmGet$sortOrder reach the isNullable column.
     */
    @Override public void realmSet$sortOrder(int sortOrder) { setIsNullable(sortOrder); }
    /**
     * realmSet$name and realmGet$name reach the detail column; the name column is reached through
     * realmSet$slug and realmGet$slug.
     */
    @Override public void realmSet$name(String name) { setDetail(name); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    /**
     * realmSet$code and realmGet$code reach fieldId, realmSet$label and realmGet$label reach
     * stageId, and realmSet$hint and realmGet$hint reach typeId.
     */
    @Override public void realmSet$code(String code) { setFieldId(code); }
    @Override public String realmGet$name() { return getDetail(); }
    @Override public void realmSet$slug(String slug) { setName(slug); }
    @Override public String realmGet$code() { return getFieldId(); }
    @Override public void realmSet$label(String label) { setStageId(label); }
    @Override public int realmGet$count() { return getFieldIndex(); }
    @Override public void realmSet$hint(String hint) { setTypeId(hint); }
    @Override public int realmGet$size() { return getFieldType(); }
    @Override public int realmGet$sortOrder() { return getIsNullable(); }
    @Override public String realmGet$slug() { return getName(); }
    @Override public String realmGet$label() { return getStageId(); }
    @Override public String realmGet$hint() { return getTypeId(); }
}
