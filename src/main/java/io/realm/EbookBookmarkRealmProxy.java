/*
 * Binds RealmNewCorporateMaterialEbookBookmark to a Realm table row. Getters and setters read and
 * write columns through a ProxyState whose realm and row are taken from BaseRealm.objectContext by
 * realm$injectObjectContext. A static schema description declares six columns, and
 * EbookBookmarkColumnInfo resolves their indexes from the live schema; the accessors and the
 * static helpers all read those indexes. copyOrUpdate and insertOrUpdateCopy turn a standalone
 * object into a new managed row through OsObjectBuilder and wrap it with createRowProxy. insert
 * and insertOrUpdate write a row directly with native setters and return its index, and
 * createDetachedCopy goes the other way, filling a new unmanaged object from a managed one.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark;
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

public class EbookBookmarkRealmProxy extends RealmNewCorporateMaterialEbookBookmark
    implements RealmObjectProxy, EbookBookmarkRealmInterface {

    /**
     * Holds one column index per property, looked up by name in the schema so the accessors never
     * hard-code positions; maxColumnIndex is the value handed to OsObjectBuilder.
     */
    static final class EbookBookmarkColumnInfo extends ColumnInfo {

        long dbRecordCreateTimeIndex;
        long createDateIndex;
        long updateDateIndex;
        long pageIdIndex;
        long bookIdIndex;
        long isLocalIndex;
        long maxColumnIndex;

        EbookBookmarkColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the number of addColumnDetails calls below, so adding a property means
            // raising it and adding a matching call.
            super(6);
            // The name must equal the one given to the builder in buildSchemaInfo, since both
            // describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmNewCorporateMaterialEbookBookmark");
            // Each call takes the field name and the stored column name; they are identical for
            // every property here.
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.pageIdIndex = addColumnDetails("pageId", "pageId", objectSchemaInfo);
            this.bookIdIndex = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.isLocalIndex = addColumnDetails("isLocal", "isLocal", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EbookBookmarkColumnInfo srcInfo = (EbookBookmarkColumnInfo) src;
            final EbookBookmarkColumnInfo dstInfo = (EbookBookmarkColumnInfo) dst;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.createDateIndex = srcInfo.createDateIndex;
            dstInfo.updateDateIndex = srcInfo.updateDateIndex;
            dstInfo.pageIdIndex = srcInfo.pageIdIndex;
            dstInfo.bookIdIndex = srcInfo.bookIdIndex;
            dstInfo.isLocalIndex = srcInfo.isLocalIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Set in realm$injectObjectContext from the object context; every getter and setter reads its
     * column index from it.
     */
    private EbookBookmarkColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors dereference it without a null
     * check.
     */
    private ProxyState<RealmNewCorporateMaterialEbookBookmark> proxyState;

    /**
     * Package-private; in this file instances are created only in createRowProxy. Once
     * construction is marked finished, setters take the normal branch instead of the construction
     * branch.
     */
    EbookBookmarkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (EbookBookmarkColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<RealmNewCorporateMaterialEbookBookmark>(this);

            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludedFields());
        }
    }

    @Override
    public long getDbRecordCreateTime() {
        // checkIfValid runs before each read, so an unusable realm raises an exception before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // When isUnderConstruction() is true and getAcceptDefaultValue$realm() is false, the setter returns without writing anything.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value; the branch below writes
            // through the Row without that flag.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        // Same construction rule as setDbRecordCreateTime: with default values refused, the call
        // is a no-op.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public String getPageId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pageIdIndex);
    }

    @Override
    public void setPageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null pageId is written with setNull; buildSchemaInfo declares this column with its
            // required flag false, unlike the number and boolean columns.
            if (value == null) {
                row.getTable().setNull(columnInfo.pageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pageIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the same null split applies, after the realm validity check.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pageIdIndex, value);
            }
        }
    }

    @Override
    public String getBookId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookIdIndex);
    }

    @Override
    public void setBookId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Mirrors setPageId: null goes to setNull in both the construction branch and the
            // normal branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bookIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bookIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bookIdIndex, value);
            }
        }
    }

    @Override
    public boolean isLocal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLocalIndex);
    }

    @Override
    public void setLocal(boolean value) {
        // Boolean column, required in the schema, so there is no null case to handle.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isLocalIndex, value);
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 6 is the persisted property count and the 0 the computed property count; both must
        // track the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbookBookmark", 6, 0);
        // The three flags after the type are primary key, indexed and required: no column is a key
        // or indexed, and only the two String columns may hold null.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("pageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bookId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLocal", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class loads and returned by every getSchemaInfo call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call creates a new EbookBookmarkColumnInfo, resolving indexes against the schema passed
     * in.
     */
    public static EbookBookmarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EbookBookmarkColumnInfo(schemaInfo);
    }

    /**
     * With acceptDefaultValue false, any setter called while the proxy is under construction
     * returns without writing, so the row's stored values are left as they are.
     */
    private static EbookBookmarkRealmProxy createRowProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must be filled before the constructor runs, because realm$injectObjectContext() takes columnInfo
        // and its proxyState values from BaseRealm.objectContext.
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class), false, Collections.<String> emptyList());
        EbookBookmarkRealmProxy obj = new EbookBookmarkRealmProxy();
        // Called only after the proxy exists, so the constructor and realm$injectObjectContext() still see the values set
        // just above.
        context.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is a proxy whose realm has the same getPath() value; a
     * proxy from another thread throws instead.
     */
    public static RealmNewCorporateMaterialEbookBookmark copyOrUpdate(Realm realm, EbookBookmarkColumnInfo columnInfo, RealmNewCorporateMaterialEbookBookmark object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy with no realm is treated like a standalone object and goes on to the copy path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed copy already made for it in this
        // operation, so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmNewCorporateMaterialEbookBookmark) cachedRealmObject;
        }

        // Reached only for objects that are not managed at this realm path and not yet cached.
        return insertOrUpdateCopy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every value through the interface, builds a new row with OsObjectBuilder, wraps it
     * with createRowProxy and records the pair in the cache.
     */
    public static RealmNewCorporateMaterialEbookBookmark insertOrUpdateCopy(Realm realm, EbookBookmarkColumnInfo columnInfo, RealmNewCorporateMaterialEbookBookmark object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check so callers that come here directly also get the earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmNewCorporateMaterialEbookBookmark) cachedRealmObject;
        }

        // The cast requires the source to implement EbookBookmarkRealmInterface; otherwise it
        // throws ClassCastException.
        EbookBookmarkRealmInterface sourceRealmIdType = (EbookBookmarkRealmInterface) object;

        Table table = realm.getTable(RealmNewCorporateMaterialEbookBookmark.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, sourceRealmIdType.getDbRecordCreateTime());
        builder.addDouble(columnInfo.createDateIndex, sourceRealmIdType.getCreateDate());
        builder.addDouble(columnInfo.updateDateIndex, sourceRealmIdType.getUpdateDate());
        // Null pageId or bookId values are handed to the builder unchanged.
        builder.addString(columnInfo.pageIdIndex, sourceRealmIdType.getPageId());
        builder.addString(columnInfo.bookIdIndex, sourceRealmIdType.getBookId());
        builder.addBoolean(columnInfo.isLocalIndex, sourceRealmIdType.isLocal());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        EbookBookmarkRealmProxy realmObjectCopy = createRowProxy(realm, row);
        // Keyed by the source object, not the copy, so a later lookup with the same source returns
        // this proxy.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing row index for an object already managed at this realm path; otherwise
     * it creates a row, caches its index and writes each column with native setters, passing false
     * as the default flag.
     */
    public static long insert(Realm realm, RealmNewCorporateMaterialEbookBookmark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmNewCorporateMaterialEbookBookmark.class);
        long tableNativePtr = table.getNativePtr();
        EbookBookmarkColumnInfo columnInfo = (EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class);
        // The index goes into the cache before any column is written, so the entry exists even if
        // a later setter throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        EbookBookmarkRealmInterface source = (EbookBookmarkRealmInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, source.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, source.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, source.getUpdateDate(), false);
        String realmGetterPageId = source.getPageId();
        // A null pageId is skipped, so the column keeps whatever the new row was created with.
        if (realmGetterPageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGetterPageId, false);
        }
        String realmGetterBookId = source.getBookId();
        // bookId follows the same rule: only a non-null value is written.
        if (realmGetterBookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, realmGetterBookId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, source.isLocal(), false);
        return rowIndex;
    }

    /**
     * Same steps as insert, except that null pageId or bookId values are written as explicit nulls
     * instead of being skipped. An object not managed at this realm path always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, RealmNewCorporateMaterialEbookBookmark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmNewCorporateMaterialEbookBookmark.class);
        long tableNativePtr = table.getNativePtr();
        EbookBookmarkColumnInfo columnInfo = (EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        EbookBookmarkRealmInterface source = (EbookBookmarkRealmInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, source.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, source.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, source.getUpdateDate(), false);
        String realmGetterPageId = source.getPageId();
        if (realmGetterPageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGetterPageId, false);
        } else {
            // Writing the null explicitly leaves the column null whatever the new row was created
            // with.
            Table.nativeSetNull(tableNativePtr, columnInfo.pageIdIndex, rowIndex, false);
        }
        String realmGetterBookId = source.getBookId();
        if (realmGetterBookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, realmGetterBookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, source.isLocal(), false);
        return rowIndex;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps one unmanaged copy per
     * source plus the smallest depth it was reached at: first reached at depth 2 and then at depth
     * 1, the second call reuses the copy, sets minDepth to 1 and refills it; reached again at
     * depth 3, the copy is returned without refilling.
     */
    public static RealmNewCorporateMaterialEbookBookmark createDetachedCopy(RealmNewCorporateMaterialEbookBookmark realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth equal to maxDepth still copies; for example depth 0 with maxDepth 0 returns a
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        RealmNewCorporateMaterialEbookBookmark unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new RealmNewCorporateMaterialEbookBookmark();
            // The entry is stored before the fields are filled, so a later call for the same
            // source finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object has been added to cache already just update it with the most recent values from Realm.
            if (currentDepth >= cacheData.minDepth) {
                //noinspection unchecked
                return (RealmNewCorporateMaterialEbookBookmark) cacheData.object;
            } else {
                //noinspection unchecked
                unmanagedObject = (RealmNewCorporateMaterialEbookBookmark) cacheData.object;
                cacheData.minDepth = currentDepth; // Reset current depth
            }
        }
        EbookBookmarkRealmInterface unmanagedCopy = (EbookBookmarkRealmInterface) unmanagedObject;
        EbookBookmarkRealmInterface realmSource = (EbookBookmarkRealmInterface) realmObject;

        // Create unmanaged copy
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setCreateDate(realmSource.getCreateDate());
        unmanagedCopy.setUpdateDate(realmSource.getUpdateDate());
        unmanagedCopy.setPageId(realmSource.getPageId());
        unmanagedCopy.setBookId(realmSource.getBookId());
        unmanagedCopy.setLocal(realmSource.isLocal());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, no getter is called and the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each property is written as {name:value} and joined by commas; with pageId null the text
        // contains {pageId:null}.
        StringBuilder stringBuilder = new StringBuilder("RealmNewCorporateMaterialEbookBookmark = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageId:");
        // A null string is printed as the text null.
        stringBuilder.append(getPageId() != null ? getPageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(getBookId() != null ? getBookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocal:");
        // Booleans and numbers are appended through StringBuilder's own formatting.
        stringBuilder.append(isLocal());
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
        // Uses the same three values as equals (realm getPath(), table getName(), row index), so equal proxies
        // hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the 17 and 31 multiply-and-add pattern; the long row index is folded to an int by
        // XORing its high and low 32-bit halves, so row index 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal; an unmanaged RealmNewCorporateMaterialEbookBookmark with the
        // same values is not.
        if (o == null || getClass() != o.getClass()) return false;
        // Compares in order realm path, table name, then row index; the first mismatch returns
        // false.
        EbookBookmarkRealmProxy aGeoNotice = (EbookBookmarkRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGeoNotice.proxyState.getRealm$realm().getPath();
        // The null-aware comparison treats two null paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGeoNotice.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same way, with two nulls counting as equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies for the same row of the same table in the same realm path are equal,
        // whatever their field values.
        return proxyState.getRow$realm().getIndex() == aGeoNotice.proxyState.getRow$realm().getIndex();
    }
}
