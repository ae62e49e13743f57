package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm表映射成类对象，除了保持原有的字段属性及方法，还实现了{@link RealmTrainingCourseMaterialUserStatusRealmProxyInterface}
 * 同时实现RealmObjectProxy接口，这里主要是RealmObject相关的动静态方法和java bean动态提取的方法，详见
 * {@link RealmTrainingCourseMaterialUserStatus} java对象。
 *
 */
public class RealmTrainingCourseMaterialUserStatusRealmProxy extends com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus
        implements RealmTrainingCourseMaterialUserStatusRealmProxyInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance; getExpectedObjectSchemaInfo() hands out this same
     * object.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the materialId, dbRecordCreateTime, status, updateDate and userId columns,
     * read from the thread's object context.
     */
    private RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo b;
    /**
     * Holds the Realm and row this proxy reads and writes; every accessor dereferences it.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus> c;

    /**
     * Relies on c having been set before this body runs. Once construction ends, setters write
     * directly and a primary key change throws.
     */
    RealmTrainingCourseMaterialUserStatusRealmProxy() {
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once; later calls keep the existing state.
        if (this.c != null) {
            return;
        }

        // The thread-local context must already hold the Realm, row and column info; newProxyInstance(BaseRealm,
        // Row) and the update path fill it just before new RealmTrainingCourseMaterialUserStatusRealmProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) context.getColumnInfo();

        this.c = new ProxyState<>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    // ===================DATA WRITE CORE FUNCTION DEFINITION START===============
    // 根据表定义字段重写class的数据操作方法，主要将数据读写转由realm管理

    @Override
    public String realmGet$displayName() {
        // Validates the Realm before every row access, so use of a closed or wrong-thread Realm
        // fails before reading.
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.b);
    }

    @Override
    public void realmSet$displayName(String v) {
        // During construction the primary key value is ignored, because the row is created with
        // its key already set. Afterwards any call throws, even with the same value.
        if (c.isUnderConstruction()) {
            // 构造期间忽略主键的默认值
        } else {
            c.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'materialId' cannot be changed after object was created.");
        }
    }

    @Override
    public long realmGet$createdAt() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getLong(b.c);
    }

    @Override
    public void realmSet$createdAt(long v) {
        if (c.isUnderConstruction()) {
            // Construction-time writes happen only when the context accepts default values; the
            // trailing true marks the write as a default.
            if (c.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = this.c.getRow$realm();
                row.getTable().setLong(this.b.c, row.getIndex(), v, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(this.b.c, v);
        }
    }

    @Override
    public int realmGet$role() {
        c.getRealm$realm().checkIfValid();
        // Stored as a long and narrowed to int, so out-of-range values wrap: 2147483648 reads back
        // as -2147483648.
        return (int) c.getRow$realm().getLong(b.d);
    }

    @Override
    public void realmSet$role(int v) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = this.c.getRow$realm();
                row.getTable().setLong(this.b.d, row.getIndex(), v, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(this.b.d, v);
        }
    }

    @Override
    public double realmGet$rating() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getDouble(b.e);
    }

    @Override
    public void realmSet$rating(double v) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = this.c.getRow$realm();
                row.getTable().setDouble(this.b.e, row.getIndex(), v, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setDouble(this.b.e, v);
        }
    }

    @Override
    public String realmGet$bio() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$bio(String v) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = this.c.getRow$realm();
                // Null needs its own call because setString takes no null; userId is nullable in
                // createExpectedObjectSchemaInfo().
                if (v == null) {
                    row.getTable().setNull(this.b.f, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.b.f, row.getIndex(), v, true);
                }
            }
        } else {
            c.getRealm$realm().checkIfValid();
            if (v == null) {
                c.getRow$realm().setNull(this.b.f);
            } else {
                c.getRow$realm().setString(b.f, v);
            }
        }
    }

    /**
     * Column keys resolved from the live schema; field a is the largest column index, used to size
     * OsObjectBuilder.
     */
    static final class RealmTrainingCourseMaterialUserStatusColumnInfo extends io.realm.internal.ColumnInfo {
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        RealmTrainingCourseMaterialUserStatusColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of persisted columns registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingCourseMaterialUserStatus");
            this.b = this.addColumnDetails("materialId", "materialId", objectSchemaInfo);
            this.c = this.addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.d = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.e = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.f = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            // Both sides must be RealmTrainingCourseMaterialUserStatusColumnInfo; any other ColumnInfo fails the cast.
            final RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo srcInfo = (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) src;
            final RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo dstInfo = (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) dst;

            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.a = srcInfo.a;
        }
    }

    // 期望的表结构
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 5 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder objectSchemaInfo = new OsObjectSchemaInfo.Builder("RealmTrainingCourseMaterialUserStatus", 5, 0); //表定义
        // Flags are primary key, indexed, required: materialId is the indexed primary key and may
        // be null.
        objectSchemaInfo.addPersistedProperty("materialId", RealmFieldType.STRING, true, true, false);   //主键
        // Required: the numeric columns never hold null.
        objectSchemaInfo.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        objectSchemaInfo.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        objectSchemaInfo.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        objectSchemaInfo.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        return objectSchemaInfo.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    // 根据表结构创建列信息
    public static RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo(schemaInfo);
    }

    /**
     * 基于已有的行创建代理对象
     */
    private static RealmTrainingCourseMaterialUserStatusRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Default values are not accepted and no fields are excluded when wrapping an existing
        // row.
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmTrainingCourseMaterialUserStatus.class), false, Collections.<String>emptyList());
        RealmTrainingCourseMaterialUserStatusRealmProxy obj = new RealmTrainingCourseMaterialUserStatusRealmProxy();
        // Cleared right after construction so the thread-local context does not leak into the next
        // proxy built on this thread.
        context.clear();
        return obj;
    }

    /**
     * 将本地缓存的对象转化或复制（可更新）到Realm中
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus copyOrUpdate(Realm realm, RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo columnInfo,
                                                            com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned unchanged. One owned
        // by a Realm on another thread is rejected.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            io.realm.internal.RealmObjectProxy cacheObj = (io.realm.internal.RealmObjectProxy) object;
            if (cacheObj.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realmCache = cacheObj.realmGet$proxyState().getRealm$realm();
                if (realmCache.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realmCache.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The per-call cache maps each source object to at most one proxy, so repeated references
        // reuse the same row.
        io.realm.internal.RealmObjectProxy cacheObjectPtr = (io.realm.internal.RealmObjectProxy) cache.get(object);
        if (cacheObjectPtr != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus) cacheObjectPtr;
        }

        RealmTrainingCourseMaterialUserStatusRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(RealmTrainingCourseMaterialUserStatus.class);
            long pkColumnIndex = columnInfo.b;
            String value = ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$displayName();
            long obj_index = Table.NO_MATCH;
            // A null key is searched with findFirstNull, because null is a valid primary key value
            // here.
            if (value == null) {
                obj_index = table.findFirstNull(pkColumnIndex);
            } else {
                obj_index = table.findFirstString(pkColumnIndex, value);
            }
            if (obj_index != Table.NO_MATCH) {
                try {
                    // The finally block clears the context even if construction throws.
                    context.set(realm, table.getUncheckedRow(obj_index), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new RealmTrainingCourseMaterialUserStatusRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            } else {
                // No row with this key exists, so the object is created instead of updated.
                update = false;
            }
        }
        // Update overwrites every column of the found row; otherwise b builds a new row.
        return update ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // 在Realm中新建对象并复制字段
    public static com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus copy(Realm realm, RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo columnInfo,
                                                    com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already created for this object in the same call.
        io.realm.internal.RealmObjectProxy cacheObj = (io.realm.internal.RealmObjectProxy) cache.get(object);
        if (cacheObj != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus) cacheObj;
        }

        final RealmTrainingCourseMaterialUserStatusRealmProxyInterface dataProxy = (RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object;
        Table table = realm.getTable(RealmTrainingCourseMaterialUserStatus.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.b, dataProxy.realmGet$displayName());
        builder.addInteger(columnInfo.c, Long.valueOf(dataProxy.realmGet$createdAt()));
        builder.addInteger(columnInfo.d, Integer.valueOf(dataProxy.realmGet$role()));
        builder.addDouble(columnInfo.e, Double.valueOf(dataProxy.realmGet$rating()));
        builder.addString(columnInfo.f, dataProxy.realmGet$bio());

        RealmTrainingCourseMaterialUserStatusRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(object, realmObject);
        return realmObject;
    }

    /**
     * 将对象插入Realm中，主键已存在时抛出异常
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus object, Map<RealmModel, Long> cache) {
        // Already managed in this Realm at the same path: its current row index is returned and
        // nothing is written.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingCourseMaterialUserStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo columnInfo = (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseMaterialUserStatus.class);
        long pkColumnIndex = columnInfo.b;
        String value = ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$displayName();
        long diff = -1;
        if (value == null) {
            diff = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            diff = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        long objKey = diff;
        // -1 means no row has this key, so a new row is created with it.
        if (diff == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            // An existing key always throws; insert never overwrites.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before the columns are written, with the same row key used below.
        cache.put(object, objKey);
        // The trailing false marks these as explicit values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, objKey, ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, objKey, ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$role(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, objKey, ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$rating(), false);
        String userIdStr = ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$bio();
        // A null userId leaves the freshly created row's column as created.
        if (userIdStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, userIdStr, false);
        }
        return objKey;
    }

    /**
     * 将对象插入或更新到Realm中
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingCourseMaterialUserStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo columnInfo = (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseMaterialUserStatus.class);
        long pkColumnIndex = columnInfo.b;
        String value = ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$displayName();
        long diff = -1;
        if (value == null) {
            diff = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            diff = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        long objKey = diff;
        if (diff == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, objKey, ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, objKey, ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$role(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, objKey, ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$rating(), false);
        String userIdStr = ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) object).realmGet$bio();
        if (userIdStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, userIdStr, false);
        } else {
            // The row may already exist with an old userId, so null must be written to clear it.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        return objKey;
    }

    /**
     * 创建脱离Realm管理的对象副本
     */
    public static RealmTrainingCourseMaterialUserStatus createDetachedCopy(RealmTrainingCourseMaterialUserStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth beyond maxDepth or a null source yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cacheObj = cache.get(realmObject);
        RealmTrainingCourseMaterialUserStatus obj = null;
        if (cacheObj == null) {
            obj = new RealmTrainingCourseMaterialUserStatus();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, obj));
        } else {
            // A copy made at the same or a shallower depth is reused as is.
            if (currentDepth >= cacheObj.minDepth) {
                return (RealmTrainingCourseMaterialUserStatus) cacheObj.object;
            }
            obj = (RealmTrainingCourseMaterialUserStatus) cacheObj.object;
            // Reached again at a shallower depth: the same copy is refilled and minDepth lowered.
            // Seen at depth 3, then at depth 1, it is recopied at 1.
            cacheObj.minDepth = currentDepth;
        }
        ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) obj).realmSet$displayName(((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) realmObject).realmGet$displayName());
        ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) obj).realmSet$createdAt(((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) realmObject).realmGet$createdAt());
        ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) obj).realmSet$role(((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) realmObject).realmGet$role());
        ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) obj).realmSet$rating(((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) realmObject).realmGet$rating());
        ((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) obj).realmSet$bio(((RealmTrainingCourseMaterialUserStatusRealmProxyInterface) realmObject).realmGet$bio());
        return obj;
    }

    /**
     * 用新对象的字段更新Realm中已存在的对象
     */
    static com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus update(Realm realm, RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo columnInfo,
                                                            com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus realmObject, com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus newObject,
                                                            Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmTrainingCourseMaterialUserStatusRealmProxyInterface objProxy = (RealmTrainingCourseMaterialUserStatusRealmProxyInterface) realmObject;
        final RealmTrainingCourseMaterialUserStatusRealmProxyInterface newObjProxy = (RealmTrainingCourseMaterialUserStatusRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmTrainingCourseMaterialUserStatus.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        builder.addString(columnInfo.b, newObjProxy.realmGet$displayName());
        builder.addInteger(columnInfo.c, Long.valueOf(newObjProxy.realmGet$createdAt()));
        builder.addInteger(columnInfo.d, Integer.valueOf(newObjProxy.realmGet$role()));
        builder.addDouble(columnInfo.e, Double.valueOf(newObjProxy.realmGet$rating()));
        builder.addString(columnInfo.f, newObjProxy.realmGet$bio());
        // Writes all five columns from newObject into the row behind realmObject, including a null
        // userId.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is described without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingCourseMaterialUserStatus = proxy[");
        stringBuilder.append("{materialId:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$role());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$rating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$bio() != null ? realmGet$bio() : "null");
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
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        // Hash built from Realm path, table name and row index, the same three values equals
        // compares.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: index 4294967297 gives 4294967297 ^ 1 = 4294967296,
        // which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmTrainingCourseMaterialUserStatusRealmProxy can be equal; plain objects never are.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingCourseMaterialUserStatusRealmProxy aMember = (RealmTrainingCourseMaterialUserStatusRealmProxy) o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aMember.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aMember.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Equal when both refer to the same row of the same table in the same Realm file.
        return c.getRow$realm().getIndex() == aMember.c.getRow$realm().getIndex();
    }
}
