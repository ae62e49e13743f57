package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class AaCommRealmPostLinkageRealmProxy extends AaCommRealmPostLinkage implements AaCommRealmPostLinkageRealmProxyInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo() always hands out this same instance.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    private AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo b;
    private ProxyState<AaCommRealmPostLinkage> c;

    AaCommRealmPostLinkageRealmProxy() {
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once per proxy; later calls keep the state and column keys already set.
        if (c != null) {
            return;
        }
        // Column info and the values passed to the state come from the per-thread context that
        // newProxyInstance(BaseRealm, Row) fills just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<AaCommRealmPostLinkage>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    // dbRecordCreateTime
    @SuppressWarnings("cast")
    public long realmGet$dbRecordCreateTime() {
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.b);
    }

    public void realmSet$dbRecordCreateTime(long value) {
        // The first branch returns without writing when c.getAcceptDefaultValue$realm() is false and writes through the
        // row's table with the row key; the second calls c.getRealm$realm().checkIfValid() first, as every getter does.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) { return; }
            final io.realm.internal.Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.b, value);
        }
    }

    // targetType
    @SuppressWarnings("cast")
    public String realmGet$targetType() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.c);
    }

    public void realmSet$targetType(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) { return; }
            final io.realm.internal.Row row = c.getRow$realm();
            // A null string is written as a null cell, not as a value; the targetId and postId
            // setters follow the same pattern.
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.c, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.c);
                return;
            }
            c.getRow$realm().setString(b.c, value);
        }
    }

    // targetId
    @SuppressWarnings("cast")
    public String realmGet$targetId() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.d);
    }

    public void realmSet$targetId(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) { return; }
            final io.realm.internal.Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.d, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.d);
                return;
            }
            c.getRow$realm().setString(b.d, value);
        }
    }

    // postId
    @SuppressWarnings("cast")
    public String realmGet$postId() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.e);
    }

    public void realmSet$postId(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) { return; }
            final io.realm.internal.Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.e, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.e);
                return;
            }
            c.getRow$realm().setString(b.e, value);
        }
    }

    // target
    public AaCommRealmPostLinkageTarget realmGet$target() {
        c.getRealm$realm().checkIfValid();
        // A null link reads as null; otherwise the linked AaCommRealmPostLinkageTarget is looked up by the stored row
        // key.
        if (c.getRow$realm().isNullLink(b.f)) {
            return null;
        }
        return c.getRealm$realm().get(AaCommRealmPostLinkageTarget.class, c.getRow$realm().getLink(b.f), false, Collections.<String>emptyList());
    }

    public void realmSet$target(AaCommRealmPostLinkageTarget value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) { return; }
            // A field name listed in c.getExcludeFields$realm() is left untouched, so "target" must match the schema
            // name exactly.
            if (c.getExcludeFields$realm().contains("target")) {
                return;
            }
            // A value for which RealmObject.isManaged is false is first passed through this realm's copyToRealm(...), and
            // that result, not the caller's object, is linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) c.getRealm$realm()).copyToRealm((value), new ImportFlag[]{});
            }
            final io.realm.internal.Row row = c.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.f);
                return;
            }
            // The link stores the target's row key, read from the target's own proxy state.
            c.checkValidObject(value);
            row.getTable().setLink(b.f, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().nullifyLink(b.f);
                return;
            }
            c.checkValidObject(value);
            c.getRow$realm().setLink(b.f, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    // Builds the expected schema of the "AaCommRealmPostLinkage" table.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 equals the number of properties added below; change it when adding or removing
        // one.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostLinkage", 5, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("targetType", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("targetId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("postId", RealmFieldType.STRING, false, false, false);
        // This linked class name goes with the AaCommRealmPostLinkageTarget type that realmGet$target() and realmSet$target(AaCommRealmPostLinkageTarget) read and write.
        builder.addPersistedLinkProperty("target", RealmFieldType.OBJECT, "AaCommRealmPostLinkageTarget");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo(schemaInfo);
    }

    // Wraps a row in a new proxy bound to the given realm.
    private static AaCommRealmPostLinkageRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must be filled before new AaCommRealmPostLinkageRealmProxy() and followed by context.clear(), because realm$injectObjectContext()
        // reads its column info and state from it.
        context.set(realm,
                row,
                realm.getSchema().getColumnInfo(AaCommRealmPostLinkage.class),
                false,
                Collections.<String>emptyList());
        AaCommRealmPostLinkageRealmProxy obj = new AaCommRealmPostLinkageRealmProxy();
        context.clear();
        return obj;
    }

    // Returns the object itself when it is already managed by this realm, otherwise a managed copy.
    public static AaCommRealmPostLinkage copyOrUpdate(Realm realm, AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo columnInfo, AaCommRealmPostLinkage object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects owned by a realm on another thread are rejected rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path means the object is already stored here, so it is returned as is
                // and nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A copy already made in this pass is returned, so one source object maps to one row.
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (AaCommRealmPostLinkage) existingRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Copies an object into the realm, including its target.
    public static AaCommRealmPostLinkage copy(Realm realm, AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo columnInfo, AaCommRealmPostLinkage newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmPostLinkage) cachedRealmObject;
        }

        AaCommRealmPostLinkageRealmProxyInterface realmObjectSource = (AaCommRealmPostLinkageRealmProxyInterface) newObject;
        Table table = realm.getTable(AaCommRealmPostLinkage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Scalar fields go into the builder before the row exists; the target link can only be set
        // once the row has been created.
        builder.addInteger(columnInfo.b, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$targetType());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$targetId());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$postId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        AaCommRealmPostLinkageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        AaCommRealmPostLinkageTarget targetObj = realmObjectSource.realmGet$target();
        // A null target is written explicitly, which clears the link on the new copy.
        if (targetObj == null) {
            realmObjectCopy.realmSet$target(null);
        } else {
            // A target already copied in this pass is reused, keeping shared or cyclic targets to
            // one row each.
            AaCommRealmPostLinkageTarget cachetarget = (AaCommRealmPostLinkageTarget) cache.get(targetObj);
            if (cachetarget != null) {
                realmObjectCopy.realmSet$target(cachetarget);
            } else {
                realmObjectCopy.realmSet$target(AaCommRealmPostLinkageTargetRealmProxy.copyOrUpdate(realm, (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkageTarget.class), targetObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    // Inserts a new row; null values are left unset.
    public static long insert(Realm realm, AaCommRealmPostLinkage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            // An object already stored in this realm is not inserted again; its existing row key
            // is returned.
            if (realmObject.realmGet$proxyState().getRealm$realm() != null && realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AaCommRealmPostLinkage.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo columnInfo = (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkage.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the row before writing the link lets a cycle back to this object resolve to this
        // row instead of inserting it again.
        cache.put(object, rowIndex);
        // dbRecordCreateTime is always written; only the string fields and the link can be
        // skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$dbRecordCreateTime(), false);
        String realmGet$targetType = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$targetType();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$targetType, false);
        }
        String realmGet$targetId = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$targetId, false);
        }
        String realmGet$postId = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$postId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$postId, false);
        }

        AaCommRealmPostLinkageTarget targetObj = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$target();
        if (targetObj != null) {
            Long cachetarget = cache.get(targetObj);
            if (cachetarget == null) {
                // An uncached target is inserted first so that its row key exists for the link.
                cachetarget = AaCommRealmPostLinkageTargetRealmProxy.insert(realm, targetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cachetarget, false);
        }
        return rowIndex;
    }

    // Inserts a new row; null values are written as null.
    public static long insertOrUpdate(Realm realm, AaCommRealmPostLinkage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null && realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AaCommRealmPostLinkage.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo columnInfo = (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkage.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$dbRecordCreateTime(), false);
        String realmGet$targetType = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$targetType();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$targetType, false);
        } else {
            // Unlike insert(Realm, AaCommRealmPostLinkage, Map), nulls are written explicitly, so every column of the
            // new row is set.
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$targetId = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$postId = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$postId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$postId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        AaCommRealmPostLinkageTarget targetObj = ((AaCommRealmPostLinkageRealmProxyInterface) object).realmGet$target();
        if (targetObj != null) {
            Long cachetarget = cache.get(targetObj);
            if (cachetarget == null) {
                cachetarget = AaCommRealmPostLinkageTargetRealmProxy.insertOrUpdate(realm, targetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cachetarget, false);
        } else {
            // A missing target clears the link instead of leaving it as is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }
        return rowIndex;
    }

    // Creates an unmanaged copy down to the given depth.
    public static AaCommRealmPostLinkage createDetachedCopy(AaCommRealmPostLinkage realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // maxDepth bounds the copy: with maxDepth 0 this object is copied, but its target, at
        // depth 1, comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmPostLinkage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AaCommRealmPostLinkage();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AaCommRealmPostLinkage) cachedObject.object;
            } else {
                unmanagedObject = (AaCommRealmPostLinkage) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        AaCommRealmPostLinkageRealmProxyInterface unmanagedCopy = (AaCommRealmPostLinkageRealmProxyInterface) unmanagedObject;
        AaCommRealmPostLinkageRealmProxyInterface realmSource = (AaCommRealmPostLinkageRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());
        unmanagedCopy.realmSet$targetType(realmSource.realmGet$targetType());
        unmanagedCopy.realmSet$targetId(realmSource.realmGet$targetId());
        unmanagedCopy.realmSet$postId(realmSource.realmGet$postId());

        // Deep copy of target
        unmanagedCopy.realmSet$target(AaCommRealmPostLinkageTargetRealmProxy.createDetachedCopy(realmSource.realmGet$target(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid(this) is false a placeholder is returned and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostLinkage = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetType:");
        stringBuilder.append(realmGet$targetType() != null ? realmGet$targetType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(realmGet$targetId() != null ? realmGet$targetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(realmGet$postId() != null ? realmGet$postId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        // Only a type name is printed for the target, so a cycle of links cannot recurse here.
        stringBuilder.append(realmGet$target() != null ? "AaCommRealmPostLinkageTarget" : "null");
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
        // Built from the same three values that equals compares, so equal proxies always hash
        // alike.
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row key's high and low 32 bits are XORed; for example, key 0x100000002 contributes
        // 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies compare by location, not by field values: same class, realm path, table name and
        // row key.
        if (o == null || getClass() != o.getClass()) return false;
        AaCommRealmPostLinkageRealmProxy aCommRealmPostLinkage = (AaCommRealmPostLinkageRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aCommRealmPostLinkage.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aCommRealmPostLinkage.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aCommRealmPostLinkage.c.getRow$realm().getIndex()) return false;

        return true;
    }

    // Column keys of the "AaCommRealmPostLinkage" table.
    static final class AaCommRealmPostLinkageColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * One key per column, looked up from the schema by name; super(5) matches these five
         * columns.
         */
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        AaCommRealmPostLinkageColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostLinkage");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("targetType", "targetType", objectSchemaInfo);
            this.d = addColumnDetails("targetId", "targetId", objectSchemaInfo);
            this.e = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.f = addColumnDetails("target", "target", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Must copy every field declared above; a field added to the constructor but not here
         * keeps its old value in dst.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo src = (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) rawSrc;
            final AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo dst = (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }
}
