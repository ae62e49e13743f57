package io.realm;

import com.galvinia.soltenor.realm.model.Milestone;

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

public class cx extends Milestone
        implements RealmObjectProxy, cy {

    /**
     * Column keys for the five properties, in the order h() declares them. The extra field a holds
     * the value read from the schema via b().
     */
    static final class a extends ColumnInfo {
        long b;
        long c;
        long d;
        long e;
        long f;
        long a;

        a(OsSchemaInfo schemaInfo) {
            // The 5 must match the number of properties registered below and in h().
            super(5);
            // This table name must match the one in h(). The proxy extends Milestone, but its
            // columns are looked up under this name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTrainingQuizCustomField");
            this.b = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = a("fieldId", "fieldId", objectSchemaInfo);
            this.d = a("isCorrect", "isCorrect", objectSchemaInfo);
            this.e = a("name", "name", objectSchemaInfo);
            this.f = a("value", "value", objectSchemaInfo);
            this.a = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final cx.a src_ = (cx.a) src;
            final cx.a dst_ = (cx.a) dst;
            dst_.b = src_.b;
            dst_.c = src_.c;
            dst_.d = src_.d;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.a = src_.a;
        }
    }

    /**
     * Built once per class load and shared by every instance through g().
     */
    private static final OsObjectSchemaInfo a = h();

    private cx.a b;
    private ProxyState<Milestone> c;

    cx() {
        c.g();
    }

    @Override
    public void t_() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        this.b = (cx.a) realmContext.c();
        this.c = new ProxyState<>(this);
        c.a(realmContext.a());
        c.a(realmContext.b());
        c.a(realmContext.d());
        c.a(realmContext.e());
    }

    @SuppressWarnings("cast")
    public long b() {
        // Every getter and setter calls c.a().f() before touching the row.
        c.a().f();
        return (long) c.b().g(b.b);
    }

    public void a(long value) {
        // While c.f() is true, writes go through the row's table. If c.c() is false the value is
        // dropped silently.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            row.b().a(b.b, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.b, value);
    }

    @SuppressWarnings("cast")
    public String c() {
        c.a().f();
        return (java.lang.String) c.b().l(b.c);
    }

    public void d(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        // A null string goes through c(column) rather than a(column, value); the two calls are not
        // interchangeable.
        if (value == null) {
            c.b().c(b.c);
            return;
        }
        c.b().a(b.c, value);
    }

    @SuppressWarnings("cast")
    public int d() {
        c.a().f();
        // The column is stored as a 64-bit integer and narrowed here. A stored value of 4294967297
        // reads back as 1.
        return (int) c.b().g(b.d);
    }

    public void b(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            row.b().a(b.d, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.d, value);
    }

    @SuppressWarnings("cast")
    public String e() {
        c.a().f();
        return (java.lang.String) c.b().l(b.e);
    }

    public void e(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
            } else {
                row.b().a(b.e, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.e);
            return;
        }
        c.b().a(b.e, value);
    }

    @SuppressWarnings("cast")
    public String f() {
        c.a().f();
        return (java.lang.String) c.b().l(b.f);
    }

    public void f(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.f, row.c(), true);
            } else {
                row.b().a(b.f, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.f);
            return;
        }
        c.b().a(b.f, value);
    }

    private static OsObjectSchemaInfo h() {
        // Five properties, matching super(5) in the column info. Only the two INTEGER columns pass
        // true as the last flag; the three STRING columns accept null through the setters' null
        // branches.
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("RealmTrainingQuizCustomField", 5, 0);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("fieldId", RealmFieldType.STRING, false, false, false);
        builder.a("isCorrect", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("value", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo g() {
        return a;
    }

    public static cx.a a(OsSchemaInfo schemaInfo) {
        return new cx.a(schemaInfo);
    }

    private static cx a(BaseRealm realm, Row row) {
        // The context is filled immediately before the proxy is built, so the new instance reads
        // realm, row and column info from it. ctx.f() runs only after construction.
        final BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
        ctx.a(realm, row, realm.l().c(Milestone.class), false, Collections.<String>emptyList());
        cx obj = new cx();
        ctx.f();
        return obj;
    }

    public static Milestone a(Realm realm, cx.a columnInfo, Milestone object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy obj = (RealmObjectProxy) object;
            if (obj.s_().a() != null) {
                final BaseRealm otherRealm = obj.s_().a();
                // An object managed on another thread is rejected outright, before any copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in a realm with the same h() is returned unchanged rather than
                // duplicated.
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created during this same copy, so a repeated or
        // cyclic reference reuses one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Milestone) cachedRealmObject;
        } else {
            return b(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Milestone b(Realm realm, cx.a columnInfo, Milestone newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Milestone) cachedRealmObject;
        } else {
            cy realmObjectSource = (cy) newObject;
            Table table = realm.c(Milestone.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

            // Each getter is read exactly once, in column order, into the builder before the row
            // is created.
            builder.a(columnInfo.b, realmObjectSource.b());

            builder.a(columnInfo.c, realmObjectSource.c());

            builder.a(columnInfo.d, realmObjectSource.d());

            builder.a(columnInfo.e, realmObjectSource.e());

            builder.a(columnInfo.f, realmObjectSource.f());

            // Create the underlying object and cache it
            cx row = a(realm, builder.b());
            // Cached after creation so later references to newObject in the same pass get this
            // proxy instead of a second row.
            cache.put(newObject, row);

            return row;
        }
    }

    public static long a(Realm realm, Milestone object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Objects already managed by this realm are not reinserted; their existing row index
            // is returned.
            if (objProxy.s_().a() != null && objProxy.s_().a().h().equals(realm.h())) {
                return objProxy.s_().b().c();
            }
        }
        Table table = realm.c(Milestone.class);
        long tableNativePtr = table.getNativePtr();
        cx.a columnInfo = (cx.a) realm.l().c(Milestone.class);
        // No lookup by field value: every other object gets a fresh row.
        long rowIndex = OsObject.createRow(table);
        // Cached before the columns are set, so the index is recorded even if a later write fails.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cy) object).b(), false);
        String realmGet$fieldId = ((cy) object).c();
        // A null string is skipped, so the new row keeps that column's default.
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$fieldId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((cy) object).d(), false);
        String realmGet$name = ((cy) object).e();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        String realmGet$value = ((cy) object).f();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$value, false);
        }
        return rowIndex;
    }

    public static long b(Realm realm, Milestone object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.s_().a() != null && objProxy.s_().a().h().equals(realm.h())) {
                return objProxy.s_().b().c();
            }
        }
        Table table = realm.c(Milestone.class);
        long tableNativePtr = table.getNativePtr();
        cx.a columnInfo = (cx.a) realm.l().c(Milestone.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cy) object).b(), false);
        String realmGet$fieldId = ((cy) object).c();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$fieldId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((cy) object).d(), false);
        String realmGet$name = ((cy) object).e();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$value = ((cy) object).f();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    public static Milestone a(Milestone realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or once maxDepth is passed. Depth 0 is the top object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Milestone unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Milestone();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as is. Example: first
            // seen at depth 1 and now reached at depth 3, the depth-1 copy is returned.
            if (currentDepth >= cachedObject.a) {
                return (Milestone) cachedObject.b;
            } else {
                // Reached now at a shallower depth than before, so the same instance is refilled
                // and its depth lowered. Example: cached at depth 3, now at depth 1, the entry
                // becomes 1.
                unmanagedObject = (Milestone) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        cy unmanagedCopy = (cy) unmanagedObject;
        cy realmSource = (cy) realmObject;
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.d(realmSource.c());
        unmanagedCopy.b(realmSource.d());
        unmanagedCopy.e(realmSource.e());
        unmanagedCopy.f(realmSource.f());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Field getters are not called when RealmObject.b(this) is false.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizCustomField = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("dbRecordCreateTime:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fieldId:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isCorrect:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("value:");
        stringBuilder.append(f() != null ? f() : "null");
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
        String realmName = c.a().h();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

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

        cx aCustomField = (cx)o;

        String path = c.a().h();
        String otherPath = aCustomField.c.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aCustomField.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.b().c() != aCustomField.c.b().c()) return false;

        return true;
    }

}
