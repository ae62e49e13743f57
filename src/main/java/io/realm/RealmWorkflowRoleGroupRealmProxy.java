/*
 * Binds the RealmWorkflowRoleGroup model to the realm table of the same name: every realmGet$ and
 * realmSet$ accessor reads or writes one column of the proxy's row, using keys that
 * RealmWorkflowRoleGroupColumnInfo resolves once from the schema. A proxy takes its realm, row and
 * column info from the shared BaseRealm.objectContext, which copyOrUpdate fills just before
 * constructing one and clears just after. copyOrUpdate turns an unmanaged or foreign object into a
 * new row, then follows its single role link, sharing one copy of a role through a cache. insert
 * and insertOrUpdate wrap copyOrUpdate for callers that track row indexes. createDetachedCopy runs
 * the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Proxy of RealmWorkflowRoleGroup on table RealmWorkflowRoleGroup: its accessors read and write the row of a managed object.
 */
public class RealmWorkflowRoleGroupRealmProxy extends com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup implements RealmWorkflowRoleGroupRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one column key per property, looked up by the name in each field's trailing comment,
     * plus a, the schema's getMaxColumnIndex(), which copyOrUpdate hands to OsObjectBuilder. Keys
     * c0 to c12 back the scalar accessors in the order they appear below, and c13 backs the role
     * link read by realmGet$entryAuthor.
     */
    static final class RealmWorkflowRoleGroupColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // dbRecordCreateTime
        long c1; // companyDomain
        long c2; // createDate
        long c3; // extension
        long c4; // isManager
        long c5; // isStore
        long c6; // name
        long c7; // roleGroupId
        long c8; // roleId
        long c9; // storeCode
        long c10; // teamId
        long c11; // updateDate
        long c12; // userGroupId
        long c13; // role
        long a;

        RealmWorkflowRoleGroupColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed to super matches the 14 lookups below and the property count given to
            // the builder in createExpectedObjectSchemaInfo; adding a column means changing all
            // three together.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowRoleGroup");
            this.c0 = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c1 = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.c2 = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.c3 = addColumnDetails("extension", "extension", objectSchemaInfo);
            this.c4 = addColumnDetails("isManager", "isManager", objectSchemaInfo);
            this.c5 = addColumnDetails("isStore", "isStore", objectSchemaInfo);
            this.c6 = addColumnDetails("name", "name", objectSchemaInfo);
            this.c7 = addColumnDetails("roleGroupId", "roleGroupId", objectSchemaInfo);
            this.c8 = addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.c9 = addColumnDetails("storeCode", "storeCode", objectSchemaInfo);
            this.c10 = addColumnDetails("teamId", "teamId", objectSchemaInfo);
            this.c11 = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.c12 = addColumnDetails("userGroupId", "userGroupId", objectSchemaInfo);
            this.c13 = addColumnDetails("role", "role", objectSchemaInfo);
            // Read after all lookups and passed unchanged to the OsObjectBuilder constructor in
            // copyOrUpdate.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private RealmWorkflowRoleGroupColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup> proxyState;

    /**
     * The body uses proxyState, so realm$injectObjectContext must already have run from the
     * context that copyOrUpdate fills before calling new. setConstructionFinished then ends the
     * phase in which the setters drop their writes.
     */
    RealmWorkflowRoleGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields out of the
     * shared context into a new ProxyState. The null check makes the body run only once, so a
     * second call cannot move an existing proxy onto another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmWorkflowRoleGroupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * checkIfValid runs before the row is read, so a closed or invalid realm stops the read before
     * it touches the row; the value comes from c0, the column looked up as dbRecordCreateTime.
     */
    @Override
    public long realmGet$entryTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.c0);
    }

    /**
     * While the proxy is under construction, writes are dropped unless the context accepted
     * default values. copyOrUpdate builds proxies with that flag false, so only writes made after
     * setConstructionFinished reach the row. The same guard opens every setter in this class.
     */
    @Override
    public void realmSet$entryTimestamp(long value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c0, value);
    }

    /**
     * Reads c1, the column looked up as companyDomain; a null stored there comes back as null.
     */
    @Override
    public String realmGet$entryTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c1);
    }

    /**
     * Null is written with setNull rather than passed to setString; the schema builds this column
     * with false as its last flag, like every string column here.
     */
    @Override
    public void realmSet$entryTitle(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c1);
            return;
        }
        row.setString(columnInfo.c1, value);
    }

    /**
     * Reads c2, declared in the schema as a DOUBLE column under the name createDate.
     */
    @Override
    public double realmGet$entryRate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.c2);
    }

    @Override
    public void realmSet$entryRate(double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setDouble(columnInfo.c2, value);
    }

    /**
     * Reads c3, the column looked up as extension.
     */
    @Override
    public String realmGet$entryUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c3);
    }

    @Override
    public void realmSet$entryUnit(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c3);
            return;
        }
        row.setString(columnInfo.c3, value);
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
     * reads back as 1.
     */
    @Override
    public int realmGet$entryVisibility() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c4);
    }

    /**
     * The int widens to long with no loss, so any int written here reads back unchanged through
     * the getter.
     */
    @Override
    public void realmSet$entryVisibility(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c4, value);
    }

    /**
     * Same narrowing cast as realmGet$entryVisibility, applied to c5, the column looked up as
     * isStore.
     */
    @Override
    public int realmGet$entrySize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c5);
    }

    @Override
    public void realmSet$entrySize(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c5, value);
    }

    /**
     * Reads c6, the column looked up as name.
     */
    @Override
    public String realmGet$entryType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c6);
    }

    @Override
    public void realmSet$entryType(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c6);
            return;
        }
        row.setString(columnInfo.c6, value);
    }

    /**
     * Reads c7, the column looked up as roleGroupId.
     */
    @Override
    public String realmGet$entryNotes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c7);
    }

    @Override
    public void realmSet$entryNotes(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c7);
            return;
        }
        row.setString(columnInfo.c7, value);
    }

    /**
     * Reads c8, the column looked up as roleId.
     */
    @Override
    public String realmGet$entryLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c8);
    }

    @Override
    public void realmSet$entryLocation(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c8);
            return;
        }
        row.setString(columnInfo.c8, value);
    }

    /**
     * Reads c9, the column looked up as storeCode.
     */
    @Override
    public String realmGet$entryLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c9);
    }

    @Override
    public void realmSet$entryLabel(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c9);
            return;
        }
        row.setString(columnInfo.c9, value);
    }

    /**
     * Reads c10, the column looked up as teamId.
     */
    @Override
    public String realmGet$entryOrigin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c10);
    }

    @Override
    public void realmSet$entryOrigin(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c10);
            return;
        }
        row.setString(columnInfo.c10, value);
    }

    /**
     * Reads c11, the DOUBLE column looked up as updateDate.
     */
    @Override
    public double realmGet$entryRating() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.c11);
    }

    @Override
    public void realmSet$entryRating(double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setDouble(columnInfo.c11, value);
    }

    /**
     * Reads c12, the column looked up as userGroupId.
     */
    @Override
    public String realmGet$entryMemo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c12);
    }

    @Override
    public void realmSet$entryMemo(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c12);
            return;
        }
        row.setString(columnInfo.c12, value);
    }

    /**
     * A null link in c13 reads as null. Otherwise the realm returns a RealmWorkflowRole object for
     * the row index stored in the link, with no excluded fields.
     */
    @Override
    public com.galvinia.soltenor.realm.model.RealmWorkflowRole realmGet$entryAuthor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.c13)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class, proxyState.getRow$realm().getLink(columnInfo.c13), false, Collections.<String>emptyList());
    }

    /**
     * Null clears the link. Any other value is first turned into a row of this realm by managed,
     * and then that row's index is stored. The cast needs the proxy's realm to be a Realm
     * instance.
     */
    @Override
    public void realmSet$entryAuthor(com.galvinia.soltenor.realm.model.RealmWorkflowRole value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.c13);
            return;
        }
        row.setLink(columnInfo.c13, managed((Realm) proxyState.getRealm$realm(), value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        // A proxy counts as already stored only when it is bound to a realm and that realm's path
        // equals this realm's path.
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return (RealmObjectProxy) value;
        }
        // An unmanaged role, or one from a realm at another path, goes through copyToRealm. The
        // RealmWorkflowRole schema declares no primary key, so this adds a new row and does not
        // match an existing one.
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    /**
     * Declares 14 persisted properties and no computed ones, with the same names the ColumnInfo
     * looks up. The last flag is true for the integer and double columns and false for the
     * strings, and the link names RealmWorkflowRole as its target table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowRoleGroup", 14, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("extension", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isManager", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isStore", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roleGroupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("teamId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("userGroupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("role", RealmFieldType.OBJECT, "RealmWorkflowRole");
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a new ColumnInfo on each call, resolving every key against the given schema.
     */
    public static RealmWorkflowRoleGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowRoleGroupColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup copyOrUpdate(Realm realm, RealmWorkflowRoleGroupColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object bound to a realm is checked first. A realm on another thread is rejected, and
        // a realm at the same path means the object is already stored, so it is returned with no
        // copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A source already copied in this pass returns its first copy, so repeated references to
        // one source end up on one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup) cached;
        }
        // From here the object is read through the proxy interface. The update flag is not read in
        // the steps below, which build a new row on every call that reaches them.
        final RealmWorkflowRoleGroupRealmProxyInterface source = (RealmWorkflowRoleGroupRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        // Only the 13 scalar columns go into the builder. The role link is set later on the
        // managed proxy, because the setter needs an existing row to write the link into.
        builder.addInteger(columnInfo.c0, Long.valueOf(source.realmGet$entryTimestamp()));
        builder.addString(columnInfo.c1, source.realmGet$entryTitle());
        builder.addDouble(columnInfo.c2, Double.valueOf(source.realmGet$entryRate()));
        builder.addString(columnInfo.c3, source.realmGet$entryUnit());
        builder.addInteger(columnInfo.c4, Long.valueOf(source.realmGet$entryVisibility()));
        builder.addInteger(columnInfo.c5, Long.valueOf(source.realmGet$entrySize()));
        builder.addString(columnInfo.c6, source.realmGet$entryType());
        builder.addString(columnInfo.c7, source.realmGet$entryNotes());
        builder.addString(columnInfo.c8, source.realmGet$entryLocation());
        builder.addString(columnInfo.c9, source.realmGet$entryLabel());
        builder.addString(columnInfo.c10, source.realmGet$entryOrigin());
        builder.addDouble(columnInfo.c11, Double.valueOf(source.realmGet$entryRating()));
        builder.addString(columnInfo.c12, source.realmGet$entryMemo());
        final Row row;
        row = builder.createNewObject();
        // The context is filled only for the constructor, so realm$injectObjectContext picks up
        // this row. acceptDefaultValue is false, so writes made during construction are dropped,
        // and finally clears the context even when construction throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmWorkflowRoleGroupRealmProxy managedObject;
        try {
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new RealmWorkflowRoleGroupRealmProxy();
        } finally {
            context.clear();
        }
        // The new proxy is cached before the link is handled, so later lookups in the same pass
        // find this copy.
        cache.put(object, managedObject);
        com.galvinia.soltenor.realm.model.RealmWorkflowRole roleObj = source.realmGet$entryAuthor();
        RealmObjectProxy cachedRole = roleObj == null ? null : cache.get(roleObj);
        // Example: two groups share one unmanaged role R and are copied with the same cache. The
        // first finds no entry, copies R through the setter and caches R's new proxy. The second
        // finds that proxy and links to the same row, so R is stored only once.
        if (cachedRole != null) {
            managedObject.realmSet$entryAuthor((com.galvinia.soltenor.realm.model.RealmWorkflowRole) cachedRole);
        } else {
            managedObject.realmSet$entryAuthor(roleObj);
            // Only unmanaged roles are cached. A role proxy goes through managed, which reuses it
            // when its realm path matches.
            if (roleObj != null && !(roleObj instanceof RealmObjectProxy)) {
                cache.put(roleObj, (RealmObjectProxy) managedObject.realmGet$entryAuthor());
            }
        }
        return managedObject;
    }

    /**
     * Returns the row index of the stored group. It records that index and, for an unmanaged role,
     * the role's row in cache, so later inserts that share the role link to one row. The copy runs
     * with update false and no import flags, on a fresh object cache seeded only with the role.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup object, Map<RealmModel, Long> cache) {
        RealmWorkflowRoleGroupColumnInfo columnInfo = (RealmWorkflowRoleGroupColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, roleCache(realm, object, cache), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        cacheRole(object, managedObject, cache);
        return rowIndex;
    }

    /**
     * Differs from insert only in passing true as update to copyOrUpdate; the returned index and
     * the cache entries are produced the same way.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup object, Map<RealmModel, Long> cache) {
        RealmWorkflowRoleGroupColumnInfo columnInfo = (RealmWorkflowRoleGroupColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, roleCache(realm, object, cache), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        cacheRole(object, managedObject, cache);
        return rowIndex;
    }

    /** The copy cache for insert: holds the role already inserted with the caller's cache, if any. */
    private static Map<RealmModel, RealmObjectProxy> roleCache(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup object, Map<RealmModel, Long> cache) {
        Map<RealmModel, RealmObjectProxy> copies = new HashMap<RealmModel, RealmObjectProxy>();
        com.galvinia.soltenor.realm.model.RealmWorkflowRole roleObj = ((RealmWorkflowRoleGroupRealmProxyInterface) object).realmGet$entryAuthor();
        // Example: if an earlier insert left role R at row 7 in cache, R maps here to the realm's
        // object for row 7, and copyOrUpdate links to that row instead of copying R.
        Long roleIndex = roleObj == null ? null : cache.get(roleObj);
        if (roleIndex != null) {
            copies.put(roleObj, (RealmObjectProxy) realm.get(com.galvinia.soltenor.realm.model.RealmWorkflowRole.class, roleIndex, false, Collections.<String>emptyList()));
        }
        return copies;
    }

    /** Records the row of an unmanaged role in the caller's cache, so other entries link to it. */
    private static void cacheRole(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup object, RealmObjectProxy managedObject, Map<RealmModel, Long> cache) {
        com.galvinia.soltenor.realm.model.RealmWorkflowRole roleObj = ((RealmWorkflowRoleGroupRealmProxyInterface) object).realmGet$entryAuthor();
        // Skipped for a null role, a role that is already a proxy, or one already recorded, so an
        // existing index is never overwritten. Otherwise the index is read from the link that
        // copyOrUpdate just set on the managed object.
        if (roleObj != null && !(roleObj instanceof RealmObjectProxy) && !cache.containsKey(roleObj)) {
            cache.put(roleObj, ((RealmObjectProxy) ((RealmWorkflowRoleGroupRealmProxyInterface) managedObject).realmGet$entryAuthor()).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup createDetachedCopy(com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the group at depth 0 is copied along with its role, and any
        // call at depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy cached at the same or a shallower depth already holds at least as much, so it is
        // reused. A deeper entry is not refilled; a new unmanaged object replaces it in the cache
        // below.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup unmanagedObject = new com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup();
        // The entry records currentDepth as the depth at which this copy was made, which is what
        // the check above compares against.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        RealmWorkflowRoleGroupRealmProxyInterface source = (RealmWorkflowRoleGroupRealmProxyInterface) realmObject;
        RealmWorkflowRoleGroupRealmProxyInterface target = (RealmWorkflowRoleGroupRealmProxyInterface) unmanagedObject;
        target.realmSet$entryTimestamp(source.realmGet$entryTimestamp());
        target.realmSet$entryTitle(source.realmGet$entryTitle());
        target.realmSet$entryRate(source.realmGet$entryRate());
        target.realmSet$entryUnit(source.realmGet$entryUnit());
        target.realmSet$entryVisibility(source.realmGet$entryVisibility());
        target.realmSet$entrySize(source.realmGet$entrySize());
        target.realmSet$entryType(source.realmGet$entryType());
        target.realmSet$entryNotes(source.realmGet$entryNotes());
        target.realmSet$entryLocation(source.realmGet$entryLocation());
        target.realmSet$entryLabel(source.realmGet$entryLabel());
        target.realmSet$entryOrigin(source.realmGet$entryOrigin());
        target.realmSet$entryRating(source.realmGet$entryRating());
        target.realmSet$entryMemo(source.realmGet$entryMemo());
        // The role is followed only while depth remains, through Realm.copyFromRealm with the
        // depth left over: currentDepth 0 and maxDepth 2 give the role depth 1. This method's
        // cache is not passed to that call.
        if (currentDepth < maxDepth && source.realmGet$entryAuthor() != null) {
            target.realmSet$entryAuthor(((Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm()).copyFromRealm(source.realmGet$entryAuthor(), maxDepth - currentDepth - 1));
        }
        return unmanagedObject;
    }
}
