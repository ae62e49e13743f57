package io.realm;

import com.galvinia.soltenor.realm.model.RealmChatRingtone;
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

public class RealmChatRingtoneRealmProxy extends RealmChatRingtone
        implements RealmObjectProxy, RealmChatRingtoneRealmProxyInterface {

    /**
     * Built once at class load by createExpectedObjectSchemaInfo() and shared by every instance.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    private RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo b;
    private ProxyState<RealmChatRingtone> c;

    static final class RealmChatRingtoneColumnInfo extends ColumnInfo {
        // column of dbRecordCreateTime
        long b;
        // column of chatId, the primary key
        long c;
        // column of ringtoneKey
        long d;
        // passed to OsObjectBuilder together with the columns
        long a;

        RealmChatRingtoneColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 must equal the number of columns looked up below, and the count passed to the
            // builder in createExpectedObjectSchemaInfo().
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmChatRingtone");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("chatId", "chatId", objectSchemaInfo);
            this.d = addColumnDetails("ringtoneKey", "ringtoneKey", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every column field, so a new column needs a matching line here as well.
         */
        @Override
        protected final void copy(ColumnInfo srcInfo, ColumnInfo dstInfo) {
            RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo src = (RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo) srcInfo;
            RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo dst = (RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo) dstInfo;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.a = src.a;
        }
    }

    /**
     * Relies on c having been set by realm$injectObjectContext before this body runs, since c is
     * assigned nowhere else; otherwise this throws NullPointerException.
     */
    RealmChatRingtoneRealmProxy() {
        this.c.setConstructionFinished();
    }

    /**
     * Runs at most once per instance; after c is set, later calls return at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.c != null) {
            return;
        }

        // The caller must fill this context before constructing the proxy, as newProxyInstance(BaseRealm, Row)
        // does, and clear it with clear() afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<RealmChatRingtone>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public long realmGet$dbRecordCreateTime() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getLong(b.b);
    }

    @Override
    public void realmSet$dbRecordCreateTime(long value) {
        // When c.isUnderConstruction() holds but c.getAcceptDefaultValue$realm() does not, the value is dropped without an error.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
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

    /**
     * chatId is the primary key, so this setter never writes: it either returns silently or
     * throws.
     */
    @Override
    public void realmSet$chatId(String value) {
        if (c.isUnderConstruction()) {
            return;
        }
        c.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'chatId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ringtoneKey() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.d);
    }

    @Override
    public void realmSet$ringtoneKey(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            // ringtoneKey is nullable, so null goes through a separate call that clears the column
            // rather than storing a string.
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.d, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.d);
            return;
        }
        c.getRow$realm().setString(b.d, value);
    }

    /**
     * Names and order must match the lookups in RealmChatRingtoneColumnInfo; the 3 is the number of columns added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmChatRingtone", 3, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("chatId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ringtoneKey", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo(schemaInfo);
    }

    /**
     * The context must be set before new RealmChatRingtoneRealmProxy() so injection finds it, and cleared afterwards so it
     * does not leak into the next construction.
     */
    private static RealmChatRingtoneRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmChatRingtone.class), false, Collections.<String>emptyList());
        RealmChatRingtoneRealmProxy realmObject = new RealmChatRingtoneRealmProxy();
        context.clear();
        return realmObject;
    }

    // Copies the object into the realm; when updating, an existing row with the same chatId is reused.
    public static RealmChatRingtone copyOrUpdate(Realm realm, RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo columnInfo, RealmChatRingtone object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from another thread is rejected even
                // if its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in this realm is returned as is, with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache keeps one copy per source object, so an object reached twice is copied only
        // once.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmChatRingtone) cachedRealmObject;
        }
        RealmChatRingtoneRealmProxy realmObject = null;
        boolean canUpdate = updatePolicy;
        if (canUpdate) {
            Table table = realm.getTable(RealmChatRingtone.class);
            long pkColumnIndex = columnInfo.c;
            String value = ((RealmChatRingtoneRealmProxyInterface) object).realmGet$chatId();
            // A null chatId is looked up with findFirstNull(), and -1 means no row; the object is then
            // inserted as new even though updating was requested.
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before its row is written, and the context is cleared in
                    // finally even if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new RealmChatRingtoneRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, updatePolicy, cache, flags);
    }

    // Creates a new row holding the values of the object.
    public static RealmChatRingtone copy(Realm realm, RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo columnInfo, RealmChatRingtone newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmChatRingtone) cachedRealmObject;
        }
        RealmChatRingtoneRealmProxyInterface source = (RealmChatRingtoneRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmChatRingtone.class);
        // All three columns, including chatId, are set before the row is created with createNewObject().
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addInteger(columnInfo.b, source.realmGet$dbRecordCreateTime());
        builder.addString(columnInfo.c, source.realmGet$chatId());
        builder.addString(columnInfo.d, source.realmGet$ringtoneKey());
        RealmChatRingtoneRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Returns the row index. An object already in this realm returns its own row without writing
     * anything.
     */
    public static long insert(Realm realm, RealmChatRingtone object, Map<RealmModel, Long> cache) {
        long rowIndex;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmChatRingtone.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo columnInfo = (RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo) realm.getSchema().getColumnInfo(RealmChatRingtone.class);
        long pkColumnIndex = columnInfo.c;
        RealmChatRingtoneRealmProxyInterface source = (RealmChatRingtoneRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$chatId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.realmGet$dbRecordCreateTime(), false);
        // A null ringtoneKey leaves the column as it was; insertOrUpdate() writes null in that case.
        String ringtoneKey = source.realmGet$ringtoneKey();
        if (ringtoneKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, ringtoneKey, false);
        }
        return rowIndex;
    }

    /**
     * Same lookup as insert(), but an existing row is overwritten, including setting ringtoneKey to
     * null.
     */
    public static long insertOrUpdate(Realm realm, RealmChatRingtone object, Map<RealmModel, Long> cache) {
        long rowIndex;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmChatRingtone.class);
        long tableNativePtr = table.getNativePtr();
        RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo columnInfo = (RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo) realm.getSchema().getColumnInfo(RealmChatRingtone.class);
        long pkColumnIndex = columnInfo.c;
        RealmChatRingtoneRealmProxyInterface source = (RealmChatRingtoneRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$chatId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.realmGet$dbRecordCreateTime(), false);
        String ringtoneKey = source.realmGet$ringtoneKey();
        if (ringtoneKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, ringtoneKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        return rowIndex;
    }

    // Builds an unmanaged copy, reusing the cached copy unless it was made at a greater depth.
    public static RealmChatRingtone createDetachedCopy(RealmChatRingtone realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject;
        RealmChatRingtone unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new RealmChatRingtone();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmChatRingtone) cachedObject.object;
            }
            unmanagedObject = (RealmChatRingtone) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmChatRingtoneRealmProxyInterface unmanagedCopy = (RealmChatRingtoneRealmProxyInterface) unmanagedObject;
        RealmChatRingtoneRealmProxyInterface realmSource = (RealmChatRingtoneRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());
        unmanagedCopy.realmSet$chatId(realmSource.realmGet$chatId());
        unmanagedCopy.realmSet$ringtoneKey(realmSource.realmGet$ringtoneKey());
        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject.
    static RealmChatRingtone update(Realm realm, RealmChatRingtoneRealmProxy.RealmChatRingtoneColumnInfo columnInfo, RealmChatRingtone realmObject, RealmChatRingtone newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmChatRingtoneRealmProxyInterface realmObjectTarget = (RealmChatRingtoneRealmProxyInterface) realmObject;
        RealmChatRingtoneRealmProxyInterface realmObjectSource = (RealmChatRingtoneRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmChatRingtone.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addInteger(columnInfo.b, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$chatId());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$ringtoneKey());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmChatRingtone = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatId:");
        stringBuilder.append(realmGet$chatId() != null ? realmGet$chatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ringtoneKey:");
        stringBuilder.append(realmGet$ringtoneKey() != null ? realmGet$ringtoneKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.c;
    }

    /**
     * Uses the same three parts as equals. The row index is folded into 32 bits: 5 gives 5, while
     * 2^32+1 gives (2^32+1)^1 = 2^32, which casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = this.c.getRealm$realm().getPath();
        String tableName = this.c.getRow$realm().getTable().getName();
        long rowIndex = this.c.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain RealmChatRingtone with equal values is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        RealmChatRingtoneRealmProxy aRealmChatRingtone = (RealmChatRingtoneRealmProxy) o;
        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmChatRingtone.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmChatRingtone.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        if (c.getRow$realm().getIndex() != aRealmChatRingtone.c.getRow$realm().getIndex()) return false;
        return true;
    }
}
