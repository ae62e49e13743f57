package io.realm;

import com.galvinia.soltenor.realm.model.Reviewer;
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

public class eh extends Reviewer
        implements RealmObjectProxy, ei {

    /**
     * Column keys of the RealmWorkflowTeamTemplate table, looked up by field name.
     */
    static final class a extends ColumnInfo {
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        a(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns looked up below. Keep it equal to the property count
            // given to the builder in g().
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWorkflowTeamTemplate");
            this.b = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = a("companyDomain", "companyDomain", objectSchemaInfo);
            this.d = a("description", "description", objectSchemaInfo);
            this.e = a("name", "name", objectSchemaInfo);
            this.f = a("templateId", "templateId", objectSchemaInfo);
            // a comes from the object schema itself, not from a column name.
            this.a = objectSchemaInfo.b();
        }

        /**
         * This must copy all six keys, a included. A key left out here keeps its old value in dst.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            eh.a src = (eh.a) rawSrc;
            eh.a dst = (eh.a) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }

    private eh.a b;
    private ProxyState<Reviewer> c;

    eh() {
        c.g();
    }

    /**
     * This runs once per proxy. Later calls return at once because c is already set.
     */
    @Override
    @SuppressWarnings("cast")
    public void t_() {
        if (c != null) {
            return;
        }
        // Column info, realm and row come from this thread's object context, so the context must
        // be filled before this runs.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        b = (eh.a) context.c();
        c = new ProxyState<Reviewer>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public long a() {
        c.a().f();
        return (long) c.b().g(b.b);
    }

    @Override
    public void a(long value) {
        // When c.f() holds and c.c() does not, the value is dropped with no error.
        if (c.f()) {
            if (!c.c()) {  return;  }
            
            Row row = c.b();
            row.b().a(b.b, row.c(), value, true);
        } else {
            c.a().f();
            c.b().a(b.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        c.a().f();
        return (java.lang.String) c.b().l(b.c);
    }

    @Override
    public void e(String value) {
        if (c.f()) {
            if (!c.c()) {  return;  }
            
            Row row = c.b();
            // null clears the column instead of storing a string. The other String setters follow
            // the same pattern.
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.c);
            } else {
                c.b().a(b.c, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String c() {
        c.a().f();
        return (java.lang.String) c.b().l(b.d);
    }

    @Override
    public void f(String value) {
        if (c.f()) {
            if (!c.c()) {  return;  }
            
            Row row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.d);
            } else {
                c.b().a(b.d, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String d() {
        c.a().f();
        return (java.lang.String) c.b().l(b.e);
    }

    @Override
    public void g(String value) {
        if (c.f()) {
            if (!c.c()) {  return;  }
            
            Row row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
            } else {
                row.b().a(b.e, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.e);
            } else {
                c.b().a(b.e, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        c.a().f();
        return (java.lang.String) c.b().l(b.f);
    }

    @Override
    public void h(String value) {
        if (c.f()) {
            if (!c.c()) {  return;  }
            
            Row row = c.b();
            if (value == null) {
                row.b().a(b.f, row.c(), true);
            } else {
                row.b().a(b.f, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.f);
            } else {
                c.b().a(b.f, value);
            }
        }
    }

    public static OsObjectSchemaInfo f() {
        return a;
    }

    private static final OsObjectSchemaInfo a = g();

    // Builds the schema of the RealmWorkflowTeamTemplate table.
    private static OsObjectSchemaInfo g() {
        // The 5 must match the properties added below and the super(5) in a.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowTeamTemplate", 5, 0);
        // Only this long column sets the last flag. Its setter has no null path, unlike the String
        // columns.
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("templateId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static eh.a a(OsSchemaInfo schemaInfo) {
        return new eh.a(schemaInfo);
    }

    // Creates a proxy bound to the given row.
    private static eh a(BaseRealm baseRealm, Row row) {
        // The context is filled before the proxy is built, because t_() reads its column info and
        // row from this same context. f() is called only after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.a(baseRealm, row, baseRealm.l().c(Reviewer.class), false, Collections.<String>emptyList());
        eh realmObjectProxy = new eh();
        context.f();
        return realmObjectProxy;
    }

    // Returns the object if this Realm already manages it or it was copied before, else copies it.
    public static Reviewer a(Realm realm, eh.a columnInfo, Reviewer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.s_().a() != null) {
                final BaseRealm realm$realm = cachedRealmObject.s_().a();
                // A managed object from another thread's realm is rejected rather than copied.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives here, so it is returned unchanged. A
                // managed object from a different file on this thread is copied.
                if (realm$realm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source already copied during this call maps to the same copy, so shared references are
        // not duplicated.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (Reviewer) realmObject;
        }

        return b(realm, columnInfo, object, update, cache, flags);
    }

    // Copies an unmanaged object into a new row.
    public static Reviewer b(Realm realm, eh.a columnInfo, Reviewer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because callers may enter here directly.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Reviewer) realmObject;
        }

        // newObject must implement ei; anything else throws ClassCastException here.
        ei realmObjectSource = (ei) newObject;

        Table table = realm.c(Reviewer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        builder.a(columnInfo.b, realmObjectSource.a());
        builder.a(columnInfo.c, realmObjectSource.b());
        builder.a(columnInfo.d, realmObjectSource.c());
        builder.a(columnInfo.e, realmObjectSource.d());
        builder.a(columnInfo.f, realmObjectSource.e());

        // builder.b() yields the row that the new proxy is bound to.
        eh realmObjectCopy = a(realm, builder.b());
        // The copy is cached under the source object, so later references in the same copy reuse
        // this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Writes the object into a new row; null strings are left unset.
    public static long a(Realm realm, Reviewer object, Map<RealmModel, Long> cache) {
        // An object this realm already manages is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).s_().a() != null && ((RealmObjectProxy) object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).s_().b().c();
        }
        Table table = realm.c(Reviewer.class);
        long tableNativePtr = table.getNativePtr();
        eh.a columnInfo = (eh.a) realm.l().c(Reviewer.class);
        // A new row is always made; nothing here looks up an existing row by key.
        long rowIndex = OsObject.createRow(table);
        // The index is recorded before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        // The long is written unconditionally, since a primitive cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ei) object).a(), false);
        String realmGet$companyDomain = ((ei) object).b();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$companyDomain, false);
        }
        String realmGet$description = ((ei) object).c();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$description, false);
        }
        String realmGet$name = ((ei) object).d();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        String realmGet$templateId = ((ei) object).e();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        }
        return rowIndex;
    }

    // Writes the object into a new row; null strings are stored as null.
    public static long b(Realm realm, Reviewer object, Map<RealmModel, Long> cache) {
        // Same early return as in a(Realm, Reviewer, Map): no write for objects this realm already
        // manages.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).s_().a() != null && ((RealmObjectProxy) object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).s_().b().c();
        }
        Table table = realm.c(Reviewer.class);
        long tableNativePtr = table.getNativePtr();
        eh.a columnInfo = (eh.a) realm.l().c(Reviewer.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ei) object).a(), false);
        String realmGet$companyDomain = ((ei) object).b();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$description = ((ei) object).c();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$name = ((ei) object).d();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$templateId = ((ei) object).e();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    // Creates an unmanaged copy, reusing copies already made at the same or a lower depth.
    public static Reviewer a(Reviewer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth, or a null source, yields null. With maxDepth 0 only the root is
        // copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Reviewer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Reviewer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first reached at depth 3 and then at depth 1 keeps the same copy,
            // which is refilled and has its depth lowered to 1. A later visit at depth 2 returns
            // it as is.
            if (currentDepth >= cachedObject.a) {
                return (Reviewer) cachedObject.b;
            } else {
                unmanagedObject = (Reviewer) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((ei) unmanagedObject).a(((ei) realmObject).a());
        ((ei) unmanagedObject).e(((ei) realmObject).b());
        ((ei) unmanagedObject).f(((ei) realmObject).c());
        ((ei) unmanagedObject).g(((ei) realmObject).d());
        ((ei) unmanagedObject).h(((ei) realmObject).e());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints this placeholder instead of reading its row.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowTeamTemplate = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        // null fields print as the text null.
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateId:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> s_() {
        return c;
    }

    /**
     * Identity is realm path, table name and row index, not field values, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = c.a().h();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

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
        // The classes must match exactly, so a plain Reviewer never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        eh aReviewer = (eh)o;

        String path = c.a().h();
        String otherPath = aReviewer.c.a().h();
        // Two null paths count as equal; the table name check below does the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aReviewer.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same realm and table still differ by row index.
        if (c.b().c() != aReviewer.c.b().c()) return false;

        return true;
    }
}
