/*
 * Maps the RealmWorkflowForm model onto one row of a Realm table. The nested column-info class
 * finds the index of each of the 23 persisted columns, and every accessor reads or writes the row
 * at that index through the shared ProxyState, after a validity check on the Realm. The static
 * helpers move whole objects into the Realm. copyOrUpdate either finds the row by its formId key
 * and hands it to updateFromCopy, or builds a new row with copyInternal; insert and insertOrUpdate
 * write straight to the native table; createDetachedCopy goes the other way and builds an
 * unmanaged copy down to a depth limit. These recursive helpers share one identity cache across
 * the calls for linked creator, team, type, custom-field and stage-pic objects, so an object
 * reached twice maps to one row. A proxy works only after realm$injectObjectContext has taken its
 * realm, row and column info from the thread-local object context, which createInstance and
 * copyOrUpdate fill just before construction.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Managed subclass of RealmWorkflowForm whose accessor overrides read and write the backing row
 * instead of Java fields. It also implements StageRealmInterface. The static copy helpers cast
 * every form they handle to that interface and read it through the same getters, whether the form
 * is managed or not.
 */
public class WorkflowFormRealmProxy extends com.galvinia.soltenor.realm.model.RealmWorkflowForm
        implements RealmObjectProxy, io.realm.StageRealmInterface {

    /**
     * Holds the column index of each persisted field of the RealmWorkflowForm table. The indexes
     * are looked up by property name in the open file's schema, so no accessor hard-codes a column
     * position.
     */
    static final class WorkflowFormColumnInfo extends ColumnInfo {
        long formIdIndex;
        long dbRecordCreateTimeIndex;
        long activeStageIdIndex;
        long companyDomainIndex;
        long createdByIndex;
        long createDateIndex;
        long formNoIndex;
        long isDeletedIndex;
        long teamIdIndex;
        long typeIdIndex;
        long updateDateIndex;
        long isLocalDraftIndex;
        long isUserActiveStagePicIndex;
        long isPendingItemIndex;
        long creatorIndex;
        long teamIndex;
        long typeIndex;
        long customFieldsIndex;
        long localDraftCustomFieldsIndex;
        long formStagePicIndex;
        long picTargetGroupsIndex;
        long searchStringIndex;
        long observerIdsIndex;
        /**
         * Highest column index reported by the table schema. copyInternal and updateFromCopy pass
         * it to OsObjectBuilder when they collect values for a row.
         */
        long maxColumnIndexValue;

        WorkflowFormColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of addColumnDetails calls that follow, the same property count the
            // schema builder in createExpectedObjectSchemaInfo declares.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowForm");
            // Each call takes the Java field name and the internal column name, which are
            // identical for every column here, and returns that column's index in the schema.
            this.formIdIndex = this.addColumnDetails("formId", "formId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = this.addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.activeStageIdIndex = this.addColumnDetails("activeStageId", "activeStageId", objectSchemaInfo);
            this.companyDomainIndex = this.addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.createdByIndex = this.addColumnDetails("createdBy", "createdBy", objectSchemaInfo);
            this.createDateIndex = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.formNoIndex = this.addColumnDetails("formNo", "formNo", objectSchemaInfo);
            this.isDeletedIndex = this.addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.teamIdIndex = this.addColumnDetails("teamId", "teamId", objectSchemaInfo);
            this.typeIdIndex = this.addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.isLocalDraftIndex = this.addColumnDetails("isLocalDraft", "isLocalDraft", objectSchemaInfo);
            this.isUserActiveStagePicIndex = this.addColumnDetails("isUserActiveStagePic", "isUserActiveStagePic", objectSchemaInfo);
            this.isPendingItemIndex = this.addColumnDetails("isPendingItem", "isPendingItem", objectSchemaInfo);
            this.creatorIndex = this.addColumnDetails("creator", "creator", objectSchemaInfo);
            this.teamIndex = this.addColumnDetails("team", "team", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.customFieldsIndex = this.addColumnDetails("customFields", "customFields", objectSchemaInfo);
            this.localDraftCustomFieldsIndex = this.addColumnDetails("localDraftCustomFields", "localDraftCustomFields", objectSchemaInfo);
            this.formStagePicIndex = this.addColumnDetails("formStagePic", "formStagePic", objectSchemaInfo);
            this.picTargetGroupsIndex = this.addColumnDetails("picTargetGroups", "picTargetGroups", objectSchemaInfo);
            this.searchStringIndex = this.addColumnDetails("searchString", "searchString", objectSchemaInfo);
            this.observerIdsIndex = this.addColumnDetails("observerIds", "observerIds", objectSchemaInfo);
            // Read after all the columns are registered. It reflects the whole table, not only the
            // 23 columns tracked above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            WorkflowFormColumnInfo sourceInfo = (WorkflowFormColumnInfo) src;
            WorkflowFormColumnInfo destinationInfo = (WorkflowFormColumnInfo) dst;
            destinationInfo.formIdIndex = sourceInfo.formIdIndex;
            destinationInfo.dbRecordCreateTimeIndex = sourceInfo.dbRecordCreateTimeIndex;
            destinationInfo.activeStageIdIndex = sourceInfo.activeStageIdIndex;
            destinationInfo.companyDomainIndex = sourceInfo.companyDomainIndex;
            destinationInfo.createdByIndex = sourceInfo.createdByIndex;
            destinationInfo.createDateIndex = sourceInfo.createDateIndex;
            destinationInfo.formNoIndex = sourceInfo.formNoIndex;
            destinationInfo.isDeletedIndex = sourceInfo.isDeletedIndex;
            destinationInfo.teamIdIndex = sourceInfo.teamIdIndex;
            destinationInfo.typeIdIndex = sourceInfo.typeIdIndex;
            destinationInfo.updateDateIndex = sourceInfo.updateDateIndex;
            destinationInfo.isLocalDraftIndex = sourceInfo.isLocalDraftIndex;
            destinationInfo.isUserActiveStagePicIndex = sourceInfo.isUserActiveStagePicIndex;
            destinationInfo.isPendingItemIndex = sourceInfo.isPendingItemIndex;
            destinationInfo.creatorIndex = sourceInfo.creatorIndex;
            destinationInfo.teamIndex = sourceInfo.teamIndex;
            destinationInfo.typeIndex = sourceInfo.typeIndex;
            destinationInfo.customFieldsIndex = sourceInfo.customFieldsIndex;
            destinationInfo.localDraftCustomFieldsIndex = sourceInfo.localDraftCustomFieldsIndex;
            destinationInfo.formStagePicIndex = sourceInfo.formStagePicIndex;
            destinationInfo.picTargetGroupsIndex = sourceInfo.picTargetGroupsIndex;
            destinationInfo.searchStringIndex = sourceInfo.searchStringIndex;
            destinationInfo.observerIdsIndex = sourceInfo.observerIdsIndex;
            destinationInfo.maxColumnIndexValue = sourceInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo. It
     * describes the table layout the accessors assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set once, by realm$injectObjectContext. Every accessor takes its column index from here.
     */
    private WorkflowFormColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the under-construction flag, the accept-default-value flag and
     * the excluded field names. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowForm> proxyState;
    /**
     * Each of these five fields caches the RealmList for one list column. The getter builds it on
     * first call and returns that same instance afterwards, so every caller shares one live view
     * of the native list.
     */
    private RealmList<RealmWorkflowCustomFieldValue> customFieldsList;
    private RealmList<RealmWorkflowCustomFieldValue> localDraftCustomFieldsList;
    private RealmList<RealmWorkflowFormStagePic> formStagePicList;
    private RealmList<String> picTargetGroupsList;
    private RealmList<String> observerIdsList;

    WorkflowFormRealmProxy() {
        // proxyState is not assigned in this constructor. realm$injectObjectContext must therefore have run before this
        // line, or this throws NullPointerException.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the method idempotent. Once proxyState exists, later calls keep
        // the first realm and row rather than taking whatever the thread-local context holds at
        // that moment.
        if (this.proxyState != null) {
            return;
        }

        // This reads the thread-local object context. createInstance and copyOrUpdate fill it just
        // before constructing a proxy and call context.clear() right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context holds a plain ColumnInfo. The cast works because createInstance and
        // copyOrUpdate store this table's WorkflowFormColumnInfo in it before constructing.
        this.columnInfo = (WorkflowFormColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters write during construction. createInstance and
        // copyOrUpdate both pass false, so a setter reached while the proxy is under construction
        // returns without touching the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the link and list setters consult the excluded names, and only while the proxy is
        // under construction.
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public java.lang.String getRemark() {
        // Every getter starts with this validity check on the Realm, so a Realm that can't be used
        // fails here before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the formId primary key column. The copy, insert and update helpers use getRemark
        // to obtain the key of a form.
        return proxyState.getRow$realm().getString(columnInfo.formIdIndex);
    }

    @Override
    public void setName(java.lang.String value) {
        // Neither branch writes formId. During construction the key was already given when the row
        // was created, so the call is ignored. Afterwards it throws, because the primary key of an
        // existing row cannot change.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'formId' cannot be changed after object was created.");
        }
    }

    @Override
    public long getUpdatedTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the dbRecordCreateTime INTEGER column as a long.
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setUpdatedTime(long value) {
        // Every scalar setter below has the same two paths. While under construction, the value
        // goes through the Table with the default flag set, and only if defaults are accepted.
        // After construction, it goes through the Row after a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value. The non-construction branch
            // writes through the Row instead and passes no such flag.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public java.lang.String getAvatarUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the activeStageId column, which is nullable and indexed in the expected schema.
        return proxyState.getRow$realm().getString(columnInfo.activeStageIdIndex);
    }

    @Override
    public void setCode(java.lang.String value) {
        // Writes activeStageId. Null is stored with setNull rather than setString, which the
        // schema allows because the column is not marked required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeStageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.activeStageIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.activeStageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.activeStageIdIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getColor() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable companyDomain string column.
        return proxyState.getRow$realm().getString(columnInfo.companyDomainIndex);
    }

    @Override
    public void setRemark(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyDomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyDomainIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyDomainIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.companyDomainIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getEmail() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable createdBy string column.
        return proxyState.getRow$realm().getString(columnInfo.createdByIndex);
    }

    @Override
    public void setAvatarUrl(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdByIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdByIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdByIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.createdByIndex, value);
            }
        }
    }

    @Override
    public double getAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required createDate DOUBLE column. A required column cannot hold null, which
        // matches the primitive double return type.
        return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setRate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public java.lang.String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable formNo string column.
        return proxyState.getRow$realm().getString(columnInfo.formNoIndex);
    }

    @Override
    public void setColor(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.formNoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.formNoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.formNoIndex, value);
            }
        }
    }

    @Override
    public int getLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a 64-bit INTEGER and the cast keeps only the low 32 bits. For example, a
        // stored 4294967297 (2^32 + 1) reads back as 1. Values written through setLevel always
        // fit, because they start as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    @Override
    public void setLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isDeletedIndex, value);
        }
    }

    @Override
    public java.lang.String getName() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the teamId column, which is nullable and indexed.
        return proxyState.getRow$realm().getString(columnInfo.teamIdIndex);
    }

    @Override
    public void setEmail(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.teamIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.teamIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.teamIdIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the typeId column, which is nullable and indexed.
        return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    @Override
    public void setDescription(java.lang.String value) {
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
            }
        }
    }

    @Override
    public double getRate() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required updateDate DOUBLE column.
        return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public boolean isEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required isLocalDraft BOOLEAN column.
        return proxyState.getRow$realm().getBoolean(columnInfo.isLocalDraftIndex);
    }

    @Override
    public void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalDraftIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isLocalDraftIndex, value);
        }
    }

    @Override
    public boolean isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required isUserActiveStagePic BOOLEAN column.
        return proxyState.getRow$realm().getBoolean(columnInfo.isUserActiveStagePicIndex);
    }

    @Override
    public void setDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUserActiveStagePicIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isUserActiveStagePicIndex, value);
        }
    }

    @Override
    public boolean isActive() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required isPendingItem BOOLEAN column.
        return proxyState.getRow$realm().getBoolean(columnInfo.isPendingItemIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPendingItemIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isPendingItemIndex, value);
        }
    }

    @Override
    public com.galvinia.soltenor.realm.model.RealmWorkflowCreator getOwner() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null. Otherwise the stored row index is turned into a
        // RealmWorkflowCreator object through the Realm's get, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.creatorIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class, proxyState.getRow$realm().getLink(columnInfo.creatorIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOwner(com.galvinia.soltenor.realm.model.RealmWorkflowCreator value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("creator")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm returns the managed copy, and the local variable is replaced so that
                // the link below points at that copy's row rather than at the unmanaged original.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[]{});
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.creatorIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the row index taken from the value's own proxy state. This is
                // why the value must be a RealmObjectProxy at this point.
                row.getTable().setLink(columnInfo.creatorIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.creatorIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.creatorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public com.galvinia.soltenor.realm.model.RealmWorkflowTeam getPriority() {
        proxyState.getRealm$realm().checkIfValid();
        // Resolves the team link in the same way as getOwner: null for an empty link, otherwise a
        // RealmWorkflowTeam fetched by the linked row index.
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class, proxyState.getRow$realm().getLink(columnInfo.teamIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setPriority(com.galvinia.soltenor.realm.model.RealmWorkflowTeam value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("team")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[]{});
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.teamIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.teamIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.teamIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.teamIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public com.galvinia.soltenor.realm.model.RealmWorkflowType getStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // Resolves the type link to a RealmWorkflowType, or returns null when the link is empty.
        if (proxyState.getRow$realm().isNullLink(columnInfo.typeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.galvinia.soltenor.realm.model.RealmWorkflowType.class, proxyState.getRow$realm().getLink(columnInfo.typeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setStatus(com.galvinia.soltenor.realm.model.RealmWorkflowType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("type")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[]{});
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.typeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.typeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.typeIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.typeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<RealmWorkflowCustomFieldValue> getCustomFieldValues() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsList != null) {
            return customFieldsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
            customFieldsList = new RealmList<>(RealmWorkflowCustomFieldValue.class, osList, proxyState.getRealm$realm());
            return customFieldsList;
        }
    }

    @Override
    public void setCustomFieldValues(RealmList<RealmWorkflowCustomFieldValue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            // A fresh list is built, so the caller's list is left unchanged. Null items and items
            // that pass RealmObject.isManaged go in as they are; the rest go in as the result of realm.a.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkflowCustomFieldValue> original = value;
                value = new RealmList<>();
                for (RealmWorkflowCustomFieldValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[]{}));
                    }
                }
            }
        }

        // Reached in both states. Once the construction branch has returned or rebuilt the list,
        // both paths write the native list in the same way.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
        // The sizes pick the path. For example, with 3 rows stored and a 3-item value, slots 0 to
        // 2 are overwritten by setRow. With a 2-item value the list is cleared and the two rows
        // appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal length, each element is set in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowCustomFieldValue linkedObject = value.get(i);
                // Each item must also pass the RealmObjectProxy cast below. Only the construction
                // branch above turns unmanaged items into managed ones.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing happens before the null check, so a null value leaves the column as an
            // empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowCustomFieldValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<RealmWorkflowCustomFieldValue> getExtraFieldValues() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (localDraftCustomFieldsList != null) {
            return localDraftCustomFieldsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localDraftCustomFieldsIndex);
            localDraftCustomFieldsList = new RealmList<>(RealmWorkflowCustomFieldValue.class, osList, proxyState.getRealm$realm());
            return localDraftCustomFieldsList;
        }
    }

    @Override
    public void setExtraFieldValues(RealmList<RealmWorkflowCustomFieldValue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("localDraftCustomFields")) {
                return;
            }
            // Only an unmanaged list is rebuilt. Items that are null or already managed keep their
            // identity; the rest are copied into the Realm first.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkflowCustomFieldValue> original = value;
                value = new RealmList<>();
                for (RealmWorkflowCustomFieldValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[]{}));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localDraftCustomFieldsIndex);
        // Equal sizes overwrite each slot in place. Any other size, including a stored list of 0
        // with a non-empty value, clears and appends.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal length, each element is set in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowCustomFieldValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends here with the list emptied.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowCustomFieldValue linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<RealmWorkflowFormStagePic> getSteps() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (formStagePicList != null) {
            return formStagePicList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formStagePicIndex);
            formStagePicList = new RealmList<>(RealmWorkflowFormStagePic.class, osList, proxyState.getRealm$realm());
            return formStagePicList;
        }
    }

    @Override
    public void setSteps(RealmList<RealmWorkflowFormStagePic> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("formStagePic")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkflowFormStagePic> original = value;
                value = new RealmList<>();
                for (RealmWorkflowFormStagePic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[]{}));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formStagePicIndex);
        // For example, a stored 4-item list and a 4-item value gives four setRow calls. A 5-item
        // value clears the list and appends five rows.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal length, each element is set in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowFormStagePic linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowFormStagePic linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<String> getTags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (picTargetGroupsList != null) {
            return picTargetGroupsList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.picTargetGroupsIndex, RealmFieldType.STRING_LIST);
            picTargetGroupsList = new RealmList<>(String.class, osList, proxyState.getRealm$realm());
            return picTargetGroupsList;
        }
    }

    @Override
    public void setLabels(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("picTargetGroups")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.picTargetGroupsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        // A null value leaves the list empty, because removeAll has already run.
        if (value == null) {
            return;
        }
        for (String item : value) {
            // A null element is stored as a null entry, which the value list allows because the
            // schema registers it as not required.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public java.lang.String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable searchString column.
        return proxyState.getRow$realm().getString(columnInfo.searchStringIndex);
    }

    @Override
    public void setNote(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.searchStringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.searchStringIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.searchStringIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.searchStringIndex, value);
            }
        }
    }

    @Override
    public RealmList<String> getLabels() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (observerIdsList != null) {
            return observerIdsList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.observerIdsIndex, RealmFieldType.STRING_LIST);
            observerIdsList = new RealmList<>(String.class, osList, proxyState.getRealm$realm());
            return observerIdsList;
        }
    }

    @Override
    public void setTags(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("observerIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.observerIdsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table that the class expects: 23 persisted properties and 0 computed ones.
        // For addPersistedProperty the three flags are primary key, indexed and required. formId
        // is the string primary key; activeStageId, teamId and typeId are indexed; every numeric
        // and boolean column is required, matching their primitive getters.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowForm", 23, 0);
        builder.addPersistedProperty("formId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("activeStageId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("formNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("teamId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("typeId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("isLocalDraft", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isUserActiveStagePic", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isPendingItem", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties name their target table. OBJECT is a single link, as with creator, team
        // and type; LIST is an ordered list of links.
        builder.addPersistedLinkProperty("creator", RealmFieldType.OBJECT, "RealmWorkflowCreator");
        builder.addPersistedLinkProperty("team", RealmFieldType.OBJECT, "RealmWorkflowTeam");
        builder.addPersistedLinkProperty("type", RealmFieldType.OBJECT, "RealmWorkflowType");
        builder.addPersistedLinkProperty("customFields", RealmFieldType.LIST, "RealmWorkflowCustomFieldValue");
        builder.addPersistedLinkProperty("localDraftCustomFields", RealmFieldType.LIST, "RealmWorkflowCustomFieldValue");
        builder.addPersistedLinkProperty("formStagePic", RealmFieldType.LIST, "RealmWorkflowFormStagePic");
        // The false marks the string elements as not required, so null entries are allowed, as the
        // addNull calls in the setters and insert helpers rely on.
        builder.addPersistedValueListProperty("picTargetGroups", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("searchString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("observerIds", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the layout built once at class load. It is not rebuilt per call.
        return expectedObjectSchemaInfo;
    }

    public static WorkflowFormColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh column info against the given schema, so the indexes come from that
        // schema rather than from expectedObjectSchemaInfo.
        return new WorkflowFormColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy with defaults refused and no excluded fields.
     */
    private static WorkflowFormRealmProxy createInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must be filled before the constructor runs, because realm$injectObjectContext reads it during
        // construction.
        context.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class), false, Collections.<String>emptyList());
        WorkflowFormRealmProxy object = new WorkflowFormRealmProxy();
        // Clearing right after construction stops the row in the thread-local context from being
        // picked up by the next proxy built on this thread.
        context.clear();
        return object;
    }

    /**
     * Returns a managed form for the given object, reusing the object, a cached copy, an existing
     * row found by key, or a new row, in that order of checks.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowForm copyOrUpdate(Realm realm, WorkflowFormColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowForm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm on the same thread and at the same path is returned
        // untouched. A managed object on another thread is rejected. A managed object from another
        // path falls through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm1 = proxy.realmGet$proxyState().getRealm$realm();
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms report equal getPath(), the object is returned as passed and nothing
                // is copied.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy created for it during this copy, so a
        // form reached twice through links is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowForm) cachedRealmObject;
        }

        com.galvinia.soltenor.realm.model.RealmWorkflowForm realmObject = null;
        boolean canUpdate = update;
        // With update set, the primary key picks the target row: a null formId is matched with
        // findFirstNull, any other value with findFirstString. If no row matches, the call turns
        // into a plain copy.
        if (canUpdate) {
            final Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
            final long pkColumnIndex = columnInfo.formIdIndex;
            final long rowIndex;
            String value = ((io.realm.StageRealmInterface) object).getRemark();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // try/finally clears the context even if constructing the proxy throws, so the
                // thread-local state never keeps this row.
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new WorkflowFormRealmProxy();
                    // The proxy is cached before updateFromCopy runs, so a chain of links that
                    // leads back to this form finds the target instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the key was found. Every
        // other case creates a new row.
        return (canUpdate) ? updateFromCopy(realm, columnInfo, realmObject, object, cache, flags) : copyInternal(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's scalars and string lists in one builder call. The links
     * and object lists are then filled through the new proxy's setters, recursing into the linked
     * objects' own copy helpers.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowForm copyInternal(Realm realm, WorkflowFormColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowForm realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this source, if the same cache has seen it.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowForm) cachedRealmObject;
        }

        // The source may be managed or not. It is read only through its interface getters.
        StageRealmInterface projectRecordRealmProxy = (StageRealmInterface) realmObject;

        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The primary key goes in with the other values, so the row exists with its key from the
        // moment createNewObject runs.
        builder.addString(columnInfo.formIdIndex, projectRecordRealmProxy.getRemark());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(projectRecordRealmProxy.getUpdatedTime()));
        builder.addString(columnInfo.activeStageIdIndex, projectRecordRealmProxy.getAvatarUrl());
        builder.addString(columnInfo.companyDomainIndex, projectRecordRealmProxy.getColor());
        builder.addString(columnInfo.createdByIndex, projectRecordRealmProxy.getEmail());
        builder.addDouble(columnInfo.createDateIndex, Double.valueOf(projectRecordRealmProxy.getAmount()));
        builder.addString(columnInfo.formNoIndex, projectRecordRealmProxy.getNote());
        builder.addInteger(columnInfo.isDeletedIndex, Integer.valueOf(projectRecordRealmProxy.getLevel()));
        builder.addString(columnInfo.teamIdIndex, projectRecordRealmProxy.getName());
        builder.addString(columnInfo.typeIdIndex, projectRecordRealmProxy.getCode());
        builder.addDouble(columnInfo.updateDateIndex, Double.valueOf(projectRecordRealmProxy.getRate()));
        builder.addBoolean(columnInfo.isLocalDraftIndex, Boolean.valueOf(projectRecordRealmProxy.isEnabled()));
        builder.addBoolean(columnInfo.isUserActiveStagePicIndex, Boolean.valueOf(projectRecordRealmProxy.isDeleted()));
        builder.addBoolean(columnInfo.isPendingItemIndex, Boolean.valueOf(projectRecordRealmProxy.isActive()));
        builder.addStringList(columnInfo.picTargetGroupsIndex, projectRecordRealmProxy.getTags());
        builder.addString(columnInfo.searchStringIndex, projectRecordRealmProxy.getDescription());
        builder.addStringList(columnInfo.observerIdsIndex, projectRecordRealmProxy.getLabels());

        // By the time createInstance returns, the constructor has marked construction finished.
        // The setOwner, setPriority and setStatus calls below therefore take their normal write
        // path, not the default-value one.
        WorkflowFormRealmProxy realmObjectCopy = createInstance(realm, builder.createNewObject());
        // Cached before any link is followed, so a linked object that leads back to this source
        // resolves to this copy rather than recursing without end.
        cache.put(realmObject, realmObjectCopy);

        // Finally handle relationships
        com.galvinia.soltenor.realm.model.RealmWorkflowCreator ownerObj = projectRecordRealmProxy.getOwner();
        // A missing creator is written as an empty link.
        if (ownerObj == null) {
            realmObjectCopy.setOwner(null);
        } else {
            // A creator already copied in this operation is linked as is.
            com.galvinia.soltenor.realm.model.RealmWorkflowCreator cacheowner = (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) cache.get(ownerObj);
            if (cacheowner != null) {
                realmObjectCopy.setOwner(cacheowner);
            } else {
                // Otherwise the creator is copied or updated through its own proxy class, with the
                // same update flag, cache and import flags, and the result is linked.
                realmObjectCopy.setOwner(RealmWorkflowCreatorRealmProxy.copyOrUpdate(realm, (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class), ownerObj, update, cache, flags));
            }
        }

        // The team link follows the same null, cached or copy steps as the creator.
        com.galvinia.soltenor.realm.model.RealmWorkflowTeam priorityObj = projectRecordRealmProxy.getPriority();
        if (priorityObj == null) {
            realmObjectCopy.setPriority(null);
        } else {
            com.galvinia.soltenor.realm.model.RealmWorkflowTeam cachepriority = (com.galvinia.soltenor.realm.model.RealmWorkflowTeam) cache.get(priorityObj);
            if (cachepriority != null) {
                realmObjectCopy.setPriority(cachepriority);
            } else {
                realmObjectCopy.setPriority(RealmWorkflowTeamRealmProxy.copyOrUpdate(realm, (RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class), priorityObj, update, cache, flags));
            }
        }

        // The type link follows the same null, cached or copy steps as the creator.
        com.galvinia.soltenor.realm.model.RealmWorkflowType statusObj = projectRecordRealmProxy.getStatus();
        if (statusObj == null) {
            realmObjectCopy.setStatus(null);
        } else {
            com.galvinia.soltenor.realm.model.RealmWorkflowType cachestatus = (com.galvinia.soltenor.realm.model.RealmWorkflowType) cache.get(statusObj);
            if (cachestatus != null) {
                realmObjectCopy.setStatus(cachestatus);
            } else {
                realmObjectCopy.setStatus(RealmWorkflowTypeRealmProxy.copyOrUpdate(realm, (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowType.class), statusObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched. Otherwise the target list is
        // cleared and refilled in source order.
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> customFieldsList = projectRecordRealmProxy.getCustomFieldValues();
        if (customFieldsList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> customFieldsRealmList = realmObjectCopy.getCustomFieldValues();
            customFieldsRealmList.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue customFieldsItem = customFieldsList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue cachecustomFields = (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    // Reusing the cached copy keeps one row per source item, even when the same
                    // item appears in several lists.
                    customFieldsRealmList.add(cachecustomFields);
                } else {
                    customFieldsRealmList.add(RealmWorkflowCustomFieldValueRealmProxy.copyOrUpdate(realm, (RealmWorkflowCustomFieldValueRealmProxy.RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class), customFieldsItem, update, cache, flags));
                }
            }
        }

        // localDraftCustomFields is handled exactly like customFields, through the extra-field
        // getter pair.
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> localDraftCustomFieldsList = projectRecordRealmProxy.getExtraFieldValues();
        if (localDraftCustomFieldsList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> localDraftCustomFieldsRealmList = realmObjectCopy.getExtraFieldValues();
            localDraftCustomFieldsRealmList.clear();
            for (int i = 0; i < localDraftCustomFieldsList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue localDraftCustomFieldsItem = localDraftCustomFieldsList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue cachelocalDraftCustomFields = (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) cache.get(localDraftCustomFieldsItem);
                if (cachelocalDraftCustomFields != null) {
                    localDraftCustomFieldsRealmList.add(cachelocalDraftCustomFields);
                } else {
                    localDraftCustomFieldsRealmList.add(RealmWorkflowCustomFieldValueRealmProxy.copyOrUpdate(realm, (RealmWorkflowCustomFieldValueRealmProxy.RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class), localDraftCustomFieldsItem, update, cache, flags));
                }
            }
        }

        // formStagePic items are copied through the stage-pic proxy's copyOrUpdate, or taken from
        // the cache.
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> formStagePicList = projectRecordRealmProxy.getSteps();
        if (formStagePicList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> formStagePicRealmList = realmObjectCopy.getSteps();
            formStagePicRealmList.clear();
            for (int i = 0; i < formStagePicList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic formStagePicItem = formStagePicList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic cacheformStagePic = (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic) cache.get(formStagePicItem);
                if (cacheformStagePic != null) {
                    formStagePicRealmList.add(cacheformStagePic);
                } else {
                    formStagePicRealmList.add(RealmWorkflowFormStagePicRealmProxy.copyOrUpdate(realm, (RealmWorkflowFormStagePicRealmProxy.RealmWorkflowFormStagePicColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class), formStagePicItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is also the value now cached for the source.
        return realmObjectCopy;
    }

    /**
     * Writes a form straight to the native table, without building proxies, and returns its row
     * index. A form already managed by a Realm at the same path is not written again; its current
     * row index is returned.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowForm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowFormColumnInfo columnInfo = (WorkflowFormColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        long primaryKeyColumnIndex = columnInfo.formIdIndex;
        String primaryKeyValue = ((StageRealmInterface) object).getRemark();
        long rowIndex;
        // A null formId is looked up with findFirstNull, any other key with findFirstString.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row with that key, and an existing key throws a duplicate
        // primary key exception. insert therefore never overwrites a form.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The row index is cached before links are followed, so linked objects that lead back to
        // this form reuse this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The false argument marks these as explicit writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((StageRealmInterface)object).getUpdatedTime(), false);
        String realmGet$activeStageId = ((StageRealmInterface)object).getAvatarUrl();
        // Null strings are skipped, so the new row keeps the value it started with in that column.
        if (realmGet$activeStageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeStageIdIndex, rowIndex, realmGet$activeStageId, false);
        }
        String realmGet$companyDomain = ((StageRealmInterface)object).getColor();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        }
        String realmGet$createdBy = ((StageRealmInterface)object).getEmail();
        if (realmGet$createdBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdByIndex, rowIndex, realmGet$createdBy, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((StageRealmInterface)object).getAmount(), false);
        String realmGet$formNo = ((StageRealmInterface)object).getNote();
        if (realmGet$formNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNoIndex, rowIndex, realmGet$formNo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((StageRealmInterface)object).getLevel(), false);
        String realmGet$teamId = ((StageRealmInterface)object).getName();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        }
        String realmGet$typeId = ((StageRealmInterface)object).getCode();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((StageRealmInterface)object).getRate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalDraftIndex, rowIndex, ((StageRealmInterface)object).isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserActiveStagePicIndex, rowIndex, ((StageRealmInterface)object).isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingItemIndex, rowIndex, ((StageRealmInterface)object).isActive(), false);

        com.galvinia.soltenor.realm.model.RealmWorkflowCreator ownerObj = ((StageRealmInterface) object).getOwner();
        // Null links are skipped. A linked creator not yet in the cache is inserted first through
        // its own insert, and the returned row index is linked.
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = RealmWorkflowCreatorRealmProxy.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.creatorIndex, rowIndex, cacheowner, false);
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowTeam priorityObj = ((StageRealmInterface) object).getPriority();
        if (priorityObj != null) {
            Long cachepriority = cache.get(priorityObj);
            if (cachepriority == null) {
                cachepriority = RealmWorkflowTeamRealmProxy.insert(realm, priorityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cachepriority, false);
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowType statusObj = ((StageRealmInterface) object).getStatus();
        if (statusObj != null) {
            Long cachestatus = cache.get(statusObj);
            if (cachestatus == null) {
                cachestatus = RealmWorkflowTypeRealmProxy.insert(realm, statusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachestatus, false);
        }

        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> customFieldsList = ((StageRealmInterface) object).getCustomFieldValues();
        if (customFieldsList != null) {
            // Opens the new row's list column and appends one row index per source item, in source
            // order, inserting uncached items first.
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
            for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue customFieldsItem : customFieldsList) {
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = RealmWorkflowCustomFieldValueRealmProxy.insert(realm, customFieldsItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomFields.longValue());
            }
        }

        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> localDraftCustomFieldsList = ((StageRealmInterface) object).getExtraFieldValues();
        if (localDraftCustomFieldsList != null) {
            // The same append loop as for customFields, over the localDraftCustomFields column.
            OsList localDraftCustomFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localDraftCustomFieldsIndex);
            for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue localDraftCustomFieldsItem : localDraftCustomFieldsList) {
                Long cacheItemIndexlocalDraftCustomFields = cache.get(localDraftCustomFieldsItem);
                if (cacheItemIndexlocalDraftCustomFields == null) {
                    cacheItemIndexlocalDraftCustomFields = RealmWorkflowCustomFieldValueRealmProxy.insert(realm, localDraftCustomFieldsItem, cache);
                }
                localDraftCustomFieldsOsList.addRow(cacheItemIndexlocalDraftCustomFields.longValue());
            }
        }

        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> formStagePicList = ((StageRealmInterface) object).getSteps();
        if (formStagePicList != null) {
            // Stage-pic items are inserted through their own proxy's insert when they are not
            // already cached.
            OsList formStagePicOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formStagePicIndex);
            for (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic formStagePicItem : formStagePicList) {
                Long cacheItemIndexformStagePic = cache.get(formStagePicItem);
                if (cacheItemIndexformStagePic == null) {
                    cacheItemIndexformStagePic = RealmWorkflowFormStagePicRealmProxy.insert(realm, formStagePicItem, cache);
                }
                formStagePicOsList.addRow(cacheItemIndexformStagePic.longValue());
            }
        }

        // String lists are appended element by element, with null elements kept as null entries.
        RealmList<String> picTargetGroupsList = ((StageRealmInterface) object).getTags();
        if (picTargetGroupsList != null) {
            OsList picTargetGroupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.picTargetGroupsIndex);
            for (String picTargetGroupsItem : picTargetGroupsList) {
                if (picTargetGroupsItem == null) {
                    picTargetGroupsOsList.addNull();
                } else {
                    picTargetGroupsOsList.addString(picTargetGroupsItem);
                }
            }
        }
        // A null searchString is skipped like the other strings.
        String realmGet$searchString = ((StageRealmInterface)object).getDescription();
        if (realmGet$searchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchStringIndex, rowIndex, realmGet$searchString, false);
        }
        // observerIds is appended in the same way as picTargetGroups.
        RealmList<String> observerIdsList = ((StageRealmInterface) object).getLabels();
        if (observerIdsList != null) {
            OsList observerIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.observerIdsIndex);
            for (String observerIdsItem : observerIdsList) {
                if (observerIdsItem == null) {
                    observerIdsOsList.addNull();
                } else {
                    observerIdsOsList.addString(observerIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Like insert, but a form whose key already exists is overwritten instead of rejected. Because
     * the row may hold old data, null strings and null links are written out explicitly, and lists
     * are reconciled rather than only appended.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowForm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowFormColumnInfo columnInfo = (WorkflowFormColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        long primaryKeyColumnIndex = columnInfo.formIdIndex;
        String primaryKeyValue = ((StageRealmInterface) object).getRemark();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found row is reused without any error.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((StageRealmInterface)object).getUpdatedTime(), false);
        String realmGet$activeStageId = ((StageRealmInterface)object).getAvatarUrl();
        if (realmGet$activeStageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeStageIdIndex, rowIndex, realmGet$activeStageId, false);
        } else {
            // Unlike insert, a null here overwrites any value the existing row holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.activeStageIdIndex, rowIndex, false);
        }
        String realmGet$companyDomain = ((StageRealmInterface)object).getColor();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, false);
        }
        String realmGet$createdBy = ((StageRealmInterface)object).getEmail();
        if (realmGet$createdBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdByIndex, rowIndex, realmGet$createdBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdByIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((StageRealmInterface)object).getAmount(), false);
        String realmGet$formNo = ((StageRealmInterface)object).getNote();
        if (realmGet$formNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formNoIndex, rowIndex, realmGet$formNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formNoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((StageRealmInterface)object).getLevel(), false);
        String realmGet$teamId = ((StageRealmInterface)object).getName();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        String realmGet$typeId = ((StageRealmInterface)object).getCode();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((StageRealmInterface)object).getRate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalDraftIndex, rowIndex, ((StageRealmInterface)object).isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserActiveStagePicIndex, rowIndex, ((StageRealmInterface)object).isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingItemIndex, rowIndex, ((StageRealmInterface)object).isActive(), false);

        com.galvinia.soltenor.realm.model.RealmWorkflowCreator ownerObj = ((StageRealmInterface) object).getOwner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                // Linked creators are also written with insertOrUpdate, so an existing creator row
                // with the same key is updated rather than rejected.
                cacheowner = RealmWorkflowCreatorRealmProxy.insertOrUpdate(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.creatorIndex, rowIndex, cacheowner, false);
        } else {
            // A null creator clears a link that the existing row may still hold.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.creatorIndex, rowIndex);
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowTeam priorityObj = ((StageRealmInterface) object).getPriority();
        if (priorityObj != null) {
            Long cachepriority = cache.get(priorityObj);
            if (cachepriority == null) {
                cachepriority = RealmWorkflowTeamRealmProxy.insertOrUpdate(realm, priorityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cachepriority, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowType statusObj = ((StageRealmInterface) object).getStatus();
        if (statusObj != null) {
            Long cachestatus = cache.get(statusObj);
            if (cachestatus == null) {
                cachestatus = RealmWorkflowTypeRealmProxy.insertOrUpdate(realm, statusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachestatus, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }

        // The OsList is opened first so its current size can pick the path. Equal sizes overwrite
        // each slot with setRow; anything else clears and appends. For example, 2 stored and 2
        // given makes two setRow calls; 2 stored and 3 given clears and adds 3 rows; a null source
        // only clears.
        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> customFieldsList = ((StageRealmInterface) object).getCustomFieldValues();
        if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
            int objects = customFieldsList.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue customFieldsItem = customFieldsList.get(i);
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = RealmWorkflowCustomFieldValueRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                }
                customFieldsOsList.setRow(i, cacheItemIndexcustomFields.longValue());
            }
        } else {
            customFieldsOsList.removeAll();
            if (customFieldsList != null) {
                for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue customFieldsItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = RealmWorkflowCustomFieldValueRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields.longValue());
                }
            }
        }

        // The same size-based reconcile as for customFields, over localDraftCustomFields.
        OsList localDraftCustomFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localDraftCustomFieldsIndex);
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> localDraftCustomFieldsList = ((StageRealmInterface) object).getExtraFieldValues();
        if (localDraftCustomFieldsList != null && localDraftCustomFieldsList.size() == localDraftCustomFieldsOsList.size()) {
            int objects = localDraftCustomFieldsList.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue localDraftCustomFieldsItem = localDraftCustomFieldsList.get(i);
                Long cacheItemIndexlocalDraftCustomFields = cache.get(localDraftCustomFieldsItem);
                if (cacheItemIndexlocalDraftCustomFields == null) {
                    cacheItemIndexlocalDraftCustomFields = RealmWorkflowCustomFieldValueRealmProxy.insertOrUpdate(realm, localDraftCustomFieldsItem, cache);
                }
                localDraftCustomFieldsOsList.setRow(i, cacheItemIndexlocalDraftCustomFields.longValue());
            }
        } else {
            localDraftCustomFieldsOsList.removeAll();
            if (localDraftCustomFieldsList != null) {
                for (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue localDraftCustomFieldsItem : localDraftCustomFieldsList) {
                    Long cacheItemIndexlocalDraftCustomFields = cache.get(localDraftCustomFieldsItem);
                    if (cacheItemIndexlocalDraftCustomFields == null) {
                        cacheItemIndexlocalDraftCustomFields = RealmWorkflowCustomFieldValueRealmProxy.insertOrUpdate(realm, localDraftCustomFieldsItem, cache);
                    }
                    localDraftCustomFieldsOsList.addRow(cacheItemIndexlocalDraftCustomFields.longValue());
                }
            }
        }

        // The same size-based reconcile as for customFields, with stage-pic items written through
        // their own insertOrUpdate.
        OsList formStagePicOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formStagePicIndex);
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> formStagePicList = ((StageRealmInterface) object).getSteps();
        if (formStagePicList != null && formStagePicList.size() == formStagePicOsList.size()) {
            int objects = formStagePicList.size();
            for (int i = 0; i < objects; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic formStagePicItem = formStagePicList.get(i);
                Long cacheItemIndexformStagePic = cache.get(formStagePicItem);
                if (cacheItemIndexformStagePic == null) {
                    cacheItemIndexformStagePic = RealmWorkflowFormStagePicRealmProxy.insertOrUpdate(realm, formStagePicItem, cache);
                }
                formStagePicOsList.setRow(i, cacheItemIndexformStagePic.longValue());
            }
        } else {
            formStagePicOsList.removeAll();
            if (formStagePicList != null) {
                for (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic formStagePicItem : formStagePicList) {
                    Long cacheItemIndexformStagePic = cache.get(formStagePicItem);
                    if (cacheItemIndexformStagePic == null) {
                        cacheItemIndexformStagePic = RealmWorkflowFormStagePicRealmProxy.insertOrUpdate(realm, formStagePicItem, cache);
                    }
                    formStagePicOsList.addRow(cacheItemIndexformStagePic.longValue());
                }
            }
        }

        // String lists have no in-place path. They are cleared first, so a null source leaves them
        // empty.
        OsList picTargetGroupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.picTargetGroupsIndex);
        picTargetGroupsOsList.removeAll();
        RealmList<String> picTargetGroupsList = ((StageRealmInterface) object).getTags();
        if (picTargetGroupsList != null) {
            for (String picTargetGroupsItem : picTargetGroupsList) {
                if (picTargetGroupsItem == null) {
                    picTargetGroupsOsList.addNull();
                } else {
                    picTargetGroupsOsList.addString(picTargetGroupsItem);
                }
            }
        }
        String realmGet$searchString = ((StageRealmInterface)object).getDescription();
        if (realmGet$searchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchStringIndex, rowIndex, realmGet$searchString, false);
        } else {
            // A null searchString clears the existing value.
            Table.nativeSetNull(tableNativePtr, columnInfo.searchStringIndex, rowIndex, false);
        }
        // observerIds is cleared and refilled like picTargetGroups.
        OsList observerIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.observerIdsIndex);
        observerIdsOsList.removeAll();
        RealmList<String> observerIdsList = ((StageRealmInterface) object).getLabels();
        if (observerIdsList != null) {
            for (String observerIdsItem : observerIdsList) {
                if (observerIdsItem == null) {
                    observerIdsOsList.addNull();
                } else {
                    observerIdsOsList.addString(observerIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged RealmWorkflowForm from a managed one. Links and object lists are
     * followed until maxDepth, and the cache ties each source to its single unmanaged copy.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowForm createDetachedCopy(com.galvinia.soltenor.realm.model.RealmWorkflowForm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null. This is how links deeper than
        // the limit come out null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.RealmWorkflowForm unmanagedObject;
        // The cache records the shallowest depth at which each source was copied. A visit at that
        // depth or deeper reuses the earlier copy. A shallower visit refills the same object so
        // its links can reach further. For example, a form first copied at depth 2 with maxDepth 2
        // has null lists; met again at depth 1, it is refilled and its lists get items.
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.RealmWorkflowForm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.RealmWorkflowForm) cachedObject.object;
            }
            unmanagedObject = (com.galvinia.soltenor.realm.model.RealmWorkflowForm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        StageRealmInterface unmanagedProjectRecord = (StageRealmInterface) unmanagedObject;
        StageRealmInterface realmSource = (StageRealmInterface) realmObject;

        // Each setter on the unmanaged object receives the value of the proxy getter it is paired
        // with. Here setName gets formId from getRemark.
        unmanagedProjectRecord.setName(realmSource.getRemark());
        unmanagedProjectRecord.setUpdatedTime(realmSource.getUpdatedTime());
        unmanagedProjectRecord.setCode(realmSource.getAvatarUrl());
        unmanagedProjectRecord.setRemark(realmSource.getColor());
        unmanagedProjectRecord.setAvatarUrl(realmSource.getEmail());
        unmanagedProjectRecord.setRate(realmSource.getAmount());
        unmanagedProjectRecord.setColor(realmSource.getNote());
        unmanagedProjectRecord.setLevel(realmSource.getLevel());
        unmanagedProjectRecord.setEmail(realmSource.getName());
        unmanagedProjectRecord.setDescription(realmSource.getCode());
        unmanagedProjectRecord.setAmount(realmSource.getRate());
        unmanagedProjectRecord.setEnabled(realmSource.isEnabled());
        unmanagedProjectRecord.setDeleted(realmSource.isDeleted());
        unmanagedProjectRecord.setActive(realmSource.isActive());

        // Deep copy of creator
        unmanagedProjectRecord.setOwner(RealmWorkflowCreatorRealmProxy.createDetachedCopy(realmSource.getOwner(), currentDepth + 1, maxDepth, cache));

        // Deep copy of team
        unmanagedProjectRecord.setPriority(RealmWorkflowTeamRealmProxy.createDetachedCopy(realmSource.getPriority(), currentDepth + 1, maxDepth, cache));

        // Deep copy of type
        unmanagedProjectRecord.setStatus(RealmWorkflowTypeRealmProxy.createDetachedCopy(realmSource.getStatus(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            // At the depth limit the object lists are set to null, not to empty lists, so the copy
            // has no list at all for these columns.
            unmanagedProjectRecord.setCustomFieldValues(null);
        } else {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> managedcustomFieldsList = realmSource.getCustomFieldValues();
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> unmanagedcustomFieldsList = new RealmList<>();
            unmanagedProjectRecord.setCustomFieldValues(unmanagedcustomFieldsList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth is below it.
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue item = RealmWorkflowCustomFieldValueRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        // Deep copy of localDraftCustomFields
        if (currentDepth == maxDepth) {
            // localDraftCustomFields is cut off at the limit in the same way.
            unmanagedProjectRecord.setExtraFieldValues(null);
        } else {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> managedlocalDraftCustomFieldsList = realmSource.getExtraFieldValues();
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> unmanagedlocalDraftCustomFieldsList = new RealmList<>();
            unmanagedProjectRecord.setExtraFieldValues(unmanagedlocalDraftCustomFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedlocalDraftCustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue item = RealmWorkflowCustomFieldValueRealmProxy.createDetachedCopy(managedlocalDraftCustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocalDraftCustomFieldsList.add(item);
            }
        }

        // Deep copy of formStagePic
        if (currentDepth == maxDepth) {
            // formStagePic is cut off at the limit in the same way.
            unmanagedProjectRecord.setSteps(null);
        } else {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> managedformStagePicList = realmSource.getSteps();
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> unmanagedformStagePicList = new RealmList<>();
            unmanagedProjectRecord.setSteps(unmanagedformStagePicList);
            int nextDepth = currentDepth + 1;
            int size = managedformStagePicList.size();
            for (int i = 0; i < size; i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic item = RealmWorkflowFormStagePicRealmProxy.createDetachedCopy(managedformStagePicList.get(i), nextDepth, maxDepth, cache);
                unmanagedformStagePicList.add(item);
            }
        }

        // String lists are copied at every depth, including maxDepth, because they hold values
        // rather than links.
        unmanagedProjectRecord.setLabels(new RealmList<String>());
        unmanagedProjectRecord.getTags().addAll(realmSource.getTags());
        unmanagedProjectRecord.setNote(realmSource.getDescription());
        unmanagedProjectRecord.setTags(new RealmList<String>());
        unmanagedProjectRecord.getLabels().addAll(realmSource.getLabels());
        return unmanagedObject;
    }

    /**
     * Overwrites the columns of the existing managed row realmObject with the values of newObject
     * in one builder pass, and returns realmObject. Linked objects are resolved with update forced
     * to true, so a linked object whose key already exists updates that row as well.
     */
    static com.galvinia.soltenor.realm.model.RealmWorkflowForm updateFromCopy(Realm realm, WorkflowFormColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowForm realmObject, com.galvinia.soltenor.realm.model.RealmWorkflowForm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        StageRealmInterface realmObjectTarget = (StageRealmInterface) realmObject;
        StageRealmInterface realmObjectSource = (StageRealmInterface) newObject;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowForm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.formIdIndex, realmObjectSource.getRemark());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getUpdatedTime()));
        builder.addString(columnInfo.activeStageIdIndex, realmObjectSource.getAvatarUrl());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.getColor());
        builder.addString(columnInfo.createdByIndex, realmObjectSource.getEmail());
        builder.addDouble(columnInfo.createDateIndex, Double.valueOf(realmObjectSource.getAmount()));
        builder.addString(columnInfo.formNoIndex, realmObjectSource.getNote());
        builder.addInteger(columnInfo.isDeletedIndex, Integer.valueOf(realmObjectSource.getLevel()));
        builder.addString(columnInfo.teamIdIndex, realmObjectSource.getName());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.getCode());
        builder.addDouble(columnInfo.updateDateIndex, Double.valueOf(realmObjectSource.getRate()));
        builder.addBoolean(columnInfo.isLocalDraftIndex, Boolean.valueOf(realmObjectSource.isEnabled()));
        builder.addBoolean(columnInfo.isUserActiveStagePicIndex, Boolean.valueOf(realmObjectSource.isDeleted()));
        builder.addBoolean(columnInfo.isPendingItemIndex, Boolean.valueOf(realmObjectSource.isActive()));

        com.galvinia.soltenor.realm.model.RealmWorkflowCreator ownerObj = realmObjectSource.getOwner();
        if (ownerObj == null) {
            // A null source link is written as null, which clears any link the row held.
            builder.addNull(columnInfo.creatorIndex);
        } else {
            com.galvinia.soltenor.realm.model.RealmWorkflowCreator cache_owner = (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) cache.get(ownerObj);
            if (cache_owner != null) {
                // A linked creator already handled in this operation is reused from the cache.
                builder.addObject(columnInfo.creatorIndex, cache_owner);
            } else {
                builder.addObject(columnInfo.creatorIndex, RealmWorkflowCreatorRealmProxy.copyOrUpdate(realm, (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class), ownerObj, true, cache, flags));
            }
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowTeam priorityObj = realmObjectSource.getPriority();
        if (priorityObj == null) {
            builder.addNull(columnInfo.teamIndex);
        } else {
            com.galvinia.soltenor.realm.model.RealmWorkflowTeam cache_priority = (com.galvinia.soltenor.realm.model.RealmWorkflowTeam) cache.get(priorityObj);
            if (cache_priority != null) {
                builder.addObject(columnInfo.teamIndex, cache_priority);
            } else {
                builder.addObject(columnInfo.teamIndex, RealmWorkflowTeamRealmProxy.copyOrUpdate(realm, (RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowTeam.class), priorityObj, true, cache, flags));
            }
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowType statusObj = realmObjectSource.getStatus();
        if (statusObj == null) {
            builder.addNull(columnInfo.typeIndex);
        } else {
            com.galvinia.soltenor.realm.model.RealmWorkflowType cache_status = (com.galvinia.soltenor.realm.model.RealmWorkflowType) cache.get(statusObj);
            if (cache_status != null) {
                builder.addObject(columnInfo.typeIndex, cache_status);
            } else {
                builder.addObject(columnInfo.typeIndex, RealmWorkflowTypeRealmProxy.copyOrUpdate(realm, (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowType.class), statusObj, true, cache, flags));
            }
        }

        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> customFieldsList = realmObjectSource.getCustomFieldValues();
        if (customFieldsList != null) {
            // A fresh list collects the managed copies in source order. The row's own list is
            // replaced through the builder, not edited in place.
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> customFieldsManagedCopy = new RealmList<>();
            for (int i = 0; i < customFieldsList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue customFieldsItem = customFieldsList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue cachecustomFields = (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsManagedCopy.add(cachecustomFields);
                } else {
                    customFieldsManagedCopy.add(RealmWorkflowCustomFieldValueRealmProxy.copyOrUpdate(realm, (RealmWorkflowCustomFieldValueRealmProxy.RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class), customFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customFieldsIndex, customFieldsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's old items are dropped.
            builder.addObjectList(columnInfo.customFieldsIndex, new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue>());
        }
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> localDraftCustomFieldsList = realmObjectSource.getExtraFieldValues();
        if (localDraftCustomFieldsList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue> localDraftCustomFieldsManagedCopy = new RealmList<>();
            for (int i = 0; i < localDraftCustomFieldsList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue localDraftCustomFieldsItem = localDraftCustomFieldsList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue cachelocalDraftCustomFields = (com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue) cache.get(localDraftCustomFieldsItem);
                if (cachelocalDraftCustomFields != null) {
                    localDraftCustomFieldsManagedCopy.add(cachelocalDraftCustomFields);
                } else {
                    localDraftCustomFieldsManagedCopy.add(RealmWorkflowCustomFieldValueRealmProxy.copyOrUpdate(realm, (RealmWorkflowCustomFieldValueRealmProxy.RealmWorkflowCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue.class), localDraftCustomFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.localDraftCustomFieldsIndex, localDraftCustomFieldsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.localDraftCustomFieldsIndex, new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue>());
        }
        RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> formStagePicList = realmObjectSource.getSteps();
        if (formStagePicList != null) {
            RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic> formStagePicManagedCopy = new RealmList<>();
            for (int i = 0; i < formStagePicList.size(); i++) {
                com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic formStagePicItem = formStagePicList.get(i);
                com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic cacheformStagePic = (com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic) cache.get(formStagePicItem);
                if (cacheformStagePic != null) {
                    formStagePicManagedCopy.add(cacheformStagePic);
                } else {
                    formStagePicManagedCopy.add(RealmWorkflowFormStagePicRealmProxy.copyOrUpdate(realm, (RealmWorkflowFormStagePicRealmProxy.RealmWorkflowFormStagePicColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic.class), formStagePicItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.formStagePicIndex, formStagePicManagedCopy);
        } else {
            builder.addObjectList(columnInfo.formStagePicIndex, new RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic>());
        }
        // String lists and searchString are passed as the source holds them.
        builder.addStringList(columnInfo.picTargetGroupsIndex, realmObjectSource.getTags());
        builder.addString(columnInfo.searchStringIndex, realmObjectSource.getDescription());
        builder.addStringList(columnInfo.observerIdsIndex, realmObjectSource.getLabels());
        // The collected values are applied to the existing row only here, and the same managed
        // object that came in is returned.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowForm = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("formId:");
        stringBuilder.append(getRemark() != null ? getRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getUpdatedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeStageId:");
        stringBuilder.append(getAvatarUrl() != null ? getAvatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formNo:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalDraft:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUserActiveStagePic:");
        stringBuilder.append(isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPendingItem:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator:");
        stringBuilder.append(getOwner() != null ? "RealmWorkflowCreator" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team:");
        stringBuilder.append(getPriority() != null ? "RealmWorkflowTeam" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getStatus() != null ? "RealmWorkflowType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<RealmWorkflowCustomFieldValue>[").append(getCustomFieldValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localDraftCustomFields:");
        stringBuilder.append("RealmList<RealmWorkflowCustomFieldValue>[").append(getExtraFieldValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formStagePic:");
        stringBuilder.append("RealmList<RealmWorkflowFormStagePic>[").append(getSteps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picTargetGroups:");
        stringBuilder.append("RealmList<String>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchString:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{observerIds:");
        stringBuilder.append("RealmList<String>[").append(getLabels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the same three values that equals compares: realm getPath(), table name and
        // row index.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves, as Long.hashCode does.
        // For a small index such as 5 the term added is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this exact class can be equal, so a plain RealmWorkflowForm with the same values never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        WorkflowFormRealmProxy aRealmWorkflowForm = (WorkflowFormRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowForm.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path. The table name check below follows the same
        // rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowForm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table.
        if (proxyState.getRow$realm().getIndex() != aRealmWorkflowForm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmWorkflowForm declares, answered from the row through the accessors above.
    @Override public String A() { return getName(); }
    @Override public String B() { return getCode(); }
    @Override public double C() { return getRate(); }
    @Override public boolean D() { return isEnabled(); }
    @Override public boolean E() { return isDeleted(); }
    @Override public boolean F() { return isActive(); }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowCreator G() { return getOwner(); }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowTeam H() { return getPriority(); }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowType I() { return getStatus(); }
    /**
     * These return raw RealmList types. The casts drop the element type, so callers receive
     * unchecked lists.
     */
    @Override public RealmList J() { return (RealmList) getCustomFieldValues(); }
    @Override public RealmList K() { return (RealmList) getExtraFieldValues(); }
    @Override public RealmList L() { return (RealmList) getSteps(); }
    @Override public RealmList M() { return (RealmList) getTags(); }
    @Override public String N() { return getDescription(); }
    @Override public RealmList O() { return (RealmList) getLabels(); }
    /**
     * Each realmSet$ and realmGet$ method forwards to one accessor above, and so to the column
     * that accessor uses. For example, realmSet$createdAt reaches dbRecordCreateTime through
     * setUpdatedTime.
     */
    @Override public void realmSet$createdAt(long updatedTime) { setUpdatedTime(updatedTime); }
    @Override public void realmSet$position(int position) { setLevel(position); }
    @Override public void realmSet$owner(com.galvinia.soltenor.realm.model.RealmWorkflowCreator person) { setOwner(person); }
    @Override public void realmSet$team(com.galvinia.soltenor.realm.model.RealmWorkflowTeam folder) { setPriority(folder); }
    @Override public void realmSet$type(com.galvinia.soltenor.realm.model.RealmWorkflowType section) { setStatus(section); }
    @Override public void realmSet$customFields(RealmList list) { setCustomFieldValues((RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue>) list); }
    @Override public void realmSet$progress(double progress) { setRate(progress); }
    @Override public void realmSet$extraFields(RealmList list) { setExtraFieldValues((RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue>) list); }
    @Override public void realmSet$amount(double amount) { setAmount(amount); }
    @Override public void realmSet$stages(RealmList list) { setSteps((RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic>) list); }
    @Override public void realmSet$enabled(boolean enable) { setEnabled(enable); }
    /**
     * realmSet$labels writes picTargetGroups through setLabels, and realmSet$attachments writes
     * observerIds through setTags.
     */
    @Override public void realmSet$labels(RealmList list) { setLabels((RealmList<String>) list); }
    @Override public void realmSet$archived(boolean deleted) { setDeleted(deleted); }
    @Override public void realmSet$attachments(RealmList list) { setTags((RealmList<String>) list); }
    @Override public void realmSet$pinned(boolean active) { setActive(active); }
    /**
     * Goes through setName, so on a finished proxy this throws the primary key RealmException
     * instead of writing.
     */
    @Override public void realmSet$title(String title) { setName(title); }
    @Override public void realmSet$stageId(String stageId) { setCode(stageId); }
    @Override public void realmSet$subtitle(String subtitle) { setColor(subtitle); }
    @Override public void realmSet$url(String url) { setAvatarUrl(url); }
    @Override public void realmSet$color(String color) { setRemark(color); }
    @Override public void realmSet$teamId(String teamId) { setEmail(teamId); }
    @Override public void realmSet$typeId(String typeId) { setDescription(typeId); }
    @Override public void realmSet$summary(String summary) { setNote(summary); }
    /**
     * realmGet$title returns the formId key through getRemark, and realmGet$url returns createdBy
     * through getEmail.
     */
    @Override public String realmGet$title() { return getRemark(); }
    @Override public long realmGet$createdAt() { return getUpdatedTime(); }
    @Override public String realmGet$stageId() { return getAvatarUrl(); }
    /**
     * Returns formNo through getNote, while realmSet$subtitle writes formNo through setColor.
     */
    @Override public String realmGet$subtitle() { return getNote(); }
    @Override public String realmGet$url() { return getEmail(); }
    @Override public double realmGet$progress() { return getAmount(); }
    @Override public String realmGet$color() { return getColor(); }
    @Override public int realmGet$position() { return getLevel(); }
}
