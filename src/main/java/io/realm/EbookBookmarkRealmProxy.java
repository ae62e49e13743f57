package io.realm;

import com.galvinia.soltenor.realm.model.GeoNotice;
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

public class EbookBookmarkRealmProxy extends GeoNotice
    implements RealmObjectProxy, EbookBookmarkRealmInterface {

    /**
     * Column indices of the "RealmNewCorporateMaterialEbookBookmark" table, looked up by name.
     * Adding a field means touching this constructor, the copy method below and buildSchemaInfo
     * together.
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
            // The 6 matches the six columns looked up below and the field count given to the
            // builder in buildSchemaInfo.
            super(6);
            // This table name must stay identical to the one in buildSchemaInfo, or the lookups
            // below target a different schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmNewCorporateMaterialEbookBookmark");
            this.dbRecordCreateTimeIndex = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = a("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = a("updateDate", "updateDate", objectSchemaInfo);
            this.pageIdIndex = a("pageId", "pageId", objectSchemaInfo);
            this.bookIdIndex = a("bookId", "bookId", objectSchemaInfo);
            this.isLocalIndex = a("isLocal", "isLocal", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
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

    private EbookBookmarkColumnInfo columnInfo;
    private ProxyState<GeoNotice> proxyState;

    EbookBookmarkRealmProxy() {
        proxyState.g();
    }

    @Override
    public void t_() {
        // Runs its setup once only; a later call leaves the existing columnInfo and proxyState
        // untouched.
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (EbookBookmarkColumnInfo) context.c();
            this.proxyState = new ProxyState<GeoNotice>(this);

            this.proxyState.a(context.a());
            this.proxyState.a(context.b());
            this.proxyState.a(context.d());
            this.proxyState.a(context.e());
        }
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.a().f();
        return proxyState.b().g(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // When f() is true and c() is false, the setter returns without writing anything.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.dbRecordCreateTimeIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public double getCreateDate() {
        proxyState.a().f();
        return proxyState.b().j(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.createDateIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.a().f();
        return proxyState.b().j(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.updateDateIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public String getPageId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.pageIdIndex);
    }

    @Override
    public void setPageId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // pageId is the only kind of column besides bookId whose builder entry ends in false,
            // and null gets its own write call here.
            if (value == null) {
                row.b().a(columnInfo.pageIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.pageIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.pageIdIndex);
            } else {
                proxyState.b().a(columnInfo.pageIdIndex, value);
            }
        }
    }

    @Override
    public String getBookId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.bookIdIndex);
    }

    @Override
    public void setBookId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.bookIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.bookIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.bookIdIndex);
            } else {
                proxyState.b().a(columnInfo.bookIdIndex, value);
            }
        }
    }

    @Override
    public boolean isLocal() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isLocalIndex);
    }

    @Override
    public void setLocal(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isLocalIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isLocalIndex, value);
        }
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbookBookmark", 6, 0);
        // The string columns end in false where the others end in true, matching the setters that
        // accept null only for pageId and bookId.
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.a("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.a("pageId", RealmFieldType.STRING, false, false, false);
        builder.a("bookId", RealmFieldType.STRING, false, false, false);
        builder.a("isLocal", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static EbookBookmarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EbookBookmarkColumnInfo(schemaInfo);
    }

    private static EbookBookmarkRealmProxy createRowProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must be filled before the constructor runs, because t_() takes columnInfo
        // and its proxyState values from BaseRealm.objectContext.
        context.a(realm, row, realm.l().c(GeoNotice.class), false, Collections.<String> emptyList());
        EbookBookmarkRealmProxy obj = new EbookBookmarkRealmProxy();
        // Called only after the proxy exists, so the constructor and t_() still see the values set
        // just above.
        context.f();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is a proxy whose realm has the same h() value; a
     * proxy from another thread throws instead.
     */
    public static GeoNotice copyOrUpdate(Realm realm, EbookBookmarkColumnInfo columnInfo, GeoNotice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.s_().a() != null) {
                BaseRealm otherRealm = objectProxy.s_().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source already copied in this pass maps to its first copy, so the same object never
        // produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GeoNotice) cachedRealmObject;
        }

        return insertOrUpdateCopy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always builds a new row from the source's six field values and records it in the cache
     * before returning.
     */
    public static GeoNotice insertOrUpdateCopy(Realm realm, EbookBookmarkColumnInfo columnInfo, GeoNotice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GeoNotice) cachedRealmObject;
        }

        EbookBookmarkRealmInterface sourceRealmIdType = (EbookBookmarkRealmInterface) object;

        Table table = realm.c(GeoNotice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.dbRecordCreateTimeIndex, sourceRealmIdType.getDbRecordCreateTime());
        builder.a(columnInfo.createDateIndex, sourceRealmIdType.getCreateDate());
        builder.a(columnInfo.updateDateIndex, sourceRealmIdType.getUpdateDate());
        builder.a(columnInfo.pageIdIndex, sourceRealmIdType.getPageId());
        builder.a(columnInfo.bookIdIndex, sourceRealmIdType.getBookId());
        builder.a(columnInfo.isLocalIndex, sourceRealmIdType.isLocal());

        // Create the underlying object and cache it
        Row row = builder.b();
        EbookBookmarkRealmProxy realmObjectCopy = createRowProxy(realm, row);
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Proxies already in this realm return their existing row index; anything else gets a new row.
     */
    public static long insert(Realm realm, GeoNotice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).s_().a() != null
                && ((RealmObjectProxy)object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).s_().b().c();
        }
        Table table = realm.c(GeoNotice.class);
        long tableNativePtr = table.getNativePtr();
        EbookBookmarkColumnInfo columnInfo = (EbookBookmarkColumnInfo) realm.l().c(GeoNotice.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, so the row index is known for this object even
        // while its values are still being set.
        cache.put(object, rowIndex);
        EbookBookmarkRealmInterface source = (EbookBookmarkRealmInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, source.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, source.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, source.getUpdateDate(), false);
        String realmGetterPageId = source.getPageId();
        // A null pageId is skipped, leaving the new row's initial value; insertOrUpdate writes an
        // explicit null instead.
        if (realmGetterPageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGetterPageId, false);
        }
        String realmGetterBookId = source.getBookId();
        if (realmGetterBookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, realmGetterBookId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, source.isLocal(), false);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, GeoNotice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).s_().a() != null
                && ((RealmObjectProxy)object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).s_().b().c();
        }
        Table table = realm.c(GeoNotice.class);
        long tableNativePtr = table.getNativePtr();
        EbookBookmarkColumnInfo columnInfo = (EbookBookmarkColumnInfo) realm.l().c(GeoNotice.class);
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
            // Null is written explicitly here, unlike insert, which leaves the column as created.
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
     * Returns null beyond maxDepth; with maxDepth 2, a call at currentDepth 3 yields null.
     */
    public static GeoNotice createDetachedCopy(GeoNotice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        GeoNotice unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new GeoNotice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object has been added to cache already just update it with the most recent values from Realm.
            if (currentDepth >= cacheData.a) {
                //noinspection unchecked
                return (GeoNotice) cacheData.b;
            } else {
                //noinspection unchecked
                unmanagedObject = (GeoNotice) cacheData.b;
                cacheData.a = currentDepth; // Reset current depth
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
        // When RealmObject.b(this) is false, no getter is called and the fixed text is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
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
        // A null string is printed as the word null.
        stringBuilder.append(getPageId() != null ? getPageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(getBookId() != null ? getBookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocal:");
        stringBuilder.append(isLocal());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> s_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals (realm h(), table h(), row index), so equal proxies
        // hash alike.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for a row index of 2^32 + 5 this adds 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal; an unmanaged GeoNotice with the
        // same values is not.
        if (o == null || getClass() != o.getClass()) return false;
        EbookBookmarkRealmProxy aGeoNotice = (EbookBookmarkRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aGeoNotice.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aGeoNotice.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aGeoNotice.proxyState.b().c();
    }
}
