/*
 * Maps a seven-column table to Java getters and setters: each getter checks the realm and then
 * reads proxyState's row at a column index held in columnInfo, and each setter writes there. While
 * an object is still being built, a setter writes only when default values are accepted. The
 * static copy, copyOrUpdate and update move an object's values into a row through OsObjectBuilder,
 * while insert and insertOrUpdate write straight to the native table. A new proxy gets its realm,
 * row and column info from the thread-local BaseRealm.objectContext, which must be set before the
 * constructor runs and cleared after it. itemId is the primary key, and it is looked up before any
 * update or insert.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmAccPage;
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
 * Proxy for AaCommRealmAccPage whose accessors go through proxyState's row instead of Java fields.
 * Identity is the realm getPath() value, the table getName() value and the row's getIndex() index, not the field
 * values.
 */
public class AaCommRealmAccPageRealmProxy extends AaCommRealmAccPage
        implements RealmObjectProxy, AaCommRealmAccPageRealmProxyInterface {

    /**
     * Holds the column index of each of the seven persisted fields, found by name in the schema,
     * and the schema's largest column index, which copy and update pass to OsObjectBuilder.
     */
    static final class AaCommRealmAccPageColumnInfo extends ColumnInfo {
        long itemIdIndex;
        long dbRecordCreateTimeIndex;
        long nameIndex;
        long urlIndex;
        long imageIdIndex;
        long companyDomainIndex;
        long orderIndex;
        long maxColumnIndexValue;

        /**
         * super(7) sizes the info for the seven columns added below. Each addColumnDetails call
         * maps a field name to its column in the AaCommRealmAccPage schema, which here has the
         * same name.
         */
        AaCommRealmAccPageColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmAccPage");
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.imageIdIndex = addColumnDetails("imageId", "imageId", objectSchemaInfo);
            this.companyDomainIndex = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.orderIndex = addColumnDetails("order", "order", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one from src. A field added to the class must
         * also be copied here, or dst keeps a stale index for it.
         */
        @SuppressWarnings("ArrayToString")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AaCommRealmAccPageColumnInfo srcInfo = (AaCommRealmAccPageColumnInfo) src;
            final AaCommRealmAccPageColumnInfo dstInfo = (AaCommRealmAccPageColumnInfo) dst;
            dstInfo.itemIdIndex = srcInfo.itemIdIndex;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.imageIdIndex = srcInfo.imageIdIndex;
            dstInfo.companyDomainIndex = srcInfo.companyDomainIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }
    /**
     * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AaCommRealmAccPageColumnInfo columnInfo;
    private ProxyState<AaCommRealmAccPage> proxyState;

    /**
     * The Builder takes the class name, 7 persisted properties and 0 computed ones. The three
     * flags after each type are primary key, indexed and required. itemId is the primary key,
     * indexed and nullable. The two integers are required, so they are never null, and the four
     * other strings are nullable and not indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmAccPage", 7, 0);
        builder.addPersistedProperty("itemId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * proxyState must already be set when this body runs, which realm$injectObjectContext does
     * from BaseRealm.objectContext. Marking construction finished makes later setter calls write
     * straight to the row instead of taking the under-construction path.
     */
    AaCommRealmAccPageRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Does nothing once proxyState is set, so calling it twice is harmless. It reads
     * BaseRealm.objectContext, which copyOrUpdate and newProxyInstance fill with context.set(...)
     * just before "new" and clear with context.clear() just after.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmAccPageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AaCommRealmAccPage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }


    /**
     * Each getter first calls checkIfValid on the realm, so a read from a realm that can no longer
     * be used fails instead of reaching the row. The value comes from the row at the column index
     * held in columnInfo.
     */
    @Override
    public String getItemId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.itemIdIndex);
    }

    @Override
    public void setItemId(String value) {
        // Never writes the value. When proxyState.isUnderConstruction() is true the call is ignored; otherwise it
        // throws, because the key of a managed row cannot change.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'itemId' cannot be changed after object was created.");
        }
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The row returns integers as long, so this cast changes nothing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // In the proxyState.isUnderConstruction() branch, nothing is written unless proxyState.getAcceptDefaultValue$realm() is true. The
            // write goes through the row's table at index row.getIndex().
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The final true marks the write as a default value, unlike the false that insert and
            // insertOrUpdate pass.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // Takes the same two paths as setDbRecordCreateTime. A null value goes through setNull,
        // because the column is nullable and setString is only ever given a non-null string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(String value) {
        // Follows setName's pattern for the url column, including the null split.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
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
        // Follows setName's pattern for the imageId column.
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
    public String getCompanyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyDomainIndex);
    }

    @Override
    public void setCompanyDomain(String value) {
        // Follows setName's pattern for the companyDomain column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyDomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyDomainIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyDomainIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.companyDomainIndex, value);
            }
        }
    }

    /**
     * The stored long is narrowed to int. A stored value outside the int range wraps: 2147483648
     * comes back as -2147483648.
     */
    @Override
    public int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    /**
     * The int widens to long without loss, so a value written here reads back unchanged through
     * getOrder.
     */
    @Override
    public void setOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
        }
    }

    /**
     * Builds, from the realm's schema, the column indexes that the proxies, copy and update use.
     */
    public static AaCommRealmAccPageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmAccPageColumnInfo(schemaInfo);
    }

    /**
     * Reads all seven values from newObject and overwrites the row behind realmObject with them
     * through updateExistingObject, nulls and itemId included, then returns realmObject itself.
     * flags are passed to OsObjectBuilder unchanged, and cache is neither read nor written here.
     */
    static AaCommRealmAccPage update(Realm realm, AaCommRealmAccPageColumnInfo columnInfo, AaCommRealmAccPage realmObject, AaCommRealmAccPage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final AaCommRealmAccPageRealmProxyInterface realmObjectTarget = (AaCommRealmAccPageRealmProxyInterface) realmObject;
        final AaCommRealmAccPageRealmProxyInterface realmObjectSource = (AaCommRealmAccPageRealmProxyInterface) newObject;
        final Table table = realm.getTable(AaCommRealmAccPage.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.itemIdIndex, realmObjectSource.getItemId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addString(columnInfo.urlIndex, realmObjectSource.getUrl());
        builder.addString(columnInfo.imageIdIndex, realmObjectSource.getImageId());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.getCompanyDomain());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.getOrder());

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" for a deleted object or a closed realm rather than letting the
        // getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists each field in schema order, for example
        // proxy[{itemId:null},{dbRecordCreateTime:0},...], and shows a null string as the word
        // null.
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmAccPage = proxy[");
        stringBuilder.append("{itemId:");
        stringBuilder.append(getItemId() != null ? getItemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageId:");
        stringBuilder.append(getImageId() != null ? getImageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(getCompanyDomain() != null ? getCompanyDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach another object's realm and row through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index with the 17 and 31 multipliers, so
     * that it agrees with equals. The row index is folded to an int by XOR of its high and low
     * halves: for row 5 the high half is 0, so the term is 5.
     */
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

    /**
     * Two proxies are equal when they share the class, realm path, table name and row index. A
     * null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        //noinspection SimplifiableIfStatement
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmAccPageRealmProxy aCommRealmAccPage = (AaCommRealmAccPageRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCommRealmAccPage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommRealmAccPage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aCommRealmAccPage.proxyState.getRow$realm().getIndex();
    }

    /**
     * Returns a managed object for object in one of four ways. It returns object itself when it is
     * already in this realm, and the cached copy when cache already maps it. When update is true
     * and a row with the same itemId exists, it returns that row updated with object's values.
     * Otherwise it returns a new row made by copy.
     */
    public static AaCommRealmAccPage copyOrUpdate(Realm realm, AaCommRealmAccPageColumnInfo columnInfo, AaCommRealmAccPage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by a realm on another thread is rejected. One whose realm gives the
        // same getPath() as this realm is returned as is, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched before the cache check so that the update branch can hand the found row to the
        // proxy constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (AaCommRealmAccPage) realmObject;
        }

        AaCommRealmAccPageRealmProxy realmObjectCopy = null;
        // canUpdate drops to false when no row has the key, so the last line falls back to copy,
        // still passing the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AaCommRealmAccPage.class);
            long pkColumnIndex = columnInfo.itemIdIndex;
            String value = ((AaCommRealmAccPageRealmProxyInterface) object).getItemId();
            // A null itemId is looked up with findFirstNull, because the key column is nullable.
            // -1 means no row has the key.
            long rowIndex = (value == null) ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set just before the constructor reads it, with defaults not
                    // accepted and no excluded fields. finally clears it even if construction
                    // throws, so a later proxy on this thread cannot pick up this row. The proxy
                    // is cached before update, so the same source object maps to this row.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new AaCommRealmAccPageRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    context.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all seven values from newObject and returns a proxy on it, or
     * returns the copy already cached for newObject. No key lookup happens here; copyOrUpdate does
     * that before calling copy.
     */
    public static AaCommRealmAccPage copy(Realm realm, AaCommRealmAccPageColumnInfo columnInfo, AaCommRealmAccPage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (AaCommRealmAccPage) realmObject;
        }

        final AaCommRealmAccPageRealmProxyInterface realmObjectSource = (AaCommRealmAccPageRealmProxyInterface) newObject;

        Table table = realm.getTable(AaCommRealmAccPage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);


        builder.addString(columnInfo.itemIdIndex, realmObjectSource.getItemId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addString(columnInfo.urlIndex, realmObjectSource.getUrl());
        builder.addString(columnInfo.imageIdIndex, realmObjectSource.getImageId());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.getCompanyDomain());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.getOrder());

        // createNewObject makes the row from the seven values collected above, and
        // newProxyInstance wraps it.
        AaCommRealmAccPageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached only after builder.createNewObject() has produced the row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through the native table and returns the row index, building no
     * proxy. If object is already managed by a realm with the same path, it returns that row's
     * current index at once. If a row already holds the same itemId, null included,
     * throwDuplicatePrimaryKeyException runs instead of creating a row.
     */
    public static long insert(Realm realm, AaCommRealmAccPage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AaCommRealmAccPage.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmAccPageColumnInfo columnInfo = (AaCommRealmAccPageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccPage.class);
        long pkColumnIndex = columnInfo.itemIdIndex;
        AaCommRealmAccPageRealmProxyInterface object_AaCommRealmAccPageRealmProxyInterface = (AaCommRealmAccPageRealmProxyInterface) object;
        String primaryKeyValue = object_AaCommRealmAccPageRealmProxyInterface.getItemId();
        long rowIndex;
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
        // cache maps object to its row index. This happens before any field is written.
        cache.put(object, rowIndex);
        // The final false marks each of these writes as a regular value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object_AaCommRealmAccPageRealmProxyInterface.getDbRecordCreateTime(), false);
        String realmGet$name = object_AaCommRealmAccPageRealmProxyInterface.getName();
        // A null string is skipped, which leaves that column of the new row as
        // createRowWithPrimaryKey made it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$url = object_AaCommRealmAccPageRealmProxyInterface.getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$imageId = object_AaCommRealmAccPageRealmProxyInterface.getImageId();
        if (realmGet$imageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, realmGet$imageId, false);
        }
        String realmGet$companyDomain = object_AaCommRealmAccPageRealmProxyInterface.getCompanyDomain();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object_AaCommRealmAccPageRealmProxyInterface.getOrder(), false);
        return rowIndex;
    }

    /**
     * Works like insert, except that a row already holding the itemId is reused and overwritten
     * instead of rejected. So every column is written, including null for a null string.
     */
    public static long insertOrUpdate(Realm realm, AaCommRealmAccPage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AaCommRealmAccPage.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmAccPageColumnInfo columnInfo = (AaCommRealmAccPageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccPage.class);
        long pkColumnIndex = columnInfo.itemIdIndex;
        AaCommRealmAccPageRealmProxyInterface object_AaCommRealmAccPageRealmProxyInterface = (AaCommRealmAccPageRealmProxyInterface) object;
        String primaryKeyValue = object_AaCommRealmAccPageRealmProxyInterface.getItemId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an index that was found is reused as is.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object_AaCommRealmAccPageRealmProxyInterface.getDbRecordCreateTime(), false);
        String realmGet$name = object_AaCommRealmAccPageRealmProxyInterface.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Needed because the row may be an existing one. Skipping null here would leave its
            // old name in place, and the same holds for the three strings below.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$url = object_AaCommRealmAccPageRealmProxyInterface.getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$imageId = object_AaCommRealmAccPageRealmProxyInterface.getImageId();
        if (realmGet$imageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIdIndex, rowIndex, realmGet$imageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIdIndex, rowIndex, false);
        }
        String realmGet$companyDomain = object_AaCommRealmAccPageRealmProxyInterface.getCompanyDomain();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object_AaCommRealmAccPageRealmProxyInterface.getOrder(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged AaCommRealmAccPage with the same seven values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. cache remembers the shallowest depth
     * at which each source was copied: a call at that depth or deeper returns the earlier copy,
     * and a shallower call refills that same copy and lowers minDepth. For example, a source
     * copied at depth 2 and then met at depth 1 is refilled, and minDepth becomes 1. Met again at
     * depth 3, it is returned as is.
     */
    public static AaCommRealmAccPage createDetachedCopy(AaCommRealmAccPage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> callTracker = cache.get(realmObject);
        AaCommRealmAccPage unmanagedObject;
        if (callTracker == null) {
            unmanagedObject = new AaCommRealmAccPage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= callTracker.minDepth) {
                return (AaCommRealmAccPage) callTracker.object;
            }
            unmanagedObject = (AaCommRealmAccPage) callTracker.object;
            callTracker.minDepth = currentDepth;
        }
        AaCommRealmAccPageRealmProxyInterface unmanagedCopy = (AaCommRealmAccPageRealmProxyInterface) unmanagedObject;
        AaCommRealmAccPageRealmProxyInterface realmSource = (AaCommRealmAccPageRealmProxyInterface) realmObject;
        // These calls go to the setters of a plain AaCommRealmAccPage created above, not to this
        // proxy, so the key check in the proxy's setItemId does not apply.
        unmanagedCopy.setItemId(realmSource.getItemId());
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setUrl(realmSource.getUrl());
        unmanagedCopy.setImageId(realmSource.getImageId());
        unmanagedCopy.setCompanyDomain(realmSource.getCompanyDomain());
        unmanagedCopy.setOrder(realmSource.getOrder());

        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy. It fills BaseRealm.objectContext with this realm's column info for
     * the class, runs the constructor, which reads that context, and clears it afterwards so the
     * next construction on this thread starts empty.
     */
    private static AaCommRealmAccPageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmAccPage.class), false, Collections.<String>emptyList());
        AaCommRealmAccPageRealmProxy obj = new AaCommRealmAccPageRealmProxy();
        objectContext.clear();
        return obj;
    }

    // The short accessors com.galvinia.soltenor.realm.model.AaCommRealmAccPage declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long t) { setDbRecordCreateTime(t); }
    @Override public void realmSet$level(int level) { setOrder(level); }
    @Override public String realmGet$avatar() { return getItemId(); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    /**
     * Goes through setItemId, so on a managed object it throws as any key change does.
     */
    @Override public void realmSet$avatar(String avatar) { setItemId(avatar); }
    @Override public String realmGet$name() { return getName(); }
    @Override public void realmSet$name(String name) { setName(name); }
    @Override public String realmGet$email() { return getUrl(); }
    @Override public void realmSet$email(String email) { setUrl(email); }
    @Override public String realmGet$phone() { return getImageId(); }
    @Override public void realmSet$phone(String phone) { setImageId(phone); }
    @Override public String realmGet$address() { return getCompanyDomain(); }
    @Override public void realmSet$address(String address) { setCompanyDomain(address); }
    /**
     * Narrows the stored long to int, as getOrder does.
     */
    @Override public int realmGet$level() { return getOrder(); }
}
