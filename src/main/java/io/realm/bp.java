package io.realm;

import com.galvinia.soltenor.realm.model.Label;
import com.galvinia.soltenor.realm.model.Location2;
import com.galvinia.soltenor.realm.model.Project2;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class bp extends Project2
    implements
        bq,
        RealmObjectProxy {

    static final class a extends ColumnInfo {

        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long a;

        a(OsSchemaInfo schemaInfo) {
            // 26 matches the lookups for b through A. a is filled separately and is not counted.
            super(26);
            // The schema name is not the Java class name. This lookup and U() must use the same
            // string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AaCommRealmPostSummary");
            this.b = a("postId", "postId", objectSchemaInfo);
            this.c = a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.d = a("createDate", "createDate", objectSchemaInfo);
            this.e = a("updateDate", "updateDate", objectSchemaInfo);
            this.f = a("isLikable", "isLikable", objectSchemaInfo);
            this.g = a("title", "title", objectSchemaInfo);
            this.h = a("displayEnd", "displayEnd", objectSchemaInfo);
            this.i = a("displayStart", "displayStart", objectSchemaInfo);
            this.j = a("isSharable", "isSharable", objectSchemaInfo);
            this.k = a("caption", "caption", objectSchemaInfo);
            this.l = a("categoryIds", "categoryIds", objectSchemaInfo);
            this.m = a("images", "images", objectSchemaInfo);
            this.n = a("shares", "shares", objectSchemaInfo);
            this.o = a("likes", "likes", objectSchemaInfo);
            this.p = a("linkage", "linkage", objectSchemaInfo);
            this.q = a("popularity", "popularity", objectSchemaInfo);
            this.r = a("shareUrl", "shareUrl", objectSchemaInfo);
            this.s = a("isShowInCalendar", "isShowInCalendar", objectSchemaInfo);
            this.t = a("calendarStart", "calendarStart", objectSchemaInfo);
            this.u = a("calendarEnd", "calendarEnd", objectSchemaInfo);
            this.v = a("advertisementStart", "advertisementStart", objectSchemaInfo);
            this.w = a("advertisementEnd", "advertisementEnd", objectSchemaInfo);
            this.x = a("isAdvertisement", "isAdvertisement", objectSchemaInfo);
            this.y = a("advertisementBgColor", "advertisementBgColor", objectSchemaInfo);
            this.z = a("advertisementTextColor", "advertisementTextColor", objectSchemaInfo);
            this.A = a("sortTitle", "sortTitle", objectSchemaInfo);
            this.a = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final bp.a src2 = (bp.a) src;
            final bp.a dst2 = (bp.a) dst;
            dst2.b = src2.b;
            dst2.c = src2.c;
            dst2.d = src2.d;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
            dst2.u = src2.u;
            dst2.v = src2.v;
            dst2.w = src2.w;
            dst2.x = src2.x;
            dst2.y = src2.y;
            dst2.z = src2.z;
            dst2.A = src2.A;
            dst2.a = src2.a;
        }
    }

    /**
     * Built once when the class loads; T() hands out this same instance.
     */
    private static final OsObjectSchemaInfo a = U();

    private bp.a b;
    private ProxyState<Project2> c;
    private RealmList<Label> d;
    private RealmList<String> e;
    private RealmList<Location2> f;

    /**
     * c is not assigned in this constructor, so it relies on t_() having run first. Otherwise this
     * line throws NullPointerException.
     */
    bp() {
        c.g();
    }

    @Override
    public void t_() {
        // Runs at most once per proxy. Once c is set, later calls leave the state untouched.
        if (this.c != null) {
            return;
        }
        // The context must already hold this proxy's realm, row and column info, as a(BaseRealm,
        // Row) and the copy-or-update path arrange.
        final BaseRealm.RealmContext context = (BaseRealm.RealmContext) BaseRealm.f_3.get();
        this.b = (bp.a) context.c();
        this.c = new ProxyState<Project2>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    @Override
    public String t() {
        c.a().f();
        return c.b().l(b.b);
    }

    @Override
    public void f(String value) {
        // The primary key can never be changed through this proxy: one branch ignores the value
        // and the other throws. postId is written only by the builders and by the row creation in
        // the static methods below.
        if (c.f()) {
            // The primary key is only set while the object is being created
            return;
        }

        c.a().f();
        throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public long u() {
        c.a().f();
        return c.b().g(b.c);
    }

    @Override
    public void a(long value) {
        // When c.f() holds, the write goes through the table with this row's key and is dropped if
        // c.c() does not hold. Otherwise it goes through the row after c.a().f(). Every scalar
        // setter below follows this pattern.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.c, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.c, value);
    }

    @Override
    public Double v() {
        c.a().f();
        if (c.b().b(b.d)) {
            return null;
        }
        return c.b().j(b.d);
    }

    @Override
    public void i(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.d);
        } else {
            c.b().a(b.d, value);
        }
    }

    @Override
    public Double w() {
        c.a().f();
        if (c.b().b(b.e)) {
            return null;
        }
        return c.b().j(b.e);
    }

    @Override
    public void j(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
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
        } else {
            c.b().a(b.e, value);
        }
    }

    @Override
    public int x() {
        c.a().f();
        // The column value is narrowed to int. A stored value beyond int range keeps only its low
        // 32 bits: 4294967301 (2^32 + 5) reads as 5.
        return (int) c.b().g(b.f);
    }

    @Override
    public void g(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.f, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.f, value);
    }

    @Override
    public String y() {
        c.a().f();
        return c.b().l(b.g);
    }

    @Override
    public void g(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.g, row.c(), true);
            } else {
                row.b().a(b.g, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.g);
        } else {
            c.b().a(b.g, value);
        }
    }

    @Override
    public Double z() {
        c.a().f();
        if (c.b().b(b.h)) {
            return null;
        }
        return c.b().j(b.h);
    }

    @Override
    public void k(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.h, row.c(), true);
            } else {
                row.b().a(b.h, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.h);
        } else {
            c.b().a(b.h, value);
        }
    }

    @Override
    public Double A() {
        c.a().f();
        if (c.b().b(b.i)) {
            return null;
        }
        return c.b().j(b.i);
    }

    @Override
    public void l(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.i, row.c(), true);
            } else {
                row.b().a(b.i, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.i);
        } else {
            c.b().a(b.i, value);
        }
    }

    @Override
    public int B() {
        c.a().f();
        return (int) c.b().g(b.j);
    }

    @Override
    public void h(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.j, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.j, value);
    }

    @Override
    public String C() {
        c.a().f();
        return c.b().l(b.k);
    }

    @Override
    public void h(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.k, row.c(), true);
            } else {
                row.b().a(b.k, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.k);
        } else {
            c.b().a(b.k, value);
        }
    }

    @Override
    public RealmList<Label> D() {
        c.a().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // The wrapper is built on the first call and reused afterwards; nothing in this class
            // resets it.
            OsList osList = c.b().d(b.l);
            d = new RealmList<Label>(Label.class, osList, c.a());
            return d;
        }
    }

    @Override
    public void d(RealmList<Label> value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            // When c.d() names categoryIds, the call returns without writing the list.
            if (c.d().contains("categoryIds")) {
                return;
            }
            // Items that are neither null nor accepted by RealmObject.c are replaced by the result
            // of realm.a. A new list is built, so the caller's list is left unchanged.
            if (value != null && !value.b()) {
                final Realm realm = (Realm) c.a();
                final RealmList<Label> original = value;
                value = new RealmList<Label>();
                for (Label item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.add(item);
                    } else {
                        Label newObject = realm.a(item, new ImportFlag[0]);
                        value.add(newObject);
                    }
                }
            }
        }

        c.a().f();
        OsList osList = c.b().d(b.l);
        long objKey;
        // A null value always takes the else branch and leaves the list empty.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Label linkedObject = value.get(i);
                c.a(linkedObject);
                // The cast requires each element to be a RealmObjectProxy at this point; any other
                // object fails here with ClassCastException.
                objKey = ((RealmObjectProxy) linkedObject).s_().b().c();
                osList.b(i, objKey);
            }
        } else {
            // Otherwise, remove all and add all
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Label linkedObject = value.get(i);
                c.a(linkedObject);
                objKey = ((RealmObjectProxy) linkedObject).s_().b().c();
                osList.b(objKey);
            }
        }
    }

    @Override
    public RealmList<String> E() {
        c.a().f();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            // The wrapper is built on the first call and reused afterwards; nothing in this class
            // resets it.
            OsList osList = c.b().a(b.m, RealmFieldType.STRING_LIST);
            e = new RealmList<String>(String.class, osList, c.a());
            return e;
        }
    }

    @Override
    public void e(RealmList<String> value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            if (c.d().contains("images")) {
                return;
            }
        }

        c.a().f();
        OsList osList = c.b().a(b.m, RealmFieldType.STRING_LIST);
        // images is always emptied and refilled; unlike the linked lists, there is no in-place
        // path. A null value leaves it empty.
        osList.b();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            String linkedObject = value.get(i);
            // A null string is stored as a null entry.
            if (linkedObject == null) {
                osList.a();
            } else {
                osList.a(linkedObject);
            }
        }
    }

    @Override
    public int F() {
        c.a().f();
        return (int) c.b().g(b.n);
    }

    @Override
    public void i(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.n, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.n, value);
    }

    @Override
    public int G() {
        c.a().f();
        return (int) c.b().g(b.o);
    }

    @Override
    public void j(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.o, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.o, value);
    }

    @Override
    public RealmList<Location2> H() {
        c.a().f();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            // The wrapper is built on the first call and reused afterwards; nothing in this class
            // resets it.
            OsList osList = c.b().d(b.p);
            f = new RealmList<Location2>(Location2.class, osList, c.a());
            return f;
        }
    }

    @Override
    public void f(RealmList<Location2> value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            // When c.d() names linkage, the call returns without writing the list.
            if (c.d().contains("linkage")) {
                return;
            }
            // Items that are neither null nor accepted by RealmObject.c are replaced by the result
            // of realm.a, in a new list that keeps their order.
            if (value != null && !value.b()) {
                final Realm realm = (Realm) c.a();
                final RealmList<Location2> original = value;
                value = new RealmList<Location2>();
                for (Location2 item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.add(item);
                    } else {
                        Location2 newObject = realm.a(item, new ImportFlag[0]);
                        value.add(newObject);
                    }
                }
            }
        }

        c.a().f();
        OsList osList = c.b().d(b.p);
        long objKey;
        // A null value always takes the else branch and leaves the list empty.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Location2 linkedObject = value.get(i);
                c.a(linkedObject);
                objKey = ((RealmObjectProxy) linkedObject).s_().b().c();
                osList.b(i, objKey);
            }
        } else {
            // Otherwise, remove all and add all
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Location2 linkedObject = value.get(i);
                c.a(linkedObject);
                objKey = ((RealmObjectProxy) linkedObject).s_().b().c();
                osList.b(objKey);
            }
        }
    }

    @Override
    public int I() {
        c.a().f();
        return (int) c.b().g(b.q);
    }

    @Override
    public void k(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.q, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.q, value);
    }

    @Override
    public String J() {
        c.a().f();
        return c.b().l(b.r);
    }

    @Override
    public void i(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.r, row.c(), true);
            } else {
                row.b().a(b.r, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.r);
        } else {
            c.b().a(b.r, value);
        }
    }

    @Override
    public int K() {
        c.a().f();
        return (int) c.b().g(b.s);
    }

    @Override
    public void l(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.s, row.c(), value, true);
            return;
        }

        c.a().f();
        c.b().a(b.s, value);
    }

    @Override
    public Double L() {
        c.a().f();
        if (c.b().b(b.t)) {
            return null;
        }
        return c.b().j(b.t);
    }

    @Override
    public void m(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.t, row.c(), true);
            } else {
                row.b().a(b.t, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.t);
        } else {
            c.b().a(b.t, value);
        }
    }

    @Override
    public Double M() {
        c.a().f();
        if (c.b().b(b.u)) {
            return null;
        }
        return c.b().j(b.u);
    }

    @Override
    public void n(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.u, row.c(), true);
            } else {
                row.b().a(b.u, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.u);
        } else {
            c.b().a(b.u, value);
        }
    }

    @Override
    public Double N() {
        c.a().f();
        if (c.b().b(b.v)) {
            return null;
        }
        return c.b().j(b.v);
    }

    @Override
    public void o(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.v, row.c(), true);
            } else {
                row.b().a(b.v, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.v);
        } else {
            c.b().a(b.v, value);
        }
    }

    @Override
    public Double O() {
        c.a().f();
        if (c.b().b(b.w)) {
            return null;
        }
        return c.b().j(b.w);
    }

    @Override
    public void p(Double value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.w, row.c(), true);
            } else {
                row.b().a(b.w, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.w);
        } else {
            c.b().a(b.w, value);
        }
    }

    @Override
    public Integer P() {
        c.a().f();
        // A null cell is returned as null, not as 0.
        if (c.b().b(b.x)) {
            return null;
        }
        return (int) c.b().g(b.x);
    }

    @Override
    public void b(Integer value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.x, row.c(), true);
            } else {
                row.b().a(b.x, row.c(), value.intValue(), true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.x);
        } else {
            c.b().a(b.x, value.intValue());
        }
    }

    @Override
    public String Q() {
        c.a().f();
        return c.b().l(b.y);
    }

    @Override
    public void j(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.y, row.c(), true);
            } else {
                row.b().a(b.y, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.y);
        } else {
            c.b().a(b.y, value);
        }
    }

    @Override
    public String R() {
        c.a().f();
        return c.b().l(b.z);
    }

    @Override
    public void k(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.z, row.c(), true);
            } else {
                row.b().a(b.z, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.z);
        } else {
            c.b().a(b.z, value);
        }
    }

    @Override
    public String S() {
        c.a().f();
        return c.b().l(b.A);
    }

    @Override
    public void l(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.A, row.c(), true);
            } else {
                row.b().a(b.A, row.c(), value, true);
            }
            return;
        }

        c.a().f();
        if (value == null) {
            c.b().c(b.A);
        } else {
            c.b().a(b.A, value);
        }
    }

    private static OsObjectSchemaInfo U() {
        // 26 must equal both the number of properties added below and the count passed to super()
        // in a. Adding a field means updating this method, a's constructor and copy method, and
        // the copy, insert and update methods.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostSummary", 26, 0);
        builder.a("postId", RealmFieldType.STRING, true, true, false);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.a("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.a("isLikable", RealmFieldType.INTEGER, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, true, false);
        builder.a("displayEnd", RealmFieldType.DOUBLE, false, false, false);
        builder.a("displayStart", RealmFieldType.DOUBLE, false, false, false);
        builder.a("isSharable", RealmFieldType.INTEGER, false, false, true);
        builder.a("caption", RealmFieldType.STRING, false, false, false);
        // Holds Label objects (see D()) under the table name "AaCommRealmString". toString prints
        // this name, not the Java class name.
        builder.a("categoryIds", RealmFieldType.LIST, "AaCommRealmString");
        builder.a("images", RealmFieldType.STRING_LIST, false);
        builder.a("shares", RealmFieldType.INTEGER, false, false, true);
        builder.a("likes", RealmFieldType.INTEGER, false, false, true);
        // Holds Location2 objects under the table name "AaCommRealmPostSummaryLinkage".
        builder.a("linkage", RealmFieldType.LIST, "AaCommRealmPostSummaryLinkage");
        builder.a("popularity", RealmFieldType.INTEGER, false, false, true);
        builder.a("shareUrl", RealmFieldType.STRING, false, false, false);
        builder.a("isShowInCalendar", RealmFieldType.INTEGER, false, false, true);
        builder.a("calendarStart", RealmFieldType.DOUBLE, false, false, false);
        builder.a("calendarEnd", RealmFieldType.DOUBLE, false, false, false);
        builder.a("advertisementStart", RealmFieldType.DOUBLE, false, false, false);
        builder.a("advertisementEnd", RealmFieldType.DOUBLE, false, false, false);
        // isAdvertisement is the one INTEGER column declared with false as its last flag, matching
        // its nullable Integer accessors. Every other INTEGER column pairs with int accessors.
        builder.a("isAdvertisement", RealmFieldType.INTEGER, false, false, false);
        builder.a("advertisementBgColor", RealmFieldType.STRING, false, false, false);
        builder.a("advertisementTextColor", RealmFieldType.STRING, false, false, false);
        builder.a("sortTitle", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo T() {
        return a;
    }

    /**
     * A new column info is made on each call; nothing is cached here.
     */
    public static bp.a a(OsSchemaInfo schemaInfo) {
        return new bp.a(schemaInfo);
    }

    private static bp a(BaseRealm realm, Row row) {
        final BaseRealm.RealmContext context = (BaseRealm.RealmContext) BaseRealm.f_3.get();
        // The context is filled before construction and context.f() runs after, so a t_() call
        // made during construction sees this realm, row and column info.
        context.a(realm, row, realm.l().c(Project2.class), false, Collections.<String>emptyList());
        bp obj = new bp();
        context.f();
        return obj;
    }

    @SuppressWarnings("cast")
    public static Project2 a(Realm realm, bp.a columnInfo,
                                               Project2 object, boolean update,
                                               Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectRow = (RealmObjectProxy) object;
            if (objectRow.s_().a() != null) {
                BaseRealm otherRealm = objectRow.s_().a();
                // Objects whose c_3 differs are rejected outright. Objects from a realm with the
                // same path are returned as they are, without copying.
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmContext context = (BaseRealm.RealmContext) BaseRealm.f_3.get();
        // An object already copied in this pass comes back as its copy, which keeps shared and
        // cyclic references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Project2) cachedRealmObject;
        }

        Project2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Project2.class);
            long pkColumnIndex = columnInfo.b;
            String value = ((bq) object).t();
            long rowIndex;
            // A null key is searched with the null lookup, not the string lookup.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // -1 means no row holds this key, so a fresh copy is made instead of an update.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.a(realm, table.f(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new bp();
                    // The proxy is cached before the update runs, so a nested object that links
                    // back here reuses it instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // finally makes context.f() run even if constructing the proxy throws.
                    context.f();
                }
            }
        }

        // When no row has the key, the copy path gets the caller's update flag, not canUpdate.
        // Nested objects copied there may still be matched by their own keys.
        return (canUpdate) ? a(realm, columnInfo, realmObject, object, cache, flags) : b(realm, columnInfo, object, update, cache, flags);
    }

    public static Project2 b(Realm realm, bp.a columnInfo,
                                       Project2 newObject, boolean update,
                                       Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Project2) cachedRealmObject;
        }

        bq realmSource = (bq) newObject;

        Table table = realm.c(Project2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.b, realmSource.t());
        builder.a(columnInfo.c, realmSource.u());
        builder.a(columnInfo.d, realmSource.v());
        builder.a(columnInfo.e, realmSource.w());
        builder.a(columnInfo.f, realmSource.x());
        builder.a(columnInfo.g, realmSource.y());
        builder.a(columnInfo.h, realmSource.z());
        builder.a(columnInfo.i, realmSource.A());
        builder.a(columnInfo.j, realmSource.B());
        builder.a(columnInfo.k, realmSource.C());
        // images holds strings, so the builder writes it here. categoryIds (l) and linkage (p)
        // wait until the row exists.
        builder.b(columnInfo.m, realmSource.E());
        builder.a(columnInfo.n, realmSource.F());
        builder.a(columnInfo.o, realmSource.G());
        builder.a(columnInfo.q, realmSource.I());
        builder.a(columnInfo.r, realmSource.J());
        builder.a(columnInfo.s, realmSource.K());
        builder.a(columnInfo.t, realmSource.L());
        builder.a(columnInfo.u, realmSource.M());
        builder.a(columnInfo.v, realmSource.N());
        builder.a(columnInfo.w, realmSource.O());
        builder.a(columnInfo.x, realmSource.P());
        builder.a(columnInfo.y, realmSource.Q());
        builder.a(columnInfo.z, realmSource.R());
        builder.a(columnInfo.A, realmSource.S());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.b();
        bp realmObjectCopy = a(realm, row);
        // Without this entry, a linked object pointing back at this one would be copied a second
        // time instead of reaching this row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Label> categoryIdsItems = realmSource.D();
        if (categoryIdsItems != null) {
            RealmList<Label> categoryIdsList = realmObjectCopy.D();
            // Anything already in the new row's list is removed before the source items are
            // appended in order.
            categoryIdsList.clear();
            for (int i = 0; i < categoryIdsItems.size(); i++) {
                Label categoryIdsItem = categoryIdsItems.get(i);
                // Items already copied in this pass are reused, not copied again.
                Label cachecategoryIds = (Label) cache.get(categoryIdsItem);
                if (cachecategoryIds != null) {
                    categoryIdsList.add(cachecategoryIds);
                } else {
                    // The caller's update flag is passed on, so nested Label objects follow the
                    // same copy-or-update choice.
                    categoryIdsList.add(bv.a(realm, (bv.a) realm.l().c(Label.class), categoryIdsItem, update, cache, flags));
                }
            }
        }

        RealmList<Location2> linkageItems = realmSource.H();
        if (linkageItems != null) {
            RealmList<Location2> linkageList = realmObjectCopy.H();
            linkageList.clear();
            for (int i = 0; i < linkageItems.size(); i++) {
                Location2 linkageItem = linkageItems.get(i);
                Location2 cachelinkage = (Location2) cache.get(linkageItem);
                if (cachelinkage != null) {
                    linkageList.add(cachelinkage);
                } else {
                    linkageList.add(bn.a(realm, (bn.a) realm.l().c(Location2.class), linkageItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    public static long a(Realm realm, Project2 object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its own
        // row key is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).s_().a() != null
                && ((RealmObjectProxy) object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).s_().b().c();
        }
        Table table = realm.c(Project2.class);
        long tableNativePtr = table.getNativePtr();
        bp.a columnInfo = (bp.a) realm.l().c(Project2.class);
        long pkColumnIndex = columnInfo.b;
        bq recordInterface = (bq) object;
        String primaryKeyValue = recordInterface.t();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // No row holds this key yet, so one is created carrying it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This branch runs only when a row with this primary key already exists.
            Table.a((Object) primaryKeyValue);
        }
        // The row key is cached before any list is written, so an object linking back to this one
        // resolves to this row instead of recursing.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, recordInterface.u(), false);
        // Only columns that have a value are written. Null fields are skipped, so they keep
        // whatever the row held when it was created or found.
        Double createDate = recordInterface.v();
        if (createDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, createDate, false);
        }
        Double updateDate = recordInterface.w();
        if (updateDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, updateDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, recordInterface.x(), false);
        String title = recordInterface.y();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, title, false);
        }
        Double displayEnd = recordInterface.z();
        if (displayEnd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, displayEnd, false);
        }
        Double displayStart = recordInterface.A();
        if (displayStart != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, displayStart, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, recordInterface.B(), false);
        String caption = recordInterface.C();
        if (caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, caption, false);
        }

        RealmList<Label> categoryIdsList = recordInterface.D();
        if (categoryIdsList != null) {
            // Items are appended without clearing the list first.
            OsList categoryIdsOsList = new OsList(table.f(rowIndex), columnInfo.l);
            for (Label categoryIdsItem : categoryIdsList) {
                Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                if (cacheItemIndexcategoryIds == null) {
                    cacheItemIndexcategoryIds = bv.a(realm, categoryIdsItem, cache);
                }
                categoryIdsOsList.b(cacheItemIndexcategoryIds);
            }
        }
        RealmList<String> imagesList = recordInterface.E();
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.f(rowIndex), columnInfo.m);
            for (String imagesItem : imagesList) {
                // A null string is kept as a null entry, not dropped.
                if (imagesItem == null) {
                    imagesOsList.a();
                } else {
                    imagesOsList.a(imagesItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, recordInterface.F(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, recordInterface.G(), false);

        RealmList<Location2> linkageList = recordInterface.H();
        if (linkageList != null) {
            OsList linkageOsList = new OsList(table.f(rowIndex), columnInfo.p);
            for (Location2 linkageItem : linkageList) {
                Long cacheItemIndexlinkage = cache.get(linkageItem);
                if (cacheItemIndexlinkage == null) {
                    cacheItemIndexlinkage = bn.a(realm, linkageItem, cache);
                }
                linkageOsList.b(cacheItemIndexlinkage);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, recordInterface.I(), false);
        String shareUrl = recordInterface.J();
        if (shareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, recordInterface.K(), false);
        Double calendarStart = recordInterface.L();
        if (calendarStart != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, calendarStart, false);
        }
        Double calendarEnd = recordInterface.M();
        if (calendarEnd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, calendarEnd, false);
        }
        Double advertisementStart = recordInterface.N();
        if (advertisementStart != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, advertisementStart, false);
        }
        Double advertisementEnd = recordInterface.O();
        if (advertisementEnd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, advertisementEnd, false);
        }
        Integer isAdvertisement = recordInterface.P();
        if (isAdvertisement != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, isAdvertisement.longValue(), false);
        }
        String advertisementBgColor = recordInterface.Q();
        if (advertisementBgColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, advertisementBgColor, false);
        }
        String advertisementTextColor = recordInterface.R();
        if (advertisementTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, advertisementTextColor, false);
        }
        String sortTitle = recordInterface.S();
        if (sortTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, sortTitle, false);
        }
        return rowIndex;
    }

    public static long b(Realm realm, Project2 object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its own
        // row key is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).s_().a() != null
                && ((RealmObjectProxy) object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).s_().b().c();
        }
        Table table = realm.c(Project2.class);
        long tableNativePtr = table.getNativePtr();
        bp.a columnInfo = (bp.a) realm.l().c(Project2.class);
        long pkColumnIndex = columnInfo.b;
        bq recordInterface = (bq) object;
        String primaryKeyValue = recordInterface.t();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row is reused and overwritten; there is no separate branch for a duplicate
        // key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, recordInterface.u(), false);
        // Unlike the insert above, nullable columns are written even when null, so old values in
        // an existing row are cleared.
        Double createDate = recordInterface.v();
        if (createDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, createDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Double updateDate = recordInterface.w();
        if (updateDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, updateDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, recordInterface.x(), false);
        String title = recordInterface.y();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Double displayEnd = recordInterface.z();
        if (displayEnd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, displayEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Double displayStart = recordInterface.A();
        if (displayStart != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, displayStart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, recordInterface.B(), false);
        String caption = recordInterface.C();
        if (caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }

        OsList categoryIdsOsList = new OsList(table.f(rowIndex), columnInfo.l);
        RealmList<Label> categoryIdsList = recordInterface.D();
        // A null source list always takes the else branch and leaves the list empty.
        if (categoryIdsList != null && categoryIdsList.size() == categoryIdsOsList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = categoryIdsList.size();
            for (int i = 0; i < objects; i++) {
                Label categoryIdsItem = categoryIdsList.get(i);
                Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                if (cacheItemIndexcategoryIds == null) {
                    // Nested objects go through the same insert-or-update method, not the plain
                    // insert.
                    cacheItemIndexcategoryIds = bv.b(realm, categoryIdsItem, cache);
                }
                categoryIdsOsList.b(i, cacheItemIndexcategoryIds);
            }
        } else {
            // Otherwise, remove all and add all
            categoryIdsOsList.b();
            if (categoryIdsList != null) {
                for (Label categoryIdsItem : categoryIdsList) {
                    Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                    if (cacheItemIndexcategoryIds == null) {
                        cacheItemIndexcategoryIds = bv.b(realm, categoryIdsItem, cache);
                    }
                    categoryIdsOsList.b(cacheItemIndexcategoryIds);
                }
            }
        }

        OsList imagesOsList = new OsList(table.f(rowIndex), columnInfo.m);
        // images is always emptied first, so a null source list leaves it empty.
        imagesOsList.b();
        RealmList<String> imagesList = recordInterface.E();
        if (imagesList != null) {
            for (String imagesItem : imagesList) {
                if (imagesItem == null) {
                    imagesOsList.a();
                } else {
                    imagesOsList.a(imagesItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, recordInterface.F(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, recordInterface.G(), false);
        OsList linkageOsList = new OsList(table.f(rowIndex), columnInfo.p);
        RealmList<Location2> linkageList = recordInterface.H();
        if (linkageList != null && linkageList.size() == linkageOsList.c()) {
            // For lists of equal lengths, set each element directly
            int objects = linkageList.size();
            for (int i = 0; i < objects; i++) {
                Location2 linkageItem = linkageList.get(i);
                Long cacheItemIndexlinkage = cache.get(linkageItem);
                if (cacheItemIndexlinkage == null) {
                    cacheItemIndexlinkage = bn.b(realm, linkageItem, cache);
                }
                linkageOsList.b(i, cacheItemIndexlinkage);
            }
        } else {
            // Otherwise, remove all and add all
            linkageOsList.b();
            if (linkageList != null) {
                for (Location2 linkageItem : linkageList) {
                    Long cacheItemIndexlinkage = cache.get(linkageItem);
                    if (cacheItemIndexlinkage == null) {
                        cacheItemIndexlinkage = bn.b(realm, linkageItem, cache);
                    }
                    linkageOsList.b(cacheItemIndexlinkage);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, recordInterface.I(), false);
        String shareUrl = recordInterface.J();
        if (shareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, shareUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, recordInterface.K(), false);
        Double calendarStart = recordInterface.L();
        if (calendarStart != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, calendarStart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        Double calendarEnd = recordInterface.M();
        if (calendarEnd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, calendarEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        Double advertisementStart = recordInterface.N();
        if (advertisementStart != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, advertisementStart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        Double advertisementEnd = recordInterface.O();
        if (advertisementEnd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, advertisementEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        Integer isAdvertisement = recordInterface.P();
        if (isAdvertisement != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, isAdvertisement.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String advertisementBgColor = recordInterface.Q();
        if (advertisementBgColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, advertisementBgColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String advertisementTextColor = recordInterface.R();
        if (advertisementTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, advertisementTextColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String sortTitle = recordInterface.S();
        if (sortTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, sortTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        return rowIndex;
    }

    public static Project2 a(Project2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Nothing is copied past maxDepth or for a null source; null is returned instead.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Project2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Project2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one is reused as it is. A copy first
            // reached deeper holds fewer linked levels, so it is refilled here and its recorded
            // depth is lowered. Example: with maxDepth 2, an object first met at depth 2 got null
            // lists; met again at depth 1, it is filled with lists reaching down to depth 2.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                Project2 unmanagedCopy = (Project2) cachedObject.b;
                return unmanagedCopy;
            } else {
                unmanagedObject = (Project2) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        bq unmanagedRealmObject = (bq) unmanagedObject;
        bq realmSource = (bq) realmObject;

        // Deep copy of postId
        unmanagedRealmObject.f(realmSource.t());

        // Deep copy of dbRecordCreateTime
        unmanagedRealmObject.a(realmSource.u());

        // Deep copy of createDate
        unmanagedRealmObject.i(realmSource.v());

        // Deep copy of updateDate
        unmanagedRealmObject.j(realmSource.w());

        // Deep copy of isLikable
        unmanagedRealmObject.g(realmSource.x());

        // Deep copy of title
        unmanagedRealmObject.g(realmSource.y());

        // Deep copy of displayEnd
        unmanagedRealmObject.k(realmSource.z());

        // Deep copy of displayStart
        unmanagedRealmObject.l(realmSource.A());

        // Deep copy of isSharable
        unmanagedRealmObject.h(realmSource.B());

        // Deep copy of caption
        unmanagedRealmObject.h(realmSource.C());

        // Deep copy of categoryIds
        if (currentDepth == maxDepth) {
            // At maxDepth the links are cut: the list is set to null, not to an empty list.
            unmanagedRealmObject.d(null);
        } else {
            RealmList<Label> managedcategoryIdsList = realmSource.D();
            RealmList<Label> unmanagedcategoryIdsList = new RealmList<Label>();
            unmanagedRealmObject.d(unmanagedcategoryIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryIdsList.size();
            for (int i = 0; i < size; i++) {
                Label item = bv.a(managedcategoryIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryIdsList.add(item);
            }
        }

        // Deep copy of images
        unmanagedRealmObject.e(new RealmList<String>());
        // Strings hold no links, so images is copied in full at every depth, maxDepth included.
        unmanagedRealmObject.E().addAll(realmSource.E());

        // Deep copy of shares
        unmanagedRealmObject.i(realmSource.F());

        // Deep copy of likes
        unmanagedRealmObject.j(realmSource.G());

        // Deep copy of linkage
        if (currentDepth == maxDepth) {
            // The cast picks f(RealmList) over f(String). A bare null would match both overloads
            // and would not compile.
            unmanagedRealmObject.f((RealmList<Location2>) null);
        } else {
            RealmList<Location2> managedlinkageList = realmSource.H();
            RealmList<Location2> unmanagedlinkageList = new RealmList<Location2>();
            unmanagedRealmObject.f(unmanagedlinkageList);
            int nextDepth = currentDepth + 1;
            int size = managedlinkageList.size();
            for (int i = 0; i < size; i++) {
                Location2 item = bn.a(managedlinkageList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinkageList.add(item);
            }
        }

        // Deep copy of popularity
        unmanagedRealmObject.k(realmSource.I());

        // Deep copy of shareUrl
        unmanagedRealmObject.i(realmSource.J());

        // Deep copy of isShowInCalendar
        unmanagedRealmObject.l(realmSource.K());

        // Deep copy of calendarStart
        unmanagedRealmObject.m(realmSource.L());

        // Deep copy of calendarEnd
        unmanagedRealmObject.n(realmSource.M());

        // Deep copy of advertisementStart
        unmanagedRealmObject.o(realmSource.N());

        // Deep copy of advertisementEnd
        unmanagedRealmObject.p(realmSource.O());

        // Deep copy of isAdvertisement
        unmanagedRealmObject.b(realmSource.P());

        // Deep copy of advertisementBgColor
        unmanagedRealmObject.j(realmSource.Q());

        // Deep copy of advertisementTextColor
        unmanagedRealmObject.k(realmSource.R());

        // Deep copy of sortTitle
        unmanagedRealmObject.l(realmSource.S());

        return unmanagedObject;
    }

    static Project2 a(Realm realm, bp.a columnInfo, Project2 realmObject,
                                   Project2 newObject, Map<RealmModel, RealmObjectProxy> cache,
                                   Set<ImportFlag> flags) {
        bq realmObjectTarget = (bq) realmObject;
        bq realmObjectSource = (bq) newObject;
        Table table = realm.c(Project2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.a(columnInfo.b, realmObjectSource.t());
        builder.a(columnInfo.c, realmObjectSource.u());
        builder.a(columnInfo.d, realmObjectSource.v());
        builder.a(columnInfo.e, realmObjectSource.w());
        builder.a(columnInfo.f, realmObjectSource.x());
        builder.a(columnInfo.g, realmObjectSource.y());
        builder.a(columnInfo.h, realmObjectSource.z());
        builder.a(columnInfo.i, realmObjectSource.A());
        builder.a(columnInfo.j, realmObjectSource.B());
        builder.a(columnInfo.k, realmObjectSource.C());

        RealmList<Label> categoryIdsList = realmObjectSource.D();
        if (categoryIdsList != null) {
            RealmList<Label> categoryIdsManagedCopy = new RealmList<Label>();
            for (int i = 0; i < categoryIdsList.size(); i++) {
                Label categoryIdsItem = categoryIdsList.get(i);
                Label cachecategoryIds = (Label) cache.get(categoryIdsItem);
                if (cachecategoryIds != null) {
                    categoryIdsManagedCopy.add(cachecategoryIds);
                } else {
                    // Nested items are always copied with update set to true here, whatever the
                    // outer call was given.
                    categoryIdsManagedCopy.add(bv.a(realm, (bv.a) realm.l().c(Label.class), categoryIdsItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.l, categoryIdsManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the target's list.
            builder.a(columnInfo.l, new RealmList<>());
        }
        builder.b(columnInfo.m, realmObjectSource.E());
        builder.a(columnInfo.n, realmObjectSource.F());
        builder.a(columnInfo.o, realmObjectSource.G());

        RealmList<Location2> linkageList = realmObjectSource.H();
        if (linkageList != null) {
            RealmList<Location2> linkageManagedCopy = new RealmList<Location2>();
            for (int i = 0; i < linkageList.size(); i++) {
                Location2 linkageItem = linkageList.get(i);
                Location2 cachelinkage = (Location2) cache.get(linkageItem);
                if (cachelinkage != null) {
                    linkageManagedCopy.add(cachelinkage);
                } else {
                    linkageManagedCopy.add(bn.a(realm, (bn.a) realm.l().c(Location2.class), linkageItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.p, linkageManagedCopy);
        } else {
            builder.a(columnInfo.p, new RealmList<>());
        }
        builder.a(columnInfo.q, realmObjectSource.I());
        builder.a(columnInfo.r, realmObjectSource.J());
        builder.a(columnInfo.s, realmObjectSource.K());
        builder.a(columnInfo.t, realmObjectSource.L());
        builder.a(columnInfo.u, realmObjectSource.M());
        builder.a(columnInfo.v, realmObjectSource.N());
        builder.a(columnInfo.w, realmObjectSource.O());
        builder.a(columnInfo.x, realmObjectSource.P());
        builder.a(columnInfo.y, realmObjectSource.Q());
        builder.a(columnInfo.z, realmObjectSource.R());
        builder.a(columnInfo.A, realmObjectSource.S());
        builder.a();
        // The existing proxy is returned, not a new one; its row now holds the source values.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostSummary = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(t() != null ? t() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(u());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(v() != null ? v() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(w() != null ? w() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLikable:");
        stringBuilder.append(x());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayEnd:");
        stringBuilder.append(z() != null ? z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayStart:");
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSharable:");
        stringBuilder.append(B());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(C() != null ? C() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryIds:");
        // Lists are shown by size only, under their table names rather than their Java class
        // names.
        stringBuilder.append("RealmList<AaCommRealmString>[").append(D().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<String>[").append(E().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shares:");
        stringBuilder.append(F());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(G());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkage:");
        stringBuilder.append("RealmList<AaCommRealmPostSummaryLinkage>[").append(H().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{popularity:");
        stringBuilder.append(I());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareUrl:");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowInCalendar:");
        stringBuilder.append(K());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarStart:");
        stringBuilder.append(L() != null ? L() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarEnd:");
        stringBuilder.append(M() != null ? M() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementStart:");
        stringBuilder.append(N() != null ? N() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementEnd:");
        stringBuilder.append(O() != null ? O() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAdvertisement:");
        stringBuilder.append(P() != null ? P() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementBgColor:");
        stringBuilder.append(Q() != null ? Q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementTextColor:");
        stringBuilder.append(R() != null ? R() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortTitle:");
        stringBuilder.append(S() != null ? S() : "null");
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
        // Built from the realm path, table name and row key, the same three parts equals()
        // compares, so equal proxies hash alike. A null name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded to 32 bits: 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare, so a plain Project2 never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        bp aPostSummary = (bp) o;

        String path = c.a().h();
        String otherPath = aPostSummary.c.a().h();
        // Two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aPostSummary.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row key mean the same stored object, even for two separate
        // proxy instances.
        if (c.b().c() != aPostSummary.c.b().c()) return false;

        return true;
    }
}
