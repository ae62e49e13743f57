/*
 * Binds the RealmNewCorporateMaterialEbookAudioTrack model to a Realm table row. Getters and
 * setters read and write the columns whose positions ColumnInfo looks up from the schema, and a
 * thread-local object context hands the Realm, row and column info to each new proxy. Static
 * helpers move plain objects into the Realm, either through OsObjectBuilder (copy, copyOrUpdate,
 * updateExisting) or by writing native table cells directly (insert, insertOrUpdate), all keyed on
 * the nullable attachmentId primary key. createDetachedCopy goes the other way, filling a plain
 * object from a managed one. equals and hashCode compare by Realm path, table name and row index.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack;
import io.realm.exceptions.RealmException;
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

public class EbookAudioTrackRealmProxy extends RealmNewCorporateMaterialEbookAudioTrack
    implements RealmObjectProxy, EbookAudioTrackAccessors {

    /**
     * Holds the column position of each of the five fields in the live schema, plus the highest
     * column index, which sizes every OsObjectBuilder made here.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        long attachmentIdIndex;
        long dbRecordCreateTimeIndex;
        long createDateIndex;
        long updateDateIndex;
        long audioTypeIndex;
        long maxColumnIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the five columns registered just below.
            super(5);
            // Looks the class up by its table name, so this only works once that name is in the
            // schema, which createExpectedObjectSchemaInfo declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmNewCorporateMaterialEbookAudioTrack");
            // The Java field name and the stored column name are the same for every field, so both
            // arguments match.
            this.attachmentIdIndex = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.audioTypeIndex = addColumnDetails("audioType", "audioType", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo dest) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subtype; all six index values are copied from the source to the destination.
            final ColumnInfo src = (ColumnInfo) other;
            final ColumnInfo dst = (ColumnInfo) dest;
            dst.attachmentIdIndex = src.attachmentIdIndex;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.audioTypeIndex = src.audioTypeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Filled by realm$injectObjectContext from the thread-local context, never by a setter.
     */
    private ColumnInfo columnInfo;
    private ProxyState<RealmNewCorporateMaterialEbookAudioTrack> proxyState;

    EbookAudioTrackRealmProxy() {
        // newInstance and copyOrUpdate fill the thread-local object context before running this
        // constructor and clear it afterwards, so the context is only set while the proxy is being
        // built.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call does not replace the Realm and
        // row already bound.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever context.set stored on this thread; it must be set before construction, as
        // newInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public String getAttachmentId() {
        // checkIfValid runs before the row is touched, so reading from a closed or invalid Realm
        // fails here rather than in the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attachmentIdIndex);
    }

    @Override
    public void setAttachmentId(String value) {
        // During construction the value is dropped; the row already carries its key from
        // OsObjectBuilder or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // the primary key can only be set while the object is being built
            return;
        }

        // Validity is checked first, so an invalid Realm raises its own error before the
        // RealmException below.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'attachmentId' cannot be changed after object was created.");
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // While under construction, values go straight to the table with the default flag set, and
        // only when the context allows default values; newInstance and copyOrUpdate pass false, so
        // assignments made during construction are ignored there and the stored values stay.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the write goes through the row, after the validity check.
        proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
    }

    @Override
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        // Same construction rule as setDbRecordCreateTime: ignored unless default values are
        // accepted, then written as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
    }

    @Override
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        // Same construction rule as setDbRecordCreateTime, for the update date column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
    }

    @Override
    public String getAudioType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.audioTypeIndex);
    }

    @Override
    public void setAudioType(String value) {
        // audioType is nullable, so both the construction and the normal path need a separate null
        // branch: setString is only called with a non-null value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.audioTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.audioTypeIndex, value);
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchema = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Five persisted properties and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbookAudioTrack", 5, 0);
        // Arguments are name, type, primary key, indexed and required; attachmentId is the indexed
        // primary key but not required, so a null key is allowed and the lookups below search for
        // it with findFirstNull.
        builder.addPersistedProperty("attachmentId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        // audioType is the only non-key column that is not required, matching the null branches in
        // its setter and in the insert methods.
        builder.addPersistedProperty("audioType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchema;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Sets the context with default values refused and no excluded fields, builds the proxy, then
     * clears the context so the thread does not keep a stale row.
     */
    private static EbookAudioTrackRealmProxy newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookAudioTrack.class),
                false, Collections.<String> emptyList());
        final EbookAudioTrackRealmProxy obj = new EbookAudioTrackRealmProxy();
        context.clear();
        return obj;
    }

    public static RealmNewCorporateMaterialEbookAudioTrack copyOrUpdate(Realm realm, ColumnInfo columnInfo, RealmNewCorporateMaterialEbookAudioTrack newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        EbookAudioTrackRealmProxy realmObjectProxy = null;
        // A proxy already managed by a Realm on another thread is rejected; one managed by a Realm
        // with the same path is returned unchanged, with nothing copied.
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) newObject;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each plain object seen during one copy to its managed proxy, so an object
        // reached twice maps to a single row.
        Object cache_object = (RealmObjectProxy) cache.get(newObject);
        if (cache_object != null) {
            return (RealmNewCorporateMaterialEbookAudioTrack) cache_object;
        } else {

            if (update) {
                Table table = realm.getTable(RealmNewCorporateMaterialEbookAudioTrack.class);
                long primaryKeyColumnIndex = columnInfo.attachmentIdIndex;
                long rowIndex = Table.NO_MATCH;
                // Looks for a row with the same primary key; for example, attachmentId "a1" with a
                // matching row leads to updateExisting on that row, while no match switches update
                // off and falls through to copy.
                Object primaryKeyValue = ((EbookAudioTrackAccessors) newObject).getAttachmentId();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(primaryKeyColumnIndex);
                } else {
                    rowIndex = table.findFirstString(primaryKeyColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The finally block clears the context even if the constructor throws, so
                        // the thread-local is not left pointing at this row.
                        context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                        realmObjectProxy = new EbookAudioTrackRealmProxy();
                        cache.put(newObject, realmObjectProxy);
                    } finally {
                        context.clear();
                    }
                } else {
                    // No row has this key, so an update becomes a plain create.
                    update = false;
                }
            }

            if (update) {
                return updateExisting(realm, columnInfo, realmObjectProxy, newObject, cache, flags);
            } else {
                return copy(realm, columnInfo, newObject, update, cache, flags);
            }
        }
    }

    public static RealmNewCorporateMaterialEbookAudioTrack copy(Realm realm, ColumnInfo columnInfo, RealmNewCorporateMaterialEbookAudioTrack newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cache_object = (RealmObjectProxy) cache.get(newObject);
        if (cache_object != null) {
            return (RealmNewCorporateMaterialEbookAudioTrack) cache_object;
        } else {
            EbookAudioTrackAccessors newobject_DB = (EbookAudioTrackAccessors) newObject;
            Table table = realm.getTable(RealmNewCorporateMaterialEbookAudioTrack.class);
            // All five values are collected first, then createNewObject makes the row with its
            // primary key in a single step.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addString(columnInfo.attachmentIdIndex, newobject_DB.getAttachmentId());
            builder.addInteger(columnInfo.dbRecordCreateTimeIndex, newobject_DB.getDbRecordCreateTime());
            builder.addDouble(columnInfo.createDateIndex, newobject_DB.getCreateDate());
            builder.addDouble(columnInfo.updateDateIndex, newobject_DB.getUpdateDate());
            builder.addString(columnInfo.audioTypeIndex, newobject_DB.getAudioType());
            // The new row is wrapped through newInstance, which refuses default values so the
            // values just written are kept.
            EbookAudioTrackRealmProxy proxyObject = newInstance(realm, builder.createNewObject());
            // Cached before returning so later references to the same plain object in this
            // operation reuse this proxy.
            cache.put(newObject, proxyObject);
            return proxyObject;
        }
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, RealmNewCorporateMaterialEbookAudioTrack object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not written again; its
        // current row index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmNewCorporateMaterialEbookAudioTrack.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookAudioTrack.class);
        long rowIndex = Table.NO_MATCH;
        long primaryKeyColumnIndex = columnInfo.attachmentIdIndex;
        Object primaryKeyValue = ((EbookAudioTrackAccessors) object).getAttachmentId();
        if (primaryKeyValue == null) {
            // A null primary key is searched with the null lookup, since the key column is
            // nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.attachmentIdIndex, primaryKeyValue);
        } else {
            // a plain insert must not hit an existing primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the object to its row index for the rest of this insert call.
        cache.put(object, rowIndex);

        long dbRecordCreateTime = ((EbookAudioTrackAccessors) object).getDbRecordCreateTime();
        // The last argument false writes each cell as an explicit value, not as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, dbRecordCreateTime, false);
        double createDate = ((EbookAudioTrackAccessors) object).getCreateDate();
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, createDate, false);
        double updateDate = ((EbookAudioTrackAccessors) object).getUpdateDate();
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, updateDate, false);
        String realmGet$audioType = ((EbookAudioTrackAccessors) object).getAudioType();
        // Only a non-null audioType is written here; insertOrUpdate, which can land on an existing
        // row, clears the column explicitly when the value is null.
        if (realmGet$audioType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, realmGet$audioType, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, RealmNewCorporateMaterialEbookAudioTrack object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert: an object already managed by a Realm with this path returns its
        // row index with nothing written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmNewCorporateMaterialEbookAudioTrack.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookAudioTrack.class);
        long rowIndex = Table.NO_MATCH;
        long primaryKeyColumnIndex = columnInfo.attachmentIdIndex;
        Object primaryKeyValue = ((EbookAudioTrackAccessors) object).getAttachmentId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insert, a matching key is not an error: the existing row is kept and every
        // non-key column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.attachmentIdIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        long dbRecordCreateTime = ((EbookAudioTrackAccessors) object).getDbRecordCreateTime();
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, dbRecordCreateTime, false);
        double createDate = ((EbookAudioTrackAccessors) object).getCreateDate();
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, createDate, false);
        double updateDate = ((EbookAudioTrackAccessors) object).getUpdateDate();
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, updateDate, false);
        String realmGet$audioType = ((EbookAudioTrackAccessors) object).getAudioType();
        if (realmGet$audioType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, realmGet$audioType, false);
        } else {
            // The row may be an existing one holding an older audioType, so a null value must
            // clear the cell instead of leaving it as it was.
            Table.nativeSetNull(tableNativePtr, columnInfo.audioTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null when realmObject is null or the depth limit is passed; for example with
     * maxDepth 0 the top object at depth 0 is copied, while anything at depth 1 would return null.
     */
    public static RealmNewCorporateMaterialEbookAudioTrack createDetachedCopy(RealmNewCorporateMaterialEbookAudioTrack realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmNewCorporateMaterialEbookAudioTrack unmanagedObject;
        CacheData<RealmModel> cacheData = cache.get(realmObject);
        if (cacheData == null) {
            unmanagedObject = new RealmNewCorporateMaterialEbookAudioTrack();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same depth or deeper, the copy made earlier is returned as-is;
            // reached at a shallower depth, for example 1 after 2, the same plain object is
            // refilled and minDepth becomes 1.
            if (currentDepth >= cacheData.minDepth) {
                return (RealmNewCorporateMaterialEbookAudioTrack) cacheData.object;
            }
            unmanagedObject = (RealmNewCorporateMaterialEbookAudioTrack) cacheData.object;
            cacheData.minDepth = currentDepth;
        }

        EbookAudioTrackAccessors unmanagedCopy = (EbookAudioTrackAccessors) unmanagedObject;
        EbookAudioTrackAccessors realmSource = (EbookAudioTrackAccessors) realmObject;
        // Each field is copied through the interface, so the plain object ends up holding the same
        // five values as the managed one.
        unmanagedCopy.setAttachmentId(realmSource.getAttachmentId());
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setCreateDate(realmSource.getCreateDate());
        unmanagedCopy.setUpdateDate(realmSource.getUpdateDate());
        unmanagedCopy.setAudioType(realmSource.getAudioType());
        return unmanagedObject;
    }

    static RealmNewCorporateMaterialEbookAudioTrack updateExisting(Realm realm, ColumnInfo columnInfo, RealmNewCorporateMaterialEbookAudioTrack realmObject, RealmNewCorporateMaterialEbookAudioTrack newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        EbookAudioTrackAccessors existingObject = (EbookAudioTrackAccessors) realmObject;
        EbookAudioTrackAccessors newObject_DB = (EbookAudioTrackAccessors) newObject;
        Table table = realm.getTable(RealmNewCorporateMaterialEbookAudioTrack.class);
        // The builder carries every column, the primary key included, and updateExistingObject
        // writes them into the row with that key.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addString(columnInfo.attachmentIdIndex, newObject_DB.getAttachmentId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, newObject_DB.getDbRecordCreateTime());
        builder.addDouble(columnInfo.createDateIndex, newObject_DB.getCreateDate());
        builder.addDouble(columnInfo.updateDateIndex, newObject_DB.getUpdateDate());
        builder.addString(columnInfo.audioTypeIndex, newObject_DB.getAudioType());
        builder.updateExistingObject();
        // Returns the proxy passed in, now holding the new values, not the plain input object.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints "Invalid object" instead of having its getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmNewCorporateMaterialEbookAudioTrack = proxy[");
        stringBuilder.append("{attachmentId:");
        // Null strings print as the word null; a row prints like
        // proxy[{attachmentId:a1},{dbRecordCreateTime:0},...].
        stringBuilder.append(getAttachmentId() != null ? getAttachmentId() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreateDate());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdateDate());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{audioType:");
        stringBuilder.append(getAudioType() != null ? getAudioType() : "null");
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
        // Uses the same three parts as equals, so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; 5 gives 5, while 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a plain model object with the same
        // values is not.
        if (o == null || getClass() != o.getClass()) return false;
        EbookAudioTrackRealmProxy aRealmObject = (EbookAudioTrackRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmObject.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, as do two equal paths; anything else returns false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm file, same table and same row index mean the same stored object, whatever the
        // field values.
        if (proxyState.getRow$realm().getIndex() != aRealmObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
