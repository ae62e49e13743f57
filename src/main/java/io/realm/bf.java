package io.realm;

import com.galvinia.soltenor.realm.model.Message2;
import com.galvinia.soltenor.realm.model.Note2;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.l;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class bf extends Message2 implements bg, io.realm.internal.RealmObjectProxy {

    /**
     * Built once when the class loads; i() always hands out this same instance.
     */
    private static final OsObjectSchemaInfo a = j();

    private bf.a b;
    private ProxyState<Message2> c;

    bf() {
        c.g();
    }

    @Override
    public void t_() {
        // Runs once per proxy; later calls keep the state and column keys already set.
        if (c != null) {
            return;
        }
        // Column info and the values passed to the state come from the per-thread context that
        // a(BaseRealm, row) fills just before constructing the proxy.
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        this.b = (bf.a) context.c();
        this.c = new ProxyState<Message2>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    // dbRecordCreateTime
    @SuppressWarnings("cast")
    public long d() {
        c.a().f();
        return (long) c.b().g(b.b);
    }

    public void a(long value) {
        // The first branch returns without writing when c.c() is false and writes through the
        // row's table with the row key; the second calls c.a().f() first, as every getter does.
        if (c.f()) {
            if (!c.c()) { return; }
            final io.realm.internal.n row = c.b();
            row.b().a(b.b, row.c(), value, true);
        } else {
            c.a().f();
            c.b().a(b.b, value);
        }
    }

    // targetType
    @SuppressWarnings("cast")
    public String e() {
        c.a().f();
        return (java.lang.String) c.b().l(b.c);
    }

    public void d(String value) {
        if (c.f()) {
            if (!c.c()) { return; }
            final io.realm.internal.n row = c.b();
            // A null string is written as a null cell, not as a value; the targetId and postId
            // setters follow the same pattern.
            if (value == null) {
                row.b().a(b.c, row.c(), true);
                return;
            }
            row.b().a(b.c, row.c(), value, true);
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.c);
                return;
            }
            c.b().a(b.c, value);
        }
    }

    // targetId
    @SuppressWarnings("cast")
    public String f() {
        c.a().f();
        return (java.lang.String) c.b().l(b.d);
    }

    public void e(String value) {
        if (c.f()) {
            if (!c.c()) { return; }
            final io.realm.internal.n row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
                return;
            }
            row.b().a(b.d, row.c(), value, true);
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.d);
                return;
            }
            c.b().a(b.d, value);
        }
    }

    // postId
    @SuppressWarnings("cast")
    public String g() {
        c.a().f();
        return (java.lang.String) c.b().l(b.e);
    }

    public void f(String value) {
        if (c.f()) {
            if (!c.c()) { return; }
            final io.realm.internal.n row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
                return;
            }
            row.b().a(b.e, row.c(), value, true);
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.e);
                return;
            }
            c.b().a(b.e, value);
        }
    }

    // target
    public Note2 h() {
        c.a().f();
        // A null link reads as null; otherwise the linked Note2 is looked up by the stored row
        // key.
        if (c.b().a(b.f)) {
            return null;
        }
        return c.a().a(Note2.class, c.b().n(b.f), false, Collections.<String>emptyList());
    }

    public void b(Note2 value) {
        if (c.f()) {
            if (!c.c()) { return; }
            // A field name listed in c.d() is left untouched, so "target" must match the schema
            // name exactly.
            if (c.d().contains("target")) {
                return;
            }
            // A value for which ab.c is false is first passed through this realm's a(...), and
            // that result, not the caller's object, is linked.
            if (value != null && !(ab.c(value))) {
                value = ((Realm) c.a()).a((value), new ImportFlag[]{});
            }
            final io.realm.internal.n row = c.b();
            if (value == null) {
                row.o(b.f);
                return;
            }
            // The link stores the target's row key, read from the target's own proxy state.
            c.a(value);
            row.b().b(b.f, row.c(), ((l) value).s_().b().c(), true);
        } else {
            c.a().f();
            if (value == null) {
                c.b().o(b.f);
                return;
            }
            c.a(value);
            c.b().b(b.f, ((l) value).s_().b().c());
        }
    }

    // Builds the expected schema of the "AaCommRealmPostLinkage" table.
    private static OsObjectSchemaInfo j() {
        // The 5 equals the number of properties added below; change it when adding or removing
        // one.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("AaCommRealmPostLinkage", 5, 0);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("targetType", RealmFieldType.STRING, false, true, false);
        builder.a("targetId", RealmFieldType.STRING, false, false, false);
        builder.a("postId", RealmFieldType.STRING, false, false, false);
        // This linked class name goes with the Note2 type that h() and b(Note2) read and write.
        builder.a("target", RealmFieldType.OBJECT, "AaCommRealmPostLinkageTarget");
        return builder.a();
    }

    public static OsObjectSchemaInfo i() {
        return a;
    }

    public static bf.a a(OsSchemaInfo schemaInfo) {
        return new bf.a(schemaInfo);
    }

    // Wraps a row in a new proxy bound to the given realm.
    private static bf a(BaseRealm realm, io.realm.internal.n row) {
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        // The context must be filled before new bf() and followed by context.f(), because t_()
        // reads its column info and state from it.
        context.a(realm,
                row,
                realm.l().c(Message2.class),
                false,
                Collections.<String>emptyList());
        bf obj = new bf();
        context.f();
        return obj;
    }

    // Returns the object itself when it is already managed by this realm, otherwise a managed copy.
    public static Message2 a(Realm realm, bf.a columnInfo, Message2 object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof l) {
            final l cachedRealmObject = (l) object;
            if (cachedRealmObject.s_().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.s_().a();
                // Objects owned by a realm on another thread are rejected rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path means the object is already stored here, so it is returned as is
                // and nothing is copied.
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmContext context = BaseRealm.objectContext.get();
        // A copy already made in this pass is returned, so one source object maps to one row.
        l existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (Message2) existingRealmObject;
        } else {
            return b(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Copies an object into the realm, including its target.
    public static Message2 b(Realm realm, bf.a columnInfo, Message2 newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        l cachedRealmObject = (l) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message2) cachedRealmObject;
        }

        bg realmObjectSource = (bg) newObject;
        Table table = realm.c(Message2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Scalar fields go into the builder before the row exists; the target link can only be set
        // once the row has been created.
        builder.a(columnInfo.b, realmObjectSource.d());
        builder.a(columnInfo.c, realmObjectSource.e());
        builder.a(columnInfo.d, realmObjectSource.f());
        builder.a(columnInfo.e, realmObjectSource.g());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        bf realmObjectCopy = a(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        Note2 targetObj = realmObjectSource.h();
        // A null target is written explicitly, which clears the link on the new copy.
        if (targetObj == null) {
            realmObjectCopy.b(null);
        } else {
            // A target already copied in this pass is reused, keeping shared or cyclic targets to
            // one row each.
            Note2 cachetarget = (Note2) cache.get(targetObj);
            if (cachetarget != null) {
                realmObjectCopy.b(cachetarget);
            } else {
                realmObjectCopy.b(bh.copyOrUpdate(realm, (bh.a) realm.l().c(Note2.class), targetObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    // Inserts a new row; null values are left unset.
    public static long a(Realm realm, Message2 object, Map<RealmModel, Long> cache) {
        if (object instanceof l) {
            l realmObject = (l) object;
            // An object already stored in this realm is not inserted again; its existing row key
            // is returned.
            if (realmObject.s_().a() != null && realmObject.s_().a().h().equals(realm.h())) {
                return realmObject.s_().b().c();
            }
        }
        Table table = realm.c(Message2.class);
        long tableNativePtr = table.getNativePtr();
        bf.a columnInfo = (bf.a) realm.l().c(Message2.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the row before writing the link lets a cycle back to this object resolve to this
        // row instead of inserting it again.
        cache.put(object, rowIndex);
        // dbRecordCreateTime is always written; only the string fields and the link can be
        // skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((bg) object).d(), false);
        String realmGet$targetType = ((bg) object).e();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$targetType, false);
        }
        String realmGet$targetId = ((bg) object).f();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$targetId, false);
        }
        String realmGet$postId = ((bg) object).g();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$postId, false);
        }

        Note2 targetObj = ((bg) object).h();
        if (targetObj != null) {
            Long cachetarget = cache.get(targetObj);
            if (cachetarget == null) {
                // An uncached target is inserted first so that its row key exists for the link.
                cachetarget = bh.insert(realm, targetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cachetarget, false);
        }
        return rowIndex;
    }

    // Inserts a new row; null values are written as null.
    public static long b(Realm realm, Message2 object, Map<RealmModel, Long> cache) {
        if (object instanceof l) {
            l realmObject = (l) object;
            if (realmObject.s_().a() != null && realmObject.s_().a().h().equals(realm.h())) {
                return realmObject.s_().b().c();
            }
        }
        Table table = realm.c(Message2.class);
        long tableNativePtr = table.getNativePtr();
        bf.a columnInfo = (bf.a) realm.l().c(Message2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((bg) object).d(), false);
        String realmGet$targetType = ((bg) object).e();
        if (realmGet$targetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$targetType, false);
        } else {
            // Unlike a(Realm, Message2, Map), nulls are written explicitly, so every column of the
            // new row is set.
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$targetId = ((bg) object).f();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$postId = ((bg) object).g();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$postId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        Note2 targetObj = ((bg) object).h();
        if (targetObj != null) {
            Long cachetarget = cache.get(targetObj);
            if (cachetarget == null) {
                cachetarget = bh.insertOrUpdate(realm, targetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cachetarget, false);
        } else {
            // A missing target clears the link instead of leaving it as is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }
        return rowIndex;
    }

    // Creates an unmanaged copy down to the given depth.
    public static Message2 a(Message2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // maxDepth bounds the copy: with maxDepth 0 this object is copied, but its target, at
        // depth 1, comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Message2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Message2();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Message2) cachedObject.b;
            } else {
                unmanagedObject = (Message2) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        bg unmanagedCopy = (bg) unmanagedObject;
        bg realmSource = (bg) realmObject;
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.d(realmSource.e());
        unmanagedCopy.e(realmSource.f());
        unmanagedCopy.f(realmSource.g());

        // Deep copy of target
        unmanagedCopy.b(bh.createDetachedCopy(realmSource.h(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When ab.b(this) is false a placeholder is returned and no field is read.
        if (!ab.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostLinkage = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetType:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        // Only a type name is printed for the target, so a cycle of links cannot recurse here.
        stringBuilder.append(h() != null ? "AaCommRealmPostLinkageTarget" : "null");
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
        // Built from the same three values that equals compares, so equal proxies always hash
        // alike.
        String realmName = c.a().h();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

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
        bf aCommRealmPostLinkage = (bf)o;

        String path = c.a().h();
        String otherPath = aCommRealmPostLinkage.c.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aCommRealmPostLinkage.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.b().c() != aCommRealmPostLinkage.c.b().c()) return false;

        return true;
    }

    // Column keys of the "AaCommRealmPostLinkage" table.
    static final class a extends io.realm.internal.ColumnInfo {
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

        a(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AaCommRealmPostLinkage");
            this.b = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = a("targetType", "targetType", objectSchemaInfo);
            this.d = a("targetId", "targetId", objectSchemaInfo);
            this.e = a("postId", "postId", objectSchemaInfo);
            this.f = a("target", "target", objectSchemaInfo);
            this.a = objectSchemaInfo.b();
        }

        /**
         * Must copy every field declared above; a field added to the constructor but not here
         * keeps its old value in dst.
         */
        @Override
        protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            final bf.a src = (bf.a) rawSrc;
            final bf.a dst = (bf.a) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }
}
