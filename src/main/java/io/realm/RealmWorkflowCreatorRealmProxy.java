package io.realm;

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

/** Realm proxy for the RealmWorkflowCreator table. */
@SuppressWarnings("all")
public class RealmWorkflowCreatorRealmProxy extends com.galvinia.soltenor.realm.model.RealmWorkflowCreator
    implements RealmObjectProxy, RealmWorkflowCreatorRealmProxyInterface {

    /**
     * Column keys for the "RealmWorkflowCreator" table: one long per persisted field in b through
     * B, plus a, which holds objectSchemaInfo.getMaxColumnIndex(). Adding or removing a field means changing this
     * class, D(), the copy method below and every copy and insert routine together.
     */
    static final class RealmWorkflowCreatorColumnInfo extends ColumnInfo {
        long a;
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
        long B;

        RealmWorkflowCreatorColumnInfo(OsSchemaInfo schemaInfo) {
            // 27 is the number of column keys looked up below (b through B). It must match the
            // count given to the builder in D().
            super(27);
            // This table name must be the same string used in D(). Otherwise the lookup returns a
            // schema that does not describe these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowCreator");
            // Each key is fetched by column name, so the order of these lines does not matter.
            // Each name must exactly match a name registered in D().
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("accType", "accType", objectSchemaInfo);
            this.d = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.e = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.f = addColumnDetails("crewNo", "crewNo", objectSchemaInfo);
            this.g = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.h = addColumnDetails("departmentCode", "departmentCode", objectSchemaInfo);
            this.i = addColumnDetails("departmentName", "departmentName", objectSchemaInfo);
            this.j = addColumnDetails("email", "email", objectSchemaInfo);
            this.k = addColumnDetails("jobCode", "jobCode", objectSchemaInfo);
            this.l = addColumnDetails("jobTitle", "jobTitle", objectSchemaInfo);
            this.m = addColumnDetails("locked", "locked", objectSchemaInfo);
            this.n = addColumnDetails("mobile", "mobile", objectSchemaInfo);
            this.o = addColumnDetails("name", "name", objectSchemaInfo);
            this.p = addColumnDetails("pic", "pic", objectSchemaInfo);
            this.q = addColumnDetails("publicMessage", "publicMessage", objectSchemaInfo);
            this.r = addColumnDetails("registrationDate", "registrationDate", objectSchemaInfo);
            this.s = addColumnDetails("registrationState", "registrationState", objectSchemaInfo);
            this.t = addColumnDetails("secondFactor", "secondFactor", objectSchemaInfo);
            this.u = addColumnDetails("staffId", "staffId", objectSchemaInfo);
            this.v = addColumnDetails("staffName", "staffName", objectSchemaInfo);
            this.w = addColumnDetails("storeCode", "storeCode", objectSchemaInfo);
            this.x = addColumnDetails("storeName", "storeName", objectSchemaInfo);
            this.y = addColumnDetails("title", "title", objectSchemaInfo);
            this.z = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.A = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.B = addColumnDetails("userName", "userName", objectSchemaInfo);
            // Read after all column keys are set. copy(Realm, ...) later passes this value to
            // OsObjectBuilder.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every key, a included, from other into dest. A field left out here would keep its
         * old key in dest and afterwards read or write the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo other, ColumnInfo dest) {
            final RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo src = (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) other;
            final RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo dst = (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) dest;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.a = src.a;
        }
    }

    /**
     * Column keys for this proxy. Set only in realm$injectObjectContext().
     */
    private RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo b;
    /**
     * Null until realm$injectObjectContext() runs, and realmGet$proxyState() returns it as is. It must have no initializer: a field
     * initializer runs after the superclass constructor and would overwrite a value set during it.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowCreator> c;
    private static final OsObjectSchemaInfo a = D();

    /**
     * Dereferences c, so realm$injectObjectContext() must already have run by the time this body executes. Otherwise this
     * throws NullPointerException.
     */
    RealmWorkflowCreatorRealmProxy() {
        c.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: once c is set, later calls return at once. Column info, realm
     * and row all come from the context object held in BaseRealm.f_3, so that context must be
     * filled before this runs; newProxyInstance(BaseRealm, Row) does that.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry column info of this exact type. Column info for
        // another table fails here with ClassCastException.
        this.b = (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<com.galvinia.soltenor.realm.model.RealmWorkflowCreator>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Every getter calls c.getRealm$realm().checkIfValid() before it touches the row, and every direct-write setter does
     * the same before writing. Keep that call first.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$createdAt() {
        c.getRealm$realm().checkIfValid();
        return (long) c.getRow$realm().getLong(b.b);
    }

    /**
     * Setter pattern shared by every field. When c.isUnderConstruction() is true and c.getAcceptDefaultValue$realm() is false, the value is
     * dropped with no error. When both are true, the write goes through the row's table with the
     * row index and true as the last argument. Otherwise c.getRealm$realm().checkIfValid() runs first and the value is
     * written straight to the row.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.b, value);
    }

    /**
     * The column holds a long, and the (int) cast keeps only the low 32 bits, so a stored
     * 2147483648 reads back as -2147483648. The same applies to realmGet$status(), realmGet$rank() and realmGet$level().
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$priority() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.c);
    }

    /**
     * The int is widened to long on write, so every int value reads back unchanged through realmGet$priority().
     */
    @Override
    public void realmSet$priority(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.c, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.d);
    }

    /**
     * String setters are the only ones with a null branch: null goes to a separate call rather
     * than to the value overload. D() registers string columns with false as the last builder
     * argument and numeric columns with true. All other string setters follow this shape with
     * their own column key.
     */
    @Override
    public void realmSet$title(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
            } else {
                row.getTable().setString(b.d, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.d);
        } else {
            c.getRow$realm().setString(b.d, value);
        }
    }

    /**
     * The double columns are createDate, registrationDate and updateDate. Their setters have no
     * null branch.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$score() {
        c.getRealm$realm().checkIfValid();
        return (double) c.getRow$realm().getDouble(b.e);
    }

    @Override
    public void realmSet$score(double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setDouble(b.e, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setDouble(b.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$subtitle(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
            } else {
                row.getTable().setString(b.f, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.f);
        } else {
            c.getRow$realm().setString(b.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.g);
    }

    @Override
    public void realmSet$status(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.g, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$detailUrl() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.h);
    }

    @Override
    public void realmSet$detailUrl(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.h, row.getIndex(), true);
            } else {
                row.getTable().setString(b.h, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.h);
        } else {
            c.getRow$realm().setString(b.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.i);
    }

    @Override
    public void realmSet$imageUrl(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.i, row.getIndex(), true);
            } else {
                row.getTable().setString(b.i, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.i);
        } else {
            c.getRow$realm().setString(b.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbUrl() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.j);
    }

    @Override
    public void realmSet$thumbUrl(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.j, row.getIndex(), true);
            } else {
                row.getTable().setString(b.j, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.j);
        } else {
            c.getRow$realm().setString(b.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shareUrl() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.k);
    }

    @Override
    public void realmSet$shareUrl(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.k, row.getIndex(), true);
            } else {
                row.getTable().setString(b.k, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.k);
        } else {
            c.getRow$realm().setString(b.k, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.l);
    }

    @Override
    public void realmSet$source(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.l, row.getIndex(), true);
            } else {
                row.getTable().setString(b.l, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.l);
        } else {
            c.getRow$realm().setString(b.l, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$rank() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.m);
    }

    @Override
    public void realmSet$rank(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.m, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.m, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.n);
    }

    @Override
    public void A(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.n, row.getIndex(), true);
            } else {
                row.getTable().setString(b.n, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.n);
        } else {
            c.getRow$realm().setString(b.n, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.o);
    }

    @Override
    public void B(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.o, row.getIndex(), true);
            } else {
                row.getTable().setString(b.o, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.o);
        } else {
            c.getRow$realm().setString(b.o, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$summary() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.p);
    }

    @Override
    public void C(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.p, row.getIndex(), true);
            } else {
                row.getTable().setString(b.p, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.p);
        } else {
            c.getRow$realm().setString(b.p, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$note() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.q);
    }

    @Override
    public void D(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.q, row.getIndex(), true);
            } else {
                row.getTable().setString(b.q, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.q);
        } else {
            c.getRow$realm().setString(b.q, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$weight() {
        c.getRealm$realm().checkIfValid();
        return (double) c.getRow$realm().getDouble(b.r);
    }

    @Override
    public void realmSet$weight(double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setDouble(b.r, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setDouble(b.r, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$level() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.s);
    }

    @Override
    public void realmSet$level(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.s, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.s, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$category() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.t);
    }

    @Override
    public void E(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.t, row.getIndex(), true);
            } else {
                row.getTable().setString(b.t, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.t);
        } else {
            c.getRow$realm().setString(b.t, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tag() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.u);
    }

    @Override
    public void F(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.u, row.getIndex(), true);
            } else {
                row.getTable().setString(b.u, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.u);
        } else {
            c.getRow$realm().setString(b.u, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$region() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.v);
    }

    @Override
    public void G(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.v, row.getIndex(), true);
            } else {
                row.getTable().setString(b.v, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.v);
        } else {
            c.getRow$realm().setString(b.v, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.w);
    }

    @Override
    public void H(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.w, row.getIndex(), true);
            } else {
                row.getTable().setString(b.w, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.w);
        } else {
            c.getRow$realm().setString(b.w, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.x);
    }

    @Override
    public void I(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.x, row.getIndex(), true);
            } else {
                row.getTable().setString(b.x, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.x);
        } else {
            c.getRow$realm().setString(b.x, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$zipCode() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.y);
    }

    @Override
    public void J(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.y, row.getIndex(), true);
            } else {
                row.getTable().setString(b.y, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.y);
        } else {
            c.getRow$realm().setString(b.y, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$size() {
        c.getRealm$realm().checkIfValid();
        return (double) c.getRow$realm().getDouble(b.z);
    }

    @Override
    public void realmSet$size(double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setDouble(b.z, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setDouble(b.z, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String A() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.A);
    }

    @Override
    public void K(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.A, row.getIndex(), true);
            } else {
                row.getTable().setString(b.A, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.A);
        } else {
            c.getRow$realm().setString(b.A, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String B() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.B);
    }

    @Override
    public void L(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.B, row.getIndex(), true);
            } else {
                row.getTable().setString(b.B, row.getIndex(), value, true);
            }
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.B);
        } else {
            c.getRow$realm().setString(b.B, value);
        }
    }

    /**
     * Builds the schema once, at class load, for field a. The order of the builder.a calls sets
     * column order. 27 is the number of calls and must equal the count in RealmWorkflowCreatorColumnInfo's constructor.
     */
    private static OsObjectSchemaInfo D() {
        // The table name differs from the model class name. The same string appears in RealmWorkflowCreatorColumnInfo, in
        // toString and here, and all three must change together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowCreator", 27, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("accType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("crewNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("departmentCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departmentName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("jobCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("jobTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locked", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mobile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("publicMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("registrationDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("registrationState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("secondFactor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("staffId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("staffName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema instance built by D(). Every call returns the same object.
     */
    public static OsObjectSchemaInfo C() {
        return a;
    }

    /**
     * Builds a new RealmWorkflowCreatorColumnInfo from the given schema. Each call repeats the lookup by column name.
     */
    public static RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed proxy for an existing row. realm$injectObjectContext() reads its realm, row and column info from
     * this same context object, so the context is filled before new RealmWorkflowCreatorRealmProxy(), and objectContext.clear() is
     * called only after the proxy exists.
     */
    private static RealmWorkflowCreatorRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is being constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class), false, Collections.<String>emptyList());
        RealmWorkflowCreatorRealmProxy obj = new RealmWorkflowCreatorRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies object into realm, or returns it unchanged. Objects managed by a realm with a
     * different threadId are rejected. Objects whose realm has the same getPath() as realm are returned as
     * they are. Unmanaged objects, and managed ones whose realm has the same threadId but a different
     * getPath(), go on to the cache and then to copy(...).
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowCreator copyOrUpdate(Realm realm, RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowCreator object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The exception is thrown before anything is read from object or written to realm.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // No new row is created and the cache is not consulted for this case.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by the source object. A source that already has a proxy in cache is returned
        // without being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's 27 field values and returns its proxy. Fields are read
     * through the RealmWorkflowCreatorRealmProxyInterface interface, so a newObject that does not implement RealmWorkflowCreatorRealmProxyInterface fails at the cast with
     * ClassCastException.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowCreator copy(Realm realm, RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmWorkflowCreator newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) cachedRealmObject;
        }

        // columnInfo.a is passed here, so the column info must come from RealmWorkflowCreatorColumnInfo's constructor or its
        // copy method, because those are the ones that set it.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class), columnInfo.a, flags);
        RealmWorkflowCreatorRealmProxyInterface realmObjectSource = (RealmWorkflowCreatorRealmProxyInterface) newObject;

        // Primitive getters are boxed because the builder takes objects. String getters may return
        // null and are passed through as is. Each value is keyed by its column, so the order of
        // these calls does not affect placement.
        builder.addInteger(columnInfo.b, Long.valueOf(realmObjectSource.realmGet$createdAt()));
        builder.addInteger(columnInfo.c, Integer.valueOf(realmObjectSource.realmGet$priority()));
        builder.addString(columnInfo.d, realmObjectSource.realmGet$title());
        builder.addDouble(columnInfo.e, Double.valueOf(realmObjectSource.realmGet$score()));
        builder.addString(columnInfo.f, realmObjectSource.realmGet$subtitle());
        builder.addInteger(columnInfo.g, Integer.valueOf(realmObjectSource.realmGet$status()));
        builder.addString(columnInfo.h, realmObjectSource.realmGet$detailUrl());
        builder.addString(columnInfo.i, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$thumbUrl());
        builder.addString(columnInfo.k, realmObjectSource.realmGet$shareUrl());
        builder.addString(columnInfo.l, realmObjectSource.realmGet$source());
        builder.addInteger(columnInfo.m, Integer.valueOf(realmObjectSource.realmGet$rank()));
        builder.addString(columnInfo.n, realmObjectSource.realmGet$author());
        builder.addString(columnInfo.o, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.p, realmObjectSource.realmGet$summary());
        builder.addString(columnInfo.q, realmObjectSource.realmGet$note());
        builder.addDouble(columnInfo.r, Double.valueOf(realmObjectSource.realmGet$weight()));
        builder.addInteger(columnInfo.s, Integer.valueOf(realmObjectSource.realmGet$level()));
        builder.addString(columnInfo.t, realmObjectSource.realmGet$category());
        builder.addString(columnInfo.u, realmObjectSource.realmGet$tag());
        builder.addString(columnInfo.v, realmObjectSource.realmGet$region());
        builder.addString(columnInfo.w, realmObjectSource.realmGet$city());
        builder.addString(columnInfo.x, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.y, realmObjectSource.realmGet$zipCode());
        builder.addDouble(columnInfo.z, Double.valueOf(realmObjectSource.realmGet$size()));
        builder.addString(columnInfo.A, realmObjectSource.A());
        builder.addString(columnInfo.B, realmObjectSource.B());

        // Create the underlying object and cache its proxy.
        Row row = builder.createNewObject();
        RealmWorkflowCreatorRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Put only after the row exists. A later lookup of newObject in the same cache returns
        // this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row and returns its row index. If object is already a proxy managed
     * under the same getPath() as realm, its existing row index is returned and nothing is written. Null
     * strings are skipped, so those columns keep whatever a freshly created row holds.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowCreator object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo columnInfo = (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class);
        // Always a new row. The cache is written but never read in this method, so two calls with
        // the same unmanaged object create two rows.
        long rowIndex = OsObject.createRow(table);
        // Recorded before any field is written, so the index is already in cache if a later write
        // fails partway.
        cache.put(object, rowIndex);
        // Int and long fields both go through nativeSetLong, and double fields through
        // nativeSetDouble.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$priority(), false);
        String companyDomain = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$title();
        if (companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, companyDomain, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$score(), false);
        String crewNo = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$subtitle();
        if (crewNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, crewNo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$status(), false);
        String departmentCode = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$detailUrl();
        if (departmentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, departmentCode, false);
        }
        String departmentName = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$imageUrl();
        if (departmentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, departmentName, false);
        }
        String email = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$thumbUrl();
        if (email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, email, false);
        }
        String jobCode = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$shareUrl();
        if (jobCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, jobCode, false);
        }
        String jobTitle = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$source();
        if (jobTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, jobTitle, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$rank(), false);
        String mobile = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$author();
        if (mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, mobile, false);
        }
        String name = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$description();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, name, false);
        }
        String pic = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$summary();
        if (pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, pic, false);
        }
        String publicMessage = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$note();
        if (publicMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, publicMessage, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.r, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$weight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$level(), false);
        String secondFactor = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$category();
        if (secondFactor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, secondFactor, false);
        }
        String staffId = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$tag();
        if (staffId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, staffId, false);
        }
        String staffName = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$region();
        if (staffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, staffName, false);
        }
        String storeCode = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$city();
        if (storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, storeCode, false);
        }
        String storeName = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$country();
        if (storeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, storeName, false);
        }
        String title = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$zipCode();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, title, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$size(), false);
        String userId = ((RealmWorkflowCreatorRealmProxyInterface)object).A();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, userId, false);
        }
        String userName = ((RealmWorkflowCreatorRealmProxyInterface)object).B();
        if (userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, userName, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert(Realm, RealmWorkflowCreator, Map) except that null strings are written explicitly with
     * nativeSetNull instead of being skipped. Like that method, it always creates a new row for an
     * object not already managed under realm's getPath().
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmWorkflowCreator object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo columnInfo = (RealmWorkflowCreatorRealmProxy.RealmWorkflowCreatorColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmWorkflowCreator.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$priority(), false);
        String companyDomain = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$title();
        if (companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, companyDomain, false);
        } else {
            // The explicit null write is the only difference from the insert path above, and it is
            // repeated for every string column.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$score(), false);
        String crewNo = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$subtitle();
        if (crewNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, crewNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$status(), false);
        String departmentCode = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$detailUrl();
        if (departmentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, departmentCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String departmentName = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$imageUrl();
        if (departmentName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, departmentName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String email = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$thumbUrl();
        if (email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String jobCode = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$shareUrl();
        if (jobCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, jobCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String jobTitle = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$source();
        if (jobTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, jobTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$rank(), false);
        String mobile = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$author();
        if (mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, mobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String name = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$description();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String pic = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$summary();
        if (pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String publicMessage = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$note();
        if (publicMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, publicMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.r, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$weight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$level(), false);
        String secondFactor = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$category();
        if (secondFactor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, secondFactor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String staffId = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$tag();
        if (staffId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, staffId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String staffName = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$region();
        if (staffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, staffName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String storeCode = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$city();
        if (storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, storeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        String storeName = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$country();
        if (storeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, storeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String title = ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$zipCode();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowIndex, ((RealmWorkflowCreatorRealmProxyInterface)object).realmGet$size(), false);
        String userId = ((RealmWorkflowCreatorRealmProxyInterface)object).A();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        String userName = ((RealmWorkflowCreatorRealmProxyInterface)object).B();
        if (userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Makes an unmanaged copy of realmObject. Returns null past maxDepth or for null input: with
     * maxDepth 0, depth 0 is copied and depth 1 gives null. The cache keeps one copy per source at
     * the smallest depth seen, so a source reached at depth 2 and later at depth 1 is copied twice
     * into the same object, and its recorded depth becomes 1.
     */
    public static com.galvinia.soltenor.realm.model.RealmWorkflowCreator createDetachedCopy(com.galvinia.soltenor.realm.model.RealmWorkflowCreator realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.RealmWorkflowCreator unmanagedObject;
        if (cachedObject == null) {
            // A plain RealmWorkflowCreator. Its setters are called through RealmWorkflowCreatorRealmProxyInterface below, so RealmWorkflowCreator
            // must implement dm.
            unmanagedObject = new com.galvinia.soltenor.realm.model.RealmWorkflowCreator();
            // Cache the unmanaged copy before its fields are copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) cachedObject.object;
            }
            // Otherwise reuse the cached copy and record the shallower depth.
            unmanagedObject = (com.galvinia.soltenor.realm.model.RealmWorkflowCreator) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmWorkflowCreatorRealmProxyInterface unmanagedCopy = (RealmWorkflowCreatorRealmProxyInterface) unmanagedObject;
        RealmWorkflowCreatorRealmProxyInterface realmSource = (RealmWorkflowCreatorRealmProxyInterface) realmObject;
        // Every field is a plain value with no links, so nothing below recurses. maxDepth only
        // matters for the check at the top.
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$priority(realmSource.realmGet$priority());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$score(realmSource.realmGet$score());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$detailUrl(realmSource.realmGet$detailUrl());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$thumbUrl(realmSource.realmGet$thumbUrl());
        unmanagedCopy.realmSet$shareUrl(realmSource.realmGet$shareUrl());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.A(realmSource.realmGet$author());
        unmanagedCopy.B(realmSource.realmGet$description());
        unmanagedCopy.C(realmSource.realmGet$summary());
        unmanagedCopy.D(realmSource.realmGet$note());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$level(realmSource.realmGet$level());
        unmanagedCopy.E(realmSource.realmGet$category());
        unmanagedCopy.F(realmSource.realmGet$tag());
        unmanagedCopy.G(realmSource.realmGet$region());
        unmanagedCopy.H(realmSource.realmGet$city());
        unmanagedCopy.I(realmSource.realmGet$country());
        unmanagedCopy.J(realmSource.realmGet$zipCode());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.K(realmSource.A());
        unmanagedCopy.L(realmSource.B());

        return unmanagedObject;
    }

    /**
     * When RealmObject.isValid(this) is false, no getter is called and the fixed text "Invalid object"
     * is returned.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "RealmWorkflowCreator =
        // proxy[{dbRecordCreateTime:5},{accType:1},...]", with null strings shown as "null". Each
        // string getter is called twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowCreator = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accType:");
        stringBuilder.append(realmGet$priority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(realmGet$score());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crewNo:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentCode:");
        stringBuilder.append(realmGet$detailUrl() != null ? realmGet$detailUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentName:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$thumbUrl() != null ? realmGet$thumbUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobCode:");
        stringBuilder.append(realmGet$shareUrl() != null ? realmGet$shareUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobTitle:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        stringBuilder.append(realmGet$rank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic:");
        stringBuilder.append(realmGet$summary() != null ? realmGet$summary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicMessage:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationDate:");
        stringBuilder.append(realmGet$weight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationState:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondFactor:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffId:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffName:");
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeCode:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeName:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$zipCode() != null ? realmGet$zipCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns c, which is null before realm$injectObjectContext() runs.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    /**
     * Combines the realm's getPath(), the table's getName() and the row index, the same three values equals
     * compares, so equal proxies hash the same. The index is folded to 32 bits: row 5 gives 5,
     * while row 4294967297 gives 4294967297 ^ 1 = 4294967296, whose int cast is 0. The result
     * depends on live proxy state, so c must be set.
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

    /**
     * Only another RealmWorkflowCreatorRealmProxy can be equal. An unmanaged RealmWorkflowCreator with the same field values is not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmWorkflowCreatorRealmProxy aRealmWorkflowCreator = (RealmWorkflowCreatorRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowCreator.c.getRealm$realm().getPath();
        // Two null getPath() values count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowCreator.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies with the same realm getPath() and table name still differ if their row indexes differ.
        // Field values are never compared.
        if (c.getRow$realm().getIndex() != aRealmWorkflowCreator.c.getRow$realm().getIndex()) return false;

        return true;
    }

}
