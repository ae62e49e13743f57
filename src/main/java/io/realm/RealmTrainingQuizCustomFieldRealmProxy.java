package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField;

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

public class RealmTrainingQuizCustomFieldRealmProxy extends RealmTrainingQuizCustomField
        implements RealmObjectProxy, RealmTrainingQuizCustomFieldRealmProxyInterface {

    /**
     * Column keys for the five properties, in the order createExpectedObjectSchemaInfo() declares them. The extra field a holds
     * the value read from the schema via getMaxColumnIndex().
     */
    static final class RealmTrainingQuizCustomFieldColumnInfo extends ColumnInfo {
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        RealmTrainingQuizCustomFieldColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 must match the number of properties registered below and in createExpectedObjectSchemaInfo().
            super(5);
            // This table name must match the one in createExpectedObjectSchemaInfo(). The proxy extends RealmTrainingQuizCustomField, but its
            // columns are looked up under this name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizCustomField");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.d = addColumnDetails("isCorrect", "isCorrect", objectSchemaInfo);
            this.e = addColumnDetails("name", "name", objectSchemaInfo);
            this.f = addColumnDetails("value", "value", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo src_ = (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) src;
            final RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo dst_ = (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) dst;
            dst_.b = src_.b;
            dst_.c = src_.c;
            dst_.d = src_.d;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.a = src_.a;
        }
    }

    /**
     * Built once per class load and shared by every instance through getExpectedObjectSchemaInfo().
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    private RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo b;
    private ProxyState<RealmTrainingQuizCustomField> c;

    RealmTrainingQuizCustomFieldRealmProxy() {
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        this.b = (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) realmContext.getColumnInfo();
        this.c = new ProxyState<>(this);
        c.setRealm$realm(realmContext.getRealm());
        c.setRow$realm(realmContext.getRow());
        c.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        c.setExcludeFields$realm(realmContext.getExcludedFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$createdAt() {
        // Every getter and setter calls c.getRealm$realm().checkIfValid() before touching the row.
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.b);
    }

    public void realmSet$createdAt(long value) {
        // While c.isUnderConstruction() is true, writes go through the row's table. If c.getAcceptDefaultValue$realm() is false the value is
        // dropped silently.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.b, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.c);
    }

    public void realmSet$title(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
            } else {
                row.getTable().setString(b.c, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        // A null string goes through setNull(column) rather than setString(column, value); the two calls are not
        // interchangeable.
        if (value == null) {
            c.getRow$realm().setNull(b.c);
            return;
        }
        c.getRow$realm().setString(b.c, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$position() {
        c.getRealm$realm().checkIfValid();
        // The column is stored as a 64-bit integer and narrowed here. A stored value of 4294967297
        // reads back as 1.
        return (int) c.getRow$realm().getLong(b.d);
    }

    public void realmSet$position(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setLong(b.d, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.d, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$dueDate() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.e);
    }

    public void realmSet$dueDate(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
            } else {
                row.getTable().setString(b.e, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.e);
            return;
        }
        c.getRow$realm().setString(b.e, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.f);
    }

    public void realmSet$status(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
            } else {
                row.getTable().setString(b.f, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.f);
            return;
        }
        c.getRow$realm().setString(b.f, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Five properties, matching super(5) in the column info. Only the two INTEGER columns pass
        // true as the last flag; the three STRING columns accept null through the setters' null
        // branches.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizCustomField", 5, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fieldId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCorrect", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo(schemaInfo);
    }

    private static RealmTrainingQuizCustomFieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context is filled immediately before the proxy is built, so the new instance reads
        // realm, row and column info from it. ctx.clear() runs only after construction.
        final BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
        ctx.set(realm, row, realm.getSchema().getColumnInfo(RealmTrainingQuizCustomField.class), false, Collections.<String>emptyList());
        RealmTrainingQuizCustomFieldRealmProxy obj = new RealmTrainingQuizCustomFieldRealmProxy();
        ctx.clear();
        return obj;
    }

    public static RealmTrainingQuizCustomField copyOrUpdate(Realm realm, RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo columnInfo, RealmTrainingQuizCustomField object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy obj = (RealmObjectProxy) object;
            if (obj.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = obj.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread is rejected outright, before any copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in a realm with the same getPath() is returned unchanged rather than
                // duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created during this same copy, so a repeated or
        // cyclic reference reuses one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizCustomField) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static RealmTrainingQuizCustomField copy(Realm realm, RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo columnInfo, RealmTrainingQuizCustomField newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizCustomField) cachedRealmObject;
        } else {
            RealmTrainingQuizCustomFieldRealmProxyInterface realmObjectSource = (RealmTrainingQuizCustomFieldRealmProxyInterface) newObject;
            Table table = realm.getTable(RealmTrainingQuizCustomField.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

            // Each getter is read exactly once, in column order, into the builder before the row
            // is created.
            builder.addInteger(columnInfo.b, realmObjectSource.realmGet$createdAt());

            builder.addString(columnInfo.c, realmObjectSource.realmGet$title());

            builder.addInteger(columnInfo.d, realmObjectSource.realmGet$position());

            builder.addString(columnInfo.e, realmObjectSource.realmGet$dueDate());

            builder.addString(columnInfo.f, realmObjectSource.realmGet$status());

            // Create the underlying object and cache it
            RealmTrainingQuizCustomFieldRealmProxy row = newProxyInstance(realm, builder.createNewObject());
            // Cached after creation so later references to newObject in the same pass get this
            // proxy instead of a second row.
            cache.put(newObject, row);

            return row;
        }
    }

    public static long insert(Realm realm, RealmTrainingQuizCustomField object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Objects already managed by this realm are not reinserted; their existing row index
            // is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmTrainingQuizCustomField.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo columnInfo = (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizCustomField.class);
        // No lookup by field value: every other object gets a fresh row.
        long rowIndex = OsObject.createRow(table);
        // Cached before the columns are set, so the index is recorded even if a later write fails.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$fieldId = ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$title();
        // A null string is skipped, so the new row keeps that column's default.
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$fieldId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$position(), false);
        String realmGet$name = ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$dueDate();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        String realmGet$value = ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$status();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$value, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, RealmTrainingQuizCustomField object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmTrainingQuizCustomField.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo columnInfo = (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizCustomField.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$fieldId = ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$title();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$fieldId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$position(), false);
        String realmGet$name = ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$dueDate();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$value = ((RealmTrainingQuizCustomFieldRealmProxyInterface) object).realmGet$status();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    public static RealmTrainingQuizCustomField createDetachedCopy(RealmTrainingQuizCustomField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or once maxDepth is passed. Depth 0 is the top object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingQuizCustomField unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingQuizCustomField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as is. Example: first
            // seen at depth 1 and now reached at depth 3, the depth-1 copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingQuizCustomField) cachedObject.object;
            } else {
                // Reached now at a shallower depth than before, so the same instance is refilled
                // and its depth lowered. Example: cached at depth 3, now at depth 1, the entry
                // becomes 1.
                unmanagedObject = (RealmTrainingQuizCustomField) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        RealmTrainingQuizCustomFieldRealmProxyInterface unmanagedCopy = (RealmTrainingQuizCustomFieldRealmProxyInterface) unmanagedObject;
        RealmTrainingQuizCustomFieldRealmProxyInterface realmSource = (RealmTrainingQuizCustomFieldRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$dueDate(realmSource.realmGet$dueDate());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Field getters are not called when RealmObject.isValid(this) is false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizCustomField = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("dbRecordCreateTime:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fieldId:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isCorrect:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$dueDate() != null ? realmGet$dueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("value:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, 4294967301 (2^32 + 5) gives (2^32 +
        // 5) ^ 1 = 2^32 + 4, and the int cast leaves 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is realm path, table name and row index, matching hashCode. Field values are
        // never compared, so two rows with equal contents are still unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingQuizCustomFieldRealmProxy aCustomField = (RealmTrainingQuizCustomFieldRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aCustomField.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aCustomField.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aCustomField.c.getRow$realm().getIndex()) return false;

        return true;
    }

}
