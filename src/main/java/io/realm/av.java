package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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
 * Managed proxy for Note, stored under the schema class name "AaCommRealmInbox". Every accessor
 * reads and writes the row held in proxyState instead of the Java fields inherited from Note.
 */
public class av extends com.galvinia.soltenor.realm.model.Note
    implements RealmObjectProxy, aw {

    /**
     * Column indexes for the eight "AaCommRealmInbox" columns. The indexes come from the schema at
     * runtime, so code must never assume fixed column positions.
     */
    static final class a extends ColumnInfo {
        long notificationIdIndex;
        long dbRecordCreateTimeIndex;
        long timestampIndex;
        long imageIdIndex;
        long contentIndex;
        long extraIndex;
        long isReadIndex;
        long isDeletedIndex;
        long maxColumnIndexValue;

        /**
         * The count of 8 and the name "AaCommRealmInbox" must match createSchemaInfo. Otherwise
         * the lookups below are made against a different column set.
         */
        a(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AaCommRealmInbox");
            this.notificationIdIndex = a("notificationId", "notificationId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.timestampIndex = a("timestamp", "timestamp", objectSchemaInfo);
            this.imageIdIndex = a("imageId", "imageId", objectSchemaInfo);
            this.contentIndex = a("content", "content", objectSchemaInfo);
            this.extraIndex = a("extra", "extra", objectSchemaInfo);
            this.isReadIndex = a("isRead", "isRead", objectSchemaInfo);
            this.isDeletedIndex = a("isDeleted", "isDeleted", objectSchemaInfo);
            // Copy and update pass this value to OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final av.a src = (av.a) rawSrc;
            final av.a dst = (av.a) rawDst;
            dst.notificationIdIndex = src.notificationIdIndex;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.imageIdIndex = src.imageIdIndex;
            dst.contentIndex = src.contentIndex;
            dst.extraIndex = src.extraIndex;
            dst.isReadIndex = src.isReadIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    private av.a columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.Note> proxyState;
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    av() {
        proxyState.g();
    }

    @Override
    @SuppressWarnings("cast")
    public void t_() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (av.a) context.c();
        this.proxyState = new ProxyState<com.galvinia.soltenor.realm.model.Note>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String getNotificationId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.notificationIdIndex);
    }

    /**
     * notificationId is the primary key. Outside the branch the comment below covers, any call
     * throws RealmException, even if the value is unchanged.
     */
    @Override
    public void setNotificationId(String value) {
        if (proxyState.f()) {
            // There is nothing to set for an underConstruction model
        } else {
            proxyState.a().f();
            throw new RealmException("Primary key field 'notificationId' cannot be changed after object was created.");
        }
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.a().f();
        return proxyState.b().g(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * The write in the first branch happens only when proxyState.c() is true; otherwise the value
     * is dropped without error. The same pattern holds for every setter below.
     */
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dbRecordCreateTimeIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    /**
     * The null check has to come first, because the column read on the next line returns a
     * primitive double and cannot represent null.
     */
    @Override
    public Double getTimestamp() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.timestampIndex)) {
            return null;
        }
        return proxyState.b().j(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(Double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.timestampIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.timestampIndex, row.c(), value.doubleValue(), true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.timestampIndex);
            } else {
                proxyState.b().a(columnInfo.timestampIndex, value.doubleValue());
            }
        }
    }

    @Override
    public String getImageId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.imageIdIndex);
    }

    @Override
    public void setImageId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.imageIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.imageIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.imageIdIndex);
            } else {
                proxyState.b().a(columnInfo.imageIdIndex, value);
            }
        }
    }

    @Override
    public String getContent() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.contentIndex);
    }

    @Override
    public void setContent(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.contentIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.contentIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.contentIndex);
            } else {
                proxyState.b().a(columnInfo.contentIndex, value);
            }
        }
    }

    /**
     * Returns null when the link column reports no target. Otherwise a SyncRecord is fetched by
     * the stored row index, with no excluded fields.
     */
    @Override
    public com.galvinia.soltenor.realm.SyncRecord getExtra() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.extraIndex)) {
            return null;
        }
        return proxyState.a().a(com.galvinia.soltenor.realm.SyncRecord.class, proxyState.b().n(columnInfo.extraIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setExtra(com.galvinia.soltenor.realm.SyncRecord value) {
        // Null clears the link with o() in both branches instead of writing a row index.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Excluded fields are left untouched
            if (proxyState.d().contains("extra")) {
                return;
            }
            // A value that fails RealmObject.c is first passed through the Realm with no import
            // flags, and the object returned is the one linked.
            if (value != null && !RealmObject.c(value)) {
                value = ((Realm) proxyState.a()).a(value, new ImportFlag[0]);
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.extraIndex);
                return;
            }
            proxyState.a(value);
            // The link stores only the target's row index, so value must be a RealmObjectProxy at
            // this point.
            row.b().b(columnInfo.extraIndex, row.c(), ((io.realm.internal.RealmObjectProxy) value).s_().b().c(), true);
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().o(columnInfo.extraIndex);
                return;
            }
            proxyState.a(value);
            proxyState.b().b(columnInfo.extraIndex, ((io.realm.internal.RealmObjectProxy) value).s_().b().c());
        }
    }

    @Override
    public boolean getIsRead() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isReadIndex);
    }

    @Override
    public void setIsRead(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isReadIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isReadIndex, value);
        }
    }

    @Override
    public boolean getIsDeleted() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isDeletedIndex);
    }

    @Override
    public void setIsDeleted(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isDeletedIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isDeletedIndex, value);
        }
    }

    /**
     * Eight columns, the same count used by the column info. "extra" links to the schema class
     * "AaCommRealmInboxExtra", which getExtra reads back as SyncRecord.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("AaCommRealmInbox", 8, 0);
        builder.a("notificationId", RealmFieldType.STRING, true, true, false);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("timestamp", RealmFieldType.DOUBLE, false, false, false);
        builder.a("imageId", RealmFieldType.STRING, false, false, false);
        builder.a("content", RealmFieldType.STRING, false, false, false);
        builder.a("extra", RealmFieldType.OBJECT, "AaCommRealmInboxExtra");
        builder.a("isRead", RealmFieldType.BOOLEAN, false, true, true);
        builder.a("isDeleted", RealmFieldType.BOOLEAN, false, true, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static av.a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new av.a(schemaInfo);
    }

    /**
     * The context is filled before the constructor runs, because t_() reads it from there. It is
     * cleared right after so later proxies do not pick it up.
     */
    private static av createProxy(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.l().c(com.galvinia.soltenor.realm.model.Note.class), false, Collections.<String> emptyList());
        av obj = new av();
        objectContext.f();
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galvinia.soltenor.realm.model.Note copyOrUpdate(Realm realm, av.a columnInfo, com.galvinia.soltenor.realm.model.Note object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy)object).s_().a() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).s_().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.Note) cachedRealmObject;
        }

        com.galvinia.soltenor.realm.model.Note realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(com.galvinia.soltenor.realm.model.Note.class);
            long pkColumnIndex = columnInfo.notificationIdIndex;
            String value = ((aw) object).getNotificationId();
            long rowIndex;
            // A null key is looked up as the row whose key column is null, so at most one such row
            // is matched.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // -1 means no row holds this key, so the call falls back to copy() and a new row is
            // created.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.f(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new av();
                    // Cached before update() runs, so a reference cycle back to this object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.galvinia.soltenor.realm.model.Note copy(Realm realm, av.a columnInfo, com.galvinia.soltenor.realm.model.Note newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.Note) cachedRealmObject;
        }

        aw realmObjectSource = (aw) newObject;

        Table table = realm.c(com.galvinia.soltenor.realm.model.Note.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.notificationIdIndex, realmObjectSource.getNotificationId());
        builder.a(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.a(columnInfo.timestampIndex, realmObjectSource.getTimestamp());
        builder.a(columnInfo.imageIdIndex, realmObjectSource.getImageId());
        builder.a(columnInfo.contentIndex, realmObjectSource.getContent());
        builder.a(columnInfo.isReadIndex, Boolean.valueOf(realmObjectSource.getIsRead()));
        builder.a(columnInfo.isDeletedIndex, Boolean.valueOf(realmObjectSource.getIsDeleted()));

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        av realmObjectCopy = av.createProxy(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add the field that references another Realm object
        com.galvinia.soltenor.realm.SyncRecord extraObj = realmObjectSource.getExtra();
        if (extraObj == null) {
            realmObjectCopy.setExtra(null);
        } else {
            com.galvinia.soltenor.realm.SyncRecord cacheextra = (com.galvinia.soltenor.realm.SyncRecord) cache.get(extraObj);
            if (cacheextra != null) {
                realmObjectCopy.setExtra(cacheextra);
            } else {
                // The nested copy inherits the caller's update flag.
                realmObjectCopy.setExtra(aj.a(realm, (aj.a) realm.l().c(com.galvinia.soltenor.realm.SyncRecord.class), extraObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * An object already managed by a Realm with the same path only returns its row index; nothing
     * is written. A new row is created only when no row holds the key.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.Note object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).s_().a() != null && ((RealmObjectProxy)object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).s_().b().c();
        }
        Table table = realm.c(com.galvinia.soltenor.realm.model.Note.class);
        long tableNativePtr = table.getNativePtr();
        av.a columnInfo = (av.a) realm.l().c(com.galvinia.soltenor.realm.model.Note.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        aw object_ = (aw) object;
        long rowIndex;
        String primaryKeyValue = object_.getNotificationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the link is followed, so a cycle reaching this object reuses rowIndex.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object_.getDbRecordCreateTime(), false);
        // Null values are skipped and left as the column default. That is enough for a fresh row,
        // but an existing row found by key keeps its old value.
        Double timestampValue = object_.getTimestamp();
        if (timestampValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.timestampIndex, rowIndex, timestampValue, false);
        }
        String imageIdValue = object_.getImageId();
        if (imageIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, imageIdValue, false);
        }
        String contentValue = object_.getContent();
        if (contentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, contentValue, false);
        }

        com.galvinia.soltenor.realm.SyncRecord extraObj = object_.getExtra();
        if (extraObj != null) {
            Long cachesyncRecord = cache.get(extraObj);
            if (cachesyncRecord == null) {
                cachesyncRecord = aj.a(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraIndex, rowIndex, cachesyncRecord, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object_.getIsRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object_.getIsDeleted(), false);
        return rowIndex;
    }

    /**
     * Unlike insert, every null value is written as null and a null extra unlinks. This way an
     * existing row with the same key ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.Note object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).s_().a() != null && ((RealmObjectProxy)object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).s_().b().c();
        }
        Table table = realm.c(com.galvinia.soltenor.realm.model.Note.class);
        long tableNativePtr = table.getNativePtr();
        av.a columnInfo = (av.a) realm.l().c(com.galvinia.soltenor.realm.model.Note.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        aw object_ = (aw) object;
        long rowIndex;
        String primaryKeyValue = object_.getNotificationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object_.getDbRecordCreateTime(), false);
        Double timestampValue = object_.getTimestamp();
        if (timestampValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.timestampIndex, rowIndex, timestampValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        String imageIdValue = object_.getImageId();
        if (imageIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, imageIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIdIndex, rowIndex, false);
        }
        String contentValue = object_.getContent();
        if (contentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, contentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }

        com.galvinia.soltenor.realm.SyncRecord extraObj = object_.getExtra();
        if (extraObj != null) {
            Long cachesyncRecord = cache.get(extraObj);
            if (cachesyncRecord == null) {
                cachesyncRecord = aj.b(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraIndex, rowIndex, cachesyncRecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object_.getIsRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object_.getIsDeleted(), false);
        return rowIndex;
    }

    public static com.galvinia.soltenor.realm.model.Note createDetachedCopy(com.galvinia.soltenor.realm.model.Note realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts from 0. With maxDepth 0 only this object is copied and extra becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.Note unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.Note();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.Note) cachedObject.object;
            }
            unmanagedObject = (com.galvinia.soltenor.realm.model.Note) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Create the unmanaged copy
        aw unmanagedCopy = (aw) unmanagedObject;
        aw realmSource = (aw) realmObject;
        // Deep copy of notificationId
        unmanagedCopy.setNotificationId(realmSource.getNotificationId());
        // Deep copy of dbRecordCreateTime
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        // Deep copy of timestamp
        unmanagedCopy.setTimestamp(realmSource.getTimestamp());
        // Deep copy of imageId
        unmanagedCopy.setImageId(realmSource.getImageId());
        // Deep copy of content
        unmanagedCopy.setContent(realmSource.getContent());
        // Deep copy of extra
        unmanagedCopy.setExtra(aj.a(realmSource.getExtra(), currentDepth + 1, maxDepth, cache));
        // Deep copy of isRead
        unmanagedCopy.setIsRead(realmSource.getIsRead());
        // Deep copy of isDeleted
        unmanagedCopy.setIsDeleted(realmSource.getIsDeleted());
        return unmanagedObject;
    }

    /**
     * Writes every column of the source into the existing row, including the key. Links to
     * SyncRecord are always resolved with update set to true, whatever the caller of copyOrUpdate
     * asked for. The existing proxy is returned, never a new one.
     */
    static com.galvinia.soltenor.realm.model.Note update(Realm realm, av.a columnInfo, com.galvinia.soltenor.realm.model.Note realmObject, com.galvinia.soltenor.realm.model.Note newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        aw realmObjectTarget = (aw) realmObject;
        aw realmObjectSource = (aw) newObject;
        Table table = realm.c(com.galvinia.soltenor.realm.model.Note.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.notificationIdIndex, realmObjectSource.getNotificationId());
        builder.a(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.a(columnInfo.timestampIndex, realmObjectSource.getTimestamp());
        builder.a(columnInfo.imageIdIndex, realmObjectSource.getImageId());
        builder.a(columnInfo.contentIndex, realmObjectSource.getContent());
        com.galvinia.soltenor.realm.SyncRecord extraObj = realmObjectSource.getExtra();
        if (extraObj == null) {
            // A null source link is passed to the builder without a value, in place of leaving the
            // old link.
            builder.a(columnInfo.extraIndex);
        } else {
            com.galvinia.soltenor.realm.SyncRecord cacheextra = (com.galvinia.soltenor.realm.SyncRecord) cache.get(extraObj);
            if (cacheextra != null) {
                builder.a(columnInfo.extraIndex, cacheextra);
            } else {
                builder.a(columnInfo.extraIndex, aj.a(realm, (aj.a) realm.l().c(com.galvinia.soltenor.realm.SyncRecord.class), extraObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.isReadIndex, Boolean.valueOf(realmObjectSource.getIsRead()));
        builder.a(columnInfo.isDeletedIndex, Boolean.valueOf(realmObjectSource.getIsDeleted()));
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text without touching any column when RealmObject.b(this) is false.
        // extra is shown only by its class name, never by its content.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        return "AaCommRealmInbox = proxy[" +
                "{notificationId:" +
                (getNotificationId() != null ? getNotificationId() : "null") +
                "}" +
                "," +
                "{dbRecordCreateTime:" +
                getDbRecordCreateTime() +
                "}" +
                "," +
                "{timestamp:" +
                (getTimestamp() != null ? getTimestamp() : "null") +
                "}" +
                "," +
                "{imageId:" +
                (getImageId() != null ? getImageId() : "null") +
                "}" +
                "," +
                "{content:" +
                (getContent() != null ? getContent() : "null") +
                "}" +
                "," +
                "{extra:" +
                (getExtra() != null ? "AaCommRealmInboxExtra" : "null") +
                "}" +
                "," +
                "{isRead:" +
                getIsRead() +
                "}" +
                "," +
                "{isDeleted:" +
                getIsDeleted() +
                "}" +
                "]";
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> s_() {
        return proxyState;
    }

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
        if (this == o) return true;
        // getClass is compared, not instanceof, so a proxy is never equal to a plain Note or a
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;

        av aInbox = (av)o;

        String path = proxyState.a().h();
        String otherPath = aInbox.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aInbox.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aInbox.proxyState.b().c()) return false;

        return true;
    }

}
