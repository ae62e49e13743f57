package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.galvinia.soltenor.realm.model.Author;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class dz extends Author
    implements io.realm.internal.RealmObjectProxy, ea {

    /**
     * Column keys for the RealmWorkflowRole fields, plus a, which holds objectSchemaInfo.b() and
     * is passed to OsObjectBuilder when copying.
     */
    static final class a extends io.realm.internal.c {
        // Keys of the RealmWorkflowRole fields, looked up by name in the constructor.
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        a(OsSchemaInfo schemaInfo) {
            // The 5 matches the number of field lookups below and the field count given in g();
            // keep all three in step when adding a field.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWorkflowRole");
            this.b = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = a("description", "description", objectSchemaInfo);
            this.d = a("name", "name", objectSchemaInfo);
            this.e = a("roleId", "roleId", objectSchemaInfo);
            this.f = a("templateId", "templateId", objectSchemaInfo);
            this.a = objectSchemaInfo.b();
        }

        @Override
        protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
            final dz.a srcInfo = (dz.a) src;
            final dz.a dstInfo = (dz.a) dst;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.a = srcInfo.a;
        }
    }

    private dz.a b;
    private ProxyState<Author> c;

    dz() {
        c.g();
    }

    @Override
    public void t_() {
        if (c != null) {
            return;
        }
        BaseRealm.a context = (BaseRealm.a) BaseRealm.f_3.get();
        b = (dz.a) context.c();
        c = new ProxyState<Author>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    /**
     * Every read and plain write calls c.a().f() before touching the row.
     */
    @Override
    public long a() {
        c.a().f();
        return c.b().g(b.b);
    }

    @Override
    public void a(long value) {
        // When c.f() holds, nothing is written unless c.c() also holds, and the write goes through
        // the row's table with a trailing true. Otherwise the row is set directly.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final io.realm.internal.n row = c.b();
            row.b().a(b.b, row.c(), value, true);
        } else {
            c.a().f();
            c.b().a(b.b, value);
        }
    }

    @Override
    public String b() {
        c.a().f();
        return c.b().l(b.c);
    }

    @Override
    public void e(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final io.realm.internal.n row = c.b();
            // A null value takes the separate clearing call on both paths, never the string
            // setter.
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
    public String c() {
        c.a().f();
        return c.b().l(b.d);
    }

    @Override
    public void f(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final io.realm.internal.n row = c.b();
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
    public String d() {
        c.a().f();
        return c.b().l(b.e);
    }

    @Override
    public void g(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final io.realm.internal.n row = c.b();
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
    public String e() {
        c.a().f();
        return c.b().l(b.f);
    }

    @Override
    public void h(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final io.realm.internal.n row = c.b();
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

    /**
     * Only dbRecordCreateTime passes true as the last flag; the four strings pass false. The field
     * names match the lookups in dz.a.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("RealmWorkflowRole", 5, 0);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("roleId", RealmFieldType.STRING, false, false, false);
        builder.a("templateId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Built once when the class loads; f() hands out this same instance.
     */
    private static final OsObjectSchemaInfo a = g();

    public static OsObjectSchemaInfo f() {
        return a;
    }

    public static dz.a a(OsSchemaInfo schemaInfo) {
        return new dz.a(schemaInfo);
    }

    /**
     * The context is filled before construction so the new proxy can read it, and context.f() runs
     * only after the proxy exists.
     */
    private static dz a(BaseRealm realm, io.realm.internal.n row) {
        BaseRealm.a context = (BaseRealm.a) BaseRealm.f_3.get();
        context.a(realm, row, realm.l().c(Author.class), false, Collections.emptyList());
        dz obj = new dz();
        context.f();
        return obj;
    }

    /**
     * An object from a Realm with the same h() is returned unchanged. One whose Realm has a
     * different c_3 is rejected. A cached copy is returned before any new row is made.
     */
    public static Author a(Realm realm, dz.a columnInfo, Author object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.l) {
            final io.realm.internal.l cacheProxy = (io.realm.internal.l) object;
            if (cacheProxy.s_().a() != null) {
                final BaseRealm otherRealm = cacheProxy.s_().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        BaseRealm.a context = (BaseRealm.a) BaseRealm.f_3.get();
        io.realm.internal.l cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Author) cachedRealmObject;
        }
        return b(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * All five fields go into one new row. The proxy is cached under the source, so copying the
     * same source again in this pass returns the first copy.
     */
    public static Author b(Realm realm, dz.a columnInfo, Author newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io.realm.internal.l cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Author) cachedRealmObject;
        }

        ea realmObjectSource = (ea) newObject;
        Table table = realm.c(Author.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields

        builder.a(columnInfo.b, Long.valueOf(realmObjectSource.a()));
        builder.a(columnInfo.c, realmObjectSource.b());
        builder.a(columnInfo.d, realmObjectSource.c());
        builder.a(columnInfo.e, realmObjectSource.d());
        builder.a(columnInfo.f, realmObjectSource.e());

        // Create the underlying object and cache it
        io.realm.internal.n row = builder.b();
        dz managedCopy = a(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * An object already in this Realm (same h()) returns its own row index. Otherwise a new row is
     * recorded in cache before the fields are written. Null strings are skipped, so those columns
     * keep what createRow gave them.
     */
    public static long a(Realm realm, Author object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.l) {
            final io.realm.internal.l cacheProxy = (io.realm.internal.l) object;
            if (cacheProxy.s_().a() != null && cacheProxy.s_().a().h().equals(realm.h())) {
                return cacheProxy.s_().b().c();
            }
        }
        Table table = realm.c(Author.class);
        long tableNativePtr = table.getNativePtr();
        dz.a columnInfo = (dz.a) realm.l().c(Author.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long dbRecordCreateTimeIndex = columnInfo.b;
        ea realmObjectSource = (ea) object;
        Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, realmObjectSource.a(), false);
        String realmGet$description = realmObjectSource.b();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$description, false);
        }
        String realmGet$name = realmObjectSource.c();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        }
        String realmGet$roleId = realmObjectSource.d();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$roleId, false);
        }
        String realmGet$templateId = realmObjectSource.e();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        }
        return rowIndex;
    }

    /**
     * Same as a(t, Author, Map) except that null strings are written explicitly as null instead of
     * being skipped.
     */
    public static long b(Realm realm, Author object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.l) {
            final io.realm.internal.l cacheProxy = (io.realm.internal.l) object;
            if (cacheProxy.s_().a() != null && cacheProxy.s_().a().h().equals(realm.h())) {
                return cacheProxy.s_().b().c();
            }
        }
        Table table = realm.c(Author.class);
        long tableNativePtr = table.getNativePtr();
        dz.a columnInfo = (dz.a) realm.l().c(Author.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long dbRecordCreateTimeIndex = columnInfo.b;
        ea realmObjectSource = (ea) object;
        Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, realmObjectSource.a(), false);
        String realmGet$description = realmObjectSource.b();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$name = realmObjectSource.c();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$roleId = realmObjectSource.d();
        if (realmGet$roleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$roleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$templateId = realmObjectSource.e();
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
    public static Author a(Author realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Author unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Author();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Author) cachedObject.b;
            } else {
                unmanagedObject = (Author) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Deep copy of dbRecordCreateTime
        ((ea) unmanagedObject).a(((ea) realmObject).a());
        // Deep copy of description
        ((ea) unmanagedObject).e(((ea) realmObject).b());
        // Deep copy of name
        ((ea) unmanagedObject).f(((ea) realmObject).c());
        // Deep copy of roleId
        ((ea) unmanagedObject).g(((ea) realmObject).d());
        // Deep copy of templateId
        ((ea) unmanagedObject).h(((ea) realmObject).e());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When ab.b(this) is false, the fixed text is returned and no field is read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowRole = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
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

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so equal proxies hash alike. The long
        // index is folded by xoring its halves: 0x100000002 gives 3.
        String realmName = c.a().h();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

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

        dz aRealmWorkflowRole = (dz)o;

        String path = c.a().h();
        String otherPath = aRealmWorkflowRole.c.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aRealmWorkflowRole.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.b().c() != aRealmWorkflowRole.c.b().c()) return false;

        return true;
    }
}
