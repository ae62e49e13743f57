/*
 * Maps AaCommRealmPostMediaAttachment objects onto a table of nine columns: four nullable strings,
 * four required integers and one nullable binary. The nested column info resolves each property
 * name to a column index once per schema. Every accessor reads or writes the current row through
 * those indices after checking the Realm. copyOrUpdate builds a new row with OsObjectBuilder and
 * wraps it in a proxy by passing the row and column info through the thread's object context.
 * insert and insertOrUpdate reuse copyOrUpdate and keep only the row index, and createDetachedCopy
 * goes the other way into a plain object.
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
 * Proxy of AaCommRealmPostMediaAttachment on table AaCommRealmPostMediaAttachment: its accessors read and write the row of a managed object.
 */
public class AaCommRealmPostMediaAttachmentRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment implements AaCommRealmPostMediaAttachmentRealmProxyInterface, RealmObjectProxy {

    static final class AaCommRealmPostMediaAttachmentColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // postId
        long c1; // attachmentId
        long c2; // filename
        long c3; // contentType
        long c4; // width
        long c5; // height
        long c6; // duration
        long c7; // size
        long c8; // previewImage
        /**
         * Highest column index in the table's schema, read after all nine columns are registered;
         * copyOrUpdate hands it to OsObjectBuilder together with the table.
         */
        long a;

        AaCommRealmPostMediaAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 is the number of addColumnDetails calls below and must match the property count
            // given to the schema builder.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostMediaAttachment");
            // Each index is looked up by property name in the open file's schema, so it follows
            // that file and not the order of these lines.
            this.c0 = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.c1 = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
            this.c2 = addColumnDetails("filename", "filename", objectSchemaInfo);
            this.c3 = addColumnDetails("contentType", "contentType", objectSchemaInfo);
            this.c4 = addColumnDetails("width", "width", objectSchemaInfo);
            this.c5 = addColumnDetails("height", "height", objectSchemaInfo);
            this.c6 = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.c7 = addColumnDetails("size", "size", objectSchemaInfo);
            this.c8 = addColumnDetails("previewImage", "previewImage", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this one instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AaCommRealmPostMediaAttachmentColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment> proxyState;

    /**
     * proxyState must already exist when this body runs, or it throws NullPointerException; until
     * setConstructionFinished runs, the setters below treat every write as a construction-time
     * write.
     */
    AaCommRealmPostMediaAttachmentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so the first context seen wins.
        if (this.proxyState != null) {
            return;
        }
        // The context is per-thread state that copyOrUpdate fills just before constructing the
        // proxy and clears right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmPostMediaAttachmentColumnInfo) context.getColumnInfo();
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
    public String realmGet$postId() {
        // Each accessor calls checkIfValid first, so an invalid Realm fails here, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$postId(String value) {
        // While under construction, a write is dropped unless default values are accepted;
        // copyOrUpdate sets that flag to false, so setter calls made during that construction
        // leave the row as the builder wrote it.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // The string columns are nullable, so a null clears the cell instead of being rejected.
        if (value == null) {
            row.setNull(columnInfo.c0);
            return;
        }
        row.setString(columnInfo.c0, value);
    }

    @Override
    public String realmGet$attachmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c1);
    }

    @Override
    public void realmSet$attachmentId(String value) {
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

    @Override
    public String realmGet$filename() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c2);
    }

    @Override
    public void realmSet$filename(String value) {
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
    public String realmGet$contentType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c3);
    }

    @Override
    public void realmSet$contentType(String value) {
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
    public int realmGet$width() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored 64-bit value is narrowed to int; a stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.c4);
    }

    @Override
    public void realmSet$width(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // width is a required integer column, so there is no null branch; the int is widened to
        // long.
        row.setLong(columnInfo.c4, value);
    }

    @Override
    public int realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c5);
    }

    @Override
    public void realmSet$height(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c5, value);
    }

    @Override
    public int realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c6);
    }

    @Override
    public void realmSet$duration(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c6, value);
    }

    @Override
    public int realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.c7);
    }

    @Override
    public void realmSet$size(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c7, value);
    }

    @Override
    public byte[] realmGet$previewImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.c8);
    }

    @Override
    public void realmSet$previewImage(byte[] value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // Like the strings, the binary column is nullable, and a null clears it.
        if (value == null) {
            row.setNull(columnInfo.c8);
            return;
        }
        row.setBinaryByteArray(columnInfo.c8, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        // A proxy attached to any Realm is returned as it stands, without comparing paths;
        // anything else is copied with copyToRealm and the result cast to a proxy.
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Nine persisted properties and no computed ones; the count must match super(9) in the
        // column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostMediaAttachment", 9, 0);
        // The flags after the type are primary key, indexed and required; none of the nine columns
        // is a primary key or indexed.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("filename", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contentType", RealmFieldType.STRING, false, false, false);
        // Integers are required, so their accessors use primitive int; the strings and the binary
        // are not required and may hold null.
        builder.addPersistedProperty("width", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("height", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("size", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("previewImage", RealmFieldType.BINARY, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AaCommRealmPostMediaAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPostMediaAttachmentColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment copyOrUpdate(Realm realm, AaCommRealmPostMediaAttachmentColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from a Realm on another thread is rejected, and one from a Realm at the
        // same path is returned unchanged. One from another path on this thread falls through and
        // is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A cache hit means this source was already copied in the current call tree, and that copy
        // is reused.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment) cached;
        }
        // The table has no primary key, so update is never read: every call that gets this far
        // creates a new row, even with update set.
        final AaCommRealmPostMediaAttachmentRealmProxyInterface source = (AaCommRealmPostMediaAttachmentRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class);
        // Values are gathered in the builder and written in one step when createNewObject runs.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.c0, source.realmGet$postId());
        builder.addString(columnInfo.c1, source.realmGet$attachmentId());
        builder.addString(columnInfo.c2, source.realmGet$filename());
        builder.addString(columnInfo.c3, source.realmGet$contentType());
        // int values are widened to Long for the builder, so a required column never receives
        // null.
        builder.addInteger(columnInfo.c4, Long.valueOf(source.realmGet$width()));
        builder.addInteger(columnInfo.c5, Long.valueOf(source.realmGet$height()));
        builder.addInteger(columnInfo.c6, Long.valueOf(source.realmGet$duration()));
        builder.addInteger(columnInfo.c7, Long.valueOf(source.realmGet$size()));
        builder.addByteArray(columnInfo.c8, source.realmGet$previewImage());
        final Row row;
        row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final AaCommRealmPostMediaAttachmentRealmProxy managedObject;
        try {
            // acceptDefaultValue is false and nothing is excluded, so setter calls during
            // construction leave the new row as the builder wrote it. The finally clears the
            // context even if construction throws, so the next proxy built on this thread cannot
            // pick up this row.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new AaCommRealmPostMediaAttachmentRealmProxy();
        } finally {
            context.clear();
        }
        // The source object is mapped to its managed copy, so a later lookup in the same cache
        // returns it.
        cache.put(object, managedObject);
        return managedObject;
    }

    /**
     * Goes through copyOrUpdate with a fresh proxy cache and no import flags, then records only
     * the row index in the caller's cache. An object already managed at this path returns its own
     * row index.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment object, Map<RealmModel, Long> cache) {
        AaCommRealmPostMediaAttachmentColumnInfo columnInfo = (AaCommRealmPostMediaAttachmentColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Same as insert apart from the update flag, which copyOrUpdate does not read, so each call
     * with an unmanaged object creates a new row as insert does.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment object, Map<RealmModel, Long> cache) {
        AaCommRealmPostMediaAttachmentColumnInfo columnInfo = (AaCommRealmPostMediaAttachmentColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class);
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null object; the object has no links, so depth only
        // matters for the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A cached copy is reused only when reached at the same or a greater depth. Reached
        // shallower, a new instance is built and replaces the cache entry: cached at minDepth 3
        // and reached at depth 1, the copy is rebuilt and recorded at depth 1.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment();
        // The entry is stored before the fields are copied, keyed by the managed object.
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        AaCommRealmPostMediaAttachmentRealmProxyInterface source = (AaCommRealmPostMediaAttachmentRealmProxyInterface) realmObject;
        AaCommRealmPostMediaAttachmentRealmProxyInterface target = (AaCommRealmPostMediaAttachmentRealmProxyInterface) unmanagedObject;
        // Each value is read through the managed proxy's getter and stored through the unmanaged
        // object's setter.
        target.realmSet$postId(source.realmGet$postId());
        target.realmSet$attachmentId(source.realmGet$attachmentId());
        target.realmSet$filename(source.realmGet$filename());
        target.realmSet$contentType(source.realmGet$contentType());
        target.realmSet$width(source.realmGet$width());
        target.realmSet$height(source.realmGet$height());
        target.realmSet$duration(source.realmGet$duration());
        target.realmSet$size(source.realmGet$size());
        target.realmSet$previewImage(source.realmGet$previewImage());
        return unmanagedObject;
    }
}
