/*
 * Backs a stored workflow-stage record with a Realm table row: each getter and setter reads or
 * writes one column of the row held in proxyState, using column indices resolved once in
 * WorkflowStageColumnInfo. A proxy takes its Realm, row and column info from the thread's object
 * context, and its setters act differently until construction is marked finished. copyOrUpdate and
 * copy build a managed proxy through OsObjectBuilder, insert and insertOrUpdate write straight
 * into native columns and return row indices, and createDetachedCopy goes the other way, building
 * unmanaged copies down to a depth limit. Recursion into the two linked lists shares one identity
 * cache, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class WorkflowStageRealmProxy extends com.galvinia.soltenor.realm.model.RealmWorkflowStage
    implements RealmObjectProxy, WorkflowStageRealmProxyInterface {

    /**
     * Holds the native column index of each persisted field of the RealmWorkflowStage table,
     * looked up by name so accessors never search for columns at runtime.
     */
    static final class WorkflowStageColumnInfo extends ColumnInfo {
        long dbRecordCreateTimeIndex;
        long nameIndex;
        long orderIndex;
        long picMethodIndex;
        long picNotifyIndex;
        long stageIdIndex;
        long typeIdIndex;
        long stagePicRolesIndex;
        long customFieldsIndex;
        /**
         * Highest column index in the table schema, passed to OsObjectBuilder in copy so it can
         * size its column buffer.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every field name against the "RealmWorkflowStage" object schema; the count of 9
         * passed to super matches the nine addColumnDetails calls below.
         */
        WorkflowStageColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowStage");
            this.dbRecordCreateTimeIndex = this.addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.orderIndex = this.addColumnDetails("order", "order", objectSchemaInfo);
            this.picMethodIndex = this.addColumnDetails("picMethod", "picMethod", objectSchemaInfo);
            this.picNotifyIndex = this.addColumnDetails("picNotify", "picNotify", objectSchemaInfo);
            this.stageIdIndex = this.addColumnDetails("stageId", "stageId", objectSchemaInfo);
            this.typeIdIndex = this.addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.stagePicRolesIndex = this.addColumnDetails("stagePicRoles", "stagePicRoles", objectSchemaInfo);
            this.customFieldsIndex = this.addColumnDetails("customFields", "customFields", objectSchemaInfo);
            // Read after all columns are registered so it reflects the whole table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src; both must be WorkflowStageColumnInfo
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final WorkflowStageColumnInfo srcInfo = (WorkflowStageColumnInfo) src;
            final WorkflowStageColumnInfo dstInfo = (WorkflowStageColumnInfo) dst;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.picMethodIndex = srcInfo.picMethodIndex;
            dstInfo.picNotifyIndex = srcInfo.picNotifyIndex;
            dstInfo.stageIdIndex = srcInfo.stageIdIndex;
            dstInfo.typeIdIndex = srcInfo.typeIdIndex;
            dstInfo.stagePicRolesIndex = srcInfo.stagePicRolesIndex;
            dstInfo.customFieldsIndex = srcInfo.customFieldsIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load and shared by all instances through getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info; every accessor dereferences
     * it, so it must be assigned before any getter or setter runs.
     */
    private WorkflowStageColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields; null until
     * realm$injectObjectContext runs, and that method uses the null check to run at most once.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowStage> proxyState;
    /**
     * Lazily created wrapper around the native link list, cached so repeated getStagePicRoles
     * calls return the same RealmList instance.
     */
    private RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> stagePicRolesRealmList;
    private RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> customFieldsRealmList;

    /**
     * Marks construction finished, after which setters skip the under-construction branch and
     * write straight to the row after validating the Realm.
     */
    WorkflowStageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Populates columnInfo and proxyState from the thread-local context that newProxyInstance sets
     * just before construction; an early return keeps a second call from replacing existing state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final BaseRealm.RealmObjectContext realmObjectContext = context;
        this.columnInfo = (WorkflowStageColumnInfo) realmObjectContext.getColumnInfo();
        this.proxyState = new ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowStage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether values assigned during construction are written into the row as defaults; when
        // false, setters called during construction are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose setters must not act during construction; the list setters consult
        // it.
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Validates the Realm instance before every read, then reads the long straight from the native
     * row.
     */
    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // During construction, writes go through the table with the last argument true, marking
        // the value as a default, instead of through the row accessor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction this branch is taken: validate, then write into the live row.
        proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
    }

    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * String setters route null to setNull because the column is nullable; the same split is made
     * in both the construction and the live branch.
     */
    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer column and narrowed with a cast, so a stored value outside
        // int range comes back truncated.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    /**
     * The int widens to long with no loss; see getOrder for the way back.
     */
    @Override
    public void setOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
    }

    @Override
    public String getPicMethod() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.picMethodIndex);
    }

    @Override
    public void setPicMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picMethodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.picMethodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picMethodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.picMethodIndex, value);
        }
    }

    /**
     * Same narrowing as getOrder: the column holds a long and the cast keeps only the low 32 bits.
     */
    @Override
    public int getPicNotify() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.picNotifyIndex);
    }

    @Override
    public void setPicNotify(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.picNotifyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.picNotifyIndex, value);
    }

    /**
     * stageId is an indexed, nullable string column per createExpectedObjectSchemaInfo; null is
     * returned when the column holds null.
     */
    @Override
    public String getStageId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stageIdIndex);
    }

    @Override
    public void setStageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stageIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stageIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stageIdIndex, value);
        }
    }

    @Override
    public String getTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    @Override
    public void setTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
        }
    }

    /**
     * Returns a live RealmList backed by the native link list, so changes to it write through to
     * the stored object.
     */
    @Override
    public RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> getStagePicRoles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stagePicRolesRealmList != null) {
            return stagePicRolesRealmList;
        } else {
            // Only reached on the first call for this proxy; the result is cached in the field.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stagePicRolesIndex);
            stagePicRolesRealmList = new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole>(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class, osList, proxyState.getRealm$realm());
            return stagePicRolesRealmList;
        }
    }

    /**
     * Replaces the linked RealmWorkflowStagePicRole rows with the rows of value; passing null
     * clears the list.
     */
    @Override
    public void setStagePicRoles(RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // An excluded field is left untouched while the object is being built.
            if (proxyState.getExcludeFields$realm().contains("stagePicRoles")) {
                return;
            }

            // An unmanaged input list is rebuilt so every unmanaged item is first copied into this
            // Realm; null items and items already managed are kept as they are, because only
            // managed rows can be linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> original = value;
                value = new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole>();
                for (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) item));
                    }
                }
            }
        }

        // From here both construction and normal calls converge: the target native list is fetched
        // fresh rather than from the cached RealmList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stagePicRolesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a different repesentation of the same list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole linkedObject = value.get(i);
                // Each item must be a valid managed object of this Realm; its row index is what
                // gets stored in the link list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null, so the old links are dropped before any new ones are
            // appended.
            osList.removeAll();
            if (value == null) {
                return;
            }

            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as getStagePicRoles, for the RealmWorkflowCustomField link list.
     */
    @Override
    public RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> getCustomFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsRealmList != null) {
            return customFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
            customFieldsRealmList = new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField>(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class, osList, proxyState.getRealm$realm());
            return customFieldsRealmList;
        }
    }

    /**
     * Mirrors setStagePicRoles for the customFields list, including the exclusion check, the copy
     * of unmanaged items and the in-place path for equal sizes.
     */
    @Override
    public void setCustomFields(RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }

            // Unmanaged items are copied into the Realm with copyToRealm so the list below holds
            // only managed rows or nulls.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> original = value;
                value = new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField>();
                for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((com.galvinia.soltenor.realm.model.RealmWorkflowCustomField) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a different repesentation of the same list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }

            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table layout this class expects: nine persisted properties and no computed
     * ones, matching the two counts given to the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowStage", 9, 0);
        // The boolean arguments are primary key, indexed and required; the integer columns are
        // required, so they never hold null.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("picMethod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("picNotify", RealmFieldType.INTEGER, false, false, true);
        // stageId is the only indexed column and there is no primary key, which is why
        // insertOrUpdate below has no key to look up.
        builder.addPersistedProperty("stageId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("typeId", RealmFieldType.STRING, false, false, false);
        // Link lists refer to rows of the named target tables rather than storing values inline.
        builder.addPersistedLinkProperty("stagePicRoles", RealmFieldType.LIST, "RealmWorkflowStagePicRole");
        builder.addPersistedLinkProperty("customFields", RealmFieldType.LIST, "RealmWorkflowCustomField");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers compare it against the stored
     * schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves indices against the given schema, so the result is only valid for that
     * schema.
     */
    public static WorkflowStageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkflowStageColumnInfo(schemaInfo);
    }

    /**
     * Fills the thread's object context, constructs the proxy so realm$injectObjectContext can
     * read it, and clears the context afterwards so it does not leak into the next construction.
     */
    @SuppressWarnings("cast")
    private static WorkflowStageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue false means setters called during construction are ignored, and the
        // excluded-field list is empty.
        context.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class), false, Collections.<String>emptyList());
        WorkflowStageRealmProxy obj = new WorkflowStageRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by a Realm at the same path on the same
     * thread; otherwise returns a previously made copy from cache or makes a deep copy.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowStage copyOrUpdate(Realm realm, WorkflowStageColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowStage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm other = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects bound to a Realm on another thread are refused before any path
                // comparison.
                if (other.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made.
                if (other.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created during this copy operation, so
        // a stage reached twice yields one managed row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowStage) cachedProxy;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's scalar fields, then fills both link lists, recursing
     * through each child proxy's copyOrUpdate; update and flags are forwarded unchanged to every
     * child.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowStage copy(Realm realm, WorkflowStageColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowStage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(newObject);
        if (cachedProxy != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowStage) cachedProxy;
        }
        WorkflowStageRealmProxyInterface realmObjectSource = (WorkflowStageRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class);
        // Collects the scalar values column by column and writes them as one new object when
        // createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.getOrder());
        builder.addString(columnInfo.picMethodIndex, realmObjectSource.getPicMethod());
        builder.addInteger(columnInfo.picNotifyIndex, realmObjectSource.getPicNotify());
        builder.addString(columnInfo.stageIdIndex, realmObjectSource.getStageId());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.getTypeId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        WorkflowStageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is registered before the lists are walked, so a child that links back to
        // this stage finds it in the cache instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        // Deep copy of stagePicRoles
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> stagePicRolesList = realmObjectSource.getStagePicRoles();
        // A null source list leaves the new row's list empty; a non-null list is copied item by
        // item.
        if (stagePicRolesList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> stagePicRolesRealmList = realmObjectCopy.getStagePicRoles();
            stagePicRolesRealmList.clear();
            for (int i = 0; i < stagePicRolesList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole stagePicRolesItem = stagePicRolesList.get(i);
                // Items already copied in this operation are linked directly; the rest are copied
                // through their own proxy's copyOrUpdate with the same cache.
                com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole cachestagePicRoles = (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole) cache.get(stagePicRolesItem);
                if (cachestagePicRoles != null) {
                    stagePicRolesRealmList.add(cachestagePicRoles);
                } else {
                    stagePicRolesRealmList.add(RealmWorkflowStagePicRoleRealmProxy.copyOrUpdate(realm, (RealmWorkflowStagePicRoleRealmProxy.RealmWorkflowStagePicRoleColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole.class), stagePicRolesItem, update, cache, flags));
                }
            }
        }

        // Deep copy of customFields
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> customFieldsList = realmObjectSource.getCustomFields();
        if (customFieldsList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> customFieldsRealmList = realmObjectCopy.getCustomFields();
            customFieldsRealmList.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomField customFieldsItem = customFieldsList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomField cachecustomFields = (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsRealmList.add(cachecustomFields);
                } else {
                    customFieldsRealmList.add(WorkflowCustomFieldRealmProxy.copyOrUpdate(realm, (WorkflowCustomFieldRealmProxy.WorkflowCustomFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomField.class), customFieldsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row using native setters and returns its row index; a managed object
     * in a Realm with the same path is not written again, and its existing row index is returned.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowStage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowStageColumnInfo columnInfo = (WorkflowStageColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class);
        // The row is created and cached before any field is written, so child inserts that reach
        // this object again reuse this row index.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long dbRecordCreateTimeIndex = columnInfo.dbRecordCreateTimeIndex;
        long nameIndex = columnInfo.nameIndex;
        long orderIndex = columnInfo.orderIndex;
        long picMethodIndex = columnInfo.picMethodIndex;
        long picNotifyIndex = columnInfo.picNotifyIndex;
        long stageIdIndex = columnInfo.stageIdIndex;
        long typeIdIndex = columnInfo.typeIdIndex;
        WorkflowStageRealmProxyInterface source = (WorkflowStageRealmProxyInterface) object;
        // The final false argument marks these writes as not default values.
        Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, ((WorkflowStageRealmProxyInterface)source).getDbRecordCreateTime(), false);
        String realmGet$name = ((WorkflowStageRealmProxyInterface)source).getName();
        // Null strings are skipped, leaving the column at whatever value the new row starts with;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, orderIndex, rowIndex, ((WorkflowStageRealmProxyInterface)source).getOrder(), false);
        String realmGet$picMethod = ((WorkflowStageRealmProxyInterface)source).getPicMethod();
        if (realmGet$picMethod != null) {
            Table.nativeSetString(tableNativePtr, picMethodIndex, rowIndex, realmGet$picMethod, false);
        }
        Table.nativeSetLong(tableNativePtr, picNotifyIndex, rowIndex, ((WorkflowStageRealmProxyInterface)source).getPicNotify(), false);
        String realmGet$stageId = ((WorkflowStageRealmProxyInterface)source).getStageId();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, stageIdIndex, rowIndex, realmGet$stageId, false);
        }
        String realmGet$typeId = ((WorkflowStageRealmProxyInterface)source).getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, typeIdIndex, rowIndex, realmGet$typeId, false);
        }

        // For each list item, a cached row index is reused, otherwise the item is inserted through
        // its own proxy with the shared cache; a null list is skipped.
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> stagePicRolesList = ((WorkflowStageRealmProxyInterface) object).getStagePicRoles();
        if (stagePicRolesList != null) {
            // A native list is opened on the new row's link column so row indices can be appended
            // to it.
            OsList stagePicRolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stagePicRolesIndex);
            for (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole stagePicRolesItem : stagePicRolesList) {
                Long cacheItemIndexstagePicRoles = cache.get(stagePicRolesItem);
                if (cacheItemIndexstagePicRoles == null) {
                    cacheItemIndexstagePicRoles = RealmWorkflowStagePicRoleRealmProxy.insert(realm, stagePicRolesItem, cache);
                }
                stagePicRolesOsList.addRow(cacheItemIndexstagePicRoles);
            }
        }

        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> customFieldsList = ((WorkflowStageRealmProxyInterface) object).getCustomFields();
        if (customFieldsList != null) {
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
            for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField customFieldsItem : customFieldsList) {
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = WorkflowCustomFieldRealmProxy.insert(realm, customFieldsItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomFields);
            }
        }

        return rowIndex;
    }

    /**
     * Like insert, returns the existing row index for an object already managed by a Realm at the
     * same path; otherwise it creates a new row and writes every field, including nulls, and
     * rebuilds both link lists.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowStage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowStageColumnInfo columnInfo = (WorkflowStageColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowStage.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long dbRecordCreateTimeIndex = columnInfo.dbRecordCreateTimeIndex;
        long nameIndex = columnInfo.nameIndex;
        long orderIndex = columnInfo.orderIndex;
        long picMethodIndex = columnInfo.picMethodIndex;
        long picNotifyIndex = columnInfo.picNotifyIndex;
        long stageIdIndex = columnInfo.stageIdIndex;
        long typeIdIndex = columnInfo.typeIdIndex;
        WorkflowStageRealmProxyInterface source = (WorkflowStageRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, ((WorkflowStageRealmProxyInterface)source).getDbRecordCreateTime(), false);
        String realmGet$name = ((WorkflowStageRealmProxyInterface)source).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null string is written as an explicit null into the column.
            Table.nativeSetNull(tableNativePtr, nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, orderIndex, rowIndex, ((WorkflowStageRealmProxyInterface)source).getOrder(), false);
        String realmGet$picMethod = ((WorkflowStageRealmProxyInterface)source).getPicMethod();
        if (realmGet$picMethod != null) {
            Table.nativeSetString(tableNativePtr, picMethodIndex, rowIndex, realmGet$picMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, picMethodIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, picNotifyIndex, rowIndex, ((WorkflowStageRealmProxyInterface)source).getPicNotify(), false);
        String realmGet$stageId = ((WorkflowStageRealmProxyInterface)source).getStageId();
        if (realmGet$stageId != null) {
            Table.nativeSetString(tableNativePtr, stageIdIndex, rowIndex, realmGet$stageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, stageIdIndex, rowIndex, false);
        }
        String realmGet$typeId = ((WorkflowStageRealmProxyInterface)source).getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, typeIdIndex, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, typeIdIndex, rowIndex, false);
        }

        // The native list is opened before reading the source list so their sizes can be compared
        // below.
        OsList stagePicRolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stagePicRolesIndex);
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> stagePicRolesList = ((WorkflowStageRealmProxyInterface) object).getStagePicRoles();
        // Children are written with insertOrUpdate rather than insert, and each resolved row index
        // is stored in place at position i.
        if (stagePicRolesList != null && stagePicRolesList.size() == stagePicRolesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a different repesentation of the same list.
            int objects = stagePicRolesList.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole stagePicRolesItem = stagePicRolesList.get(i);
                Long cacheItemIndexstagePicRoles = cache.get(stagePicRolesItem);
                if (cacheItemIndexstagePicRoles == null) {
                    cacheItemIndexstagePicRoles = RealmWorkflowStagePicRoleRealmProxy.insertOrUpdate(realm, stagePicRolesItem, cache);
                }
                stagePicRolesOsList.setRow(i, cacheItemIndexstagePicRoles);
            }
        } else {
            // Any other size, or a null source, empties the native list first; a null source
            // leaves it empty.
            stagePicRolesOsList.removeAll();
            if (stagePicRolesList != null) {
                for (com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole stagePicRolesItem : stagePicRolesList) {
                    Long cacheItemIndexstagePicRoles = cache.get(stagePicRolesItem);
                    if (cacheItemIndexstagePicRoles == null) {
                        cacheItemIndexstagePicRoles = RealmWorkflowStagePicRoleRealmProxy.insertOrUpdate(realm, stagePicRolesItem, cache);
                    }
                    stagePicRolesOsList.addRow(cacheItemIndexstagePicRoles);
                }
            }
        }


        // Same size-compare-then-set or clear-and-append logic as for stagePicRoles, applied to
        // customFields.
        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> customFieldsList = ((WorkflowStageRealmProxyInterface) object).getCustomFields();
        if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a different repesentation of the same list.
            int objects = customFieldsList.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomField customFieldsItem = customFieldsList.get(i);
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = WorkflowCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                }
                customFieldsOsList.setRow(i, cacheItemIndexcustomFields);
            }
        } else {
            customFieldsOsList.removeAll();
            if (customFieldsList != null) {
                for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomField customFieldsItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = WorkflowCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Builds an unmanaged copy of realmObject, copying linked objects down to maxDepth levels;
     * cache maps each managed object to its copy and the shallowest depth it was reached at.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowStage createDetachedCopy(com.galvinia.soltenor.realm.model.RealmWorkflowStage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the stage at depth 0 is copied, its list items at depth 1 are
        // copied, and anything at depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached copy reached again at the same or a greater depth is returned unchanged, since
        // it already holds at least as much of the graph.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.RealmWorkflowStage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.RealmWorkflowStage();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.RealmWorkflowStage) cachedObject.object;
            }
            unmanagedObject = (com.galvinia.soltenor.realm.model.RealmWorkflowStage) cachedObject.object;
            // Recording the new minimum keeps later visits at this depth or deeper from refilling
            // it again.
            cachedObject.minDepth = currentDepth;
        }
        WorkflowStageRealmProxyInterface unmanagedCopy = (WorkflowStageRealmProxyInterface) unmanagedObject;
        WorkflowStageRealmProxyInterface realmSource = (WorkflowStageRealmProxyInterface) realmObject;
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setOrder(realmSource.getOrder());
        unmanagedCopy.setPicMethod(realmSource.getPicMethod());
        unmanagedCopy.setPicNotify(realmSource.getPicNotify());
        unmanagedCopy.setStageId(realmSource.getStageId());
        unmanagedCopy.setTypeId(realmSource.getTypeId());

        // Deep copy of stagePicRoles
        if (currentDepth == maxDepth) {
            unmanagedCopy.setStagePicRoles(null);
        } else {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> managedstagePicRolesList = realmSource.getStagePicRoles();
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> unmanagedstagePicRolesList = new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole>();
            unmanagedCopy.setStagePicRoles(unmanagedstagePicRolesList);
            // Each child goes one level deeper, so the recursion stops once children reach
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedstagePicRolesList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied by the child proxy with the same cache, keeping shared and
                // cyclic references pointing to one unmanaged copy.
                com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole item = RealmWorkflowStagePicRoleRealmProxy.createDetachedCopy(managedstagePicRolesList.get(i), nextDepth, maxDepth, cache);
                unmanagedstagePicRolesList.add(item);
            }
        }

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.setCustomFields(null);
        } else {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> managedcustomFieldsList = realmSource.getCustomFields();
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> unmanagedcustomFieldsList = new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField>();
            unmanagedCopy.setCustomFields(unmanagedcustomFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomField item = WorkflowCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy instead of reading its row; otherwise
     * lists every scalar field, with nulls spelled "null".
     */
    @Override
    @java.lang.SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowStage = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picMethod:");
        stringBuilder.append(getPicMethod() != null ? getPicMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picNotify:");
        stringBuilder.append(getPicNotify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stageId:");
        stringBuilder.append(getStageId() != null ? getStageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getTypeId() != null ? getTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stagePicRoles:");
        // Linked lists are shown only by type and size, so printing does not walk into the linked
        // objects.
        stringBuilder.append("RealmList<RealmWorkflowStagePicRole>[").append(getStagePicRoles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<RealmWorkflowCustomField>[").append(getCustomFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state other proxies read when they link this object, for its Realm and row
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; example: index 5
        // has a zero high half, so 5 is added unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row index of the same table in a
     * Realm at the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain unmanaged object of the model class is never equal to a proxy, since the classes
        // differ.
        if (o == null || getClass() != o.getClass()) return false;

        WorkflowStageRealmProxy aRealmWorkflowStage = (WorkflowStageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowStage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowStage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmWorkflowStage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
