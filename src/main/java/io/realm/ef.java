package io.realm;

import com.galvinia.soltenor.realm.model.Entry;
import com.galvinia.soltenor.realm.model.Folder;

import io.realm.ColumnInfo;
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
 * Proxy subclass of Folder bound to a row of the "RealmWorkflowTeam" table. Every overridden
 * accessor reads or writes that row through proxyState, so field values live in the table, not in
 * this instance.
 */
public class ef extends Folder
    implements RealmObjectProxy, eg {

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
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWorkflowTeam");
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
            this.maxColumnIndexValue = objectSchemaInfo.b();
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
    private ProxyState<Folder> proxyState;
    private RealmList<Entry> roleGroupsCache;
    private RealmList<String> enabledFormTypeIdsCache;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    ef() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance fills this same context just before constructing a proxy, so the row
        // and column info must already be in it when this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmWorkflowTeamColumnInfo) context.c();
        this.proxyState = new ProxyState<Folder>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.a().f();
        return proxyState.b().g(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Every setter has two write paths. When proxyState.f() is true, the value goes through the
     * row's table with the row index and a trailing true, but only if proxyState.c() is also true;
     * otherwise the call does nothing. When f() is false, proxyState.a().f() runs first and the
     * value is written straight to the row.
     */
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.dbRecordCreateTimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public String getCompanyDomain() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.companyDomainIndex);
    }

    /**
     * String setters never pass null as a value. In both paths a null goes through a separate
     * clearing call. The numeric setters take primitives and so have no null path.
     */
    @Override
    public void setCompanyDomain(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.companyDomainIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.companyDomainIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.companyDomainIndex);
            } else {
                proxyState.b().a(columnInfo.companyDomainIndex, value);
            }
        }
    }

    @Override
    public double getCreateDate() {
        proxyState.a().f();
        return proxyState.b().j(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.createDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public String getExtension() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.extensionIndex);
    }

    @Override
    public void setExtension(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.extensionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.extensionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.extensionIndex);
            } else {
                proxyState.b().a(columnInfo.extensionIndex, value);
            }
        }
    }

    /**
     * The column is INTEGER and is read as a long, so the cast keeps only the low 32 bits. A
     * stored 4294967297 reads back as 1. getIsStore behaves the same way.
     */
    @Override
    public int getIsManager() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.isManagerIndex);
    }

    @Override
    public void setIsManager(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.isManagerIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isManagerIndex, value);
        }
    }

    @Override
    public int getIsStore() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.isStoreIndex);
    }

    @Override
    public void setIsStore(int value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.isStoreIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isStoreIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String getStoreCode() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.storeCodeIndex);
    }

    @Override
    public void setStoreCode(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.storeCodeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.storeCodeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.storeCodeIndex);
            } else {
                proxyState.b().a(columnInfo.storeCodeIndex, value);
            }
        }
    }

    @Override
    public String getTeamCode() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.teamCodeIndex);
    }

    @Override
    public void setTeamCode(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.teamCodeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.teamCodeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.teamCodeIndex);
            } else {
                proxyState.b().a(columnInfo.teamCodeIndex, value);
            }
        }
    }

    @Override
    public String getTeamId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.teamIdIndex);
    }

    @Override
    public void setTeamId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.teamIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.teamIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.teamIdIndex);
            } else {
                proxyState.b().a(columnInfo.teamIdIndex, value);
            }
        }
    }

    @Override
    public String getTemplateId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.templateIdIndex);
    }

    @Override
    public void setTemplateId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.templateIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.templateIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.templateIdIndex);
            } else {
                proxyState.b().a(columnInfo.templateIdIndex, value);
            }
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.a().f();
        return proxyState.b().j(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.updateDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public String getUserGroupId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.userGroupIdIndex);
    }

    @Override
    public void setUserGroupId(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.userGroupIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.userGroupIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.userGroupIdIndex);
            } else {
                proxyState.b().a(columnInfo.userGroupIdIndex, value);
            }
        }
    }

    /**
     * The first call wraps the column's list in a RealmList and keeps it. Later calls return that
     * same instance, so all callers share one list object.
     */
    @Override
    public RealmList<Entry> getRoleGroups() {
        proxyState.a().f();
        // use the cached value if available
        if (roleGroupsCache != null) {
            return roleGroupsCache;
        } else {
            OsList osList = proxyState.b().d(columnInfo.roleGroupsIndex);
            roleGroupsCache = new RealmList<Entry>(Entry.class, osList, proxyState.a());
            return roleGroupsCache;
        }
    }

    /**
     * Replaces the stored role group links with the given list, or empties the stored list when
     * the value is null.
     */
    @Override
    public void setRoleGroups(RealmList<Entry> value) {
        if (proxyState.f()) {
            // In this path the call is dropped, leaving the stored list unchanged, when
            // proxyState.c() is false or when "roleGroups" is among proxyState.d().
            if (!proxyState.c() || proxyState.d().contains("roleGroups")) {
                return;
            }
            // Builds a new list and leaves the caller's list as given. Null items, and items for
            // which RealmObject.c holds, are kept. Every other item is replaced by what realm.a
            // returns for it. This step is skipped for null and for a value where value.b() is
            // true.
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Entry> original = value;
                value = new RealmList<Entry>();
                for (Entry item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item, new ImportFlag[]{}));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.roleGroupsIndex);
        // Equal sizes overwrite each position in place; any other size, or null, clears the stored
        // list first. Example: with three stored links, a value of three does three positional
        // sets, and a value of two clears and then appends two.
        if (value == null || value.size() != osList.c()) {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Entry linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Each element is cast to RealmObjectProxy to read its row index, so it must be a
                // proxy. proxyState.a(linkedObject) runs on it before the index is taken.
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Entry linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public String getLowercaseName() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.lowercaseNameIndex);
    }

    @Override
    public void setLowercaseName(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.lowercaseNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.lowercaseNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.lowercaseNameIndex);
            } else {
                proxyState.b().a(columnInfo.lowercaseNameIndex, value);
            }
        }
    }

    @Override
    public RealmList<String> getEnabledFormTypeIds() {
        proxyState.a().f();
        // use the cached value if available
        if (enabledFormTypeIdsCache != null) {
            return enabledFormTypeIdsCache;
        } else {
            OsList osList = proxyState.b().a(columnInfo.enabledFormTypeIdsIndex, RealmFieldType.STRING_LIST);
            enabledFormTypeIdsCache = new RealmList<String>(String.class, osList, proxyState.a());
            return enabledFormTypeIdsCache;
        }
    }

    /**
     * Unlike setRoleGroups, the stored list is always cleared and rebuilt, whatever the sizes.
     * Null leaves it empty. Null items are kept as null entries through the no-argument append.
     */
    @Override
    public void setEnabledFormTypeIds(RealmList<String> value) {
        if (proxyState.f()) {
            // The same early-out rule as setRoleGroups, keyed on "enabledFormTypeIds".
            if (!proxyState.c() || proxyState.d().contains("enabledFormTypeIds")) {
                return;
            }
        }
        proxyState.a().f();
        OsList osList = proxyState.b().a(columnInfo.enabledFormTypeIdsIndex, RealmFieldType.STRING_LIST);
        osList.b();
        if (value == null) {
            return;
        }
        for (String listItem: value) {
            if (listItem == null) {
                osList.a();
            } else {
                osList.a(listItem);
            }
        }
    }

    /**
     * Expected schema for "RealmWorkflowTeam", with the sixteen fields in the same order as the
     * column keys. The last flag is true for exactly the long, int and double fields. teamId is
     * the only field whose fourth argument is true. roleGroups links to "RealmWorkflowRoleGroup",
     * whose column info is looked up here with Entry.class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowTeam", 16, 0);
            builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
            builder.a("companyDomain", RealmFieldType.STRING, false, false, false);
            builder.a("createDate", RealmFieldType.DOUBLE, false, false, true);
            builder.a("extension", RealmFieldType.STRING, false, false, false);
            builder.a("isManager", RealmFieldType.INTEGER, false, false, true);
            builder.a("isStore", RealmFieldType.INTEGER, false, false, true);
            builder.a("name", RealmFieldType.STRING, false, false, false);
            builder.a("storeCode", RealmFieldType.STRING, false, false, false);
            builder.a("teamCode", RealmFieldType.STRING, false, false, false);
            builder.a("teamId", RealmFieldType.STRING, false, true, false);
            builder.a("templateId", RealmFieldType.STRING, false, false, false);
            builder.a("updateDate", RealmFieldType.DOUBLE, false, false, true);
            builder.a("userGroupId", RealmFieldType.STRING, false, false, false);
            builder.a("roleGroups", RealmFieldType.LIST, "RealmWorkflowRoleGroup");
            builder.a("lowercaseName", RealmFieldType.STRING, false, false, false);
            builder.a("enabledFormTypeIds", RealmFieldType.STRING_LIST, false);
        return builder.a();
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
     * Returns a Folder managed by the target realm, copying only when needed.
     */
    public static Folder copyOrUpdate(Realm realm, RealmWorkflowTeamColumnInfo columnInfo, Folder object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source from a Realm on another thread is rejected. A source whose Realm has the same
        // h() as the target is returned unchanged, with nothing copied.
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm != null) {
                final BaseRealm thisRealm = realm;
                if (otherRealm.threadId != thisRealm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(thisRealm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this call tree returns its copy, so shared or cyclic
        // references end up on one row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (Folder) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalar fields and the string list
     * are written first, and role groups only after the proxy is cached.
     */
    public static Folder copy(Realm realm, RealmWorkflowTeamColumnInfo columnInfo, Folder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Folder) realmObject;
        }

        eg realmObjectSource = (eg) newObject;
        Table table = realm.c(Folder.class);
        // The builder is sized by maxColumnIndexValue, and flags are passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.a(columnInfo.companyDomainIndex, realmObjectSource.getCompanyDomain());
        builder.a(columnInfo.createDateIndex, realmObjectSource.getCreateDate());
        builder.a(columnInfo.extensionIndex, realmObjectSource.getExtension());
        builder.a(columnInfo.isManagerIndex, realmObjectSource.getIsManager());
        builder.a(columnInfo.isStoreIndex, realmObjectSource.getIsStore());
        builder.a(columnInfo.nameIndex, realmObjectSource.getName());
        builder.a(columnInfo.storeCodeIndex, realmObjectSource.getStoreCode());
        builder.a(columnInfo.teamCodeIndex, realmObjectSource.getTeamCode());
        builder.a(columnInfo.teamIdIndex, realmObjectSource.getTeamId());
        builder.a(columnInfo.templateIdIndex, realmObjectSource.getTemplateId());
        builder.a(columnInfo.updateDateIndex, realmObjectSource.getUpdateDate());
        builder.a(columnInfo.userGroupIdIndex, realmObjectSource.getUserGroupId());
        builder.a(columnInfo.lowercaseNameIndex, realmObjectSource.getLowercaseName());
        // The string list goes in with the scalars because it holds no object references and needs
        // no cache.
        builder.b(columnInfo.enabledFormTypeIdsIndex, realmObjectSource.getEnabledFormTypeIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        ef realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Entry> roleGroupsList = ((eg) newObject).getRoleGroups();
        // A null source list leaves the new row's list as created.
        if (roleGroupsList != null) {
            RealmList<Entry> roleGroupsManagedList = ((eg) realmObjectCopy).getRoleGroups();
            // Cleared first so the managed list ends up with exactly the source's items, in source
            // order.
            roleGroupsManagedList.clear();
            for (int i = 0; i < roleGroupsList.size(); i++) {
                Entry _rolegroupsItem = roleGroupsList.get(i);
                // A role group already copied in this call tree is linked, not copied again.
                // Otherwise it goes through dx.copyOrUpdate with the same update flag, cache and
                // flags.
                Entry cacherolegroupsItem = (Entry) cache.get(_rolegroupsItem);
                if (cacherolegroupsItem != null) {
                    roleGroupsManagedList.add(cacherolegroupsItem);
                } else {
                    roleGroupsManagedList.add(dx.copyOrUpdate(realm, (dx.RealmWorkflowRoleGroupColumnInfo) realm.l().c(Entry.class), _rolegroupsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row and returns its row index. An object already managed by a
     * Realm with the same h() returns its existing index, and nothing is written.
     */
    public static long insert(Realm realm, Folder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.c(Folder.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTeamColumnInfo columnInfo = (RealmWorkflowTeamColumnInfo) realm.l().c(Folder.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before any list is filled, so a later lookup of this object within
        // the same call returns this row instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((eg)object).getDbRecordCreateTime(), false);
        String realmGet$companyDomain = ((eg)object).getCompanyDomain();
        // Null strings are skipped, leaving the column as a newly created row holds it.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((eg)object).getCreateDate(), false);
        String realmGet$extension = ((eg)object).getExtension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isManagerIndex, rowIndex, ((eg)object).getIsManager(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isStoreIndex, rowIndex, ((eg)object).getIsStore(), false);
        String realmGet$name = ((eg)object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$storeCode = ((eg)object).getStoreCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        }
        String realmGet$teamCode = ((eg)object).getTeamCode();
        if (realmGet$teamCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamCodeIndex, rowIndex, realmGet$teamCode, false);
        }
        String realmGet$teamId = ((eg)object).getTeamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        }
        String realmGet$templateId = ((eg)object).getTemplateId();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateIdIndex, rowIndex, realmGet$templateId, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((eg)object).getUpdateDate(), false);
        String realmGet$userGroupId = ((eg)object).getUserGroupId();
        if (realmGet$userGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGroupIdIndex, rowIndex, realmGet$userGroupId, false);
        }

        RealmList<Entry> roleGroupsList = ((eg) object).getRoleGroups();
        // A null list leaves the row's list untouched. Each item is linked by the row index found
        // in the cache or returned by dx.insert, in source order. A repeated item is appended as
        // often as it occurs.
        if (roleGroupsList != null) {
            OsList roleGroupsOsList = new OsList(table.f(rowIndex), columnInfo.roleGroupsIndex);
            for (Entry roleGroupsItem : roleGroupsList) {
                Long cacheitem_roleGroups = cache.get(roleGroupsItem);
                if (cacheitem_roleGroups == null) {
                    cacheitem_roleGroups = dx.insert(realm, roleGroupsItem, cache);
                }
                roleGroupsOsList.b(cacheitem_roleGroups);
            }
        }

        String realmGet$lowercaseName = ((eg)object).getLowercaseName();
        if (realmGet$lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowercaseNameIndex, rowIndex, realmGet$lowercaseName, false);
        }

        RealmList<String> enabledFormTypeIdsList = ((eg) object).getEnabledFormTypeIds();
        // Null items become null entries through the no-argument append.
        if (enabledFormTypeIdsList != null) {
            OsList enabledFormTypeIdsOsList = new OsList(table.f(rowIndex), columnInfo.enabledFormTypeIdsIndex);
            for (String enabledFormTypeIdsItem : enabledFormTypeIdsList) {
                if (enabledFormTypeIdsItem == null) {
                    enabledFormTypeIdsOsList.a();
                } else {
                    enabledFormTypeIdsOsList.a((String) enabledFormTypeIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Creates and caches the row as insert does, but writes every nullable string with an explicit
     * null when absent, and rewrites both lists.
     */
    public static long insertOrUpdate(Realm realm, Folder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.c(Folder.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTeamColumnInfo columnInfo = (RealmWorkflowTeamColumnInfo) realm.l().c(Folder.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((eg)object).getDbRecordCreateTime(), false);
        String realmGet$companyDomain = ((eg)object).getCompanyDomain();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((eg)object).getCreateDate(), false);
        String realmGet$extension = ((eg)object).getExtension();
        if (realmGet$extension != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extensionIndex, rowIndex, realmGet$extension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extensionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isManagerIndex, rowIndex, ((eg)object).getIsManager(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isStoreIndex, rowIndex, ((eg)object).getIsStore(), false);
        String realmGet$name = ((eg)object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$storeCode = ((eg)object).getStoreCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, false);
        }
        String realmGet$teamCode = ((eg)object).getTeamCode();
        if (realmGet$teamCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamCodeIndex, rowIndex, realmGet$teamCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamCodeIndex, rowIndex, false);
        }
        String realmGet$teamId = ((eg)object).getTeamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        String realmGet$templateId = ((eg)object).getTemplateId();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateIdIndex, rowIndex, realmGet$templateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateIdIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((eg)object).getUpdateDate(), false);
        String realmGet$userGroupId = ((eg)object).getUserGroupId();
        if (realmGet$userGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGroupIdIndex, rowIndex, realmGet$userGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGroupIdIndex, rowIndex, false);
        }

        OsList roleGroupsOsList = new OsList(table.f(rowIndex), columnInfo.roleGroupsIndex);
        RealmList<Entry> roleGroupsList = ((eg) object).getRoleGroups();
        // Same size rule as setRoleGroups. Equal sizes overwrite by position; anything else clears
        // and then appends, and a null list only clears.
        if (roleGroupsList != null && roleGroupsList.size() == roleGroupsOsList.c()) {
            // Equal sizes: overwrite each element in place
            int objects = roleGroupsList.size();
            for (int i = 0; i < objects; i++) {
                Entry roleGroupsItem = roleGroupsList.get(i);
                Long cacheItemIndexroleGroups = cache.get(roleGroupsItem);
                if (cacheItemIndexroleGroups == null) {
                    cacheItemIndexroleGroups = dx.insertOrUpdate(realm, roleGroupsItem, cache);
                }
                roleGroupsOsList.b(i, cacheItemIndexroleGroups);
            }
        } else {
            roleGroupsOsList.b();
            if (roleGroupsList != null) {
                for (Entry roleGroupsItem : roleGroupsList) {
                    Long cacheItemIndexroleGroups = cache.get(roleGroupsItem);
                    if (cacheItemIndexroleGroups == null) {
                        cacheItemIndexroleGroups = dx.insertOrUpdate(realm, roleGroupsItem, cache);
                    }
                    roleGroupsOsList.b(cacheItemIndexroleGroups);
                }
            }
        }

        String realmGet$lowercaseName = ((eg)object).getLowercaseName();
        if (realmGet$lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowercaseNameIndex, rowIndex, realmGet$lowercaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowercaseNameIndex, rowIndex, false);
        }

        OsList enabledFormTypeIdsOsList = new OsList(table.f(rowIndex), columnInfo.enabledFormTypeIdsIndex);
        // Cleared unconditionally, so a null source list leaves an empty list.
        enabledFormTypeIdsOsList.b();
        RealmList<String> enabledFormTypeIdsList = ((eg) object).getEnabledFormTypeIds();
        if (enabledFormTypeIdsList != null) {
            for (String enabledFormTypeIdsItem : enabledFormTypeIdsList) {
                if (enabledFormTypeIdsItem == null) {
                    enabledFormTypeIdsOsList.a();
                } else {
                    enabledFormTypeIdsOsList.a((String) enabledFormTypeIdsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged Folder from a managed one, following role groups down to maxDepth. It
     * returns null for a null source or when currentDepth is past maxDepth.
     */
    public static Folder createDetachedCopy(Folder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Folder unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Folder();
            // The cache entry is stored before any field is filled, so a cycle back to this object
            // returns the same unmanaged instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: with maxDepth 2, an object first reached at depth 2 gets null
                // roleGroups. Reached again at depth 1, it is refilled here and its role groups
                // are copied at depth 2.
                return (Folder) cachedObject.object;
            }
            unmanagedObject = (Folder) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        eg unmanagedCopy = (eg) unmanagedObject;
        eg realmSource = (eg) realmObject;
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
            RealmList<Entry> managedroleGroupsList = ((eg) realmObject).getRoleGroups();
            RealmList<Entry> unmanagedroleGroupsList = new RealmList<Entry>();
            unmanagedCopy.setRoleGroups(unmanagedroleGroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedroleGroupsList.size();
            for (int i = 0; i < size; i++) {
                Entry item = dx.createDetachedCopy(managedroleGroupsList.get(i), nextDepth, maxDepth, cache);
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
     * Puts this realm, the row and Folder's column info into the object context before
     * constructing, then calls objectContext.f() afterwards. realm$injectObjectContext reads that
     * same context.
     */
    private static ef newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.l().c(Folder.class), false, Collections.<String> emptyList());
        ef obj = new ef();
        objectContext.f();
        return obj;
    }

    /**
     * Lists are shown only as element type and size, never their contents, and null strings print
     * as "null". When RealmObject.b(this) is false, only "Invalid object" is returned and no field
     * is read.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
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
     * Built from the same three values that equals compares: proxyState.a().h(), the table's h()
     * and the row index. Field values play no part. The row index is folded to 32 bits: 5 gives 5,
     * and 4294967296 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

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
        ef aRealmWorkflowTeam = (ef)o;

        String path = proxyState.a().h();
        String otherPath = aRealmWorkflowTeam.proxyState.a().h();
        // The comparison handles null: two null values count as equal, and one null against a
        // value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRealmWorkflowTeam.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRealmWorkflowTeam.proxyState.b().c()) return false;

        return true;
    }
}
