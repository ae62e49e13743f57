/*
 * Maps the AaCommRealmSearchRecent model onto a Realm table with a nullable string keyword and a
 * required long searchTime. The nested column info looks up both column keys in the schema. Every
 * getter and setter reads or writes those keys on the row held in proxyState. Proxies come from
 * copyOrUpdate: it first writes a new row through OsObjectBuilder, then sets the realm, row and
 * column info in the thread's object context, where realm$injectObjectContext picks them up.
 * insert and insertOrUpdate reuse copyOrUpdate and return a row index, while createDetachedCopy
 * copies a managed row into a plain object.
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
 * Proxy of AaCommRealmSearchRecent on table AaCommRealmSearchRecent: its accessors read and write the row of a managed object.
 */
public class AaCommRealmSearchRecentRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent implements AaCommRealmSearchRecentRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column keys of the table, looked up by property name from the opened schema; a
     * proxy receives its instance through the object context rather than building one.
     */
    static final class AaCommRealmSearchRecentColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // keyword
        long c1; // searchTime
        /**
         * Highest column index of the table, handed to OsObjectBuilder in copyOrUpdate.
         */
        long a;

        AaCommRealmSearchRecentColumnInfo(OsSchemaInfo schemaInfo) {
            // The count given to super equals the number of addColumnDetails calls below, here
            // two, so adding a column means raising it.
            super(2);
            // The name must equal the one in createExpectedObjectSchemaInfo, or the lookup
            // resolves another table's columns or none.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmSearchRecent");
            this.c0 = addColumnDetails("keyword", "keyword", objectSchemaInfo);
            this.c1 = addColumnDetails("searchTime", "searchTime", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AaCommRealmSearchRecentColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent> proxyState;

    /**
     * proxyState has no field initializer, so a value set by realm$injectObjectContext before this
     * body runs is kept; if it was never set, this call throws NullPointerException.
     */
    AaCommRealmSearchRecentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a later context on the same thread cannot
        // rebind this proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context holds useful values only between context.set and context.clear in
        // copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmSearchRecentColumnInfo) context.getColumnInfo();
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
    public String realmGet$keyword() {
        // checkIfValid throws if the realm is closed or used from a thread other than its own,
        // before any column is read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$keyword(String value) {
        // While under construction with default values refused, the write is dropped. copyOrUpdate
        // passes false, so initial values from the model's own constructor never overwrite the row
        // it has just built.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // keyword is nullable in the schema, so null is stored through setNull rather than passed
        // to setString.
        if (value == null) {
            row.setNull(columnInfo.c0);
            return;
        }
        row.setString(columnInfo.c0, value);
    }

    @Override
    public long realmGet$searchTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.c1);
    }

    @Override
    public void realmSet$searchTime(long value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // searchTime is required and primitive, so there is no null case to handle.
        row.setLong(columnInfo.c1, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Two persisted properties and no computed ones; the first count must follow the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmSearchRecent", 2, 0);
        // The flags after the type are primary key, indexed and required; keyword has none, so it
        // accepts null and there is no primary key for update to match on.
        builder.addPersistedProperty("keyword", RealmFieldType.STRING, false, false, false);
        // Required, matching the primitive long that the accessors use.
        builder.addPersistedProperty("searchTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AaCommRealmSearchRecentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmSearchRecentColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent copyOrUpdate(Realm realm, AaCommRealmSearchRecentColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy with a realm is already managed: one from another thread's realm is rejected,
        // and one from this same file path is returned with no copy made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Within one call tree the cache maps each source to its copy, so a source met twice
        // yields a single row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent) cached;
        }
        final AaCommRealmSearchRecentRealmProxyInterface source = (AaCommRealmSearchRecentRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.c0, source.realmGet$keyword());
        // The primitive is boxed because the builder takes an object value.
        builder.addInteger(columnInfo.c1, Long.valueOf(source.realmGet$searchTime()));
        final Row row;
        // Creates the row with both values written in one step; the proxy built next is bound to
        // this row.
        row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final AaCommRealmSearchRecentRealmProxy managedObject;
        try {
            // Setting the context before construction lets realm$injectObjectContext bind the new
            // proxy to this row, and false makes setters drop writes during construction. The
            // finally block clears the context even if the constructor throws.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new AaCommRealmSearchRecentRealmProxy();
        } finally {
            context.clear();
        }
        cache.put(object, managedObject);
        return managedObject;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent object, Map<RealmModel, Long> cache) {
        AaCommRealmSearchRecentColumnInfo columnInfo = (AaCommRealmSearchRecentColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class);
        // Each call uses a fresh copy cache and no import flags; only the resulting row index goes
        // into the caller's cache. An object already managed by this realm is returned by
        // copyOrUpdate as is, so its own row index comes back.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent object, Map<RealmModel, Long> cache) {
        AaCommRealmSearchRecentColumnInfo columnInfo = (AaCommRealmSearchRecentColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 2, a call at depth 3 returns null, as does a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A cached copy made at minDepth 1 and met again at depth 2 is reused; one made at depth 2
        // and met at depth 0 is replaced by a new object cached with depth 0.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent();
        // The cache entry goes in before the fields are copied, keyed by the managed source.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        AaCommRealmSearchRecentRealmProxyInterface source = (AaCommRealmSearchRecentRealmProxyInterface) realmObject;
        AaCommRealmSearchRecentRealmProxyInterface target = (AaCommRealmSearchRecentRealmProxyInterface) unmanagedObject;
        // Both fields are plain values with no links, so depth only decides whether a copy is made
        // at all.
        target.realmSet$keyword(source.realmGet$keyword());
        target.realmSet$searchTime(source.realmGet$searchTime());
        return unmanagedObject;
    }
}
