/*
 * Binds the RealmWorkflowRole model to its realm table: five accessor pairs read and write the
 * five columns of a proxy's row through keys that RealmWorkflowRoleColumnInfo resolves by column
 * name. newProxyInstance fills the shared BaseRealm.objectContext so that the constructor's
 * injection can pick up realm, row and column info, then clears it. copyOrUpdate and copy build a
 * new row with OsObjectBuilder, insert and insertOrUpdate write straight into the native table and
 * return the row index, and createDetachedCopy copies back out to an unmanaged object. Proxies
 * compare and hash by realm path, table name and row index, not by field values.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.galvinia.soltenor.realm.model.RealmWorkflowRole;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The class has no link columns, so copying, inserting and detaching touch only its five scalar
 * columns.
 */
public class RealmWorkflowRoleRealmProxy extends RealmWorkflowRole
    implements io.realm.internal.RealmObjectProxy, RealmWorkflowRoleRealmProxyInterface {

    /**
     * Column keys for the RealmWorkflowRole fields, plus a, which holds objectSchemaInfo.getMaxColumnIndex() and
     * is passed to OsObjectBuilder when copying.
     */
    static final class RealmWorkflowRoleColumnInfo extends io.realm.internal.ColumnInfo {
        // Keys of the RealmWorkflowRole fields, looked up by name in the constructor.
        long b;
        /**
         * b holds the key of dbRecordCreateTime, and c, d, e and f hold those of description,
         * name, roleId and templateId. The accessors that use these keys go by other names.
         */
        long c;
        long d;
        long e;
        long f;
        long a;

        RealmWorkflowRoleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the number of field lookups below and the field count given in createExpectedObjectSchemaInfo();
            // keep all three in step when adding a field.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowRole");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("description", "description", objectSchemaInfo);
            this.d = addColumnDetails("name", "name", objectSchemaInfo);
            this.e = addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.f = addColumnDetails("templateId", "templateId", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every key in dst, a included, with the one from src. Both arguments must be
         * RealmWorkflowRoleColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo srcInfo = (RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo) src;
            final RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo dstInfo = (RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo) dst;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.a = srcInfo.a;
        }
    }

    /**
     * Both are null until realm$injectObjectContext runs. The constructor and every accessor
     * dereference c, so a proxy has to be built while the context is filled, as newProxyInstance
     * does.
     */
    private RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo b;
    private ProxyState<RealmWorkflowRole> c;

    /**
     * c must already be set by realm$injectObjectContext when this body runs.
     * setConstructionFinished then ends the phase in which the setters drop or redirect their
     * writes.
     */
    RealmWorkflowRoleRealmProxy() {
        c.setConstructionFinished();
    }

    /**
     * The body runs only once: a later call finds c set and returns, leaving the proxy on its row.
     * Realm, row, column info, the default-value flag and the excluded fields all come from the
     * context that newProxyInstance fills.
     */
    @Override
    public void realm$injectObjectContext() {
        if (c != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        b = (RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo) context.getColumnInfo();
        c = new ProxyState<RealmWorkflowRole>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Every read and plain write calls c.getRealm$realm().checkIfValid() before touching the row.
     */
    @Override
    public long realmGet$displayLastUpdated() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getLong(b.b);
    }

    @Override
    public void realmSet$displayLastUpdated(long value) {
        // When c.isUnderConstruction() holds, nothing is written unless c.getAcceptDefaultValue$realm() also holds, and the write goes through
        // the row's table with a trailing true. Otherwise the row is set directly.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
        } else {
            // Only this branch checks the realm, so outside construction a closed or invalid realm
            // stops the write before the row is touched.
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.b, value);
        }
    }

    /**
     * Backed by key c, the column looked up as description.
     */
    @Override
    public String realmGet$displayName() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.c);
    }

    @Override
    public void realmSet$displayName(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = c.getRow$realm();
            // A null value takes the separate clearing call on both paths, never the string
            // setter.
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
            } else {
                row.getTable().setString(b.c, row.getIndex(), value, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.c);
            } else {
                c.getRow$realm().setString(b.c, value);
            }
        }
    }

    /**
     * Backed by key d, the column looked up as name.
     */
    @Override
    public String realmGet$emailAddress() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.d);
    }

    @Override
    public void realmSet$emailAddress(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
            } else {
                row.getTable().setString(b.d, row.getIndex(), value, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.d);
            } else {
                c.getRow$realm().setString(b.d, value);
            }
        }
    }

    /**
     * Backed by key e, the column looked up as roleId.
     */
    @Override
    public String realmGet$profileImageUrl() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.e);
    }

    @Override
    public void realmSet$profileImageUrl(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
            } else {
                row.getTable().setString(b.e, row.getIndex(), value, true);
            }
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.e);
            } else {
                c.getRow$realm().setString(b.e, value);
            }
        }
    }

    /**
     * Backed by key f, the column looked up as templateId.
     */
    @Override
    public String realmGet$phoneNumber() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
            } else {
                row.getTable().setString(b.f, row.getIndex(), value, true);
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
     * Only dbRecordCreateTime passes true as the last flag; the four strings pass false. The field
     * names match the lookups in RealmWorkflowRoleColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowRole", 5, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("templateId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo() hands out this same instance.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    /**
     * Makes a new ColumnInfo on each call, resolving every key against the given schema.
     */
    public static RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo(schemaInfo);
    }

    /**
     * The context is filled before construction so the new proxy can read it, and context.clear() runs
     * only after the proxy exists.
     */
    private static RealmWorkflowRoleRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        // Column info comes from the realm's schema, not from the caller, and acceptDefaultValue
        // is false, so setter calls made while the proxy is under construction are dropped.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmWorkflowRole.class), false, Collections.emptyList());
        RealmWorkflowRoleRealmProxy obj = new RealmWorkflowRoleRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * An object from a Realm with the same getPath() is returned unchanged. One whose Realm has a
     * different threadId is rejected. A cached copy is returned before any new row is made.
     */
    public static RealmWorkflowRole copyOrUpdate(Realm realm, RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo columnInfo, RealmWorkflowRole object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy cacheProxy = (io.realm.internal.RealmObjectProxy) object;
            if (cacheProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cacheProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmWorkflowRole) cachedRealmObject;
        }
        // copy repeats the cache lookup, so a direct call to copy still returns an earlier copy of
        // the same source.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All five fields go into one new row. The proxy is cached under the source, so copying the
     * same source again in this pass returns the first copy.
     */
    public static RealmWorkflowRole copy(Realm realm, RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo columnInfo, RealmWorkflowRole newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmWorkflowRole) cachedRealmObject;
        }

        RealmWorkflowRoleRealmProxyInterface realmObjectSource = (RealmWorkflowRoleRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmWorkflowRole.class);
        // update is passed in but not read, so a new row is built on every call whose source is
        // not in cache; the key a goes to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields

        builder.addInteger(columnInfo.b, Long.valueOf(realmObjectSource.realmGet$displayLastUpdated()));
        builder.addString(columnInfo.c, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$emailAddress());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$profileImageUrl());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$phoneNumber());

        // Create the underlying object and cache it
        io.realm.internal.Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the new row. Putting it in cache afterwards is what
        // lets a repeated source reuse it.
        RealmWorkflowRoleRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * An object already in this Realm (same getPath()) returns its own row index. Otherwise a new row is
     * recorded in cache before the fields are written. Null strings are skipped, so those columns
     * keep what createRow gave them.
     */
    public static long insert(Realm realm, RealmWorkflowRole object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy cacheProxy = (io.realm.internal.RealmObjectProxy) object;
            if (cacheProxy.realmGet$proxyState().getRealm$realm() != null && cacheProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cacheProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmWorkflowRole.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo columnInfo = (RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowRole.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long dbRecordCreateTimeIndex = columnInfo.b;
        RealmWorkflowRoleRealmProxyInterface realmObjectSource = (RealmWorkflowRoleRealmProxyInterface) object;
        // The timestamp is a primitive long and is written unconditionally; only the string
        // columns can be skipped.
        Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, realmObjectSource.realmGet$displayLastUpdated(), false);
        // Example: a source whose realmGet$emailAddress() is null leaves column d as createRow
        // made it, while the other three strings are written.
        String realmGet$description = realmObjectSource.realmGet$displayName();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$description, false);
        }
        String realmGet$name = realmObjectSource.realmGet$emailAddress();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        }
        String realmGet$roleId = realmObjectSource.realmGet$profileImageUrl();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$roleId, false);
        }
        String realmGet$templateId = realmObjectSource.realmGet$phoneNumber();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert(Realm, RealmWorkflowRole, Map) except that null strings are written explicitly as null instead of
     * being skipped.
     */
    public static long insertOrUpdate(Realm realm, RealmWorkflowRole object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy cacheProxy = (io.realm.internal.RealmObjectProxy) object;
            if (cacheProxy.realmGet$proxyState().getRealm$realm() != null && cacheProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cacheProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmWorkflowRole.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo columnInfo = (RealmWorkflowRoleRealmProxy.RealmWorkflowRoleColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowRole.class);
        // As in insert, createRow makes the row and no existing row is looked up, so a source not
        // already in this realm gets a new row on every call.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long dbRecordCreateTimeIndex = columnInfo.b;
        RealmWorkflowRoleRealmProxyInterface realmObjectSource = (RealmWorkflowRoleRealmProxyInterface) object;
        // Example: when realmGet$phoneNumber() is null, column f is set to null here, where insert
        // would leave it as createRow made it.
        Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, realmObjectSource.realmGet$displayLastUpdated(), false);
        String realmGet$description = realmObjectSource.realmGet$displayName();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$name = realmObjectSource.realmGet$emailAddress();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$roleId = realmObjectSource.realmGet$profileImageUrl();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$roleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$templateId = realmObjectSource.realmGet$phoneNumber();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null past maxDepth or for null input. A cached copy made at the same or a shallower
     * depth is returned as is. One made deeper is refilled and its depth lowered. For example, an
     * object reached at depth 2 and then at 1 is refilled, and its entry becomes 1.
     */
    public static RealmWorkflowRole createDetachedCopy(RealmWorkflowRole realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmWorkflowRole unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWorkflowRole();
            // A new entry records the depth at which it was made. A later visit at a shallower
            // depth refills this same object and does not replace it, so references handed out
            // earlier see the refilled fields.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmWorkflowRole) cachedObject.object;
            } else {
                unmanagedObject = (RealmWorkflowRole) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Deep copy of dbRecordCreateTime
        ((RealmWorkflowRoleRealmProxyInterface) unmanagedObject).realmSet$displayLastUpdated(((RealmWorkflowRoleRealmProxyInterface) realmObject).realmGet$displayLastUpdated());
        // Deep copy of description
        ((RealmWorkflowRoleRealmProxyInterface) unmanagedObject).realmSet$displayName(((RealmWorkflowRoleRealmProxyInterface) realmObject).realmGet$displayName());
        // Deep copy of name
        ((RealmWorkflowRoleRealmProxyInterface) unmanagedObject).realmSet$emailAddress(((RealmWorkflowRoleRealmProxyInterface) realmObject).realmGet$emailAddress());
        // Deep copy of roleId
        ((RealmWorkflowRoleRealmProxyInterface) unmanagedObject).realmSet$profileImageUrl(((RealmWorkflowRoleRealmProxyInterface) realmObject).realmGet$profileImageUrl());
        // Deep copy of templateId
        ((RealmWorkflowRoleRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((RealmWorkflowRoleRealmProxyInterface) realmObject).realmGet$phoneNumber());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, the fixed text is returned and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Labels are column names and values come from the accessors. Example: dbRecordCreateTime
        // 5 with all strings null gives RealmWorkflowRole =
        // proxy[{dbRecordCreateTime:5},{description:null},{name:null},{roleId:null},{templateId:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowRole = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$displayLastUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$emailAddress() != null ? realmGet$emailAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
        stringBuilder.append(realmGet$profileImageUrl() != null ? realmGet$profileImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateId:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns c, which stays null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so equal proxies hash alike. The long
        // index is folded by xoring its halves: 0x100000002 gives 3.
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        // 17 is the starting value and each part is mixed in by multiplying by 31; a null path or
        // table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a proxy never equals an unmanaged RealmWorkflowRole or an
        // object of any other class, even when they hold the same data.
        if (o == null || getClass() != o.getClass()) return false;

        RealmWorkflowRoleRealmProxy aRealmWorkflowRole = (RealmWorkflowRoleRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowRole.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowRole.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are not compared. Example: two proxies over row 4 of this table in one
        // realm file are equal even when fetched separately, while rows 4 and 5 differ.
        if (c.getRow$realm().getIndex() != aRealmWorkflowRole.c.getRow$realm().getIndex()) return false;

        return true;
    }
}
