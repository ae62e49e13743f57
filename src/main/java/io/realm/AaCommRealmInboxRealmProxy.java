package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
 * Managed proxy for AaCommRealmInbox, stored under the schema class name "AaCommRealmInbox". Every accessor
 * reads and writes the row held in proxyState instead of the Java fields inherited from AaCommRealmInbox.
 */
public class AaCommRealmInboxRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmInbox
    implements RealmObjectProxy, AaCommRealmInboxRealmProxyInterface {

    /**
     * Column indexes for the eight "AaCommRealmInbox" columns. The indexes come from the schema at
     * runtime, so code must never assume fixed column positions.
     */
    static final class AaCommRealmInboxColumnInfo extends ColumnInfo {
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
        AaCommRealmInboxColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmInbox");
            this.notificationIdIndex = addColumnDetails("notificationId", "notificationId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.imageIdIndex = addColumnDetails("imageId", "imageId", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.extraIndex = addColumnDetails("extra", "extra", objectSchemaInfo);
            this.isReadIndex = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            // Copy and update pass this value to OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo src = (AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo) rawSrc;
            final AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo dst = (AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo) rawDst;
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

    private AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmInbox> proxyState;
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    AaCommRealmInboxRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmInbox>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public String getNotificationId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notificationIdIndex);
    }

    /**
     * notificationId is the primary key. Outside the branch the comment below covers, any call
     * throws RealmException, even if the value is unchanged.
     */
    @Override
    public void setNotificationId(String value) {
        if (proxyState.isUnderConstruction()) {
            // There is nothing to set for an underConstruction model
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'notificationId' cannot be changed after object was created.");
        }
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * The write in the first branch happens only when proxyState.getAcceptDefaultValue$realm() is true; otherwise the value
     * is dropped without error. The same pattern holds for every setter below.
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
     * The null check has to come first, because the column read on the next line returns a
     * primitive double and cannot represent null.
     */
    @Override
    public Double getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timestampIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.timestampIndex, row.getIndex(), value.doubleValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timestampIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.timestampIndex, value.doubleValue());
            }
        }
    }

    @Override
    public String getImageId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageIdIndex);
    }

    @Override
    public void setImageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.imageIdIndex, value);
            }
        }
    }

    @Override
    public String getContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    @Override
    public void setContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contentIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
            }
        }
    }

    /**
     * Returns null when the link column reports no target. Otherwise a AaCommRealmInboxExtra is fetched by
     * the stored row index, with no excluded fields.
     */
    @Override
    public com.galvinia.soltenor.realm.AaCommRealmInboxExtra getExtra() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.extraIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class, proxyState.getRow$realm().getLink(columnInfo.extraIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setExtra(com.galvinia.soltenor.realm.AaCommRealmInboxExtra value) {
        // Null clears the link with nullifyLink() in both branches instead of writing a row index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left untouched
            if (proxyState.getExcludeFields$realm().contains("extra")) {
                return;
            }
            // A value that fails RealmObject.isManaged is first passed through the Realm with no import
            // flags, and the object returned is the one linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[0]);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.extraIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores only the target's row index, so value must be a RealmObjectProxy at
            // this point.
            row.getTable().setLink(columnInfo.extraIndex, row.getIndex(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.extraIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.extraIndex, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public boolean getIsRead() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReadIndex);
    }

    @Override
    public void setIsRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isReadIndex, value);
        }
    }

    @Override
    public boolean getIsDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    @Override
    public void setIsDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, value);
        }
    }

    /**
     * Eight columns, the same count used by the column info. "extra" links to the schema class
     * "AaCommRealmInboxExtra", which getExtra reads back as AaCommRealmInboxExtra.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmInbox", 8, 0);
        builder.addPersistedProperty("notificationId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("timestamp", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("imageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("extra", RealmFieldType.OBJECT, "AaCommRealmInboxExtra");
        builder.addPersistedProperty("isRead", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, false, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo(schemaInfo);
    }

    /**
     * The context is filled before the constructor runs, because realm$injectObjectContext() reads it from there. It is
     * cleared right after so later proxies do not pick it up.
     */
    private static AaCommRealmInboxRealmProxy createProxy(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class), false, Collections.<String> emptyList());
        AaCommRealmInboxRealmProxy obj = new AaCommRealmInboxRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galvinia.soltenor.realm.model.AaCommRealmInbox copyOrUpdate(Realm realm, AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmInbox object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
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
            return (com.galvinia.soltenor.realm.model.AaCommRealmInbox) cachedRealmObject;
        }

        com.galvinia.soltenor.realm.model.AaCommRealmInbox realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
            long pkColumnIndex = columnInfo.notificationIdIndex;
            String value = ((AaCommRealmInboxRealmProxyInterface) object).getNotificationId();
            long rowIndex;
            // A null key is looked up as the row whose key column is null, so at most one such row
            // is matched.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row holds this key, so the call falls back to copy() and a new row is
            // created.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new AaCommRealmInboxRealmProxy();
                    // Cached before update() runs, so a reference cycle back to this object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.galvinia.soltenor.realm.model.AaCommRealmInbox copy(Realm realm, AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmInbox newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmInbox) cachedRealmObject;
        }

        AaCommRealmInboxRealmProxyInterface realmObjectSource = (AaCommRealmInboxRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.notificationIdIndex, realmObjectSource.getNotificationId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.addDouble(columnInfo.timestampIndex, realmObjectSource.getTimestamp());
        builder.addString(columnInfo.imageIdIndex, realmObjectSource.getImageId());
        builder.addString(columnInfo.contentIndex, realmObjectSource.getContent());
        builder.addBoolean(columnInfo.isReadIndex, Boolean.valueOf(realmObjectSource.getIsRead()));
        builder.addBoolean(columnInfo.isDeletedIndex, Boolean.valueOf(realmObjectSource.getIsDeleted()));

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        AaCommRealmInboxRealmProxy realmObjectCopy = AaCommRealmInboxRealmProxy.createProxy(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add the field that references another Realm object
        com.galvinia.soltenor.realm.AaCommRealmInboxExtra extraObj = realmObjectSource.getExtra();
        if (extraObj == null) {
            realmObjectCopy.setExtra(null);
        } else {
            com.galvinia.soltenor.realm.AaCommRealmInboxExtra cacheextra = (com.galvinia.soltenor.realm.AaCommRealmInboxExtra) cache.get(extraObj);
            if (cacheextra != null) {
                realmObjectCopy.setExtra(cacheextra);
            } else {
                // The nested copy inherits the caller's update flag.
                realmObjectCopy.setExtra(AaCommRealmInboxExtraRealmProxy.copyOrUpdate(realm, (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class), extraObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * An object already managed by a Realm with the same path only returns its row index; nothing
     * is written. A new row is created only when no row holds the key.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmInbox object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo columnInfo = (AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        AaCommRealmInboxRealmProxyInterface object_ = (AaCommRealmInboxRealmProxyInterface) object;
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
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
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

        com.galvinia.soltenor.realm.AaCommRealmInboxExtra extraObj = object_.getExtra();
        if (extraObj != null) {
            Long cachesyncRecord = cache.get(extraObj);
            if (cachesyncRecord == null) {
                cachesyncRecord = AaCommRealmInboxExtraRealmProxy.insert(realm, extraObj, cache);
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
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmInbox object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo columnInfo = (AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        long pkColumnIndex = columnInfo.notificationIdIndex;
        AaCommRealmInboxRealmProxyInterface object_ = (AaCommRealmInboxRealmProxyInterface) object;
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

        com.galvinia.soltenor.realm.AaCommRealmInboxExtra extraObj = object_.getExtra();
        if (extraObj != null) {
            Long cachesyncRecord = cache.get(extraObj);
            if (cachesyncRecord == null) {
                cachesyncRecord = AaCommRealmInboxExtraRealmProxy.insertOrUpdate(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraIndex, rowIndex, cachesyncRecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, object_.getIsRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object_.getIsDeleted(), false);
        return rowIndex;
    }

    public static com.galvinia.soltenor.realm.model.AaCommRealmInbox createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmInbox realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts from 0. With maxDepth 0 only this object is copied and extra becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.AaCommRealmInbox unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmInbox();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.AaCommRealmInbox) cachedObject.object;
            }
            unmanagedObject = (com.galvinia.soltenor.realm.model.AaCommRealmInbox) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Create the unmanaged copy
        AaCommRealmInboxRealmProxyInterface unmanagedCopy = (AaCommRealmInboxRealmProxyInterface) unmanagedObject;
        AaCommRealmInboxRealmProxyInterface realmSource = (AaCommRealmInboxRealmProxyInterface) realmObject;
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
        unmanagedCopy.setExtra(AaCommRealmInboxExtraRealmProxy.createDetachedCopy(realmSource.getExtra(), currentDepth + 1, maxDepth, cache));
        // Deep copy of isRead
        unmanagedCopy.setIsRead(realmSource.getIsRead());
        // Deep copy of isDeleted
        unmanagedCopy.setIsDeleted(realmSource.getIsDeleted());
        return unmanagedObject;
    }

    /**
     * Writes every column of the source into the existing row, including the key. Links to
     * AaCommRealmInboxExtra are always resolved with update set to true, whatever the caller of copyOrUpdate
     * asked for. The existing proxy is returned, never a new one.
     */
    static com.galvinia.soltenor.realm.model.AaCommRealmInbox update(Realm realm, AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmInbox realmObject, com.galvinia.soltenor.realm.model.AaCommRealmInbox newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AaCommRealmInboxRealmProxyInterface realmObjectTarget = (AaCommRealmInboxRealmProxyInterface) realmObject;
        AaCommRealmInboxRealmProxyInterface realmObjectSource = (AaCommRealmInboxRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.notificationIdIndex, realmObjectSource.getNotificationId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.addDouble(columnInfo.timestampIndex, realmObjectSource.getTimestamp());
        builder.addString(columnInfo.imageIdIndex, realmObjectSource.getImageId());
        builder.addString(columnInfo.contentIndex, realmObjectSource.getContent());
        com.galvinia.soltenor.realm.AaCommRealmInboxExtra extraObj = realmObjectSource.getExtra();
        if (extraObj == null) {
            // A null source link is passed to the builder without a value, in place of leaving the
            // old link.
            builder.addNull(columnInfo.extraIndex);
        } else {
            com.galvinia.soltenor.realm.AaCommRealmInboxExtra cacheextra = (com.galvinia.soltenor.realm.AaCommRealmInboxExtra) cache.get(extraObj);
            if (cacheextra != null) {
                builder.addObject(columnInfo.extraIndex, cacheextra);
            } else {
                builder.addObject(columnInfo.extraIndex, AaCommRealmInboxExtraRealmProxy.copyOrUpdate(realm, (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class), extraObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isReadIndex, Boolean.valueOf(realmObjectSource.getIsRead()));
        builder.addBoolean(columnInfo.isDeletedIndex, Boolean.valueOf(realmObjectSource.getIsDeleted()));
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text without touching any column when RealmObject.isValid(this) is false.
        // extra is shown only by its class name, never by its content.
        if (!RealmObject.isValid(this)) {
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
        // getClass is compared, not instanceof, so a proxy is never equal to a plain AaCommRealmInbox or a
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmInboxRealmProxy aInbox = (AaCommRealmInboxRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInbox.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInbox.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aInbox.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
