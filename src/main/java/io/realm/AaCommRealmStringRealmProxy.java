package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmString;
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

@SuppressWarnings("all")
public class AaCommRealmStringRealmProxy extends AaCommRealmString
    implements RealmObjectProxy, AaCommRealmStringRealmProxyInterface {

    /**
     * The count passed to super must equal the number of addColumnDetails calls, here one.
     */
    static final class AaCommRealmStringColumnInfo extends ColumnInfo {
        long b;
        long a;

        AaCommRealmStringColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            // This must match the name used in createExpectedObjectSchemaInfo(), or the lookup reads another table's columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmString");
            this.b = addColumnDetails("value", "value", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo src = (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) rawSrc;
            final AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo dst = (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) rawDst;
            dst.b = src.b;
            dst.a = src.a;
        }
    }

    private AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo b;
    private ProxyState<AaCommRealmString> c;

    AaCommRealmStringRealmProxy() {
        // c has no field initializer, so a value set through realm$injectObjectContext during the
        // superclass constructor is kept here. If it was never set, this call throws
        // NullPointerException.
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.c != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.b = (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<AaCommRealmString>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public String realmGet$value() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.b);
    }

    @Override
    public void realmSet$value(String value) {
        // Null is never passed to a string writer; in both branches it goes to a separate call.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.b, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.b, row.getIndex(), (String)value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.b);
            return;
        }
        c.getRow$realm().setString(b.b, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmString", 1, 0);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, true, false);
        return builder.build();
    }

    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo(schemaInfo);
    }

    /**
     * context.set must run before new AaCommRealmStringRealmProxy(), because the proxy takes its realm and row from that
     * context in realm$injectObjectContext. context.clear() follows only once the proxy exists.
     */
    private static AaCommRealmStringRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Bind the new proxy to the given row through the thread's object context
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmString.class), false, Collections.<String> emptyList());
        AaCommRealmStringRealmProxy proxy = new AaCommRealmStringRealmProxy();
        context.clear();
        return proxy;
    }

    /**
     * An object already in this realm is returned unchanged, and a cached copy is returned as is,
     * so each source is copied at most once per cache. Objects from another thread's realm are
     * rejected.
     */
    public static AaCommRealmString copyOrUpdate(Realm realm, AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo columnInfo, AaCommRealmString object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AaCommRealmString) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The copy is cached only after its row has been built, keyed by the source object.
     */
    public static AaCommRealmString copy(Realm realm, AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo columnInfo, AaCommRealmString newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmString) cachedRealmObject;
        }

        AaCommRealmStringRealmProxyInterface realmObjectSource = (AaCommRealmStringRealmProxyInterface) newObject;

        Table table = realm.getTable(AaCommRealmString.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.b, realmObjectSource.realmGet$value());

        // Create the underlying object and cache it
        AaCommRealmStringRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * An object already managed by this realm yields its own row index. A null value is never
     * written, so the column stays as the new row has it.
     */
    public static long insert(Realm realm, AaCommRealmString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmString.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo columnInfo = (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String value = ((AaCommRealmStringRealmProxyInterface) object).realmGet$value();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, value, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert(Realm, AaCommRealmString, Map), except that a null value is written explicitly with
     * nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, AaCommRealmString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmString.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo columnInfo = (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String value = ((AaCommRealmStringRealmProxyInterface) object).realmGet$value();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Worked example: a source cached at depth 3 and met again at depth 1 is refilled, and its
     * depth becomes 1. Met at depth 3 or deeper, it is returned unchanged. Past maxDepth, or for a
     * null source, the result is null.
     */
    public static AaCommRealmString createDetachedCopy(AaCommRealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmString unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AaCommRealmString();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AaCommRealmString) cachedObject.object;
            } else {
                unmanagedObject = (AaCommRealmString) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        AaCommRealmStringRealmProxyInterface unmanagedCopy = (AaCommRealmStringRealmProxyInterface) unmanagedObject;
        AaCommRealmStringRealmProxyInterface realmSource = (AaCommRealmStringRealmProxyInterface) realmObject;

        // Deep copy of value
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Fields are read only after this check passes; otherwise the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmString = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmStringRealmProxy aRealmString = (AaCommRealmStringRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmString.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmString.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.getRow$realm().getIndex() == aRealmString.c.getRow$realm().getIndex();
    }
}
