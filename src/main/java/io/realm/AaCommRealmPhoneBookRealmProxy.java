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
 * 전화번호부 DB
 */
public class AaCommRealmPhoneBookRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook
    implements
        AaCommRealmPhoneBookRealmProxyInterface,
        RealmObjectProxy {

    /**
     * Column indices of the "AaCommRealmPhoneBook" table, resolved by name from the schema. The
     * accessors in AaCommRealmPhoneBookRealmProxy read these fields instead of looking columns up by name.
     */
    static final class AaCommRealmPhoneBookColumnInfo extends ColumnInfo {
        long b; // itemId
        long c; // dbRecordCreateTime
        long d; // updateDate
        long e; // createDate
        long f; // name
        long g; // url
        long h; // phoneNo
        long i; // companyDomain
        long j; // description
        long k; // sortName
        long a; // 스키마 정보에서 읽은 값 (OsObjectBuilder 생성에 사용)

        AaCommRealmPhoneBookColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 is the number of columns registered below. Keep it equal to the
            // addColumnDetails calls and to the count in createExpectedSchemaInfo when a field is
            // added or removed.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPhoneBook");
            this.b = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.c = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.d = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.e = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.f = addColumnDetails("name", "name", objectSchemaInfo);
            this.g = addColumnDetails("url", "url", objectSchemaInfo);
            this.h = addColumnDetails("phoneNo", "phoneNo", objectSchemaInfo);
            this.i = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.j = addColumnDetails("description", "description", objectSchemaInfo);
            this.k = addColumnDetails("sortName", "sortName", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index from src to dst, including a. A field added to this class but left
         * out here keeps its old value in dst. Both arguments must be AaCommRealmPhoneBookColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AaCommRealmPhoneBookColumnInfo srcInfo = (AaCommRealmPhoneBookColumnInfo) src;
            final AaCommRealmPhoneBookColumnInfo dstInfo = (AaCommRealmPhoneBookColumnInfo) dst;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.a = srcInfo.a;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo().
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();

    private AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook> proxyState;

    AaCommRealmPhoneBookRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext(), so realm$injectObjectContext() must already have run on this instance
        // before this body. Otherwise this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Repeated calls keep the first proxyState and column info. A second call never rereads
        // the thread-local context.
        if (proxyState != null) {
            return;
        }

        // At this point the thread-local context must hold this object's realm, row and column
        // info. newProxyInstance and the update path of copyOrUpdate(Realm, AaCommRealmPhoneBookColumnInfo, AaCommRealmPhoneBook, boolean, ...) set
        // it just before calling new AaCommRealmPhoneBookRealmProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info in the context must be an AaCommRealmPhoneBookColumnInfo. Info for any other model class throws
        // ClassCastException here.
        this.columnInfo = (AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // itemId (기본키)
    @Override
    public String realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.b);
    }

    @Override
    public void realmSet$itemId(String value) {
        // Outside this branch the call always throws, even when value equals the current key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'itemId' cannot be changed after object was created.");
        }
    }

    // dbRecordCreateTime
    @Override
    public long realmGet$dbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // This getter has no null branch, unlike the Double getters, because the column is read as
        // a primitive long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.c);
    }

    @Override
    public void realmSet$dbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.c, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.c, value);
        }
    }

    // updateDate
    @Override
    public java.lang.Double realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A boxed Double is returned so that a null column stays null instead of turning into 0.0.
        return proxyState.getRow$realm().isNull(columnInfo.d) ? null : (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.d);
    }

    @Override
    public void realmSet$updateDate(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null clears the column through its own call and is never passed to the value
            // overload. Every nullable setter below repeats this split in both branches.
            if (value == null) {
                row.getTable().setNull(columnInfo.d, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.d, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.d);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.d, value);
            }
        }
    }

    // createDate
    @Override
    public java.lang.Double realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.e) ? null : (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.e);
    }

    @Override
    public void realmSet$createDate(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.e, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.e);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.e, value);
            }
        }
    }

    // name
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.f, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.f);
            } else {
                proxyState.getRow$realm().setString(columnInfo.f, value);
            }
        }
    }

    // url
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.g, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
            } else {
                proxyState.getRow$realm().setString(columnInfo.g, value);
            }
        }
    }

    // phoneNo
    @Override
    public String realmGet$phoneNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    @Override
    public void realmSet$phoneNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.h, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.h);
            } else {
                proxyState.getRow$realm().setString(columnInfo.h, value);
            }
        }
    }

    // companyDomain
    @Override
    public String realmGet$companyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    @Override
    public void realmSet$companyDomain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.i, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.i);
            } else {
                proxyState.getRow$realm().setString(columnInfo.i, value);
            }
        }
    }

    // description
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.j);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.j, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.j);
            } else {
                proxyState.getRow$realm().setString(columnInfo.j, value);
            }
        }
    }

    // sortName
    @Override
    public String realmGet$sortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.k);
    }

    @Override
    public void realmSet$sortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.k, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.k);
            } else {
                proxyState.getRow$realm().setString(columnInfo.k, value);
            }
        }
    }

    /**
     * Expected layout of the table. The 10 must equal the number of properties added below. The
     * same ten fields are mirrored in AaCommRealmPhoneBookColumnInfo, the accessors, toString, copy, copyOrUpdate, insertOrUpdate,
     * insert and update, so adding a property means changing all of them.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPhoneBook", 10, 0);
        builder.addPersistedProperty("itemId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phoneNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo(schemaInfo);
    }

    /**
     * The hash comes from where the object lives, not from its field values: realm path, table
     * name and row index, the same inputs equals uses. Changing a field never changes the hash,
     * and two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Worked example: with path and table name both null and row 5, the result is 17, then
        // 527, then 16337, then 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Row 5 gives 5. Row 4294967297, with high and low
        // word both 1, gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so an unmanaged AaCommRealmPhoneBook is never equal to a proxy, even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmPhoneBookRealmProxy aPhoneBook = (AaCommRealmPhoneBookRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPhoneBook.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPhoneBook.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when path, table name and row index all match.
        return proxyState.getRow$realm().getIndex() == aPhoneBook.proxyState.getRow$realm().getIndex();
    }

    @Override
    public String toString() {
        // Getters are called only after this check passes.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPhoneBook = proxy[");
        stringBuilder.append("{itemId:");
        // Each nullable getter is called twice here: once for the null test and once to append.
        stringBuilder.append(realmGet$itemId() != null ? realmGet$itemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        // realmGet$dbRecordCreateTime() returns a primitive long, so it is appended without a null test.
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate() != null ? realmGet$updateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(realmGet$createDate() != null ? realmGet$createDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNo:");
        stringBuilder.append(realmGet$phoneNo() != null ? realmGet$phoneNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(realmGet$companyDomain() != null ? realmGet$companyDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortName:");
        stringBuilder.append(realmGet$sortName() != null ? realmGet$sortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Copies object into realm. When update is true and a row with the same itemId exists, that
     * row is overwritten instead. object itself is returned when it already belongs to a realm
     * with the same getPath() value. Results are kept in cache, so a second call with the same source
     * returns the first copy.
     */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook copyOrUpdate(Realm realm, AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check. An object from another thread
                // therefore throws even when its realm has the same getPath() value.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) realmObject;
        }
        com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
            long pkColumnIndex = columnInfo.b;
            String value = ((AaCommRealmPhoneBookRealmProxyInterface) object).realmGet$itemId();
            long rowIndex;
            // A null itemId is found with the null search. Any other key is found by string match
            // on the primary key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this key, so a new row is created through copy, with update still
            // passed along.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new AaCommRealmPhoneBookRealmProxy();
                    // The proxy is cached before update rewrites its fields.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    // In finally, so context.clear() runs even when constructing the proxy throws.
                    context.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all ten fields of newObject, itemId included, and returns a proxy
     * for it. A source already in cache returns the earlier copy without writing anything.
     */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook copy(Realm realm, AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) realmObject;
        }

        AaCommRealmPhoneBookRealmProxyInterface realmObjectSource = (AaCommRealmPhoneBookRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        builder.addString(columnInfo.b, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.c, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addDouble(columnInfo.d, realmObjectSource.realmGet$updateDate());
        builder.addDouble(columnInfo.e, realmObjectSource.realmGet$createDate());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.g, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.h, realmObjectSource.realmGet$phoneNo());
        builder.addString(columnInfo.i, realmObjectSource.realmGet$companyDomain());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.k, realmObjectSource.realmGet$sortName());

        AaCommRealmPhoneBookRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached only after the row exists, keyed by the source object.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into its table without creating a proxy and returns the row index. An object
     * already managed by a realm with the same getPath() value is not written; its current row index is
     * returned instead.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo columnInfo = (AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        long pkColumnIndex = columnInfo.b;
        String primaryKeyValue = ((AaCommRealmPhoneBookRealmProxyInterface) object).realmGet$itemId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row with that key. A key that already exists is passed to
        // Table.throwDuplicatePrimaryKeyException before any field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The row index is recorded before any field is written.
        cache.put(object, rowIndex);
        // dbRecordCreateTime is a primitive long, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$dbRecordCreateTime(), false);
        java.lang.Double realmGet$updateDate = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$updateDate();
        // Null fields are skipped here, so the row keeps whatever the column already held. insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$updateDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, realmGet$updateDate, false);
        }
        java.lang.Double realmGet$createDate = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$createDate();
        if (realmGet$createDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, realmGet$createDate, false);
        }
        String realmGet$name = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$url = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
        }
        String realmGet$phoneNo = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$phoneNo();
        if (realmGet$phoneNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$phoneNo, false);
        }
        String realmGet$companyDomain = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$companyDomain();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$companyDomain, false);
        }
        String realmGet$description = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$description, false);
        }
        String realmGet$sortName = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$sortName();
        if (realmGet$sortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$sortName, false);
        }
        return rowIndex;
    }

    /**
     * Same lookup as copyOrUpdate, but a row that already has this itemId is reused without the Table.throwDuplicatePrimaryKeyException
     * call. Every field is then overwritten.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo columnInfo = (AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        long pkColumnIndex = columnInfo.b;
        String primaryKeyValue = ((AaCommRealmPhoneBookRealmProxyInterface) object).realmGet$itemId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$dbRecordCreateTime(), false);
        java.lang.Double realmGet$updateDate = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, realmGet$updateDate, false);
        } else {
            // The explicit null clears any earlier value, so the row ends up matching object field
            // for field.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        java.lang.Double realmGet$createDate = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$createDate();
        if (realmGet$createDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, realmGet$createDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$name = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$url = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$phoneNo = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$phoneNo();
        if (realmGet$phoneNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$phoneNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$companyDomain = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$companyDomain();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$description = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$sortName = ((AaCommRealmPhoneBookRealmProxyInterface)object).realmGet$sortName();
        if (realmGet$sortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$sortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy of realmObject. Returns null when realmObject is null or
     * currentDepth exceeds maxDepth. With maxDepth 0, a call at depth 0 copies and a call at depth
     * 1 returns null.
     */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // 캐시에있는 개체에 대한 참조를 재사용합니다.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so that copy is returned
                // unchanged.
                return (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) cachedObject.object;
            } else {
                unmanagedObject = (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) cachedObject.object;
                cachedObject.minDepth = currentDepth; // 더 얕은 깊이로 캐시를 갱신합니다.
            }
        }

        AaCommRealmPhoneBookRealmProxyInterface unmanagedCopy = (AaCommRealmPhoneBookRealmProxyInterface) unmanagedObject;
        AaCommRealmPhoneBookRealmProxyInterface realmSource = (AaCommRealmPhoneBookRealmProxyInterface) realmObject;

        // 모든 필드를 관리되지 않는 개체로 복사합니다.
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());
        unmanagedCopy.realmSet$updateDate(realmSource.realmGet$updateDate());
        unmanagedCopy.realmSet$createDate(realmSource.realmGet$createDate());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$phoneNo(realmSource.realmGet$phoneNo());
        unmanagedCopy.realmSet$companyDomain(realmSource.realmGet$companyDomain());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$sortName(realmSource.realmGet$sortName());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, itemId included.
     * Returns realmObject itself; no new proxy is made.
     */
    static com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook update(Realm realm, AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook realmObject, com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AaCommRealmPhoneBookRealmProxyInterface realmObjectTarget = (AaCommRealmPhoneBookRealmProxyInterface) realmObject;
        AaCommRealmPhoneBookRealmProxyInterface realmObjectSource = (AaCommRealmPhoneBookRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.b, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.c, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addDouble(columnInfo.d, realmObjectSource.realmGet$updateDate());
        builder.addDouble(columnInfo.e, realmObjectSource.realmGet$createDate());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.g, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.h, realmObjectSource.realmGet$phoneNo());
        builder.addString(columnInfo.i, realmObjectSource.realmGet$companyDomain());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.k, realmObjectSource.realmGet$sortName());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Makes a proxy for an existing row. The context is set first because realm$injectObjectContext() reads it when AaCommRealmPhoneBookRealmProxy is
     * constructed.
     */
    private static AaCommRealmPhoneBookRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        realmContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class), false, Collections.<String>emptyList());
        AaCommRealmPhoneBookRealmProxy obj = new AaCommRealmPhoneBookRealmProxy();
        realmContext.clear();
        return obj;
    }
}
