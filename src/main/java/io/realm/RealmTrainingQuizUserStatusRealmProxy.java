package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class RealmTrainingQuizUserStatusRealmProxy extends RealmTrainingQuizUserStatus
        implements io.realm.internal.RealmObjectProxy, RealmTrainingQuizUserStatusRealmProxyInterface {

    /**
     * Holds one long per field, read by field name from the "RealmTrainingQuizUserStatus" schema.
     * The 5 passed to super matches the five fields read here.
     */
    static final class RealmTrainingQuizUserStatusColumnInfo extends io.realm.internal.ColumnInfo {
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        RealmTrainingQuizUserStatusColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizUserStatus");
            this.b = addColumnDetails("materialId", "materialId", objectSchemaInfo);
            this.c = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.d = addColumnDetails("status", "status", objectSchemaInfo);
            this.e = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.f = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every field from columnInfo into union. A field added to the constructor must
         * also be copied here, or union keeps its old value.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo columnInfo, io.realm.internal.ColumnInfo union) {
            RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo src = (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) columnInfo;
            RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo dst = (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) union;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo() always hands out this same instance.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    private ProxyState<RealmTrainingQuizUserStatus> c;
    private RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo b;

    RealmTrainingQuizUserStatusRealmProxy() {
        c.setConstructionFinished();
    }

    /**
     * The body runs at most once, because later calls return as soon as c is set. It reads b and
     * the state of c from the thread-local context, so that context must be filled first, as
     * newProxyInstance(BaseRealm, Row) does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (c != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.b = (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) context.getColumnInfo();
        c = new ProxyState<RealmTrainingQuizUserStatus>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.b);
    }

    public void realmSet$name(String value) {
        // The primary key can only be set while the object is under construction.
        if (!c.isUnderConstruction()) {
            c.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'materialId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$createdAt() {
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.c);
    }

    /**
     * There are two write paths. When c.isUnderConstruction() is true, the value is written only if c.getAcceptDefaultValue$realm() is also
     * true, through the row's table with a final true. Otherwise c.getRealm$realm().checkIfValid() runs before the value
     * is written to the row directly.
     */
    public void realmSet$createdAt(long value) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = c.getRow$realm();
                row.getTable().setLong(b.c, row.getIndex(), value, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.c, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$count() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.d);
    }

    /**
     * Same two paths as realmSet$createdAt(long), applied to the status column.
     */
    public void realmSet$count(int value) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = c.getRow$realm();
                row.getTable().setLong(b.d, row.getIndex(), value, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.d, value);
        }
    }

    @SuppressWarnings("cast")
    public double realmGet$ratio() {
        c.getRealm$realm().checkIfValid();
        return (double) c.getRow$realm().getDouble(b.e);
    }

    /**
     * Same two paths as realmSet$createdAt(long), applied to the updateDate column.
     */
    public void realmSet$ratio(double value) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = c.getRow$realm();
                row.getTable().setDouble(b.e, row.getIndex(), value, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setDouble(b.e, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$note() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.f);
    }

    /**
     * In both paths null goes to a dedicated null write, so a null userId clears the column
     * instead of being passed on as a String.
     */
    public void realmSet$note(String value) {
        if (c.isUnderConstruction()) {
            if (c.getAcceptDefaultValue$realm()) {
                io.realm.internal.Row row = c.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(b.f, row.getIndex(), true);
                } else {
                    row.getTable().setString(b.f, row.getIndex(), value, true);
                }
            }
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.f);
            } else {
                c.getRow$realm().setString(b.f, value);
            }
        }
    }

    /**
     * Field order and types must match RealmTrainingQuizUserStatusColumnInfo and the accessors: a String key, two integers, a
     * double, then a String. The 5 matches the five fields added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizUserStatus", 5, 0);
        builder.addPersistedProperty("materialId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo(schemaInfo);
    }

    /**
     * The thread-local context holds this realm and row only around the constructor call, and
     * context.clear() clears it afterwards.
     */
    private static RealmTrainingQuizUserStatusRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmTrainingQuizUserStatus.class), false, Collections.<String> emptyList());
        RealmTrainingQuizUserStatusRealmProxy proxy = new RealmTrainingQuizUserStatusRealmProxy();
        context.clear();
        return proxy;
    }

    /**
     * Returns object itself when it already belongs to a realm whose getPath() equals this one's. A
     * managed object from another thread is rejected with IllegalArgumentException before that
     * check.
     */
    public static RealmTrainingQuizUserStatus copyOrUpdate(Realm realm, RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo columnInfo, RealmTrainingQuizUserStatus object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy
         && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // An object already copied in this pass comes back from cache, so repeated references map
        // to one row.
        io.realm.internal.RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmTrainingQuizUserStatus) realmObject;
        } else {
            RealmTrainingQuizUserStatusRealmProxy realmObjectCopy = null;
            boolean canUpdate = update;
            // With update, the existing row is looked up by materialId, and a null key uses the
            // null lookup. If no row matches, the call becomes a plain create.
            if (canUpdate) {
                Table table = realm.getTable(RealmTrainingQuizUserStatus.class);
                long pkColumnIndex = columnInfo.b;
                String value = ((RealmTrainingQuizUserStatusRealmProxyInterface) object).realmGet$name();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    // The finally block releases the context even if the proxy constructor throws.
                    try {
                        realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObjectCopy = new RealmTrainingQuizUserStatusRealmProxy();
                        cache.put(object, (io.realm.internal.RealmObjectProxy) realmObjectCopy);
                    } finally {
                        realmContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Builds a new row from all five fields of newObject. The result is cached under newObject, so
     * later calls in the same pass return this copy.
     */
    public static RealmTrainingQuizUserStatus copy(Realm realm, RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo columnInfo, RealmTrainingQuizUserStatus newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io.realm.internal.RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RealmTrainingQuizUserStatus) realmObject;
        } else {
            RealmTrainingQuizUserStatusRealmProxyInterface realmObjectSource = (RealmTrainingQuizUserStatusRealmProxyInterface) newObject;
            Table table = realm.getTable(RealmTrainingQuizUserStatus.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.b, realmObjectSource.realmGet$name());
            builder.addInteger(columnInfo.c, realmObjectSource.realmGet$createdAt());
            builder.addInteger(columnInfo.d, realmObjectSource.realmGet$count());
            builder.addDouble(columnInfo.e, realmObjectSource.realmGet$ratio());
            builder.addString(columnInfo.f, realmObjectSource.realmGet$note());

            // Create the underlying object and cache it
            io.realm.internal.Row row = builder.createNewObject();
            RealmTrainingQuizUserStatusRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes object without building a proxy and returns its row index. An object already managed
     * by this realm only returns its current index. A null userId leaves the column untouched
     * here, unlike insertOrUpdate(Realm, RealmTrainingQuizUserStatus, Map), which writes null.
     */
    public static long insert(Realm realm, RealmTrainingQuizUserStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingQuizUserStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo columnInfo = (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizUserStatus.class);
        long pkColumnIndex = columnInfo.b;
        RealmTrainingQuizUserStatusRealmProxyInterface trainingQuizUserStatusInterface = (RealmTrainingQuizUserStatusRealmProxyInterface) object;
        String primaryKeyValue = trainingQuizUserStatusInterface.realmGet$name();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row with that key, and every other field is then written onto
        // it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The cache maps each object to its row index and is filled before the fields are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, trainingQuizUserStatusInterface.realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, trainingQuizUserStatusInterface.realmGet$count(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, trainingQuizUserStatusInterface.realmGet$ratio(), false);
        String realmGet$userId = trainingQuizUserStatusInterface.realmGet$note();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert(Realm, RealmTrainingQuizUserStatus, Map), except that an existing row is not passed to Table.throwDuplicatePrimaryKeyException
     * and a null userId is written as null.
     */
    public static long insertOrUpdate(Realm realm, RealmTrainingQuizUserStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingQuizUserStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo columnInfo = (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizUserStatus.class);
        long pkColumnIndex = columnInfo.b;
        RealmTrainingQuizUserStatusRealmProxyInterface trainingQuizUserStatusInterface = (RealmTrainingQuizUserStatusRealmProxyInterface) object;
        String primaryKeyValue = trainingQuizUserStatusInterface.realmGet$name();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, trainingQuizUserStatusInterface.realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, trainingQuizUserStatusInterface.realmGet$count(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, trainingQuizUserStatusInterface.realmGet$ratio(), false);
        String realmGet$userId = trainingQuizUserStatusInterface.realmGet$note();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Makes an unmanaged copy, and returns null past maxDepth or for null input. cache records the
     * depth at which each object was copied, and a copy made deeper is refilled when the object is
     * reached at a shallower depth. Example with maxDepth 3: an object seen at 2 and then at 1 is
     * copied again with its depth set to 1; seen again at 2, it is returned as is.
     */
    public static RealmTrainingQuizUserStatus createDetachedCopy(RealmTrainingQuizUserStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingQuizUserStatus unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingQuizUserStatus();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingQuizUserStatus) cachedObject.object;
            }
            unmanagedObject = (RealmTrainingQuizUserStatus) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final RealmTrainingQuizUserStatusRealmProxyInterface unmanagedCopy = (RealmTrainingQuizUserStatusRealmProxyInterface) unmanagedObject;
        final RealmTrainingQuizUserStatusRealmProxyInterface realmSource = (RealmTrainingQuizUserStatusRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$count((int) realmSource.realmGet$count());
        unmanagedCopy.realmSet$ratio(realmSource.realmGet$ratio());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        return unmanagedObject;
    }

    /**
     * Writes all five fields of newObject onto the row of realmObject through builder.updateExistingObject() and
     * returns realmObject itself, not a new proxy.
     */
    static RealmTrainingQuizUserStatus update(Realm realm, RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo columnInfo, RealmTrainingQuizUserStatus realmObject, RealmTrainingQuizUserStatus newObject, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmTrainingQuizUserStatusRealmProxyInterface realmObjectTarget = (RealmTrainingQuizUserStatusRealmProxyInterface) realmObject;
        RealmTrainingQuizUserStatusRealmProxyInterface realmObjectSource = (RealmTrainingQuizUserStatusRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmTrainingQuizUserStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addString(columnInfo.b, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.c, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.d, realmObjectSource.realmGet$count());
        builder.addDouble(columnInfo.e, realmObjectSource.realmGet$ratio());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$note());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid(this) is false, no field is read and the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizUserStatus = proxy[");
        stringBuilder.append("{materialId:");
        // A null field is printed as the text "null".
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$ratio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    /**
     * Built from the realm's getPath(), the table name and the row index, the same values equals
     * compares, so field values play no part. The row index folds in its high half: 0x100000002
     * becomes 0x100000003, which casts to the int 3.
     */
    @Override
    public int hashCode() {
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so a plain RealmTrainingQuizUserStatus never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        RealmTrainingQuizUserStatusRealmProxy aRealmTrainingQuizUserStatus = (RealmTrainingQuizUserStatusRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmTrainingQuizUserStatus.c.getRealm$realm().getPath();
        // Two null paths count as equal, but a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrainingQuizUserStatus.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aRealmTrainingQuizUserStatus.c.getRow$realm().getIndex()) return false;

        return true;
    }
}
