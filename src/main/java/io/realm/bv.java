package io.realm;

import com.galvinia.soltenor.realm.model.Label;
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
public class bv extends Label
    implements RealmObjectProxy, bw {

    /**
     * The count passed to super must equal the number of addColumnDetails calls, here one.
     */
    static final class a extends ColumnInfo {
        long b;
        long a;

        a(OsSchemaInfo schemaInfo) {
            super(1);
            // This must match the name used in f(), or the lookup reads another table's columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AaCommRealmString");
            this.b = addColumnDetails("value", "value", objectSchemaInfo);
            this.a = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final bv.a src = (bv.a) rawSrc;
            final bv.a dst = (bv.a) rawDst;
            dst.b = src.b;
            dst.a = src.a;
        }
    }

    private bv.a b;
    private ProxyState<Label> c;

    bv() {
        // c has no field initializer, so a value set through realm$injectObjectContext during the
        // superclass constructor is kept here. If it was never set, this call throws
        // NullPointerException.
        c.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.c != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.b = (bv.a) context.c();
        this.c = new ProxyState<Label>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    @Override
    public String b() {
        c.a().f();
        return c.b().l(b.b);
    }

    @Override
    public void b(String value) {
        // Null is never passed to a string writer; in both branches it goes to a separate call.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
                return;
            }
            row.b().a(b.b, row.c(), (String)value, true);
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.b);
            return;
        }
        c.b().a(b.b, value);
    }

    private static OsObjectSchemaInfo f() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmString", 1, 0);
        builder.a("value", RealmFieldType.STRING, false, true, false);
        return builder.a();
    }

    private static final OsObjectSchemaInfo a = f();

    public static OsObjectSchemaInfo e() {
        return a;
    }

    public static bv.a a(OsSchemaInfo schemaInfo) {
        return new bv.a(schemaInfo);
    }

    /**
     * context.a must run before new bv(), because the proxy takes its realm and row from that
     * context in realm$injectObjectContext. context.f() follows only once the proxy exists.
     */
    private static bv a(BaseRealm realm, Row row) {
        // Bind the new proxy to the given row through the thread's object context
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        context.a(realm, row, realm.l().c(Label.class), false, Collections.<String> emptyList());
        bv proxy = new bv();
        context.f();
        return proxy;
    }

    /**
     * An object already in this realm is returned unchanged, and a cached copy is returned as is,
     * so each source is copied at most once per cache. Objects from another thread's realm are
     * rejected.
     */
    public static Label a(Realm realm, bv.a columnInfo, Label object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Label) cachedRealmObject;
        }

        return b(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The copy is cached only after its row has been built, keyed by the source object.
     */
    public static Label b(Realm realm, bv.a columnInfo, Label newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Label) cachedRealmObject;
        }

        bw realmObjectSource = (bw) newObject;

        Table table = realm.c(Label.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.b, realmObjectSource.b());

        // Create the underlying object and cache it
        bv realmObjectCopy = a(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * An object already managed by this realm yields its own row index. A null value is never
     * written, so the column stays as the new row has it.
     */
    public static long a(Realm realm, Label object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.c(Label.class);
        long tableNativePtr = table.getNativePtr();
        bv.a columnInfo = (bv.a) realm.l().c(Label.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String value = ((bw) object).b();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, value, false);
        }
        return rowIndex;
    }

    /**
     * Same as a(Realm, Label, Map), except that a null value is written explicitly with
     * nativeSetNull.
     */
    public static long b(Realm realm, Label object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.c(Label.class);
        long tableNativePtr = table.getNativePtr();
        bv.a columnInfo = (bv.a) realm.l().c(Label.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String value = ((bw) object).b();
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
    public static Label a(Label realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Label unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Label();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Label) cachedObject.b;
            } else {
                unmanagedObject = (Label) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        bw unmanagedCopy = (bw) unmanagedObject;
        bw realmSource = (bw) realmObject;

        // Deep copy of value
        unmanagedCopy.b(realmSource.b());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Fields are read only after this check passes; otherwise the fixed text is returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmString = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(b() != null ? b() : "null");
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

        bv aRealmString = (bv)o;

        String path = c.a().h();
        String otherPath = aRealmString.c.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aRealmString.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.b().c() == aRealmString.c.b().c();
    }
}
