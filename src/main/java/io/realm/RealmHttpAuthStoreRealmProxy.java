/*
 * Binds the field-less RealmHttpAuthStore model to rows of its table; the expected schema has no
 * properties, so a managed object carries only its row. copyOrUpdate is the way into the realm. It
 * checks where the source already lives and reuses a cached copy; otherwise it adds an empty row
 * and wraps it in a proxy through the thread's object context. insert and insertOrUpdate delegate
 * to copyOrUpdate and report the row index, while createDetachedCopy builds a plain instance. A
 * proxy's columnInfo and proxyState come from that context in realm$injectObjectContext, which has
 * to run before the constructor body.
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
 * Proxy of RealmHttpAuthStore on table RealmHttpAuthStore: its accessors read and write the row of a managed object.
 */
public class RealmHttpAuthStoreRealmProxy extends com.galvinia.soltenor.realm.model.RealmHttpAuthStore implements RealmHttpAuthStoreRealmProxyInterface, RealmObjectProxy {

    /**
     * Column keys read from the realm's schema. With no properties, only the maximum column index
     * is kept.
     */
    static final class RealmHttpAuthStoreColumnInfo extends io.realm.internal.ColumnInfo {
        long a;

        RealmHttpAuthStoreColumnInfo(OsSchemaInfo schemaInfo) {
            // Zero, because no column details are registered.
            super(0);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmHttpAuthStore");
            // Handed to OsObjectBuilder in copyOrUpdate as the table's column bound.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Built once when the class loads and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the thread's object
     * context.
     */
    private RealmHttpAuthStoreColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmHttpAuthStore> proxyState;

    RealmHttpAuthStoreRealmProxy() {
        // proxyState must already have been set by realm$injectObjectContext, or this line throws
        // NullPointerException. After it, setter writes are no longer treated as construction
        // writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy; a later call keeps the state injected the first time.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context holds what copyOrUpdate put there with context.set: the realm,
        // the row, the column info, the default-value flag and the excluded fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmHttpAuthStoreColumnInfo) context.getColumnInfo();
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

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        // An object counts as managed when it is a proxy whose state has a realm. A proxy of any
        // realm passes through as it is.
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Zero persisted and zero computed properties, matching the empty column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmHttpAuthStore", 0, 0);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmHttpAuthStoreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmHttpAuthStoreColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.RealmHttpAuthStore copyOrUpdate(Realm realm, RealmHttpAuthStoreColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmHttpAuthStore object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed source is checked first. Another thread's realm is rejected, and the same
        // realm file returns the object unchanged. A managed object of a different file on this
        // thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Within one cache, each source object maps to a single managed copy, so a repeated source
        // returns the first copy.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.RealmHttpAuthStore) cached;
        }
        final RealmHttpAuthStoreRealmProxyInterface source = (RealmHttpAuthStoreRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class);
        // There is no primary key to look up, so the update flag changes nothing here. Every call
        // that gets past the cache adds a new empty row.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        final Row row;
        row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmHttpAuthStoreRealmProxy managedObject;
        try {
            // Lends realm and row to the proxy constructed next. Passing false means setter writes
            // made during construction are dropped.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new RealmHttpAuthStoreRealmProxy();
        } finally {
            // Cleared in finally so the thread-local does not keep holding this row if
            // construction throws.
            context.clear();
        }
        cache.put(object, managedObject);
        return managedObject;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmHttpAuthStore object, Map<RealmModel, Long> cache) {
        RealmHttpAuthStoreColumnInfo columnInfo = (RealmHttpAuthStoreColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class);
        // Uses fresh caches and no import flags. The caller's cache is written after the copy but
        // not consulted before it.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        // The new row's index is recorded under the source object and returned.
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmHttpAuthStore object, Map<RealmModel, Long> cache) {
        RealmHttpAuthStoreColumnInfo columnInfo = (RealmHttpAuthStoreColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmHttpAuthStore.class);
        // Same as insert but with update set to true, which for this table still adds a row.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.RealmHttpAuthStore createDetachedCopy(com.galvinia.soltenor.realm.model.RealmHttpAuthStore realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, there is nothing to copy, so null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy made at an equal or shallower depth is reused. For example, a copy cached at
        // depth 1 is returned for a request at depth 2, but not for one at depth 0.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.RealmHttpAuthStore) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.RealmHttpAuthStore unmanagedObject = new com.galvinia.soltenor.realm.model.RealmHttpAuthStore();
        // Recorded with the current depth as minDepth. A later request at a shallower depth
        // replaces this entry.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        RealmHttpAuthStoreRealmProxyInterface source = (RealmHttpAuthStoreRealmProxyInterface) realmObject;
        RealmHttpAuthStoreRealmProxyInterface target = (RealmHttpAuthStoreRealmProxyInterface) unmanagedObject;
        // The model has no persisted fields, so the new instance is returned as constructed.
        return unmanagedObject;
    }
}
