/*
 * Binds a RealmChatHashTag model to one row of its Realm table and moves objects between unmanaged
 * and managed form. Each instance keeps a ProxyState in c and column indexes in b;
 * realm$injectObjectContext fills both from the thread's object context, which callers set just
 * before construction and clear right after. The accessors then read and write that row, and the
 * tags list is cached in d. copyOrUpdate either binds a proxy to the row holding the same chatId
 * and hands it to update, or falls through to copy, which builds a new row with OsObjectBuilder.
 * insert and insertOrUpdate write rows by index through native table calls, createDetachedCopy
 * fills an unmanaged object, and equality uses realm path, table name and row index.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmChatHashTag;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * The proxy extends the model class, so code holding a RealmChatHashTag can receive a managed
 * instance whose accessors go to the database row instead of plain fields.
 */
@SuppressWarnings("all")
public class RealmChatHashTagRealmProxy extends RealmChatHashTag
    implements RealmObjectProxy, RealmChatHashTagRealmProxyInterface {

    /**
     * The super count, three, must equal the number of addColumnDetails calls and the column count
     * given in createExpectedObjectSchemaInfo().
     */
    static final class RealmChatHashTagColumnInfo extends ColumnInfo {
        /**
         * Column index looked up for dbRecordCreateTime.
         */
        long b;
        /**
         * Column index looked up for chatId, which copyOrUpdate, insert and insertOrUpdate use as
         * the primary key column.
         */
        long c;
        /**
         * Column index looked up for the tags string list.
         */
        long d;
        /**
         * Holds getMaxColumnIndex() of the object schema, passed as the second argument to every
         * OsObjectBuilder created in copy and update.
         */
        long a;

        RealmChatHashTagColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // This must match the name used in createExpectedObjectSchemaInfo().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmChatHashTag");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("chatId", "chatId", objectSchemaInfo);
            this.d = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all four fields from one column info to another, so each new column field needs a
         * matching line here too.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo src = (RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo) rawSrc;
            final RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo dst = (RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.a = src.a;
        }
    }

    /**
     * Column info taken from the object context during injection; every accessor reads its column
     * index from here.
     */
    private RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo b;
    /**
     * Proxy state holding the realm, row, default-value flag and excluded fields; it stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<RealmChatHashTag> c;
    /**
     * Cached managed tags list, created on the first realmGet$tags call and then returned
     * unchanged.
     */
    private RealmList<String> d;

    RealmChatHashTagRealmProxy() {
        // c has no field initializer, so a value set through realm$injectObjectContext during the
        // superclass constructor survives here. A null c throws NullPointerException.
        c.setConstructionFinished();
    }

    /**
     * Returns at once when c is already set, so the context is read at most once per instance. The
     * thread's object context must already hold realm, row and column info, as newProxyInstance
     * and copyOrUpdate arrange before constructing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.c != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.b = (RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<RealmChatHashTag>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public long realmGet$dbRecordCreateTime() {
        // The realm is checked before the row is touched, so a read on an invalid realm fails
        // here.
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getLong(b.b);
    }

    @Override
    public void realmSet$dbRecordCreateTime(long value) {
        // While under construction, a value is written only if the context allowed default values.
        // Both creation paths in this class pass false, so such writes are dropped there and the
        // row keeps what the builder or the existing row held.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            // During construction the write goes through the table using the row's index, instead
            // of the row accessor used after construction.
            row.getTable().setLong(b.b, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.b, value);
    }

    @Override
    public String realmGet$chatId() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.c);
    }

    @Override
    public void realmSet$chatId(String value) {
        // chatId never changes after creation: a set during construction is ignored, and any later
        // set throws once the realm is confirmed valid.
        if (c.isUnderConstruction()) {
            return;
        }

        c.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'chatId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<String> realmGet$tags() {
        // The validity check runs even when the cached list is returned.
        c.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // The list wraps the row's native string list, so changes made through it land
            // directly in the database.
            OsList osList = c.getRow$realm().getValueList(b.d, RealmFieldType.STRING_LIST);
            d = new RealmList<String>(String.class, osList, c.getRealm$realm());
            return d;
        }
    }

    @Override
    public void realmSet$tags(RealmList<String> value) {
        // During construction the list is replaced only when default values are accepted and
        // "tags" is not among the excluded fields; otherwise the call returns without touching the
        // row.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c.getExcludeFields$realm().contains("tags")) {
                return;
            }
        }

        c.getRealm$realm().checkIfValid();
        OsList osList = c.getRow$realm().getValueList(b.d, RealmFieldType.STRING_LIST);
        // The row's list is cleared before the null check, so setting null leaves an empty list
        // instead of keeping the old entries.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are appended in order, and nulls are kept: ["a", null] becomes a two-entry list
        // whose second entry is null.
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * The class name "RealmChatHashTag", the count 3 and the three property names must stay in
     * step with RealmChatHashTagColumnInfo, which looks up the same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmChatHashTag", 3, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("chatId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedValueListProperty("tags", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo(schemaInfo);
    }

    /**
     * Sets the context with default values refused and no excluded fields, constructs the proxy so
     * injection binds it to row, then clears the context so the next construction does not pick it
     * up.
     */
    private static RealmChatHashTagRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Bind the new proxy to the given row through the thread's object context
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmChatHashTag.class), false, Collections.<String> emptyList());
        RealmChatHashTagRealmProxy proxy = new RealmChatHashTagRealmProxy();
        context.clear();
        return proxy;
    }

    /**
     * When update is true, the row with the same chatId is looked up, and a null key is matched
     * through findFirstNull(). A match is bound to a proxy, cached and overwritten from the source. With no
     * match, or with update false, copy(...) creates a new object.
     */
    public static RealmChatHashTag copyOrUpdate(Realm realm, RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo columnInfo, RealmChatHashTag object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm on another thread is rejected, and one managed by a
        // realm at the same path is returned as is, with no copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied in this pass returns its earlier copy, so an object reached
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmChatHashTag) cachedRealmObject;
        }

        RealmChatHashTag realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmChatHashTag.class);
            // columnInfo.c is the chatId column, so the lookup below matches rows by primary key.
            long pkColumnIndex = columnInfo.c;
            String value = ((RealmChatHashTagRealmProxyInterface) object).realmGet$chatId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // With no row for this chatId, the object is created through copy even though an
            // update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // context.clear() sits in finally so that it runs even when binding or construction
                // throws.
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmChatHashTagRealmProxy();
                    // The proxy is cached before its fields are overwritten, so later lookups of
                    // the same source reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        // canUpdate is true only when a matching row was found, so update always receives the
        // bound proxy, never null.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Every source field, the tags list included, goes into one builder, and the copy is cached
     * only after its row exists.
     */
    public static RealmChatHashTag copy(Realm realm, RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo columnInfo, RealmChatHashTag newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy can also be called directly, not only
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmChatHashTag) cachedRealmObject;
        }

        RealmChatHashTagRealmProxyInterface realmObjectSource = (RealmChatHashTagRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmChatHashTag.class);
        // The builder gathers column values first, and createNewObject then writes them as one new
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.b, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$chatId());
        builder.addStringList(columnInfo.d, realmObjectSource.realmGet$tags());

        // Create the underlying object and cache it
        RealmChatHashTagRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * The row is found or created by chatId, and a null key is included in that lookup. An object
     * already managed by this realm returns its own row index. tags are written only when the
     * source list is non-null, and unlike insertOrUpdate(...), the row's list gets no removeAll() call before elements
     * are appended.
     */
    public static long insert(Realm realm, RealmChatHashTag object, Map<RealmModel,Long> cache) {
        // A proxy from a realm with the same path is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmChatHashTag.class);
        // The native pointer lets the writes below go straight to the table instead of through a
        // Row object.
        long tableNativePtr = table.getNativePtr();
        RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo columnInfo = (RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo) realm.getSchema().getColumnInfo(RealmChatHashTag.class);
        long pkColumnIndex = columnInfo.c;
        long rowIndex;
        RealmChatHashTagRealmProxyInterface source = (RealmChatHashTagRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$chatId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with only the key set; the other columns are filled in
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this primary key already exists
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The source is cached with its row index before the columns are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.realmGet$dbRecordCreateTime(), false);
        RealmList<String> tagsList = source.realmGet$tags();
        if (tagsList != null) {
            // The list is opened on the new row, which starts with an empty tags list, so no
            // clearing is needed before appending.
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.d);
            for (String linkedObject : tagsList) {
                if (linkedObject == null) {
                    tagsOsList.addNull();
                } else {
                    tagsOsList.addString(linkedObject);
                }
            }
        }
        return rowIndex;
    }

    /**
     * This uses the same lookup as insert(Realm, RealmChatHashTag, Map), but an existing row is reused without
     * the Table.throwDuplicatePrimaryKeyException call. tags always get removeAll() before appending, even when the source list is null.
     */
    public static long insertOrUpdate(Realm realm, RealmChatHashTag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmChatHashTag.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo columnInfo = (RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo) realm.getSchema().getColumnInfo(RealmChatHashTag.class);
        long pkColumnIndex = columnInfo.c;
        long rowIndex;
        RealmChatHashTagRealmProxyInterface source = (RealmChatHashTagRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$chatId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.realmGet$dbRecordCreateTime(), false);
        // The list is cleared first because a reused row may already hold tags; a null source list
        // therefore ends up as an empty list.
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.d);
        tagsOsList.removeAll();
        RealmList<String> tagsList = source.realmGet$tags();
        if (tagsList != null) {
            for (String linkedObject : tagsList) {
                if (linkedObject == null) {
                    tagsOsList.addNull();
                } else {
                    tagsOsList.addString(linkedObject);
                }
            }
        }
        return rowIndex;
    }

    /**
     * The tags list is a new RealmList filled with addAll, so the detached copy never shares the
     * managed list.
     */
    public static RealmChatHashTag createDetachedCopy(RealmChatHashTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once currentDepth passes maxDepth, or for a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmChatHashTag unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmChatHashTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmChatHashTag) cachedObject.object;
            } else {
                unmanagedObject = (RealmChatHashTag) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        RealmChatHashTagRealmProxyInterface unmanagedCopy = (RealmChatHashTagRealmProxyInterface) unmanagedObject;
        RealmChatHashTagRealmProxyInterface realmSource = (RealmChatHashTagRealmProxyInterface) realmObject;

        // Deep copy of dbRecordCreateTime
        unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());

        // Deep copy of chatId
        unmanagedCopy.realmSet$chatId(realmSource.realmGet$chatId());

        // Deep copy of tags
        unmanagedCopy.realmSet$tags(new RealmList<String>());
        unmanagedCopy.realmGet$tags().addAll(realmSource.realmGet$tags());

        return unmanagedObject;
    }

    /**
     * All three columns of the existing row are overwritten from the source through the builder's
     * updateExistingObject(), and the proxy passed in is returned.
     */
    static RealmChatHashTag update(Realm realm, RealmChatHashTagRealmProxy.RealmChatHashTagColumnInfo columnInfo, RealmChatHashTag realmObject, RealmChatHashTag newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmChatHashTagRealmProxyInterface realmObjectTarget = (RealmChatHashTagRealmProxyInterface) realmObject;
        RealmChatHashTagRealmProxyInterface realmObjectSource = (RealmChatHashTagRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmChatHashTag.class);
        // The builder receives the same three columns as in copy, including chatId, unchanged
        // because the row was found by it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addInteger(columnInfo.b, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$chatId());
        builder.addStringList(columnInfo.d, realmObjectSource.realmGet$tags());
        // Writes the gathered values into the existing row whose key matches, instead of creating
        // a row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object reads no column and returns a fixed text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChatHashTag = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatId:");
        // A null chatId prints as the text "null".
        stringBuilder.append(realmGet$chatId() != null ? realmGet$chatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Only the list size is printed, for example "{tags:RealmList<String>[3]}".
        stringBuilder.append("RealmList<String>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity instead of its values, so two proxies on the same row get the
        // same hash whatever their fields hold.
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded into 32 bits by XOR of its halves; for index 7 the high half is
        // 0, so 7 is added to 31 times the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain RealmChatHashTag never equals a proxy, even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmChatHashTagRealmProxy aRealmChatHashTag = (RealmChatHashTagRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmChatHashTag.c.getRealm$realm().getPath();
        // The paths are compared with null handled on either side; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmChatHashTag.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the proxies are equal only when they point at the same row
        // index.
        return c.getRow$realm().getIndex() == aRealmChatHashTag.c.getRow$realm().getIndex();
    }
}
