package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate;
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

public class RealmWorkflowTeamTemplateRealmProxy extends RealmWorkflowTeamTemplate
        implements RealmObjectProxy, RealmWorkflowTeamTemplateRealmProxyInterface {

    /**
     * Column keys of the RealmWorkflowTeamTemplate table, looked up by field name.
     */
    static final class RealmWorkflowTeamTemplateColumnInfo extends ColumnInfo {
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        RealmWorkflowTeamTemplateColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns looked up below. Keep it equal to the property count
            // given to the builder in createExpectedObjectSchemaInfo().
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowTeamTemplate");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.d = addColumnDetails("description", "description", objectSchemaInfo);
            this.e = addColumnDetails("name", "name", objectSchemaInfo);
            this.f = addColumnDetails("templateId", "templateId", objectSchemaInfo);
            // a comes from the object schema itself, not from a column name.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * This must copy all six keys, a included. A key left out here keeps its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo src = (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) rawSrc;
            RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo dst = (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }

    private RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo b;
    private ProxyState<RealmWorkflowTeamTemplate> c;

    RealmWorkflowTeamTemplateRealmProxy() {
        c.setConstructionFinished();
    }

    /**
     * This runs once per proxy. Later calls return at once because c is already set.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (c != null) {
            return;
        }
        // Column info, realm and row come from this thread's object context, so the context must
        // be filled before this runs.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        b = (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) context.getColumnInfo();
        c = new ProxyState<RealmWorkflowTeamTemplate>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$setupTimestamp() {
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.b);
    }

    @Override
    public void realmSet$setupTimestamp(long value) {
        // When c.isUnderConstruction() holds and c.getAcceptDefaultValue$realm() does not, the value is dropped with no error.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {  return;  }
            
            Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$setupName() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.c);
    }

    @Override
    public void realmSet$setupName(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {  return;  }
            
            Row row = c.getRow$realm();
            // null clears the column instead of storing a string. The other String setters follow
            // the same pattern.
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$setupEmail() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.d);
    }

    @Override
    public void realmSet$setupEmail(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {  return;  }
            
            Row row = c.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$setupPic() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.e);
    }

    @Override
    public void realmSet$setupPic(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {  return;  }
            
            Row row = c.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$setupPhone() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$setupPhone(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {  return;  }
            
            Row row = c.getRow$realm();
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

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    // Builds the schema of the RealmWorkflowTeamTemplate table.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 must match the properties added below and the super(5) in a.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowTeamTemplate", 5, 0);
        // Only this long column sets the last flag. Its setter has no null path, unlike the String
        // columns.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("templateId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo(schemaInfo);
    }

    // Creates a proxy bound to the given row.
    private static RealmWorkflowTeamTemplateRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        // The context is filled before the proxy is built, because realm$injectObjectContext() reads its column info and
        // row from this same context. clear() is called only after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(RealmWorkflowTeamTemplate.class), false, Collections.<String>emptyList());
        RealmWorkflowTeamTemplateRealmProxy realmObjectProxy = new RealmWorkflowTeamTemplateRealmProxy();
        context.clear();
        return realmObjectProxy;
    }

    // Returns the object if this Realm already manages it or it was copied before, else copies it.
    public static RealmWorkflowTeamTemplate copyOrUpdate(Realm realm, RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo columnInfo, RealmWorkflowTeamTemplate object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's realm is rejected rather than copied.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives here, so it is returned unchanged. A
                // managed object from a different file on this thread is copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source already copied during this call maps to the same copy, so shared references are
        // not duplicated.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmWorkflowTeamTemplate) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    // Copies an unmanaged object into a new row.
    public static RealmWorkflowTeamTemplate copy(Realm realm, RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo columnInfo, RealmWorkflowTeamTemplate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because callers may enter here directly.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RealmWorkflowTeamTemplate) realmObject;
        }

        // newObject must implement RealmWorkflowTeamTemplateRealmProxyInterface; anything else throws ClassCastException here.
        RealmWorkflowTeamTemplateRealmProxyInterface realmObjectSource = (RealmWorkflowTeamTemplateRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmWorkflowTeamTemplate.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        builder.addInteger(columnInfo.b, realmObjectSource.realmGet$setupTimestamp());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$setupName());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$setupEmail());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$setupPic());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$setupPhone());

        // builder.createNewObject() yields the row that the new proxy is bound to.
        RealmWorkflowTeamTemplateRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached under the source object, so later references in the same copy reuse
        // this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Writes the object into a new row; null strings are left unset.
    public static long insert(Realm realm, RealmWorkflowTeamTemplate object, Map<RealmModel, Long> cache) {
        // An object this realm already manages is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowTeamTemplate.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo columnInfo = (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeamTemplate.class);
        // A new row is always made; nothing here looks up an existing row by key.
        long rowIndex = OsObject.createRow(table);
        // The index is recorded before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        // The long is written unconditionally, since a primitive cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupTimestamp(), false);
        String realmGet$companyDomain = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupName();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$companyDomain, false);
        }
        String realmGet$description = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupEmail();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$description, false);
        }
        String realmGet$name = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupPic();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        String realmGet$templateId = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupPhone();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        }
        return rowIndex;
    }

    // Writes the object into a new row; null strings are stored as null.
    public static long insertOrUpdate(Realm realm, RealmWorkflowTeamTemplate object, Map<RealmModel, Long> cache) {
        // Same early return as in insert(Realm, RealmWorkflowTeamTemplate, Map): no write for objects this realm already
        // manages.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowTeamTemplate.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo columnInfo = (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeamTemplate.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupTimestamp(), false);
        String realmGet$companyDomain = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupName();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$description = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupEmail();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$name = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupPic();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$templateId = ((RealmWorkflowTeamTemplateRealmProxyInterface) object).realmGet$setupPhone();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    // Creates an unmanaged copy, reusing copies already made at the same or a lower depth.
    public static RealmWorkflowTeamTemplate createDetachedCopy(RealmWorkflowTeamTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth, or a null source, yields null. With maxDepth 0 only the root is
        // copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmWorkflowTeamTemplate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWorkflowTeamTemplate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first reached at depth 3 and then at depth 1 keeps the same copy,
            // which is refilled and has its depth lowered to 1. A later visit at depth 2 returns
            // it as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmWorkflowTeamTemplate) cachedObject.object;
            } else {
                unmanagedObject = (RealmWorkflowTeamTemplate) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        ((RealmWorkflowTeamTemplateRealmProxyInterface) unmanagedObject).realmSet$setupTimestamp(((RealmWorkflowTeamTemplateRealmProxyInterface) realmObject).realmGet$setupTimestamp());
        ((RealmWorkflowTeamTemplateRealmProxyInterface) unmanagedObject).realmSet$setupName(((RealmWorkflowTeamTemplateRealmProxyInterface) realmObject).realmGet$setupName());
        ((RealmWorkflowTeamTemplateRealmProxyInterface) unmanagedObject).realmSet$setupEmail(((RealmWorkflowTeamTemplateRealmProxyInterface) realmObject).realmGet$setupEmail());
        ((RealmWorkflowTeamTemplateRealmProxyInterface) unmanagedObject).realmSet$setupPic(((RealmWorkflowTeamTemplateRealmProxyInterface) realmObject).realmGet$setupPic());
        ((RealmWorkflowTeamTemplateRealmProxyInterface) unmanagedObject).realmSet$setupPhone(((RealmWorkflowTeamTemplateRealmProxyInterface) realmObject).realmGet$setupPhone());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints this placeholder instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowTeamTemplate = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$setupTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        // null fields print as the text null.
        stringBuilder.append(realmGet$setupName() != null ? realmGet$setupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$setupEmail() != null ? realmGet$setupEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$setupPic() != null ? realmGet$setupPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateId:");
        stringBuilder.append(realmGet$setupPhone() != null ? realmGet$setupPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    /**
     * Identity is realm path, table name and row index, not field values, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // This folds the 64-bit index into 32 bits: 0x100000002 gives 0x100000003, which casts to
        // int 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain RealmWorkflowTeamTemplate never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmWorkflowTeamTemplateRealmProxy aReviewer = (RealmWorkflowTeamTemplateRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aReviewer.c.getRealm$realm().getPath();
        // Two null paths count as equal; the table name check below does the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aReviewer.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same realm and table still differ by row index.
        if (c.getRow$realm().getIndex() != aReviewer.c.getRow$realm().getIndex()) return false;

        return true;
    }
}
