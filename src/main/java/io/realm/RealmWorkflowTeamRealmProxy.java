package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;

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
 * Proxy subclass of RealmWorkflowTeam bound to a row of the "RealmWorkflowTeam" table. Every overridden
 * accessor reads or writes that row through proxyState, so field values live in the table, not in
 * this instance.
 */
public class RealmWorkflowTeamRealmProxy extends RealmWorkflowTeam
    implements RealmObjectProxy, RealmWorkflowTeamRealmProxyInterface {

    /**
     * Column keys for the sixteen stored fields. A new field needs a key here, an addColumnDetails
     * call, a line in copy and a line in createExpectedObjectSchemaInfo. The count 16 passed to
     * super and to the schema builder must stay equal to the number of fields.
     */
    static final class RealmWorkflowTeamColumnInfo extends ColumnInfo {
        long maxColumnIndexValue;
        long dbRecordCreateTimeIndex;
        long companyDomainIndex;
        long createDateIndex;
        long extensionIndex;
        long isManagerIndex;
        long isStoreIndex;
        long nameIndex;
        long storeCodeIndex;
        long teamCodeIndex;
        long teamIdIndex;
        long templateIdIndex;
        long updateDateIndex;
        long userGroupIdIndex;
        long roleGroupsIndex;
        long lowercaseNameIndex;
        long enabledFormTypeIdsIndex;

        RealmWorkflowTeamColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowTeam");
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.companyDomainIndex = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.extensionIndex = addColumnDetails("extension", "extension", objectSchemaInfo);
            this.isManagerIndex = addColumnDetails("isManager", "isManager", objectSchemaInfo);
            this.isStoreIndex = addColumnDetails("isStore", "isStore", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.storeCodeIndex = addColumnDetails("storeCode", "storeCode", objectSchemaInfo);
            this.teamCodeIndex = addColumnDetails("teamCode", "teamCode", objectSchemaInfo);
            this.teamIdIndex = addColumnDetails("teamId", "teamId", objectSchemaInfo);
            this.templateIdIndex = addColumnDetails("templateId", "templateId", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.userGroupIdIndex = addColumnDetails("userGroupId", "userGroupId", objectSchemaInfo);
            this.roleGroupsIndex = addColumnDetails("roleGroups", "roleGroups", objectSchemaInfo);
            this.lowercaseNameIndex = addColumnDetails("lowercaseName", "lowercaseName", objectSchemaInfo);
            this.enabledFormTypeIdsIndex = addColumnDetails("enabledFormTypeIds", "enabledFormTypeIds", objectSchemaInfo);
            // Read only after every column is registered. copy later sizes its OsObjectBuilder
            // with this value.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmWorkflowTeamColumnInfo src = (RealmWorkflowTeamColumnInfo) rawSrc;
            final RealmWorkflowTeamColumnInfo dst = (RealmWorkflowTeamColumnInfo) rawDst;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.companyDomainIndex = src.companyDomainIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.extensionIndex = src.extensionIndex;
            dst.isManagerIndex = src.isManagerIndex;
            dst.isStoreIndex = src.isStoreIndex;
            dst.nameIndex = src.nameIndex;
            dst.storeCodeIndex = src.storeCodeIndex;
            dst.teamCodeIndex = src.teamCodeIndex;
            dst.teamIdIndex = src.teamIdIndex;
            dst.templateIdIndex = src.templateIdIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.userGroupIdIndex = src.userGroupIdIndex;
            dst.roleGroupsIndex = src.roleGroupsIndex;
            dst.lowercaseNameIndex = src.lowercaseNameIndex;
            dst.enabledFormTypeIdsIndex = src.enabledFormTypeIdsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    private RealmWorkflowTeamColumnInfo columnInfo;
    private ProxyState<RealmWorkflowTeam> proxyState;
    private RealmList<RealmWorkflowRoleGroup> roleGroupsCache;
    private RealmList<String> enabledFormTypeIdsCache;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    RealmWorkflowTeamRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance fills this same context just before constructing a proxy, so the row
        // and column info must already be in it when this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmWorkflowTeamColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmWorkflowTeam>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Every setter has two write paths. When proxyState.isUnderConstruction() is true, the value goes through the
     * row's table with the row index and a trailing true, but only if proxyState.getAcceptDefaultValue$realm() is also true;
     * otherwise the call does nothing. When proxyState.isUnderConstruction() is false, proxyState.getRealm$realm().checkIfValid() runs first and the
     * value is written straight to the row.
     */
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public String getCompanyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyDomainIndex);
    }

    /**
     * String setters never pass null as a value. In both paths a null goes through a separate
     * clearing call. The numeric setters take primitives and so have no null path.
     */
    @Override
    public void setCompanyDomain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.companyDomainIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.companyDomainIndex, row.getIndex(), value, true);
                }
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
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public String getExtension() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extensionIndex);
    }

    @Override
    public void setExtension(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.extensionIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.extensionIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.extensionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.extensionIndex, value);
            }
        }
    }

    /**
     * The column is INTEGER and is read as a long, so the cast keeps only the low 32 bits. A
     * stored 4294967297 reads back as 1. getIsStore behaves the same way.
     */
    @Override
    public int getIsManager() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isManagerIndex);
    }

    @Override
    public void setIsManager(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.isManagerIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isManagerIndex, value);
        }
    }

    @Override
    public int getIsStore() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isStoreIndex);
    }

    @Override
    public void setIsStore(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.isStoreIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isStoreIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String getStoreCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeCodeIndex);
    }

    @Override
    public void setStoreCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.storeCodeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.storeCodeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.storeCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.storeCodeIndex, value);
            }
        }
    }

    @Override
    public String getTeamCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamCodeIndex);
    }

    @Override
    public void setTeamCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.teamCodeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.teamCodeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.teamCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.teamCodeIndex, value);
            }
        }
    }

    @Override
    public String getTeamId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamIdIndex);
    }

    @Override
    public void setTeamId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.teamIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.teamIdIndex, row.getIndex(), value, true);
                }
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
    public String getTemplateId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.templateIdIndex);
    }

    @Override
    public void setTemplateId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.templateIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.templateIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.templateIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.templateIdIndex, value);
            }
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public String getUserGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userGroupIdIndex);
    }

    @Override
    public void setUserGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.userGroupIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.userGroupIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userGroupIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userGroupIdIndex, value);
            }
        }
    }

    /**
     * The first call wraps the column's list in a RealmList and keeps it. Later calls return that
     * same instance, so all callers share one list object.
     */
    @Override
    public RealmList<RealmWorkflowRoleGroup> getRoleGroups() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (roleGroupsCache != null) {
            return roleGroupsCache;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.roleGroupsIndex);
            roleGroupsCache = new RealmList<RealmWorkflowRoleGroup>(RealmWorkflowRoleGroup.class, osList, proxyState.getRealm$realm());
            return roleGroupsCache;
        }
    }

    /**
     * Replaces the stored role group links with the given list, or empties the stored list when
     * the value is null.
     */
    @Override
    public void setRoleGroups(RealmList<RealmWorkflowRoleGroup> value) {
        if (proxyState.isUnderConstruction()) {
            // In this path the call is dropped, leaving the stored list unchanged, when
            // proxyState.getAcceptDefaultValue$realm() is false or when "roleGroups" is among proxyState.getExcludeFields$realm().
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("roleGroups")) {
                return;
            }
            // Builds a new list and leaves the caller's list as given. Null items, and items for
            // which RealmObject.isManaged holds, are kept. Every other item is replaced by what realm.a
            // returns for it. This step is skipped for null and for a value where value.isManaged() is
            // true.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkflowRoleGroup> original = value;
                value = new RealmList<RealmWorkflowRoleGroup>();
                for (RealmWorkflowRoleGroup item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[]{}));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.roleGroupsIndex);
        // Equal sizes overwrite each position in place; any other size, or null, clears the stored
        // list first. Example: with three stored links, a value of three does three positional
        // sets, and a value of two clears and then appends two.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowRoleGroup linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element is cast to RealmObjectProxy to read its row index, so it must be a
                // proxy. proxyState.checkValidObject(linkedObject) runs on it before the index is taken.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowRoleGroup linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public String getLowercaseName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lowercaseNameIndex);
    }

    @Override
    public void setLowercaseName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lowercaseNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.lowercaseNameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lowercaseNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lowercaseNameIndex, value);
            }
        }
    }

    @Override
    public RealmList<String> getEnabledFormTypeIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (enabledFormTypeIdsCache != null) {
            return enabledFormTypeIdsCache;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.enabledFormTypeIdsIndex, RealmFieldType.STRING_LIST);
            enabledFormTypeIdsCache = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return enabledFormTypeIdsCache;
        }
    }

    /**
     * Unlike setRoleGroups, the stored list is always cleared and rebuilt, whatever the sizes.
     * Null leaves it empty. Null items are kept as null entries through the no-argument append.
     */
    @Override
    public void setEnabledFormTypeIds(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            // The same early-out rule as setRoleGroups, keyed on "enabledFormTypeIds".
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("enabledFormTypeIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.enabledFormTypeIdsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String listItem: value) {
            if (listItem == null) {
                osList.addNull();
            } else {
                osList.addString(listItem);
            }
        }
    }

    /**
     * Expected schema for "RealmWorkflowTeam", with the sixteen fields in the same order as the
     * column keys. The last flag is true for exactly the long, int and double fields. teamId is
     * the only field whose fourth argument is true. roleGroups links to "RealmWorkflowRoleGroup",
     * whose column info is looked up here with RealmWorkflowRoleGroup.class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowTeam", 16, 0);
            builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
            builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
            builder.addPersistedProperty("extension", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("isManager", RealmFieldType.INTEGER, false, false, true);
            builder.addPersistedProperty("isStore", RealmFieldType.INTEGER, false, false, true);
            builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("storeCode", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("teamCode", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("teamId", RealmFieldType.STRING, false, true, false);
            builder.addPersistedProperty("templateId", RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
            builder.addPersistedProperty("userGroupId", RealmFieldType.STRING, false, false, false);
            builder.addPersistedLinkProperty("roleGroups", RealmFieldType.LIST, "RealmWorkflowRoleGroup");
            builder.addPersistedProperty("lowercaseName", RealmFieldType.STRING, false, false, false);
            builder.addPersistedValueListProperty("enabledFormTypeIds", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Built once in a static initializer, so every caller receives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmWorkflowTeamColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowTeamColumnInfo(schemaInfo);
    }

    /**
     * Returns a RealmWorkflowTeam managed by the target realm, copying only when needed.
     */
    public static RealmWorkflowTeam copyOrUpdate(Realm realm, RealmWorkflowTeamColumnInfo columnInfo, RealmWorkflowTeam object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source from a Realm on another thread is rejected. A source whose Realm has the same
        // getPath() as the target is returned unchanged, with nothing copied.
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                final BaseRealm thisRealm = realm;
                if (otherRealm.threadId != thisRealm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(thisRealm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this call tree returns its copy, so shared or cyclic
        // references end up on one row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmWorkflowTeam) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalar fields and the string list
     * are written first, and role groups only after the proxy is cached.
     */
    public static RealmWorkflowTeam copy(Realm realm, RealmWorkflowTeamColumnInfo columnInfo, RealmWorkflowTeam newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RealmWorkflowTeam) realmObject;
        }

        RealmWorkflowTeamRealmProxyInterface realmObjectSource = (RealmWorkflowTeamRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmWorkflowTeam.class);
        // The builder is sized by maxColumnIndexValue, and flags are passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.getCompanyDomain());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getCreateDate());
        builder.addString(columnInfo.extensionIndex, realmObjectSource.getExtension());
        builder.addInteger(columnInfo.isManagerIndex, realmObjectSource.getIsManager());
        builder.addInteger(columnInfo.isStoreIndex, realmObjectSource.getIsStore());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addString(columnInfo.storeCodeIndex, realmObjectSource.getStoreCode());
        builder.addString(columnInfo.teamCodeIndex, realmObjectSource.getTeamCode());
        builder.addString(columnInfo.teamIdIndex, realmObjectSource.getTeamId());
        builder.addString(columnInfo.templateIdIndex, realmObjectSource.getTemplateId());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getUpdateDate());
        builder.addString(columnInfo.userGroupIdIndex, realmObjectSource.getUserGroupId());
        builder.addString(columnInfo.lowercaseNameIndex, realmObjectSource.getLowercaseName());
        // The string list goes in with the scalars because it holds no object references and needs
        // no cache.
        builder.addStringList(columnInfo.enabledFormTypeIdsIndex, realmObjectSource.getEnabledFormTypeIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        RealmWorkflowTeamRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmWorkflowRoleGroup> roleGroupsList = ((RealmWorkflowTeamRealmProxyInterface) newObject).getRoleGroups();
        // A null source list leaves the new row's list as created.
        if (roleGroupsList != null) {
            RealmList<RealmWorkflowRoleGroup> roleGroupsManagedList = ((RealmWorkflowTeamRealmProxyInterface) realmObjectCopy).getRoleGroups();
            // Cleared first so the managed list ends up with exactly the source's items, in source
            // order.
            roleGroupsManagedList.clear();
            for (int i = 0; i < roleGroupsList.size(); i++) {
                RealmWorkflowRoleGroup _rolegroupsItem = roleGroupsList.get(i);
                // A role group already copied in this call tree is linked, not copied again.
                // Otherwise it goes through RealmWorkflowRoleGroupRealmProxy.copyOrUpdate with the same update flag, cache and
                // flags.
                RealmWorkflowRoleGroup cacherolegroupsItem = (RealmWorkflowRoleGroup) cache.get(_rolegroupsItem);
                if (cacherolegroupsItem != null) {
                    roleGroupsManagedList.add(cacherolegroupsItem);
                } else {
                    roleGroupsManagedList.add(RealmWorkflowRoleGroupRealmProxy.copyOrUpdate(realm, (RealmWorkflowRoleGroupRealmProxy.RealmWorkflowRoleGroupColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowRoleGroup.class), _rolegroupsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row and returns its row index. An object already managed by a
     * Realm with the same getPath() returns its existing index, and nothing is written.
     */
    public static long insert(Realm realm, RealmWorkflowTeam object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowTeam.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTeamColumnInfo columnInfo = (RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeam.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before any list is filled, so a later lookup of this object within
        // the same call returns this row instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getDbRecordCreateTime(), false);
        String realmGet$companyDomain = ((RealmWorkflowTeamRealmProxyInterface)object).getCompanyDomain();
        // Null strings are skipped, leaving the column as a newly created row holds it.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getCreateDate(), false);
        String realmGet$extension = ((RealmWorkflowTeamRealmProxyInterface)object).getExtension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isManagerIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getIsManager(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isStoreIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getIsStore(), false);
        String realmGet$name = ((RealmWorkflowTeamRealmProxyInterface)object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$storeCode = ((RealmWorkflowTeamRealmProxyInterface)object).getStoreCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        }
        String realmGet$teamCode = ((RealmWorkflowTeamRealmProxyInterface)object).getTeamCode();
        if (realmGet$teamCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamCodeIndex, rowIndex, realmGet$teamCode, false);
        }
        String realmGet$teamId = ((RealmWorkflowTeamRealmProxyInterface)object).getTeamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        }
        String realmGet$templateId = ((RealmWorkflowTeamRealmProxyInterface)object).getTemplateId();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateIdIndex, rowIndex, realmGet$templateId, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getUpdateDate(), false);
        String realmGet$userGroupId = ((RealmWorkflowTeamRealmProxyInterface)object).getUserGroupId();
        if (realmGet$userGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGroupIdIndex, rowIndex, realmGet$userGroupId, false);
        }

        RealmList<RealmWorkflowRoleGroup> roleGroupsList = ((RealmWorkflowTeamRealmProxyInterface) object).getRoleGroups();
        // A null list leaves the row's list untouched. Each item is linked by the row index found
        // in the cache or returned by dx.insert, in source order. A repeated item is appended as
        // often as it occurs.
        if (roleGroupsList != null) {
            OsList roleGroupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roleGroupsIndex);
            for (RealmWorkflowRoleGroup roleGroupsItem : roleGroupsList) {
                Long cacheitem_roleGroups = cache.get(roleGroupsItem);
                if (cacheitem_roleGroups == null) {
                    cacheitem_roleGroups = RealmWorkflowRoleGroupRealmProxy.insert(realm, roleGroupsItem, cache);
                }
                roleGroupsOsList.addRow(cacheitem_roleGroups);
            }
        }

        String realmGet$lowercaseName = ((RealmWorkflowTeamRealmProxyInterface)object).getLowercaseName();
        if (realmGet$lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowercaseNameIndex, rowIndex, realmGet$lowercaseName, false);
        }

        RealmList<String> enabledFormTypeIdsList = ((RealmWorkflowTeamRealmProxyInterface) object).getEnabledFormTypeIds();
        // Null items become null entries through the no-argument append.
        if (enabledFormTypeIdsList != null) {
            OsList enabledFormTypeIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.enabledFormTypeIdsIndex);
            for (String enabledFormTypeIdsItem : enabledFormTypeIdsList) {
                if (enabledFormTypeIdsItem == null) {
                    enabledFormTypeIdsOsList.addNull();
                } else {
                    enabledFormTypeIdsOsList.addString((String) enabledFormTypeIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Creates and caches the row as insert does, but writes every nullable string with an explicit
     * null when absent, and rewrites both lists.
     */
    public static long insertOrUpdate(Realm realm, RealmWorkflowTeam object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowTeam.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTeamColumnInfo columnInfo = (RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeam.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getDbRecordCreateTime(), false);
        String realmGet$companyDomain = ((RealmWorkflowTeamRealmProxyInterface)object).getCompanyDomain();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getCreateDate(), false);
        String realmGet$extension = ((RealmWorkflowTeamRealmProxyInterface)object).getExtension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extensionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isManagerIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getIsManager(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isStoreIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getIsStore(), false);
        String realmGet$name = ((RealmWorkflowTeamRealmProxyInterface)object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$storeCode = ((RealmWorkflowTeamRealmProxyInterface)object).getStoreCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, false);
        }
        String realmGet$teamCode = ((RealmWorkflowTeamRealmProxyInterface)object).getTeamCode();
        if (realmGet$teamCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamCodeIndex, rowIndex, realmGet$teamCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamCodeIndex, rowIndex, false);
        }
        String realmGet$teamId = ((RealmWorkflowTeamRealmProxyInterface)object).getTeamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        String realmGet$templateId = ((RealmWorkflowTeamRealmProxyInterface)object).getTemplateId();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateIdIndex, rowIndex, realmGet$templateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateIdIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((RealmWorkflowTeamRealmProxyInterface)object).getUpdateDate(), false);
        String realmGet$userGroupId = ((RealmWorkflowTeamRealmProxyInterface)object).getUserGroupId();
        if (realmGet$userGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGroupIdIndex, rowIndex, realmGet$userGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGroupIdIndex, rowIndex, false);
        }

        OsList roleGroupsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roleGroupsIndex);
        RealmList<RealmWorkflowRoleGroup> roleGroupsList = ((RealmWorkflowTeamRealmProxyInterface) object).getRoleGroups();
        // Same size rule as setRoleGroups. Equal sizes overwrite by position; anything else clears
        // and then appends, and a null list only clears.
        if (roleGroupsList != null && roleGroupsList.size() == roleGroupsOsList.size()) {
            // Equal sizes: overwrite each element in place
            int objects = roleGroupsList.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowRoleGroup roleGroupsItem = roleGroupsList.get(i);
                Long cacheItemIndexroleGroups = cache.get(roleGroupsItem);
                if (cacheItemIndexroleGroups == null) {
                    cacheItemIndexroleGroups = RealmWorkflowRoleGroupRealmProxy.insertOrUpdate(realm, roleGroupsItem, cache);
                }
                roleGroupsOsList.setRow(i, cacheItemIndexroleGroups);
            }
        } else {
            roleGroupsOsList.removeAll();
            if (roleGroupsList != null) {
                for (RealmWorkflowRoleGroup roleGroupsItem : roleGroupsList) {
                    Long cacheItemIndexroleGroups = cache.get(roleGroupsItem);
                    if (cacheItemIndexroleGroups == null) {
                        cacheItemIndexroleGroups = RealmWorkflowRoleGroupRealmProxy.insertOrUpdate(realm, roleGroupsItem, cache);
                    }
                    roleGroupsOsList.addRow(cacheItemIndexroleGroups);
                }
            }
        }

        String realmGet$lowercaseName = ((RealmWorkflowTeamRealmProxyInterface)object).getLowercaseName();
        if (realmGet$lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowercaseNameIndex, rowIndex, realmGet$lowercaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowercaseNameIndex, rowIndex, false);
        }

        OsList enabledFormTypeIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.enabledFormTypeIdsIndex);
        // Cleared unconditionally, so a null source list leaves an empty list.
        enabledFormTypeIdsOsList.removeAll();
        RealmList<String> enabledFormTypeIdsList = ((RealmWorkflowTeamRealmProxyInterface) object).getEnabledFormTypeIds();
        if (enabledFormTypeIdsList != null) {
            for (String enabledFormTypeIdsItem : enabledFormTypeIdsList) {
                if (enabledFormTypeIdsItem == null) {
                    enabledFormTypeIdsOsList.addNull();
                } else {
                    enabledFormTypeIdsOsList.addString((String) enabledFormTypeIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged RealmWorkflowTeam from a managed one, following role groups down to maxDepth. It
     * returns null for a null source or when currentDepth is past maxDepth.
     */
    public static RealmWorkflowTeam createDetachedCopy(RealmWorkflowTeam realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmWorkflowTeam unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWorkflowTeam();
            // The cache entry is stored before any field is filled, so a cycle back to this object
            // returns the same unmanaged instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: with maxDepth 2, an object first reached at depth 2 gets null
                // roleGroups. Reached again at depth 1, it is refilled here and its role groups
                // are copied at depth 2.
                return (RealmWorkflowTeam) cachedObject.object;
            }
            unmanagedObject = (RealmWorkflowTeam) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmWorkflowTeamRealmProxyInterface unmanagedCopy = (RealmWorkflowTeamRealmProxyInterface) unmanagedObject;
        RealmWorkflowTeamRealmProxyInterface realmSource = (RealmWorkflowTeamRealmProxyInterface) realmObject;
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setCompanyDomain(realmSource.getCompanyDomain());
        unmanagedCopy.setCreateDate(realmSource.getCreateDate());
        unmanagedCopy.setExtension(realmSource.getExtension());
        unmanagedCopy.setIsManager(realmSource.getIsManager());
        unmanagedCopy.setIsStore(realmSource.getIsStore());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setStoreCode(realmSource.getStoreCode());
        unmanagedCopy.setTeamCode(realmSource.getTeamCode());
        unmanagedCopy.setTeamId(realmSource.getTeamId());
        unmanagedCopy.setTemplateId(realmSource.getTemplateId());
        unmanagedCopy.setUpdateDate(realmSource.getUpdateDate());
        unmanagedCopy.setUserGroupId(realmSource.getUserGroupId());

        // Deep copy of roleGroups
        if (currentDepth == maxDepth) {
            // At the depth limit roleGroups is set to null, not to an empty list. Below the limit,
            // each element is copied one level deeper, in order.
            unmanagedCopy.setRoleGroups(null);
        } else {
            RealmList<RealmWorkflowRoleGroup> managedroleGroupsList = ((RealmWorkflowTeamRealmProxyInterface) realmObject).getRoleGroups();
            RealmList<RealmWorkflowRoleGroup> unmanagedroleGroupsList = new RealmList<RealmWorkflowRoleGroup>();
            unmanagedCopy.setRoleGroups(unmanagedroleGroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedroleGroupsList.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowRoleGroup item = RealmWorkflowRoleGroupRealmProxy.createDetachedCopy(managedroleGroupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedroleGroupsList.add(item);
            }
        }

        unmanagedCopy.setLowercaseName(realmSource.getLowercaseName());
        // The string ids are copied at every depth, including the last, because they hold no
        // references.
        unmanagedCopy.setEnabledFormTypeIds(new RealmList<String>());
        unmanagedCopy.getEnabledFormTypeIds().addAll(realmSource.getEnabledFormTypeIds());

        return unmanagedObject;
    }

    /**
     * Puts this realm, the row and RealmWorkflowTeam's column info into the object context before
     * constructing, then calls objectContext.clear() afterwards. realm$injectObjectContext reads that
     * same context.
     */
    private static RealmWorkflowTeamRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmWorkflowTeam.class), false, Collections.<String> emptyList());
        RealmWorkflowTeamRealmProxy obj = new RealmWorkflowTeamRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Lists are shown only as element type and size, never their contents, and null strings print
     * as "null". When RealmObject.isValid(this) is false, only "Invalid object" is returned and no field
     * is read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowTeam = proxy[");
            stringBuilder.append("{dbRecordCreateTime:");
            stringBuilder.append(getDbRecordCreateTime());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{companyDomain:");
            stringBuilder.append(getCompanyDomain() != null ? getCompanyDomain() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{createDate:");
            stringBuilder.append(getCreateDate());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{extension:");
            stringBuilder.append(getExtension() != null ? getExtension() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isManager:");
            stringBuilder.append(getIsManager());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isStore:");
            stringBuilder.append(getIsStore());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            stringBuilder.append(getName() != null ? getName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{storeCode:");
            stringBuilder.append(getStoreCode() != null ? getStoreCode() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{teamCode:");
            stringBuilder.append(getTeamCode() != null ? getTeamCode() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{teamId:");
            stringBuilder.append(getTeamId() != null ? getTeamId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{templateId:");
            stringBuilder.append(getTemplateId() != null ? getTemplateId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{updateDate:");
            stringBuilder.append(getUpdateDate());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{userGroupId:");
            stringBuilder.append(getUserGroupId() != null ? getUserGroupId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{roleGroups:");
            stringBuilder.append("RealmList<RealmWorkflowRoleGroup>[").append(getRoleGroups().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lowercaseName:");
            stringBuilder.append(getLowercaseName() != null ? getLowercaseName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{enabledFormTypeIds:");
            stringBuilder.append("RealmList<String>[").append(getEnabledFormTypeIds().size()).append("]");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares: proxyState.getRealm$realm().getPath(), the table's getName()
     * and the row index. Field values play no part. The row index is folded to 32 bits: 5 gives 5,
     * and 4294967296 gives 1.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RealmWorkflowTeamRealmProxy aRealmWorkflowTeam = (RealmWorkflowTeamRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowTeam.proxyState.getRealm$realm().getPath();
        // The comparison handles null: two null values count as equal, and one null against a
        // value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowTeam.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmWorkflowTeam.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
