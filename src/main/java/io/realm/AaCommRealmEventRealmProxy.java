/*
 * Maps AaCommRealmEvent objects onto rows of a table with fourteen columns. The column info
 * resolves each property name to a column key once per schema. The proxy's accessors check that
 * the realm is still valid, then read and write the row through those keys. copyOrUpdate builds or
 * updates a row from a source object through an OsObjectBuilder, then wraps the row in a new proxy
 * by filling a thread-local context that realm$injectObjectContext reads. insert and
 * insertOrUpdate wrap copyOrUpdate and return the row index, and createDetachedCopy goes the other
 * way, copying row values into a plain model instance.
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
 * Proxy of AaCommRealmEvent on table AaCommRealmEvent: its accessors read and write the row of a managed object.
 */
public class AaCommRealmEventRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmEvent implements AaCommRealmEventRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one column key per persisted property, looked up by name in the AaCommRealmEvent
     * object schema. The accessors and copyOrUpdate reach row columns only through these keys, so
     * each field here must stay in step with createExpectedObjectSchemaInfo.
     */
    static final class AaCommRealmEventColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // eventId
        long c1; // name
        long c2; // description
        long c3; // address
        long c4; // startTime
        long c5; // endTime
        long c6; // visibility
        long c7; // url
        long c8; // latitude
        long c9; // longitude
        long c10; // createDate
        long c11; // updateDate
        long c12; // companyDomain
        long c13; // note
        /**
         * Largest column index in the object schema, read at the end of the constructor;
         * copyOrUpdate passes it to each OsObjectBuilder it creates.
         */
        long a;

        AaCommRealmEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmEvent");
            // Each key is resolved from the live schema by property name, so the fields assume no
            // column order; the same name is given as both the Java field name and the stored
            // column name.
            this.c0 = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.c1 = addColumnDetails("name", "name", objectSchemaInfo);
            this.c2 = addColumnDetails("description", "description", objectSchemaInfo);
            this.c3 = addColumnDetails("address", "address", objectSchemaInfo);
            this.c4 = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.c5 = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.c6 = addColumnDetails("visibility", "visibility", objectSchemaInfo);
            this.c7 = addColumnDetails("url", "url", objectSchemaInfo);
            this.c8 = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.c9 = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.c10 = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.c11 = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.c12 = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.c13 = addColumnDetails("note", "note", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Only realm$injectObjectContext sets these two fields, and every accessor reads them, so
     * injection must happen before any accessor is called.
     */
    private AaCommRealmEventColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmEvent> proxyState;

    /**
     * Requires proxyState to be set before this body runs. Once construction is marked finished,
     * setters stop returning early and write to the row, and realmSet$eventId starts throwing.
     */
    AaCommRealmEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the state from the first and ignores
        // whatever the thread-local context now holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that copyOrUpdate fills just before constructing a proxy
        // and clears right after. The realm, row, column info, default-value flag and excluded
        // fields all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmEventColumnInfo) context.getColumnInfo();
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
    public String realmGet$eventId() {
        // Every getter first checks that the realm is still valid, then reads the column by the
        // key cached in columnInfo.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$eventId(String value) {
        // During construction the primary key passes through without effect, so initializing the
        // object does not throw. Outside construction any call fails after the validity check,
        // even one with the current value.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'eventId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c1);
    }

    @Override
    public void realmSet$name(String value) {
        // While the proxy is under construction and the context says not to accept default values,
        // writes are dropped. copyOrUpdate always passes that setting, so constructor-time
        // assignments cannot overwrite values already stored in the row.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // Null clears the column through setNull instead of writing a value; every nullable setter
        // below repeats this pattern.
        if (value == null) {
            row.setNull(columnInfo.c1);
            return;
        }
        row.setString(columnInfo.c1, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c2);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c2);
            return;
        }
        row.setString(columnInfo.c2, value);
    }

    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c3);
    }

    @Override
    public void realmSet$address(String value) {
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

    @Override
    public Double realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because getDouble yields a primitive double, which cannot
        // represent a missing value.
        if (proxyState.getRow$realm().isNull(columnInfo.c4)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.c4);
    }

    @Override
    public void realmSet$startTime(Double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c4);
            return;
        }
        // The Double is unboxed here; null was handled above, so unboxing cannot fail.
        row.setDouble(columnInfo.c4, value);
    }

    @Override
    public Double realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.c5)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.c5);
    }

    @Override
    public void realmSet$endTime(Double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c5);
            return;
        }
        row.setDouble(columnInfo.c5, value);
    }

    @Override
    public int realmGet$visibility() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.c6);
    }

    @Override
    public void realmSet$visibility(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // There is no null branch: the column is required and the int parameter always carries a
        // value, widened to long.
        row.setLong(columnInfo.c6, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c7);
    }

    @Override
    public void realmSet$url(String value) {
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

    @Override
    public String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        // Latitude and longitude are text columns, so no number parsing happens on read or write.
        return proxyState.getRow$realm().getString(columnInfo.c8);
    }

    @Override
    public void realmSet$latitude(String value) {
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

    @Override
    public String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c9);
    }

    @Override
    public void realmSet$longitude(String value) {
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

    @Override
    public Double realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.c10)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.c10);
    }

    @Override
    public void realmSet$createDate(Double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c10);
            return;
        }
        row.setDouble(columnInfo.c10, value);
    }

    @Override
    public Double realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.c11)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.c11);
    }

    @Override
    public void realmSet$updateDate(Double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c11);
            return;
        }
        row.setDouble(columnInfo.c11, value);
    }

    @Override
    public String realmGet$companyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c12);
    }

    @Override
    public void realmSet$companyDomain(String value) {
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

    @Override
    public String realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c13);
    }

    @Override
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.setNull(columnInfo.c13);
            return;
        }
        row.setString(columnInfo.c13, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        // Counts an object as managed when it is a proxy with any realm attached, without
        // comparing that realm to the one given. Anything else goes through realm.copyToRealm, and
        // the result is cast to a proxy.
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 14 persisted and 0 computed properties; the count must match the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmEvent", 14, 0);
        // The three flags are primary key, indexed and required. eventId is the indexed primary
        // key yet may be null, and only visibility is required, which matches its primitive int
        // accessors.
        builder.addPersistedProperty("eventId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("endTime", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("visibility", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("latitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("longitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("note", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column info from the given schema rather than reusing an earlier one.
     */
    public static AaCommRealmEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmEventColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmEvent copyOrUpdate(Realm realm, AaCommRealmEventColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is rejected if its realm lives on another thread, and returned
        // unchanged if its realm has the same path. A managed object from a different path on the
        // same thread falls through and is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to the proxies made for them in this copy pass, so a
        // source reached twice yields one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmEvent) cached;
        }
        // The cast requires the source to implement the accessor interface; values are read
        // through it whether the source is managed or not.
        final AaCommRealmEventRealmProxyInterface source = (AaCommRealmEventRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        // All fourteen values are staged in the builder before any row is written, nullable ones
        // possibly as null. visibility is boxed to Long because the builder takes objects.
        builder.addString(columnInfo.c0, source.realmGet$eventId());
        builder.addString(columnInfo.c1, source.realmGet$name());
        builder.addString(columnInfo.c2, source.realmGet$description());
        builder.addString(columnInfo.c3, source.realmGet$address());
        builder.addDouble(columnInfo.c4, source.realmGet$startTime());
        builder.addDouble(columnInfo.c5, source.realmGet$endTime());
        builder.addInteger(columnInfo.c6, Long.valueOf(source.realmGet$visibility()));
        builder.addString(columnInfo.c7, source.realmGet$url());
        builder.addString(columnInfo.c8, source.realmGet$latitude());
        builder.addString(columnInfo.c9, source.realmGet$longitude());
        builder.addDouble(columnInfo.c10, source.realmGet$createDate());
        builder.addDouble(columnInfo.c11, source.realmGet$updateDate());
        builder.addString(columnInfo.c12, source.realmGet$companyDomain());
        builder.addString(columnInfo.c13, source.realmGet$note());
        final Row row;
        // The primary-key lookup runs even when update is false; its result is used only when
        // update is true.
        final long existing = table.findFirst(columnInfo.c0, source.realmGet$eventId());
        // Example: with update true and a row already holding this eventId, the builder's values
        // are written onto that row. With update false, or when findFirst returns NO_MATCH,
        // createNewObject makes a new row.
        if (update && existing != Table.NO_MATCH) {
            builder.updateExistingObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        // The context is filled with acceptDefaultValue false and no excluded fields only for the
        // constructor, so the new proxy binds to this row. It is cleared in finally so a failing
        // constructor cannot leave it set for later objects on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final AaCommRealmEventRealmProxy managedObject;
        try {
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new AaCommRealmEventRealmProxy();
        } finally {
            context.clear();
        }
        cache.put(object, managedObject);
        return managedObject;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmEvent object, Map<RealmModel, Long> cache) {
        AaCommRealmEventColumnInfo columnInfo = (AaCommRealmEventColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class);
        // Each call uses a fresh cache and an empty flag set, so objects copied by an earlier
        // insert are not reused. The caller's cache only records the resulting row index.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmEvent object, Map<RealmModel, Long> cache) {
        AaCommRealmEventColumnInfo columnInfo = (AaCommRealmEventColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class);
        // Same as insert except that update is true, so an existing row with the same eventId is
        // overwritten instead of a new row being made.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmEvent createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth bound: with maxDepth 0, the top object at depth 0 is copied, while anything
        // reached at depth 1 becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A cached copy is reused only when it was made at this depth or a shallower one. A copy
        // cached at depth 2 is not reused at depth 1; a new copy is made and replaces it in the
        // cache.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmEvent) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.AaCommRealmEvent unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmEvent();
        // The copy is cached before its fields are filled, so a cycle that leads back to this
        // object finds it instead of recursing.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        AaCommRealmEventRealmProxyInterface source = (AaCommRealmEventRealmProxyInterface) realmObject;
        AaCommRealmEventRealmProxyInterface target = (AaCommRealmEventRealmProxyInterface) unmanagedObject;
        // All fourteen properties are copied through the accessor interface, and none of them is a
        // link, so maxDepth bounds only this object.
        target.realmSet$eventId(source.realmGet$eventId());
        target.realmSet$name(source.realmGet$name());
        target.realmSet$description(source.realmGet$description());
        target.realmSet$address(source.realmGet$address());
        target.realmSet$startTime(source.realmGet$startTime());
        target.realmSet$endTime(source.realmGet$endTime());
        target.realmSet$visibility(source.realmGet$visibility());
        target.realmSet$url(source.realmGet$url());
        target.realmSet$latitude(source.realmGet$latitude());
        target.realmSet$longitude(source.realmGet$longitude());
        target.realmSet$createDate(source.realmGet$createDate());
        target.realmSet$updateDate(source.realmGet$updateDate());
        target.realmSet$companyDomain(source.realmGet$companyDomain());
        target.realmSet$note(source.realmGet$note());
        return unmanagedObject;
    }
}
