/*
 * Backs RealmTrainingCourseListItem with a row of the RealmTrainingCourseListItem table. Each
 * accessor validates the Realm and then reads or writes one column through proxyState, using the
 * keys held in the column info. Accessor names differ from column names: name is the courseId
 * primary key, budget is createDate and createdAt is dbRecordCreateTime.
 * realm$injectObjectContext, the only place proxyState is set, has to run before the constructor
 * body; it reads from the thread-local context that copyOrUpdate fills and clears around
 * construction. insert and insertOrUpdate wrap copyOrUpdate and return a row index, and
 * createDetachedCopy copies the values back into a plain object.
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
 * Proxy of RealmTrainingCourseListItem on table RealmTrainingCourseListItem: its accessors read and write the row of a managed object.
 */
public class RealmTrainingCourseListItemRealmProxy extends com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem implements RealmTrainingCourseListItemRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one key per persisted column, resolved by name from the live schema rather than by
     * position; a is the largest column index and sizes the OsObjectBuilder in copyOrUpdate.
     */
    static final class RealmTrainingCourseListItemColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // courseId
        long c1; // createDate
        long c2; // description
        long c3; // name
        long c4; // status
        long c5; // updateDate
        long c6; // dbRecordCreateTime
        long a;

        RealmTrainingCourseListItemColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 matches the seven columns registered below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingCourseListItem");
            this.c0 = addColumnDetails("courseId", "courseId", objectSchemaInfo);
            this.c1 = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.c2 = addColumnDetails("description", "description", objectSchemaInfo);
            this.c3 = addColumnDetails("name", "name", objectSchemaInfo);
            this.c4 = addColumnDetails("status", "status", objectSchemaInfo);
            this.c5 = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.c6 = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Built once when the class loads and shared by every instance; getExpectedObjectSchemaInfo
     * returns this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads its column keys from here.
     */
    private RealmTrainingCourseListItemColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem> proxyState;

    /**
     * The body needs proxyState to be set already, or it throws NullPointerException. After
     * setConstructionFinished, the setters write to the row and realmSet$name throws.
     */
    RealmTrainingCourseListItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Later calls keep the first state, so a proxy stays bound to the row it was built on.
        if (this.proxyState != null) {
            return;
        }
        // The context must already hold the Realm, row and column info; copyOrUpdate sets it just
        // before new RealmTrainingCourseListItemRealmProxy() and clears it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTrainingCourseListItemColumnInfo) context.getColumnInfo();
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

    @Override
    public String realmGet$name() {
        // Every accessor validates the Realm first, so a closed or wrong-thread Realm fails before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$name(String value) {
        // During construction the key is ignored, because the row already carries it. Afterwards
        // every call throws, even one passing the unchanged value.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'courseId' cannot be changed after object was created.");
    }

    @Override
    public double realmGet$budget() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.c1);
    }

    @Override
    public void realmSet$budget(double value) {
        // Under construction the value is written only if the context accepts defaults.
        // copyOrUpdate passes false, so construction there writes nothing.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // budget is stored in createDate, a required DOUBLE column.
        row.setDouble(columnInfo.c1, value);
    }

    @Override
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c2);
    }

    @Override
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // Null is written with setNull; description is declared nullable in
        // createExpectedObjectSchemaInfo, so the row can hold it.
        if (value == null) {
            row.setNull(columnInfo.c2);
            return;
        }
        row.setString(columnInfo.c2, value);
    }

    @Override
    public String realmGet$memo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c3);
    }

    @Override
    public void realmSet$memo(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // memo goes to the name column, which is also nullable, with the same null handling.
        if (value == null) {
            row.setNull(columnInfo.c3);
            return;
        }
        row.setString(columnInfo.c3, value);
    }

    @Override
    public int realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        // status is stored as a long and narrowed to int, so out-of-range values wrap: 2147483648
        // reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.c4);
    }

    @Override
    public void realmSet$rank(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c4, value);
    }

    @Override
    public double realmGet$progressRatio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.c5);
    }

    @Override
    public void realmSet$progressRatio(double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setDouble(columnInfo.c5, value);
    }

    @Override
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        // createdAt maps to dbRecordCreateTime, a required INTEGER column, and is read as a full
        // long with no narrowing.
        return proxyState.getRow$realm().getLong(columnInfo.c6);
    }

    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c6, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Seven persisted properties and no computed ones, matching the count given to the column
        // info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingCourseListItem", 7, 0);
        // The flags are primary key, indexed and required: courseId is the indexed primary key and
        // may be null.
        builder.addPersistedProperty("courseId", RealmFieldType.STRING, true, true, false);
        // The numeric columns are required, so they never hold null.
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmTrainingCourseListItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingCourseListItemColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem copyOrUpdate(Realm realm, RealmTrainingCourseListItemColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already attached to a Realm is checked first. One owned by another thread's
        // Realm is rejected, and one in the same file is returned unchanged with nothing written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a Realm at another path on the same thread falls through and
            // is copied by value into this one.
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to at most one proxy per call, so an object reached
        // twice yields one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem) cached;
        }
        final RealmTrainingCourseListItemRealmProxyInterface source = (RealmTrainingCourseListItemRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class);
        // All seven columns are added to the builder before any row is created or updated.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.c0, source.realmGet$name());
        builder.addDouble(columnInfo.c1, Double.valueOf(source.realmGet$budget()));
        builder.addString(columnInfo.c2, source.realmGet$location());
        builder.addString(columnInfo.c3, source.realmGet$memo());
        builder.addInteger(columnInfo.c4, Long.valueOf(source.realmGet$rank()));
        builder.addDouble(columnInfo.c5, Double.valueOf(source.realmGet$progressRatio()));
        builder.addInteger(columnInfo.c6, Long.valueOf(source.realmGet$createdAt()));
        final Row row;
        // Looks up the row whose courseId matches the source key; when update is false the result
        // is unused and a new row is requested.
        final long existing = table.findFirst(columnInfo.c0, source.realmGet$name());
        if (update && existing != Table.NO_MATCH) {
            // With update true and a match, the builder's values overwrite that row, including
            // nulls for description and name.
            builder.updateExistingObject();
            row = table.getUncheckedRow(existing);
        } else {
            // Otherwise the builder creates a new row carrying the given courseId.
            row = builder.createNewObject();
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmTrainingCourseListItemRealmProxy managedObject;
        try {
            // acceptDefaultValue is false, so setters called during construction write nothing to
            // the row; no fields are excluded.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new RealmTrainingCourseListItemRealmProxy();
        } finally {
            // Clearing in finally keeps a failed construction from leaving this row in the
            // thread's context for the next proxy.
            context.clear();
        }
        // Cached after construction so later references to the same source in this call reuse the
        // proxy.
        cache.put(object, managedObject);
        return managedObject;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem object, Map<RealmModel, Long> cache) {
        RealmTrainingCourseListItemColumnInfo columnInfo = (RealmTrainingCourseListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class);
        // Delegates with update false, a fresh proxy cache and no import flags; the caller's cache
        // receives only the resulting row index.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem object, Map<RealmModel, Long> cache) {
        RealmTrainingCourseListItemColumnInfo columnInfo = (RealmTrainingCourseListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem.class);
        // Same path as insert but with update true, so a row already holding this courseId is
        // overwritten instead of a new one being requested.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem createDetachedCopy(com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth or a null source yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy cached at a depth no deeper than the current one is reused. Seen first at depth 3
        // and then at depth 1, the test 1 >= 3 fails, so a second copy is built and cached at
        // depth 1.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem unmanagedObject = new com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        RealmTrainingCourseListItemRealmProxyInterface source = (RealmTrainingCourseListItemRealmProxyInterface) realmObject;
        RealmTrainingCourseListItemRealmProxyInterface target = (RealmTrainingCourseListItemRealmProxyInterface) unmanagedObject;
        // target is a plain new instance, not this proxy class, so realmSet$name here does not
        // reach the throwing primary key setter above.
        target.realmSet$name(source.realmGet$name());
        target.realmSet$budget(source.realmGet$budget());
        target.realmSet$location(source.realmGet$location());
        target.realmSet$memo(source.realmGet$memo());
        target.realmSet$rank(source.realmGet$rank());
        target.realmSet$progressRatio(source.realmGet$progressRatio());
        target.realmSet$createdAt(source.realmGet$createdAt());
        return unmanagedObject;
    }
}
