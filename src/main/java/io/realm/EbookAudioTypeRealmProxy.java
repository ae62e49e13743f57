/*
 * Maps the RealmNewCorporateMaterialEbookAudioType model onto a Realm table with three nullable
 * string columns (bookId, title, body) and two required booleans (isLocal, dismissed). The nested
 * column info resolves the five column keys, and each accessor reads or writes one of them on the
 * row in proxyState after checking the realm. copyOrUpdate collects all five values in an
 * OsObjectBuilder, creates the row, and builds the proxy while the thread's object context points
 * at that row, so realm$injectObjectContext binds it there. insert and insertOrUpdate turn that
 * result into a row index, and createDetachedCopy copies the row back into a plain model object.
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
 * Proxy of RealmNewCorporateMaterialEbookAudioType on table RealmNewCorporateMaterialEbookAudioType: its accessors read and write the row of a managed object.
 */
public class EbookAudioTypeRealmProxy extends com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType implements RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface, RealmObjectProxy {

    /**
     * Column keys resolved by property name when the schema is opened; proxies receive the
     * instance through the object context.
     */
    static final class EbookAudioTypeColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // bookId
        long c1; // isLocal
        long c2; // title
        long c3; // body
        long c4; // dismissed
        /**
         * Highest column index of the table, passed to OsObjectBuilder in copyOrUpdate.
         */
        long a;

        EbookAudioTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // Five, one for each addColumnDetails call below; the two must change together.
            super(5);
            // Must match the table name in createExpectedObjectSchemaInfo, or the keys come from
            // the wrong table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmNewCorporateMaterialEbookAudioType");
            this.c0 = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.c1 = addColumnDetails("isLocal", "isLocal", objectSchemaInfo);
            this.c2 = addColumnDetails("title", "title", objectSchemaInfo);
            this.c3 = addColumnDetails("body", "body", objectSchemaInfo);
            this.c4 = addColumnDetails("dismissed", "dismissed", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Created once at class load and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EbookAudioTypeColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType> proxyState;

    /**
     * proxyState is not reset after the superclass constructor because it has no field
     * initializer. If realm$injectObjectContext never ran, this throws NullPointerException.
     */
    EbookAudioTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first binding, so a later context on this thread cannot move
        // the proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info and flags read here are the ones copyOrUpdate set just
        // before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EbookAudioTypeColumnInfo) context.getColumnInfo();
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
    public String realmGet$bookId() {
        // checkIfValid throws for a closed realm or a call from a thread other than the realm's
        // own, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$bookId(String value) {
        // During construction with default values refused, the write is skipped. Because
        // copyOrUpdate passes false, the model constructor's initial values cannot overwrite the
        // row's real data.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // bookId is nullable, so null goes to setNull and never reaches setString.
        if (value == null) {
            row.setNull(columnInfo.c0);
            return;
        }
        row.setString(columnInfo.c0, value);
    }

    @Override
    public boolean realmGet$isLocal() {
        proxyState.getRealm$realm().checkIfValid();
        // isLocal is required, so getBoolean always has a stored value to read.
        return proxyState.getRow$realm().getBoolean(columnInfo.c1);
    }

    @Override
    public void realmSet$isLocal(boolean value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // A primitive boolean, so there is no null branch, unlike the string setters.
        row.setBoolean(columnInfo.c1, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c2);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // Same null handling as bookId: title is nullable in the schema.
        if (value == null) {
            row.setNull(columnInfo.c2);
            return;
        }
        row.setString(columnInfo.c2, value);
    }

    @Override
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c3);
    }

    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // body is nullable, so null is stored as a null cell.
        if (value == null) {
            row.setNull(columnInfo.c3);
            return;
        }
        row.setString(columnInfo.c3, value);
    }

    @Override
    public boolean realmGet$dismissed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.c4);
    }

    @Override
    public void realmSet$dismissed(boolean value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // dismissed is required, so the value is written directly.
        row.setBoolean(columnInfo.c4, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Five persisted properties and no computed ones; the first count must match the calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbookAudioType", 5, 0);
        // After the type come primary key, indexed and required: bookId is none of these, so no
        // column serves as a primary key.
        builder.addPersistedProperty("bookId", RealmFieldType.STRING, false, false, false);
        // Required, matching the primitive boolean accessors; title and body below are nullable
        // like bookId.
        builder.addPersistedProperty("isLocal", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dismissed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EbookAudioTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EbookAudioTypeColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType copyOrUpdate(Realm realm, EbookAudioTypeColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed on another thread's realm is rejected, and one managed by a
        // realm at the same path is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Per-call cache keyed by source object: a source reached twice in one copy maps to one
        // row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType) cached;
        }
        final RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface source = (RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class);
        // Values are gathered column by column and written together when the row is created.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.c0, source.realmGet$bookId());
        // Primitive booleans are boxed with Boolean.valueOf because the builder takes objects.
        builder.addBoolean(columnInfo.c1, Boolean.valueOf(source.realmGet$isLocal()));
        builder.addString(columnInfo.c2, source.realmGet$title());
        builder.addString(columnInfo.c3, source.realmGet$body());
        builder.addBoolean(columnInfo.c4, Boolean.valueOf(source.realmGet$dismissed()));
        final Row row;
        // Creates the row with all five values set; the proxy constructed below is bound to it.
        row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final EbookAudioTypeRealmProxy managedObject;
        try {
            // The context must be set before the constructor so the proxy binds to this row, with
            // false making setters ignore writes during construction. finally clears it even if
            // the constructor throws, so no later construction on this thread sees this row.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new EbookAudioTypeRealmProxy();
        } finally {
            context.clear();
        }
        // Cached only after the proxy has been built, keyed by the source object.
        cache.put(object, managedObject);
        return managedObject;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType object, Map<RealmModel, Long> cache) {
        EbookAudioTypeColumnInfo columnInfo = (EbookAudioTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class);
        // Copies with a fresh cache and an empty flag set, then records the new row's index in the
        // caller's cache. For an object already in this realm, copyOrUpdate returns it, so its
        // existing index is reported.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType object, Map<RealmModel, Long> cache) {
        EbookAudioTypeColumnInfo columnInfo = (EbookAudioTypeColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType.class);
        // Differs from insert only in passing true as update to copyOrUpdate.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType createDetachedCopy(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, a call at depth 2 returns null; a null source also returns null at any
        // depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example: a copy cached at minDepth 0 and met at depth 1 is reused. One cached at depth 1
        // and met at depth 0 is replaced by a fresh object recorded with depth 0.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType unmanagedObject = new com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType();
        // Cached before the fields are copied, keyed by the managed source.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface source = (RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface) realmObject;
        RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface target = (RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface) unmanagedObject;
        // All five fields are plain values copied through the unmanaged object's setters, so there
        // are no links to follow deeper.
        target.realmSet$bookId(source.realmGet$bookId());
        target.realmSet$isLocal(source.realmGet$isLocal());
        target.realmSet$title(source.realmGet$title());
        target.realmSet$body(source.realmGet$body());
        target.realmSet$dismissed(source.realmGet$dismissed());
        return unmanagedObject;
    }
}
