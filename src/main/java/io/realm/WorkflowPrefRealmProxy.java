/*
 * Binds the RealmWorkflowPref model to a Realm table row: instance getters and setters read and
 * write that row through column indexes held in columnInfo, and the two list getters wrap
 * link-list columns in RealmLists that are cached per proxy. Static helpers declare the table
 * schema and move objects in and out of a Realm. copyOrUpdate looks up the primary key and routes
 * to copyFromModel or updateFromModel, insertObject and insertOrUpdateObject write rows through
 * native table calls, and createDetachedCopy builds unmanaged copies down to a depth limit. Each
 * helper threads an identity cache, so an object reached twice maps to one row or copy. Linked
 * items are handed to the RealmWorkflowType and RealmWorkflowTeam proxies. A proxy only works
 * after the thread-local object context has been set, because realm$injectObjectContext reads from
 * it.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowPref;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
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
 * Row-backed subclass of RealmWorkflowPref. Field state lives in the table row that proxyState
 * points at, not in Java fields, so every accessor goes through proxyState and columnInfo.
 */
public class WorkflowPrefRealmProxy extends RealmWorkflowPref
    implements RealmObjectProxy, WorkflowPrefRealmProxyInterface {

    /**
     * Resolves each persisted field's column index from the schema once, so the accessors can
     * address row cells by number instead of by field name.
     */
    static final class WorkflowPrefColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the RealmWorkflowPref schema, passed to OsObjectBuilder by
         * copyFromModel and updateFromModel.
         */
        long maxColumnIndex;
        long prefVersionIndex;
        long dbRecordCreateTimeIndex;
        long formTypeOptionsIndex;
        long teamOptionsIndex;

        WorkflowPrefColumnInfo(OsSchemaInfo schemaInfo) {
            // One column-details slot for each of the four persisted fields registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowPref");
            this.prefVersionIndex = addColumnDetails("prefVersion", "prefVersion", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.formTypeOptionsIndex = addColumnDetails("formTypeOptions", "formTypeOptions", objectSchemaInfo);
            this.teamOptionsIndex = addColumnDetails("teamOptions", "teamOptions", objectSchemaInfo);
            // Read after all addColumnDetails calls so that it reflects the complete object
            // schema.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final WorkflowPrefColumnInfo srcInfo = (WorkflowPrefColumnInfo) src;
            final WorkflowPrefColumnInfo dstInfo = (WorkflowPrefColumnInfo) dst;
            dstInfo.prefVersionIndex = srcInfo.prefVersionIndex;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.formTypeOptionsIndex = srcInfo.formTypeOptionsIndex;
            dstInfo.teamOptionsIndex = srcInfo.teamOptionsIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once at class initialisation; getSchemaInfo hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them.
     */
    @SuppressWarnings("unused")
    private WorkflowPrefColumnInfo columnInfo;
    @SuppressWarnings("unused")
    private ProxyState<RealmWorkflowPref> proxyState;
    /**
     * Lazily filled by getFormTypeOptions and then reused for the life of this proxy;
     * teamOptionsList below works the same way for getTeamOptions.
     */
    @SuppressWarnings("unused")
    private RealmList<RealmWorkflowType> formTypeOptionsList;
    @SuppressWarnings("unused")
    private RealmList<RealmWorkflowTeam> teamOptionsList;

    /**
     * Expects proxyState to be populated already from the thread-local context, which is why
     * createManagedObject and copyOrUpdate set that context before calling new. After this call
     * the setters stop treating writes as construction-time defaults.
     */
    WorkflowPrefRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Assumes the context was filled with column info for RealmWorkflowPref; any other
        // ColumnInfo type fails this cast.
        this.columnInfo = (WorkflowPrefColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmWorkflowPref>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public String getPrefVersion() {
        // Validity is checked before every row read, so a getter on an unusable Realm fails here
        // instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.prefVersionIndex);
    }

    /**
     * The primary key is written only when the row is created (createRowWithPrimaryKey or the
     * builder). During construction the call is silently ignored; afterwards it always throws
     * RealmException, once the validity check has passed.
     */
    @Override
    public void setPrefVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } 
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'prefVersion' cannot be changed after object was created.");
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * During construction the value is written only when acceptDefaultValue is set, through the
     * table-level setLong with isDefault true. After construction it is an ordinary row write
     * preceded by the validity check.
     */
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }

    }

    /**
     * Returns the same RealmList instance on every call. The list is backed by the row's OsList,
     * so it reflects later changes to the column rather than a snapshot.
     */
    @Override
    public RealmList<RealmWorkflowType> getFormTypeOptions() {
        proxyState.getRealm$realm().checkIfValid();
        if (formTypeOptionsList != null) {
            return formTypeOptionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.formTypeOptionsIndex);
            formTypeOptionsList = new RealmList<RealmWorkflowType>(RealmWorkflowType.class, osList, proxyState.getRealm$realm());
            return formTypeOptionsList;
        }
    }

    /**
     * During construction the list is ignored unless acceptDefaultValue is set and formTypeOptions
     * is not an excluded field. Outside construction neither check applies and the write goes
     * straight to the link list.
     */
    @Override
    public void setFormTypeOptions(RealmList<RealmWorkflowType> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("formTypeOptions")) {
                return;
            }
            // An unmanaged list is rebuilt so that every non-null element has a row: null or
            // managed items are kept as they are, and others are copied in with copyToRealm. For
            // example, [managed A, unmanaged B] becomes [A, stored copy of B].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkflowType> original = value;
                value = new RealmList<RealmWorkflowType>();
                for (RealmWorkflowType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.formTypeOptionsIndex);
        int objects;
        int i;

        // Equal sizes: overwrite each row in place; otherwise rebuild the list.
        if (value == null || value.size() != links.size()) {
            // With null or a different size, the links are cleared and then re-added, and null
            // simply leaves the list empty. For example, 3 stored links and a 2-element value give
            // removeAll followed by 2 addRow calls. With equal sizes each position is overwritten
            // in place with setRow.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Throws if linkedObject cannot be linked from this row, for example when it is
                // unmanaged or belongs to another Realm, before its row index is read through the
                // proxy cast.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            objects = value.size();
            for (i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached and backed by the row's OsList in the same way as getFormTypeOptions, but for the
     * teamOptions column.
     */
    @Override
    public RealmList<RealmWorkflowTeam> getTeamOptions() {
        proxyState.getRealm$realm().checkIfValid();
        if (teamOptionsList != null) {
            return teamOptionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamOptionsIndex);
            teamOptionsList = new RealmList<RealmWorkflowTeam>(RealmWorkflowTeam.class, osList, proxyState.getRealm$realm());
            return teamOptionsList;
        }
    }

    /**
     * Same construction rules, unmanaged-copy step and size-based rebuild as setFormTypeOptions,
     * applied to the teamOptions link list.
     */
    @Override
    public void setTeamOptions(RealmList<RealmWorkflowTeam> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("teamOptions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmWorkflowTeam> original = value;
                value = new RealmList<RealmWorkflowTeam>();
                for (RealmWorkflowTeam item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.teamOptionsIndex);
        int objects;
        int i;

        // Equal sizes: overwrite each row in place; otherwise rebuild the list.
        if (value == null || value.size() != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element must be a managed object of this Realm; its row index is what gets
                // stored in the link list.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            objects = value.size();
            for (i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Four persisted properties and no computed ones. prefVersion is the string primary key,
     * indexed and nullable, which is why the lookups below handle a null key. dbRecordCreateTime
     * is a required integer.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowPref", 4, 0);
        builder.addPersistedProperty("prefVersion", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        // Link lists target the "RealmWorkflowType" and "RealmWorkflowTeam" tables; copy code
        // casts the RealmWorkflowType and RealmWorkflowTeam column infos to those proxies' types.
        builder.addPersistedLinkProperty("formTypeOptions", RealmFieldType.LIST, "RealmWorkflowType");
        builder.addPersistedLinkProperty("teamOptions", RealmFieldType.LIST, "RealmWorkflowTeam");
        return builder.build();
    }

    /**
     * Returns the shared schema built by buildSchemaInfo when the class was initialised.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh column-index lookup against the given schema each time it is called.
     */
    public static WorkflowPrefColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkflowPrefColumnInfo(schemaInfo);
    }

    /**
     * Loads the thread-local context with acceptDefaultValue false and no excluded fields, so the
     * new proxy binds to row with no default handling. The context is cleared afterwards so that
     * later constructions cannot reuse it.
     */
    private static WorkflowPrefRealmProxy createManagedObject(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(
            realm,
            row,
            realm.getSchema().getColumnInfo(RealmWorkflowPref.class),
            false,
            Collections.<String>emptyList());

        WorkflowPrefRealmProxy obj = new WorkflowPrefRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * A proxy managed on another thread throws IllegalArgumentException. One from the same file on
     * this thread is returned unchanged, and one from another file falls through and gets copied.
     * A cache hit returns the earlier copy, which also stops cycles. When update is set, the
     * primary key is looked up: a match wraps the existing row and goes to updateFromModel, and no
     * match goes to copyFromModel. For example, prefVersion "v2" absent from the table sets
     * canUpdate false and creates a new row.
     */
    public static RealmWorkflowPref copyOrUpdate(Realm realm, WorkflowPrefColumnInfo columnInfo, RealmWorkflowPref object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmWorkflowPref) cachedRealmObject;
        }
        RealmWorkflowPref realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmWorkflowPref.class);
            long pkColumnIndex = columnInfo.prefVersionIndex;
            String value = ((WorkflowPrefRealmProxyInterface) object).getPrefVersion();
            long rowIndex = Table.NO_MATCH;
            // A null primary key is a legal value, so it is matched with findFirstNull instead of
            // a string search.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if constructing the proxy throws, so
                // no stale row is left for the next construction on this thread.
                try {
                    objectContext.set(
                        realm,
                        table.getUncheckedRow(rowIndex),
                        columnInfo,
                        false, Collections.<String> emptyList());
                    realmObject = new WorkflowPrefRealmProxy();
                    // The cache entry is stored before updateFromModel runs, so linked objects
                    // that point back to object resolve to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? updateFromModel(realm, columnInfo, realmObject, object, cache, flags) : copyFromModel(realm, columnInfo, object, update, cache, flags);
    }


    /**
     * The builder collects both scalar fields, and createNewObject writes them as one new row.
     * Lists are then filled through the new proxy: items already in cache reuse their copy, and
     * the rest go through the target proxy's copyOrUpdate with the same update flag. A null source
     * list leaves the new row's list empty.
     */
    public static RealmWorkflowPref copyFromModel(Realm realm, WorkflowPrefColumnInfo columnInfo, RealmWorkflowPref newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmWorkflowPref) cachedRealmObject;
        }

        WorkflowPrefRealmProxyInterface realmObjectSource = (WorkflowPrefRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmWorkflowPref.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addString(columnInfo.prefVersionIndex, realmObjectSource.getPrefVersion());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));

        WorkflowPrefRealmProxy realmObjectCopy = createManagedObject(realm, builder.createNewObject());
        // Cached before the lists are walked, so an item that refers back to newObject reuses this
        // copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        RealmList<RealmWorkflowType> formTypeOptionsList = realmObjectSource.getFormTypeOptions();
        if (formTypeOptionsList != null) {
            RealmList<RealmWorkflowType> formTypeOptionsRealmList = realmObjectCopy.getFormTypeOptions();
            // The list belongs to a row that was just created; it is cleared before the items are
            // appended.
            formTypeOptionsRealmList.clear();
            for (int i = 0; i < formTypeOptionsList.size(); i++) {
                RealmWorkflowType formTypeOptionsItem = formTypeOptionsList.get(i);
                RealmWorkflowType cachedformTypeOptions = (RealmWorkflowType) cache.get(formTypeOptionsItem);
                if (cachedformTypeOptions != null) {
                    formTypeOptionsRealmList.add(cachedformTypeOptions);
                } else {
                    RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo formTypeOptionsColumnInfo = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowType.class);
                    formTypeOptionsRealmList.add(RealmWorkflowTypeRealmProxy.copyOrUpdate(realm, formTypeOptionsColumnInfo, formTypeOptionsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmWorkflowTeam> teamOptionsList = realmObjectSource.getTeamOptions();
        if (teamOptionsList != null) {
            RealmList<RealmWorkflowTeam> teamOptionsRealmList = realmObjectCopy.getTeamOptions();
            teamOptionsRealmList.clear();
            for (int i = 0; i < teamOptionsList.size(); i++) {
                RealmWorkflowTeam teamOptionsItem = teamOptionsList.get(i);
                RealmWorkflowTeam cachedteamOptions = (RealmWorkflowTeam) cache.get(teamOptionsItem);
                if (cachedteamOptions != null) {
                    teamOptionsRealmList.add(cachedteamOptions);
                } else {
                    RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo teamOptionsColumnInfo = (RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeam.class);
                    teamOptionsRealmList.add(RealmWorkflowTeamRealmProxy.copyOrUpdate(realm, teamOptionsColumnInfo, teamOptionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the row index. An object already managed by this Realm file is returned without any
     * write. A new row is created for the primary key; an existing key reaches
     * throwDuplicatePrimaryKeyException, which aborts the insert. The cache maps objects to row
     * indexes, so a linked item met twice is inserted once and linked by index both times.
     */
    public static long insertObject(Realm realm, RealmWorkflowPref object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowPref.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowPrefColumnInfo columnInfo = (WorkflowPrefColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowPref.class);
        long pkColumnIndex = columnInfo.prefVersionIndex;
        String primaryKeyValue = ((WorkflowPrefRealmProxyInterface) object).getPrefVersion();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
        }
        // Recorded before the lists are walked, so linked items that refer back to object reuse
        // this row index.
        cache.put(object, rowIndex);
        // The trailing false writes the value as an ordinary value, not as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((WorkflowPrefRealmProxyInterface) object).getDbRecordCreateTime(), false);

        RealmList<RealmWorkflowType> formTypeOptionsList = ((WorkflowPrefRealmProxyInterface) object).getFormTypeOptions();
        if (formTypeOptionsList != null) {
            // The row is new, so its link list starts empty and items are only appended. A null
            // source list is skipped entirely.
            OsList formTypeOptionsOsList = new OsList(table.getUncheckedRow(rowIndex),columnInfo.formTypeOptionsIndex);
            for (RealmWorkflowType formTypeOptionsItem : formTypeOptionsList) {
                Long cacheItemIndexformTypeOptions = cache.get(formTypeOptionsItem);
                if (cacheItemIndexformTypeOptions == null) {
                    cacheItemIndexformTypeOptions = RealmWorkflowTypeRealmProxy.insert(realm, formTypeOptionsItem, cache);
                }
                formTypeOptionsOsList.addRow(cacheItemIndexformTypeOptions);
            }
        }

        RealmList<RealmWorkflowTeam> teamOptionsList = ((WorkflowPrefRealmProxyInterface) object).getTeamOptions();
        if (teamOptionsList != null) {
            OsList teamOptionsOsList = new OsList(table.getUncheckedRow(rowIndex),columnInfo.teamOptionsIndex);
            for (RealmWorkflowTeam teamOptionsItem : teamOptionsList) {
                Long cacheItemIndexteamOptions = cache.get(teamOptionsItem);
                if (cacheItemIndexteamOptions == null) {
                    cacheItemIndexteamOptions = RealmWorkflowTeamRealmProxy.insert(realm, teamOptionsItem, cache);
                }
                teamOptionsOsList.addRow(cacheItemIndexteamOptions);
            }
        }
        return rowIndex;
    }

    /**
     * Like insertObject, except that an existing row with the same primary key is reused and
     * overwritten instead of rejected. Linked items go through insertOrUpdate of their own
     * proxies.
     */
    public static long insertOrUpdateObject(Realm realm, RealmWorkflowPref object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowPref.class);
        long tableNativePtr = table.getNativePtr();
        WorkflowPrefColumnInfo columnInfo = (WorkflowPrefColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowPref.class);
        long pkColumnIndex = columnInfo.prefVersionIndex;
        String primaryKeyValue = ((WorkflowPrefRealmProxyInterface) object).getPrefVersion();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((WorkflowPrefRealmProxyInterface) object).getDbRecordCreateTime(), false);

        OsList formTypeOptionsOsList = new OsList(table.getUncheckedRow(rowIndex),columnInfo.formTypeOptionsIndex);
        RealmList<RealmWorkflowType> formTypeOptionsList = ((WorkflowPrefRealmProxyInterface) object).getFormTypeOptions();
        // The link lists follow the same rule as the setters. With equal sizes, for example 2
        // stored and 2 given, positions 0 and 1 are overwritten with setRow. Otherwise the list is
        // cleared and rebuilt. A null source list ends up empty here, whereas insertObject leaves
        // the list untouched.
        if (formTypeOptionsList != null && formTypeOptionsList.size() == formTypeOptionsOsList.size()) {
            int objectsCount = formTypeOptionsList.size();
            for (int i = 0; i < objectsCount; i++) {
                 RealmWorkflowType formTypeOptionsItem = formTypeOptionsList.get(i);
                 Long cacheItemIndexformTypeOptions = cache.get(formTypeOptionsItem);
                 if (cacheItemIndexformTypeOptions == null) {
                     cacheItemIndexformTypeOptions = RealmWorkflowTypeRealmProxy.insertOrUpdate(realm, formTypeOptionsItem, cache);
                 }
                 formTypeOptionsOsList.setRow(i, cacheItemIndexformTypeOptions);
             }
        } else {
            formTypeOptionsOsList.removeAll();
            if (formTypeOptionsList != null) {
                 for (RealmWorkflowType formTypeOptionsItem : formTypeOptionsList) {
                     Long cacheItemIndexformTypeOptions = cache.get(formTypeOptionsItem);
                     if (cacheItemIndexformTypeOptions == null) {
                         cacheItemIndexformTypeOptions = RealmWorkflowTypeRealmProxy.insertOrUpdate(realm, formTypeOptionsItem, cache);
                     }
                     formTypeOptionsOsList.addRow(cacheItemIndexformTypeOptions);
                 }
            }
        }

        OsList teamOptionsOsList = new OsList(table.getUncheckedRow(rowIndex),columnInfo.teamOptionsIndex);
        RealmList<RealmWorkflowTeam> teamOptionsList = ((WorkflowPrefRealmProxyInterface) object).getTeamOptions();
        if (teamOptionsList != null && teamOptionsList.size() == teamOptionsOsList.size()) {
            int objectsCount = teamOptionsList.size();
            for (int i = 0; i < objectsCount; i++) {
                 RealmWorkflowTeam teamOptionsItem = teamOptionsList.get(i);
                 Long cacheItemIndexteamOptions = cache.get(teamOptionsItem);
                 if (cacheItemIndexteamOptions == null) {
                     cacheItemIndexteamOptions = RealmWorkflowTeamRealmProxy.insertOrUpdate(realm, teamOptionsItem, cache);
                 }
                 teamOptionsOsList.setRow(i, cacheItemIndexteamOptions);
             }
        } else {
            teamOptionsOsList.removeAll();
            if (teamOptionsList != null) {
                 for (RealmWorkflowTeam teamOptionsItem : teamOptionsList) {
                     Long cacheItemIndexteamOptions = cache.get(teamOptionsItem);
                     if (cacheItemIndexteamOptions == null) {
                         cacheItemIndexteamOptions = RealmWorkflowTeamRealmProxy.insertOrUpdate(realm, teamOptionsItem, cache);
                     }
                     teamOptionsOsList.addRow(cacheItemIndexteamOptions);
                 }
            }
        }
        return rowIndex;
    }

    /**
     * Returns null past maxDepth or for null input. The cache stores each copy with the smallest
     * depth it was filled at. A copy reached again at the same or a greater depth is returned as
     * it is. One reached at a smaller depth is refilled in place so its lists go deeper. For
     * example, with maxDepth 2, an object first seen at depth 2 has null lists; met later at depth
     * 1, the same instance is refilled with lists.
     */
    public static RealmWorkflowPref createDetachedCopy(RealmWorkflowPref realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmWorkflowPref unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWorkflowPref();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmWorkflowPref) cachedObject.object;
            }
            unmanagedObject = (RealmWorkflowPref) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain RealmWorkflowPref rather than this proxy, so these setters
        // belong to the model class and not to the row-backed versions above.
        WorkflowPrefRealmProxyInterface unmanagedCopy = (WorkflowPrefRealmProxyInterface) unmanagedObject;
        WorkflowPrefRealmProxyInterface realmSource = (WorkflowPrefRealmProxyInterface) realmObject;
        unmanagedCopy.setPrefVersion(realmSource.getPrefVersion());
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());

        int nextDepth = currentDepth + 1;

        // formTypeOptions
        if (currentDepth == maxDepth) {
            unmanagedCopy.setFormTypeOptions(null);
        } else {
            RealmList<RealmWorkflowType> formTypeOptionsList = realmSource.getFormTypeOptions();
            RealmList<RealmWorkflowType> formTypeOptionsManagedList = new RealmList();
            // The empty list is attached first and filled afterwards; children are copied at
            // nextDepth, which is still within maxDepth here.
            unmanagedCopy.setFormTypeOptions(formTypeOptionsManagedList);
            int size = formTypeOptionsList.size();
            for (int i = 0; i < size; i++) {
                formTypeOptionsManagedList.add(RealmWorkflowTypeRealmProxy.createDetachedCopy(formTypeOptionsList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // teamOptions
        if (currentDepth == maxDepth) {
            // teamOptions follows the same depth rule as formTypeOptions.
            unmanagedCopy.setTeamOptions(null);
        } else {
            RealmList<RealmWorkflowTeam> teamOptionsList = realmSource.getTeamOptions();
            RealmList<RealmWorkflowTeam> teamOptionsManagedList = new RealmList();
            unmanagedCopy.setTeamOptions(teamOptionsManagedList);
            int size = teamOptionsList.size();
            for (int i = 0; i < size; i++) {
                teamOptionsManagedList.add(RealmWorkflowTeamRealmProxy.createDetachedCopy(teamOptionsList.get(i), nextDepth, maxDepth, cache));
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites every field of the existing realmObject row from newObject in one
     * updateExistingObject call. Each list is rebuilt in full: cached items are reused, and others
     * go through copyOrUpdate with update forced to true. A null source list is stored as an empty
     * list. The same realmObject proxy is returned.
     */
    static RealmWorkflowPref updateFromModel(Realm realm, WorkflowPrefColumnInfo columnInfo, RealmWorkflowPref realmObject, RealmWorkflowPref newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmWorkflowPref.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        WorkflowPrefRealmProxyInterface realmObjectCopy = (WorkflowPrefRealmProxyInterface) realmObject;
        WorkflowPrefRealmProxyInterface realmObjectSource = (WorkflowPrefRealmProxyInterface) newObject;
        builder.addString(columnInfo.prefVersionIndex, realmObjectSource.getPrefVersion());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));

        RealmList<RealmWorkflowType> formTypeOptionsList = realmObjectSource.getFormTypeOptions();
        if (formTypeOptionsList != null) {
            RealmList<RealmWorkflowType> formTypeOptionsRealmList = new RealmList<>();
            for (int i = 0; i < formTypeOptionsList.size(); i++) {
                RealmWorkflowType formTypeOptionsItem = formTypeOptionsList.get(i);
                RealmWorkflowType cachedformTypeOptions = (RealmWorkflowType) cache.get(formTypeOptionsItem);
                if (cachedformTypeOptions != null) {
                    formTypeOptionsRealmList.add(cachedformTypeOptions);
                } else {
                    RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo formTypeOptionsColumnInfo = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowType.class);
                    formTypeOptionsRealmList.add(RealmWorkflowTypeRealmProxy.copyOrUpdate(realm, formTypeOptionsColumnInfo, formTypeOptionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.formTypeOptionsIndex, formTypeOptionsRealmList);
        } else {
            builder.addObjectList(columnInfo.formTypeOptionsIndex, new RealmList<RealmWorkflowType>());
        }

        RealmList<RealmWorkflowTeam> teamOptionsList = realmObjectSource.getTeamOptions();
        if (teamOptionsList != null) {
            RealmList<RealmWorkflowTeam> teamOptionsRealmList = new RealmList<>();
            for (int i = 0; i < teamOptionsList.size(); i++) {
                RealmWorkflowTeam teamOptionsItem = teamOptionsList.get(i);
                RealmWorkflowTeam cachedteamOptions = (RealmWorkflowTeam) cache.get(teamOptionsItem);
                if (cachedteamOptions != null) {
                    teamOptionsRealmList.add(cachedteamOptions);
                } else {
                    RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo teamOptionsColumnInfo = (RealmWorkflowTeamRealmProxy.RealmWorkflowTeamColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeam.class);
                    teamOptionsRealmList.add(RealmWorkflowTeamRealmProxy.copyOrUpdate(realm, teamOptionsColumnInfo, teamOptionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.teamOptionsIndex, teamOptionsRealmList);
        } else {
            builder.addObjectList(columnInfo.teamOptionsIndex, new RealmList<RealmWorkflowTeam>());
        }

        // All fields are collected before this single write, so the row is updated by one builder
        // call rather than one call per field.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Deleted or otherwise invalid objects print "Invalid object". Lists show only their sizes,
     * for example: RealmWorkflowPref =
     * proxy[{prefVersion:v1},{dbRecordCreateTime:0},{formTypeOptions:RealmList<RealmWorkflowType>[2]},{teamOptions:RealmList<RealmWorkflowTeam>[0]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowPref = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("prefVersion");
        stringBuilder.append(":");
        stringBuilder.append(getPrefVersion() != null ? getPrefVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dbRecordCreateTime");
        stringBuilder.append(":");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formTypeOptions");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<RealmWorkflowType>[").append(getFormTypeOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("teamOptions");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<RealmWorkflowTeam>[").append(getTeamOptions().size()).append("]");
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkflowPrefRealmProxy aWorkflowPref = (WorkflowPrefRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWorkflowPref.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWorkflowPref.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aWorkflowPref.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
