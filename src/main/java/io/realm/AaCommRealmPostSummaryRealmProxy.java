/*
 * Binds the AaCommRealmPostSummary model to a stored table of 26 columns, keyed by the string
 * property postId, and moves objects between unmanaged and stored form. The nested column info
 * turns each property name into a column key taken from the schema. Each proxy instance reads and
 * writes one row through its ProxyState. realm$injectObjectContext fills that state from the
 * thread's shared object context, which must be set before the constructor runs. copyOrUpdate
 * either overwrites a row that already holds the key (update) or creates a new one (copy), while
 * insert and insertOrUpdate write through native table calls and return row keys instead of
 * proxies. Every write path first records the row in its cache and only then writes the
 * categoryIds and linkage lists, and createDetachedCopy goes the other way, producing plain
 * objects down to a chosen link depth.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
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

/**
 * Each instance stands for one stored row. Every accessor reaches the realm and row through c and
 * takes its column keys from b. The three list fields hold wrappers that are built on first access
 * and kept for the life of the proxy.
 */
public class AaCommRealmPostSummaryRealmProxy extends AaCommRealmPostSummary
    implements
        AaCommRealmPostSummaryRealmProxyInterface,
        RealmObjectProxy {

    /**
     * Holds one column key per persisted property, each looked up by name in the schema entry,
     * plus a, which copy and update pass to every OsObjectBuilder they create. Fields b to A
     * follow the order of the properties in U(): b is postId and A is sortTitle.
     */
    static final class AaCommRealmPostSummaryColumnInfo extends ColumnInfo {

        /**
         * Key of the postId column. copyOrUpdate, insert and insertOrUpdate search this column to
         * find a row that already holds the same key.
         */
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
        /**
         * Taken from getMaxColumnIndex rather than from a property lookup, and copied together
         * with the column keys in copy().
         */
        long a;

        /**
         * Every property name passed below must exist in the schema entry, since each key is read
         * from that entry by name.
         */
        AaCommRealmPostSummaryColumnInfo(OsSchemaInfo schemaInfo) {
            // 26 matches the lookups for b through A. a is filled separately and is not counted.
            super(26);
            // The schema name is not the Java class name. This lookup and U() must use the same
            // string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostSummary");
            // Both arguments name the same property. Each line below pairs exactly one field with
            // one property, so a field and its name must be changed together.
            this.b = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.c = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.d = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.e = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.f = addColumnDetails("isLikable", "isLikable", objectSchemaInfo);
            this.g = addColumnDetails("title", "title", objectSchemaInfo);
            this.h = addColumnDetails("displayEnd", "displayEnd", objectSchemaInfo);
            this.i = addColumnDetails("displayStart", "displayStart", objectSchemaInfo);
            this.j = addColumnDetails("isSharable", "isSharable", objectSchemaInfo);
            this.k = addColumnDetails("caption", "caption", objectSchemaInfo);
            this.l = addColumnDetails("categoryIds", "categoryIds", objectSchemaInfo);
            this.m = addColumnDetails("images", "images", objectSchemaInfo);
            this.n = addColumnDetails("shares", "shares", objectSchemaInfo);
            this.o = addColumnDetails("likes", "likes", objectSchemaInfo);
            this.p = addColumnDetails("linkage", "linkage", objectSchemaInfo);
            this.q = addColumnDetails("popularity", "popularity", objectSchemaInfo);
            this.r = addColumnDetails("shareUrl", "shareUrl", objectSchemaInfo);
            this.s = addColumnDetails("isShowInCalendar", "isShowInCalendar", objectSchemaInfo);
            this.t = addColumnDetails("calendarStart", "calendarStart", objectSchemaInfo);
            this.u = addColumnDetails("calendarEnd", "calendarEnd", objectSchemaInfo);
            this.v = addColumnDetails("advertisementStart", "advertisementStart", objectSchemaInfo);
            this.w = addColumnDetails("advertisementEnd", "advertisementEnd", objectSchemaInfo);
            this.x = addColumnDetails("isAdvertisement", "isAdvertisement", objectSchemaInfo);
            this.y = addColumnDetails("advertisementBgColor", "advertisementBgColor", objectSchemaInfo);
            this.z = addColumnDetails("advertisementTextColor", "advertisementTextColor", objectSchemaInfo);
            this.A = addColumnDetails("sortTitle", "sortTitle", objectSchemaInfo);
            // Read after all the lookups, from the same schema entry the keys came from.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every key of dst with the one held by src, a included. Both arguments must be
         * this column info type, or the casts throw ClassCastException. A field left out of this
         * list would keep its old value in dst while the other keys move on.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo src2 = (AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo) src;
            final AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo dst2 = (AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo) dst;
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

    /**
     * Column info cast from the object context in realm$injectObjectContext; every getter and
     * setter takes its column key from here, so it must belong to the same table as the row in c.
     */
    private AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo b;
    /**
     * Stays null until realm$injectObjectContext runs, and that null is how the method tells a
     * first call from a later one.
     */
    private ProxyState<AaCommRealmPostSummary> c;
    /**
     * Wrapper for categoryIds; D() fills it on its first call and returns it on every later call.
     */
    private RealmList<AaCommRealmString> d;
    /**
     * Wrapper for images; E() fills it the same way D() fills d.
     */
    private RealmList<String> e;
    /**
     * Wrapper for linkage; H() fills it the same way D() fills d.
     */
    private RealmList<AaCommRealmPostSummaryLinkage> f;

    /**
     * c is not assigned in this constructor, so it relies on realm$injectObjectContext() having run first. Otherwise this
     * line throws NullPointerException.
     */
    AaCommRealmPostSummaryRealmProxy() {
        c.setConstructionFinished();
    }

    /**
     * Builds a fresh ProxyState and copies four things into it from the thread's object context:
     * the realm, the row, the default-value flag and the excluded field names. The column info
     * goes to b.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy. Once c is set, later calls leave the state untouched.
        if (this.c != null) {
            return;
        }
        // The context must already hold this proxy's realm, row and column info, as newProxyInstance(BaseRealm,
        // Row) and the copy-or-update path arrange.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast requires the context's column info to be of this class's column info type;
        // newProxyInstance and copyOrUpdate both place column info for AaCommRealmPostSummary
        // there.
        this.b = (AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo) context.getColumnInfo();
        this.c = new ProxyState<AaCommRealmPostSummary>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        // Every setter tests this flag while the object is under construction; when it is false
        // the setter returns without writing anything.
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the setters for categoryIds, images and linkage consult these names; the scalar
        // setters ignore them.
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Each getter first calls checkIfValid on the realm and only then reads one cell of the row by
     * its column key from b.
     */
    @Override
    public String realmGet$postId() {
        c.getRealm$realm().checkIfValid();
        // The result may be null. copyOrUpdate and both insert methods look up a null key with
        // findFirstNull instead of the string search.
        return c.getRow$realm().getString(b.b);
    }

    /**
     * Never writes to the row. It either returns silently during construction or throws
     * RealmException after a validity check.
     */
    @Override
    public void realmSet$postId(String value) {
        // The primary key can never be changed through this proxy: one branch ignores the value
        // and the other throws. postId is written only by the builders and by the row creation in
        // the static methods below.
        if (c.isUnderConstruction()) {
            // The primary key is only set while the object is being created
            return;
        }

        // The validity check comes first, so a call on a realm that fails the check reports that
        // failure instead of the primary key message.
        c.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$dbRecordCreateTime() {
        c.getRealm$realm().checkIfValid();
        // The value is read as a 64-bit long with no null test, so this column is always treated
        // as holding a number.
        return c.getRow$realm().getLong(b.c);
    }

    /**
     * The long goes to the column unchanged, with no narrowing in either direction.
     */
    @Override
    public void realmSet$dbRecordCreateTime(long value) {
        // When c.isUnderConstruction() holds, the write goes through the table with this row's key and is dropped if
        // c.getAcceptDefaultValue$realm() does not hold. Otherwise it goes through the row after c.getRealm$realm().checkIfValid(). Every scalar
        // setter below follows this pattern.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            // During construction the write goes through the table, addressed by this row's index
            // and passed a final true argument. Afterwards it goes through the row itself; both
            // forms use the same column key c from b.
            row.getTable().setLong(b.c, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        // Outside construction the row writes the value only after checkIfValid has passed, as in
        // every setter in this class.
        c.getRow$realm().setLong(b.c, value);
    }

    /**
     * Nullable getters test the cell for null before reading it, so an empty cell comes back as
     * null rather than as a number.
     */
    @Override
    public Double realmGet$createDate() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.d)) {
            return null;
        }
        // getDouble returns a primitive, which is boxed into the Double result.
        return c.getRow$realm().getDouble(b.d);
    }

    /**
     * Nullable setters split once more on the value: null goes to setNull and anything else to the
     * typed setter, in both the construction and the later path.
     */
    @Override
    public void realmSet$createDate(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
            } else {
                // value is unboxed here only after the null test above has ruled null out.
                row.getTable().setDouble(b.d, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.d);
        } else {
            c.getRow$realm().setDouble(b.d, value);
        }
    }

    /**
     * Reads updateDate (key e) with the same null test as createDate.
     */
    @Override
    public Double realmGet$updateDate() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.e)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.e);
    }

    /**
     * Writes updateDate with the same null split as realmSet$createDate.
     */
    @Override
    public void realmSet$updateDate(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.e, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.e);
        } else {
            c.getRow$realm().setDouble(b.e, value);
        }
    }

    @Override
    public int realmGet$isLikable() {
        c.getRealm$realm().checkIfValid();
        // The column value is narrowed to int. A stored value beyond int range keeps only its low
        // 32 bits: 4294967301 (2^32 + 5) reads as 5.
        return (int) c.getRow$realm().getLong(b.f);
    }

    /**
     * The int argument widens to long without loss: -7 is stored as -7 and realmGet$isLikable
     * reads it back as -7.
     */
    @Override
    public void realmSet$isLikable(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.f, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.f, value);
    }

    /**
     * Returns the title cell, which can hold null because realmSet$title writes null through
     * setNull.
     */
    @Override
    public String realmGet$title() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.g);
    }

    @Override
    public void realmSet$title(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.g, row.getIndex(), true);
            } else {
                row.getTable().setString(b.g, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.g);
        } else {
            c.getRow$realm().setString(b.g, value);
        }
    }

    /**
     * Reads displayEnd (key h); a null cell gives null.
     */
    @Override
    public Double realmGet$displayEnd() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.h)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.h);
    }

    @Override
    public void realmSet$displayEnd(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.h, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.h, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.h);
        } else {
            c.getRow$realm().setDouble(b.h, value);
        }
    }

    /**
     * Reads the displayStart column (key i) despite its name. copy, insert, insertOrUpdate,
     * update, createDetachedCopy and toString all read displayStart through this method.
     */
    @Override
    public Double A() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.i)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.i);
    }

    /**
     * Writes the same column that A() reads, with the usual null split.
     */
    @Override
    public void realmSet$displayStart(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.i, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.i, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.i);
        } else {
            c.getRow$realm().setDouble(b.i, value);
        }
    }

    /**
     * Reads isSharable (key j) and narrows it to int, as realmGet$isLikable does.
     */
    @Override
    public int B() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.j);
    }

    @Override
    public void realmSet$isSharable(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.j, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.j, value);
    }

    /**
     * Reads caption (key k); the result may be null.
     */
    @Override
    public String C() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.k);
    }

    @Override
    public void realmSet$caption(String value) {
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

    /**
     * Returns the categoryIds link list of this row (key l) as a RealmList of AaCommRealmString.
     */
    @Override
    public RealmList<AaCommRealmString> D() {
        c.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // The wrapper is built on the first call and reused afterwards; nothing in this class
            // resets it.
            OsList osList = c.getRow$realm().getModelList(b.l);
            // The wrapper is built over the OsList from getModelList, so changes made through it
            // reach this row's stored list.
            d = new RealmList<AaCommRealmString>(AaCommRealmString.class, osList, c.getRealm$realm());
            return d;
        }
    }

    /**
     * Replaces the stored categoryIds list with value. During construction with defaults accepted,
     * unmanaged items are first copied into the realm. Outside construction value is written as
     * given, so every element must already be a proxy, as the cast below requires.
     */
    @Override
    public void realmSet$categoryIds(RealmList<AaCommRealmString> value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            // When c.getExcludeFields$realm() names categoryIds, the call returns without writing the list.
            if (c.getExcludeFields$realm().contains("categoryIds")) {
                return;
            }
            // Items that are neither null nor accepted by RealmObject.isManaged are replaced by the result
            // of realm.a. A new list is built, so the caller's list is left unchanged.
            if (value != null && !value.isManaged()) {
                // The cast requires c's realm to be a Realm, not some other BaseRealm type.
                final Realm realm = (Realm) c.getRealm$realm();
                final RealmList<AaCommRealmString> original = value;
                value = new RealmList<AaCommRealmString>();
                for (AaCommRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm is given an empty flag array and copies into c's realm, so
                        // the stored list ends up linking to rows of that realm.
                        AaCommRealmString newObject = realm.copyToRealm(item, new ImportFlag[0]);
                        value.add(newObject);
                    }
                }
            }
        }

        // After the construction branch, control falls through to the same write path that later
        // calls use; only the checks above return early.
        c.getRealm$realm().checkIfValid();
        OsList osList = c.getRow$realm().getModelList(b.l);
        long objKey;
        // A null value always takes the else branch and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmString linkedObject = value.get(i);
                // Each element is checked before its row key is read and linked.
                c.checkValidObject(linkedObject);
                // The cast requires each element to be a RealmObjectProxy at this point; any other
                // object fails here with ClassCastException.
                objKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                // setRow replaces the link at position i in place. Example: a stored list of 3 and
                // a value of 3 gives three setRow calls, while a value of 2 gives removeAll and
                // then two addRow calls.
                osList.setRow(i, objKey);
            }
        } else {
            // Otherwise, remove all and add all
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmString linkedObject = value.get(i);
                c.checkValidObject(linkedObject);
                objKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.addRow(objKey);
            }
        }
    }

    /**
     * Returns images (key m) as strings. The STRING_LIST type here matches the type declared for
     * images in U() and the one used in realmSet$images.
     */
    @Override
    public RealmList<String> E() {
        c.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            // The wrapper is built on the first call and reused afterwards; nothing in this class
            // resets it.
            OsList osList = c.getRow$realm().getValueList(b.m, RealmFieldType.STRING_LIST);
            // Built once, like D(), but over a value list of strings rather than a list of links.
            e = new RealmList<String>(String.class, osList, c.getRealm$realm());
            return e;
        }
    }

    /**
     * No items are copied into the realm here because strings are stored by value; during
     * construction only the default flag and the exclusion check apply.
     */
    @Override
    public void realmSet$images(RealmList<String> value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c.getExcludeFields$realm().contains("images")) {
                return;
            }
        }

        c.getRealm$realm().checkIfValid();
        // Fetched after the validity check, so the list belongs to a row in a realm that passed
        // it.
        OsList osList = c.getRow$realm().getValueList(b.m, RealmFieldType.STRING_LIST);
        // images is always emptied and refilled; unlike the linked lists, there is no in-place
        // path. A null value leaves it empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            // Entries are read by index, and the count is taken once before the loop.
            String linkedObject = value.get(i);
            // A null string is stored as a null entry.
            if (linkedObject == null) {
                // A null entry keeps its position in the stored list rather than being dropped.
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * F() reads shares (key n), narrowed to int.
     */
    @Override
    public int F() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.n);
    }

    @Override
    public void realmSet$shares(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.n, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.n, value);
    }

    /**
     * G() reads likes (key o), narrowed to int.
     */
    @Override
    public int G() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.o);
    }

    @Override
    public void realmSet$likes(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.o, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.o, value);
    }

    /**
     * H() returns linkage (key p) as a RealmList of AaCommRealmPostSummaryLinkage, built and
     * cached like D().
     */
    @Override
    public RealmList<AaCommRealmPostSummaryLinkage> H() {
        c.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            // The wrapper is built on the first call and reused afterwards; nothing in this class
            // resets it.
            OsList osList = c.getRow$realm().getModelList(b.p);
            f = new RealmList<AaCommRealmPostSummaryLinkage>(AaCommRealmPostSummaryLinkage.class, osList, c.getRealm$realm());
            return f;
        }
    }

    /**
     * Works like realmSet$categoryIds for AaCommRealmPostSummaryLinkage items. That covers the
     * construction-time copy of unmanaged items, the in-place path for lists of equal length and
     * the clear-and-refill path otherwise.
     */
    @Override
    public void realmSet$linkage(RealmList<AaCommRealmPostSummaryLinkage> value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            // When c.getExcludeFields$realm() names linkage, the call returns without writing the list.
            if (c.getExcludeFields$realm().contains("linkage")) {
                return;
            }
            // Items that are neither null nor accepted by RealmObject.isManaged are replaced by the result
            // of realm.a, in a new list that keeps their order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) c.getRealm$realm();
                final RealmList<AaCommRealmPostSummaryLinkage> original = value;
                value = new RealmList<AaCommRealmPostSummaryLinkage>();
                for (AaCommRealmPostSummaryLinkage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        AaCommRealmPostSummaryLinkage newObject = realm.copyToRealm(item, new ImportFlag[0]);
                        value.add(newObject);
                    }
                }
            }
        }

        c.getRealm$realm().checkIfValid();
        OsList osList = c.getRow$realm().getModelList(b.p);
        long objKey;
        // A null value always takes the else branch and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostSummaryLinkage linkedObject = value.get(i);
                c.checkValidObject(linkedObject);
                // The cast needs a proxy, so any element that was not copied into a realm fails
                // here with ClassCastException.
                objKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.setRow(i, objKey);
            }
        } else {
            // Otherwise, remove all and add all
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostSummaryLinkage linkedObject = value.get(i);
                c.checkValidObject(linkedObject);
                objKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.addRow(objKey);
            }
        }
    }

    /**
     * I() reads popularity (key q), narrowed to int.
     */
    @Override
    public int I() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.q);
    }

    @Override
    public void realmSet$popularity(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.q, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.q, value);
    }

    /**
     * J() reads shareUrl (key r); the result may be null.
     */
    @Override
    public String J() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.r);
    }

    @Override
    public void realmSet$shareUrl(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.r, row.getIndex(), true);
            } else {
                row.getTable().setString(b.r, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.r);
        } else {
            c.getRow$realm().setString(b.r, value);
        }
    }

    /**
     * K() reads isShowInCalendar (key s), narrowed to int.
     */
    @Override
    public int K() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.s);
    }

    @Override
    public void realmSet$isShowInCalendar(int value) {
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

    /**
     * L() reads calendarStart (key t); a null cell gives null.
     */
    @Override
    public Double L() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.t)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.t);
    }

    @Override
    public void realmSet$calendarStart(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.t, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.t, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.t);
        } else {
            c.getRow$realm().setDouble(b.t, value);
        }
    }

    /**
     * M() reads calendarEnd (key u); a null cell gives null.
     */
    @Override
    public Double M() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.u)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.u);
    }

    @Override
    public void realmSet$calendarEnd(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.u, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.u, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.u);
        } else {
            c.getRow$realm().setDouble(b.u, value);
        }
    }

    /**
     * N() reads advertisementStart (key v); a null cell gives null.
     */
    @Override
    public Double N() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.v)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.v);
    }

    @Override
    public void realmSet$advertisementStart(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.v, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.v, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.v);
        } else {
            c.getRow$realm().setDouble(b.v, value);
        }
    }

    /**
     * O() reads advertisementEnd (key w); a null cell gives null.
     */
    @Override
    public Double O() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNull(b.w)) {
            return null;
        }
        return c.getRow$realm().getDouble(b.w);
    }

    @Override
    public void realmSet$advertisementEnd(Double value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.w, row.getIndex(), true);
            } else {
                row.getTable().setDouble(b.w, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.w);
        } else {
            c.getRow$realm().setDouble(b.w, value);
        }
    }

    /**
     * P() reads isAdvertisement (key x). It is the only integer getter that returns a boxed value.
     */
    @Override
    public Integer P() {
        c.getRealm$realm().checkIfValid();
        // A null cell is returned as null, not as 0.
        if (c.getRow$realm().isNull(b.x)) {
            return null;
        }
        // A present value goes through the same long-to-int narrowing as the int getters.
        return (int) c.getRow$realm().getLong(b.x);
    }

    @Override
    public void realmSet$isAdvertisement(Integer value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.x, row.getIndex(), true);
            } else {
                // intValue() unboxes the Integer, which then widens to the long that setLong
                // takes.
                row.getTable().setLong(b.x, row.getIndex(), value.intValue(), true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.x);
        } else {
            c.getRow$realm().setLong(b.x, value.intValue());
        }
    }

    /**
     * Q() reads advertisementBgColor (key y); the result may be null.
     */
    @Override
    public String Q() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.y);
    }

    @Override
    public void realmSet$advertisementBgColor(String value) {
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

    /**
     * R() reads advertisementTextColor (key z); the result may be null.
     */
    @Override
    public String R() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.z);
    }

    @Override
    public void realmSet$advertisementTextColor(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.z, row.getIndex(), true);
            } else {
                row.getTable().setString(b.z, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.z);
        } else {
            c.getRow$realm().setString(b.z, value);
        }
    }

    /**
     * S() reads sortTitle (key A), the last column; the result may be null.
     */
    @Override
    public String S() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.A);
    }

    @Override
    public void realmSet$sortTitle(String value) {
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

    /**
     * Describes the table to the schema. It lists 26 properties in the same order as the column
     * info fields b to A, among them two link lists that name their target tables and one string
     * value list.
     */
    private static OsObjectSchemaInfo U() {
        // 26 must equal both the number of properties added below and the count passed to super()
        // in a. Adding a field means updating this method, a's constructor and copy method, and
        // the copy, insert and update methods.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostSummary", 26, 0);
        // postId is the only property whose first flag is true, and it is the column the static
        // methods search by key.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("isLikable", RealmFieldType.INTEGER, false, false, true);
        // Apart from postId, title is the only property whose second flag is true.
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("displayEnd", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("displayStart", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("isSharable", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, false, false, false);
        // Holds AaCommRealmString objects (see D()) under the table name "AaCommRealmString". toString prints
        // this name, not the Java class name.
        builder.addPersistedLinkProperty("categoryIds", RealmFieldType.LIST, "AaCommRealmString");
        // The STRING_LIST type here must match what E() and realmSet$images request from
        // getValueList.
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("shares", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("likes", RealmFieldType.INTEGER, false, false, true);
        // Holds AaCommRealmPostSummaryLinkage objects under the table name "AaCommRealmPostSummaryLinkage".
        builder.addPersistedLinkProperty("linkage", RealmFieldType.LIST, "AaCommRealmPostSummaryLinkage");
        builder.addPersistedProperty("popularity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shareUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isShowInCalendar", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("calendarStart", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("calendarEnd", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("advertisementStart", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("advertisementEnd", RealmFieldType.DOUBLE, false, false, false);
        // isAdvertisement is the one INTEGER column declared with false as its last flag, matching
        // its nullable Integer accessors. Every other INTEGER column pairs with int accessors.
        builder.addPersistedProperty("isAdvertisement", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("advertisementBgColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("advertisementTextColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortTitle", RealmFieldType.STRING, false, false, false);
        // Called only from the initializer of the static field a, so the description is built a
        // single time.
        return builder.build();
    }

    /**
     * Returns the schema description that U() built when the class loaded.
     */
    public static OsObjectSchemaInfo T() {
        return a;
    }

    /**
     * A new column info is made on each call; nothing is cached here.
     */
    public static AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo(schemaInfo);
    }

    /**
     * Wraps a row that copy has just created. The column info is taken from the realm's schema,
     * not from the columnInfo argument that copy received.
     */
    private static AaCommRealmPostSummaryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled before construction and context.clear() runs after, so a realm$injectObjectContext() call
        // made during construction sees this realm, row and column info.
        context.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmPostSummary.class), false, Collections.<String>emptyList());
        // Built while the context names this row, with default values refused and no fields
        // excluded. Any setter run during construction therefore returns without writing.
        AaCommRealmPostSummaryRealmProxy obj = new AaCommRealmPostSummaryRealmProxy();
        // Clearing right after construction keeps a later proxy on this thread from picking up
        // this row.
        context.clear();
        return obj;
    }

    /**
     * Returns a stored object with the content of object, chosen by its postId. When update is
     * true and a row already holds the key, that row is overwritten; otherwise a new row is made.
     * The cache maps source objects to proxies already produced in this pass and is handed on to
     * the nested copies of linked items.
     */
    @SuppressWarnings("cast")
    public static AaCommRealmPostSummary copyOrUpdate(Realm realm, AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo columnInfo,
                                               AaCommRealmPostSummary object, boolean update,
                                               Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged objects and proxies without a realm skip both checks below and go on to be
        // copied.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectRow = (RealmObjectProxy) object;
            if (objectRow.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectRow.realmGet$proxyState().getRealm$realm();
                // Objects whose threadId differs are rejected outright. Objects from a realm with the
                // same path are returned as they are, without copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is used only in the update branch, where it binds a new proxy to the row
        // that was found.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // An object already copied in this pass comes back as its copy, which keeps shared and
        // cyclic references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AaCommRealmPostSummary) cachedRealmObject;
        }

        AaCommRealmPostSummary realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // The lookup needs the table only when update is true; the copy path fetches the table
            // itself.
            Table table = realm.getTable(AaCommRealmPostSummary.class);
            long pkColumnIndex = columnInfo.b;
            // object must implement AaCommRealmPostSummaryRealmProxyInterface, or this cast throws
            // ClassCastException.
            String value = ((AaCommRealmPostSummaryRealmProxyInterface) object).realmGet$postId();
            long rowIndex;
            // A null key is searched with the null lookup, not the string lookup.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row holds this key, so a fresh copy is made instead of an update.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context holds the found row, so the proxy built next binds to that
                    // existing row rather than to a new one.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    // The proxy has to be built through the context because its constructor takes
                    // no arguments.
                    realmObject = new AaCommRealmPostSummaryRealmProxy();
                    // The proxy is cached before the update runs, so a nested object that links
                    // back here reuses it instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // finally makes context.clear() run even if constructing the proxy throws.
                    context.clear();
                }
            }
        }

        // When no row has the key, the copy path gets the caller's update flag, not canUpdate.
        // Nested objects copied there may still be matched by their own keys.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row that holds every scalar column and images from newObject, then fills
     * categoryIds and linkage through the proxy of that row. It returns the new proxy, never
     * newObject itself.
     */
    public static AaCommRealmPostSummary copy(Realm realm, AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo columnInfo,
                                       AaCommRealmPostSummary newObject, boolean update,
                                       Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and checks the cache itself, so a direct call also reuses an earlier copy
        // of newObject.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmPostSummary) cachedRealmObject;
        }

        // newObject is read only through the interface, so it must implement
        // AaCommRealmPostSummaryRealmProxyInterface.
        AaCommRealmPostSummaryRealmProxyInterface realmSource = (AaCommRealmPostSummaryRealmProxyInterface) newObject;

        Table table = realm.getTable(AaCommRealmPostSummary.class);
        // One builder gathers all the values below, and createNewObject turns them into the new
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.b, realmSource.realmGet$postId());
        builder.addInteger(columnInfo.c, realmSource.realmGet$dbRecordCreateTime());
        builder.addDouble(columnInfo.d, realmSource.realmGet$createDate());
        builder.addDouble(columnInfo.e, realmSource.realmGet$updateDate());
        builder.addInteger(columnInfo.f, realmSource.realmGet$isLikable());
        builder.addString(columnInfo.g, realmSource.realmGet$title());
        builder.addDouble(columnInfo.h, realmSource.realmGet$displayEnd());
        builder.addDouble(columnInfo.i, realmSource.A());
        builder.addInteger(columnInfo.j, realmSource.B());
        builder.addString(columnInfo.k, realmSource.C());
        // images holds strings, so the builder writes it here. categoryIds (l) and linkage (p)
        // wait until the row exists.
        builder.addStringList(columnInfo.m, realmSource.E());
        builder.addInteger(columnInfo.n, realmSource.F());
        builder.addInteger(columnInfo.o, realmSource.G());
        builder.addInteger(columnInfo.q, realmSource.I());
        builder.addString(columnInfo.r, realmSource.J());
        builder.addInteger(columnInfo.s, realmSource.K());
        builder.addDouble(columnInfo.t, realmSource.L());
        builder.addDouble(columnInfo.u, realmSource.M());
        builder.addDouble(columnInfo.v, realmSource.N());
        builder.addDouble(columnInfo.w, realmSource.O());
        // P() may return null here; the Integer is handed to the builder as it is.
        builder.addInteger(columnInfo.x, realmSource.P());
        builder.addString(columnInfo.y, realmSource.Q());
        builder.addString(columnInfo.z, realmSource.R());
        builder.addString(columnInfo.A, realmSource.S());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // The proxy for the new row is built with default values refused, so its construction
        // leaves the builder's values untouched.
        AaCommRealmPostSummaryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Without this entry, a linked object pointing back at this one would be copied a second
        // time instead of reaching this row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AaCommRealmString> categoryIdsItems = realmSource.D();
        if (categoryIdsItems != null) {
            // The list is taken from the new proxy, so the links are written to the new row and
            // not to the source.
            RealmList<AaCommRealmString> categoryIdsList = realmObjectCopy.D();
            // Anything already in the new row's list is removed before the source items are
            // appended in order.
            categoryIdsList.clear();
            // size() is read again on every pass of the loop.
            for (int i = 0; i < categoryIdsItems.size(); i++) {
                AaCommRealmString categoryIdsItem = categoryIdsItems.get(i);
                // Items already copied in this pass are reused, not copied again.
                AaCommRealmString cachecategoryIds = (AaCommRealmString) cache.get(categoryIdsItem);
                if (cachecategoryIds != null) {
                    // A cached copy is linked as it is, so two entries that name the same source
                    // object link to one row.
                    categoryIdsList.add(cachecategoryIds);
                } else {
                    // The caller's update flag is passed on, so nested AaCommRealmString objects follow the
                    // same copy-or-update choice.
                    categoryIdsList.add(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class), categoryIdsItem, update, cache, flags));
                }
            }
        }

        // Filled the same way as categoryIds: the list is cleared, and each item is taken from the
        // cache or passed to the linkage class's copyOrUpdate with the caller's update flag.
        RealmList<AaCommRealmPostSummaryLinkage> linkageItems = realmSource.H();
        if (linkageItems != null) {
            RealmList<AaCommRealmPostSummaryLinkage> linkageList = realmObjectCopy.H();
            linkageList.clear();
            for (int i = 0; i < linkageItems.size(); i++) {
                AaCommRealmPostSummaryLinkage linkageItem = linkageItems.get(i);
                AaCommRealmPostSummaryLinkage cachelinkage = (AaCommRealmPostSummaryLinkage) cache.get(linkageItem);
                if (cachelinkage != null) {
                    linkageList.add(cachelinkage);
                } else {
                    linkageList.add(AaCommRealmPostSummaryLinkageRealmProxy.copyOrUpdate(realm, (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostSummaryLinkage.class), linkageItem, update, cache, flags));
                }
            }
        }
        // The returned proxy is bound to the new row and is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row and returns that row's key. If a row already holds the same
     * postId, control goes to throwDuplicatePrimaryKeyException. No proxies are made: the cache
     * maps source objects to row keys, and nested list items are written by their own classes'
     * insert methods with the same cache.
     */
    public static long insert(Realm realm, AaCommRealmPostSummary object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its own
        // row key is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmPostSummary.class);
        // The native pointer lets the writes below go to the table directly, without a Row object.
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the realm's schema for this class, because insert takes no
        // column info argument.
        AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo columnInfo = (AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostSummary.class);
        long pkColumnIndex = columnInfo.b;
        AaCommRealmPostSummaryRealmProxyInterface recordInterface = (AaCommRealmPostSummaryRealmProxyInterface) object;
        String primaryKeyValue = recordInterface.realmGet$postId();
        long rowIndex;
        // A null key is looked up with nativeFindFirstNull and a present one with
        // nativeFindFirstString; both give -1 when no row matches.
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
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The row key is cached before any list is written, so an object linking back to this one
        // resolves to this row instead of recursing.
        cache.put(object, rowIndex);
        // int and long values can never be null, so their columns are written every time.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, recordInterface.realmGet$dbRecordCreateTime(), false);
        // Only columns that have a value are written. Null fields are skipped, so they keep
        // whatever the row held when it was created or found.
        Double createDate = recordInterface.realmGet$createDate();
        if (createDate != null) {
            // The Double is unboxed for the native call only after the null test.
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, createDate, false);
        }
        Double updateDate = recordInterface.realmGet$updateDate();
        if (updateDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, updateDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, recordInterface.realmGet$isLikable(), false);
        String title = recordInterface.realmGet$title();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, title, false);
        }
        Double displayEnd = recordInterface.realmGet$displayEnd();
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

        RealmList<AaCommRealmString> categoryIdsList = recordInterface.D();
        if (categoryIdsList != null) {
            // Items are appended without clearing the list first.
            OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
            // The OsList built just above is bound to this row and column l, so each item is
            // appended to this row's categoryIds list.
            for (AaCommRealmString categoryIdsItem : categoryIdsList) {
                Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                if (cacheItemIndexcategoryIds == null) {
                    // An item that is not cached is passed to AaCommRealmStringRealmProxy.insert
                    // with the same cache, and the row key it returns is the one linked.
                    cacheItemIndexcategoryIds = AaCommRealmStringRealmProxy.insert(realm, categoryIdsItem, cache);
                }
                categoryIdsOsList.addRow(cacheItemIndexcategoryIds);
            }
        }
        RealmList<String> imagesList = recordInterface.E();
        if (imagesList != null) {
            // images is appended to in the same way, again without clearing first.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
            for (String imagesItem : imagesList) {
                // A null string is kept as a null entry, not dropped.
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString(imagesItem);
                }
            }
        }
        // shares and likes are written after the lists; each write targets its own column, so this
        // order does not change the result.
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, recordInterface.F(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, recordInterface.G(), false);

        RealmList<AaCommRealmPostSummaryLinkage> linkageList = recordInterface.H();
        if (linkageList != null) {
            OsList linkageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.p);
            for (AaCommRealmPostSummaryLinkage linkageItem : linkageList) {
                Long cacheItemIndexlinkage = cache.get(linkageItem);
                if (cacheItemIndexlinkage == null) {
                    // An item that is not cached goes to the linkage class's insert with the same
                    // cache.
                    cacheItemIndexlinkage = AaCommRealmPostSummaryLinkageRealmProxy.insert(realm, linkageItem, cache);
                }
                linkageOsList.addRow(cacheItemIndexlinkage);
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
            // longValue widens the Integer to the long that the native call takes.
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
        // Returns the key of the row created above.
        return rowIndex;
    }

    /**
     * Works like insert, but a row already holding the key is reused and overwritten column by
     * column instead of raising an error. Both lists are made to match the source. The method
     * returns the row key whether the row was found or created.
     */
    public static long insertOrUpdate(Realm realm, AaCommRealmPostSummary object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its own
        // row key is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmPostSummary.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo columnInfo = (AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostSummary.class);
        long pkColumnIndex = columnInfo.b;
        AaCommRealmPostSummaryRealmProxyInterface recordInterface = (AaCommRealmPostSummaryRealmProxyInterface) object;
        String primaryKeyValue = recordInterface.realmGet$postId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row is reused and overwritten; there is no separate branch for a duplicate
        // key.
        if (rowIndex == -1L) {
            // A new row is created only when the lookup found none.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row is cached before the lists are written, so a linked object that points back
        // resolves to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, recordInterface.realmGet$dbRecordCreateTime(), false);
        // Unlike the insert above, nullable columns are written even when null, so old values in
        // an existing row are cleared.
        Double createDate = recordInterface.realmGet$createDate();
        if (createDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.d, rowIndex, createDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Double updateDate = recordInterface.realmGet$updateDate();
        if (updateDate != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, updateDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, recordInterface.realmGet$isLikable(), false);
        String title = recordInterface.realmGet$title();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Double displayEnd = recordInterface.realmGet$displayEnd();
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

        // Bound to this row's categoryIds list before the source list is read and compared by
        // size.
        OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
        RealmList<AaCommRealmString> categoryIdsList = recordInterface.D();
        // A null source list always takes the else branch and leaves the list empty.
        if (categoryIdsList != null && categoryIdsList.size() == categoryIdsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = categoryIdsList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmString categoryIdsItem = categoryIdsList.get(i);
                Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                if (cacheItemIndexcategoryIds == null) {
                    // Nested objects go through the same insert-or-update method, not the plain
                    // insert.
                    cacheItemIndexcategoryIds = AaCommRealmStringRealmProxy.insertOrUpdate(realm, categoryIdsItem, cache);
                }
                // setRow overwrites the link at position i. Example: a stored list [x, y] and a
                // source [p, q] give setRow(0, key of p) and setRow(1, key of q), while a source
                // of three items empties the list and adds three.
                categoryIdsOsList.setRow(i, cacheItemIndexcategoryIds);
            }
        } else {
            // Otherwise, remove all and add all
            categoryIdsOsList.removeAll();
            // This test comes after removeAll, so a null source list leaves the stored one empty.
            if (categoryIdsList != null) {
                for (AaCommRealmString categoryIdsItem : categoryIdsList) {
                    Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                    if (cacheItemIndexcategoryIds == null) {
                        cacheItemIndexcategoryIds = AaCommRealmStringRealmProxy.insertOrUpdate(realm, categoryIdsItem, cache);
                    }
                    categoryIdsOsList.addRow(cacheItemIndexcategoryIds);
                }
            }
        }

        // Bound to this row's images list, which is cleared on the next line whatever the source
        // holds.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
        // images is always emptied first, so a null source list leaves it empty.
        imagesOsList.removeAll();
        RealmList<String> imagesList = recordInterface.E();
        if (imagesList != null) {
            for (String imagesItem : imagesList) {
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString(imagesItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, recordInterface.F(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, recordInterface.G(), false);
        // linkage is reconciled the same way as categoryIds: in place for equal lengths and
        // cleared and refilled otherwise, with nested items going through the linkage class's
        // insertOrUpdate.
        OsList linkageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.p);
        RealmList<AaCommRealmPostSummaryLinkage> linkageList = recordInterface.H();
        if (linkageList != null && linkageList.size() == linkageOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = linkageList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostSummaryLinkage linkageItem = linkageList.get(i);
                Long cacheItemIndexlinkage = cache.get(linkageItem);
                if (cacheItemIndexlinkage == null) {
                    cacheItemIndexlinkage = AaCommRealmPostSummaryLinkageRealmProxy.insertOrUpdate(realm, linkageItem, cache);
                }
                linkageOsList.setRow(i, cacheItemIndexlinkage);
            }
        } else {
            // Otherwise, remove all and add all
            linkageOsList.removeAll();
            if (linkageList != null) {
                for (AaCommRealmPostSummaryLinkage linkageItem : linkageList) {
                    Long cacheItemIndexlinkage = cache.get(linkageItem);
                    if (cacheItemIndexlinkage == null) {
                        cacheItemIndexlinkage = AaCommRealmPostSummaryLinkageRealmProxy.insertOrUpdate(realm, linkageItem, cache);
                    }
                    linkageOsList.addRow(cacheItemIndexlinkage);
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
        // Returns the key of the row that was found or created.
        return rowIndex;
    }

    /**
     * Builds a plain AaCommRealmPostSummary from a stored one, copying linked objects down to
     * maxDepth. The cache maps each stored object to its copy and to the smallest depth at which
     * it was reached, so shared and cyclic links give one copy per stored object.
     */
    public static AaCommRealmPostSummary createDetachedCopy(AaCommRealmPostSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Nothing is copied past maxDepth or for a null source; null is returned instead.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmPostSummary unmanagedObject;
        if (cachedObject == null) {
            // The copy is made with the model's own constructor, not as a proxy.
            unmanagedObject = new AaCommRealmPostSummary();
            // The cache entry is made before any field is set, so a link cycle that reaches
            // realmObject again at a greater depth returns this same copy instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one is reused as it is. A copy first
            // reached deeper holds fewer linked levels, so it is refilled here and its recorded
            // depth is lowered. Example: with maxDepth 2, an object first met at depth 2 got null
            // lists; met again at depth 1, it is filled with lists reaching down to depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked")
                AaCommRealmPostSummary unmanagedCopy = (AaCommRealmPostSummary) cachedObject.object;
                return unmanagedCopy;
            } else {
                unmanagedObject = (AaCommRealmPostSummary) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Both sides are read and written through the interface, and the casts require each to
        // implement it.
        AaCommRealmPostSummaryRealmProxyInterface unmanagedRealmObject = (AaCommRealmPostSummaryRealmProxyInterface) unmanagedObject;
        AaCommRealmPostSummaryRealmProxyInterface realmSource = (AaCommRealmPostSummaryRealmProxyInterface) realmObject;

        // Deep copy of postId
        unmanagedRealmObject.realmSet$postId(realmSource.realmGet$postId());

        // Deep copy of dbRecordCreateTime
        unmanagedRealmObject.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());

        // Deep copy of createDate
        unmanagedRealmObject.realmSet$createDate(realmSource.realmGet$createDate());

        // Deep copy of updateDate
        unmanagedRealmObject.realmSet$updateDate(realmSource.realmGet$updateDate());

        // Deep copy of isLikable
        unmanagedRealmObject.realmSet$isLikable(realmSource.realmGet$isLikable());

        // Deep copy of title
        unmanagedRealmObject.realmSet$title(realmSource.realmGet$title());

        // Deep copy of displayEnd
        unmanagedRealmObject.realmSet$displayEnd(realmSource.realmGet$displayEnd());

        // Deep copy of displayStart
        unmanagedRealmObject.realmSet$displayStart(realmSource.A());

        // Deep copy of isSharable
        unmanagedRealmObject.realmSet$isSharable(realmSource.B());

        // Deep copy of caption
        unmanagedRealmObject.realmSet$caption(realmSource.C());

        // Deep copy of categoryIds
        if (currentDepth == maxDepth) {
            // At maxDepth the links are cut: the list is set to null, not to an empty list.
            unmanagedRealmObject.realmSet$categoryIds(null);
        } else {
            // Reached only when currentDepth is below maxDepth, so nextDepth never goes past
            // maxDepth.
            RealmList<AaCommRealmString> managedcategoryIdsList = realmSource.D();
            RealmList<AaCommRealmString> unmanagedcategoryIdsList = new RealmList<AaCommRealmString>();
            // The empty list is attached to the copy first and filled afterwards.
            unmanagedRealmObject.realmSet$categoryIds(unmanagedcategoryIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryIdsList.size();
            for (int i = 0; i < size; i++) {
                // Each linked item gets the same cache and nextDepth. Example: with currentDepth 0
                // and maxDepth 1, the items are copied at depth 1, which equals maxDepth.
                AaCommRealmString item = AaCommRealmStringRealmProxy.createDetachedCopy(managedcategoryIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryIdsList.add(item);
            }
        }

        // Deep copy of images
        unmanagedRealmObject.realmSet$images(new RealmList<String>());
        // Strings hold no links, so images is copied in full at every depth, maxDepth included.
        unmanagedRealmObject.E().addAll(realmSource.E());

        // Deep copy of shares
        unmanagedRealmObject.realmSet$shares(realmSource.F());

        // Deep copy of likes
        unmanagedRealmObject.realmSet$likes(realmSource.G());

        // Deep copy of linkage
        if (currentDepth == maxDepth) {
            // The cast picks realmSet$linkage(RealmList) over the String setter. A bare null would match both overloads
            // and would not compile.
            unmanagedRealmObject.realmSet$linkage((RealmList<AaCommRealmPostSummaryLinkage>) null);
        } else {
            // Copied the same way as categoryIds, through the linkage class's createDetachedCopy.
            RealmList<AaCommRealmPostSummaryLinkage> managedlinkageList = realmSource.H();
            RealmList<AaCommRealmPostSummaryLinkage> unmanagedlinkageList = new RealmList<AaCommRealmPostSummaryLinkage>();
            unmanagedRealmObject.realmSet$linkage(unmanagedlinkageList);
            int nextDepth = currentDepth + 1;
            int size = managedlinkageList.size();
            for (int i = 0; i < size; i++) {
                AaCommRealmPostSummaryLinkage item = AaCommRealmPostSummaryLinkageRealmProxy.createDetachedCopy(managedlinkageList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinkageList.add(item);
            }
        }

        // Deep copy of popularity
        unmanagedRealmObject.realmSet$popularity(realmSource.I());

        // Deep copy of shareUrl
        unmanagedRealmObject.realmSet$shareUrl(realmSource.J());

        // Deep copy of isShowInCalendar
        unmanagedRealmObject.realmSet$isShowInCalendar(realmSource.K());

        // Deep copy of calendarStart
        unmanagedRealmObject.realmSet$calendarStart(realmSource.L());

        // Deep copy of calendarEnd
        unmanagedRealmObject.realmSet$calendarEnd(realmSource.M());

        // Deep copy of advertisementStart
        unmanagedRealmObject.realmSet$advertisementStart(realmSource.N());

        // Deep copy of advertisementEnd
        unmanagedRealmObject.realmSet$advertisementEnd(realmSource.O());

        // Deep copy of isAdvertisement
        unmanagedRealmObject.realmSet$isAdvertisement(realmSource.P());

        // Deep copy of advertisementBgColor
        unmanagedRealmObject.realmSet$advertisementBgColor(realmSource.Q());

        // Deep copy of advertisementTextColor
        unmanagedRealmObject.realmSet$advertisementTextColor(realmSource.R());

        // Deep copy of sortTitle
        unmanagedRealmObject.realmSet$sortTitle(realmSource.S());

        // Returns either a fresh copy or, when a deeper visit came first, the earlier copy
        // refilled at this shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the row of realmObject with every column of newObject: the scalars, images and
     * both link lists. Nested items are taken from the cache or copied in with update set to true.
     * All values go into one builder, and updateExistingObject writes them.
     */
    static AaCommRealmPostSummary update(Realm realm, AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo columnInfo, AaCommRealmPostSummary realmObject,
                                   AaCommRealmPostSummary newObject, Map<RealmModel, RealmObjectProxy> cache,
                                   Set<ImportFlag> flags) {
        AaCommRealmPostSummaryRealmProxyInterface realmObjectTarget = (AaCommRealmPostSummaryRealmProxyInterface) realmObject;
        AaCommRealmPostSummaryRealmProxyInterface realmObjectSource = (AaCommRealmPostSummaryRealmProxyInterface) newObject;
        Table table = realm.getTable(AaCommRealmPostSummary.class);
        // The builder is made over the same table and sized by a, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        // postId is written too. When copyOrUpdate is the caller, the row was found by this same
        // key.
        builder.addString(columnInfo.b, realmObjectSource.realmGet$postId());
        builder.addInteger(columnInfo.c, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addDouble(columnInfo.d, realmObjectSource.realmGet$createDate());
        builder.addDouble(columnInfo.e, realmObjectSource.realmGet$updateDate());
        builder.addInteger(columnInfo.f, realmObjectSource.realmGet$isLikable());
        builder.addString(columnInfo.g, realmObjectSource.realmGet$title());
        builder.addDouble(columnInfo.h, realmObjectSource.realmGet$displayEnd());
        builder.addDouble(columnInfo.i, realmObjectSource.A());
        builder.addInteger(columnInfo.j, realmObjectSource.B());
        builder.addString(columnInfo.k, realmObjectSource.C());

        RealmList<AaCommRealmString> categoryIdsList = realmObjectSource.D();
        if (categoryIdsList != null) {
            // A new list of managed items is built; the source list itself is never written to.
            RealmList<AaCommRealmString> categoryIdsManagedCopy = new RealmList<AaCommRealmString>();
            for (int i = 0; i < categoryIdsList.size(); i++) {
                AaCommRealmString categoryIdsItem = categoryIdsList.get(i);
                AaCommRealmString cachecategoryIds = (AaCommRealmString) cache.get(categoryIdsItem);
                if (cachecategoryIds != null) {
                    categoryIdsManagedCopy.add(cachecategoryIds);
                } else {
                    // Nested items are always copied with update set to true here, whatever the
                    // outer call was given.
                    categoryIdsManagedCopy.add(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class), categoryIdsItem, true, cache, flags));
                }
            }
            // The built list replaces the stored categoryIds of the target row.
            builder.addObjectList(columnInfo.l, categoryIdsManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the target's list.
            builder.addObjectList(columnInfo.l, new RealmList<>());
        }
        // images from the source is handed to the builder as it is.
        builder.addStringList(columnInfo.m, realmObjectSource.E());
        builder.addInteger(columnInfo.n, realmObjectSource.F());
        builder.addInteger(columnInfo.o, realmObjectSource.G());

        RealmList<AaCommRealmPostSummaryLinkage> linkageList = realmObjectSource.H();
        if (linkageList != null) {
            RealmList<AaCommRealmPostSummaryLinkage> linkageManagedCopy = new RealmList<AaCommRealmPostSummaryLinkage>();
            for (int i = 0; i < linkageList.size(); i++) {
                AaCommRealmPostSummaryLinkage linkageItem = linkageList.get(i);
                AaCommRealmPostSummaryLinkage cachelinkage = (AaCommRealmPostSummaryLinkage) cache.get(linkageItem);
                if (cachelinkage != null) {
                    linkageManagedCopy.add(cachelinkage);
                } else {
                    linkageManagedCopy.add(AaCommRealmPostSummaryLinkageRealmProxy.copyOrUpdate(realm, (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostSummaryLinkage.class), linkageItem, true, cache, flags));
                }
            }
            // The built list replaces the stored linkage of the target row.
            builder.addObjectList(columnInfo.p, linkageManagedCopy);
        } else {
            builder.addObjectList(columnInfo.p, new RealmList<>());
        }
        builder.addInteger(columnInfo.q, realmObjectSource.I());
        builder.addString(columnInfo.r, realmObjectSource.J());
        builder.addInteger(columnInfo.s, realmObjectSource.K());
        builder.addDouble(columnInfo.t, realmObjectSource.L());
        builder.addDouble(columnInfo.u, realmObjectSource.M());
        builder.addDouble(columnInfo.v, realmObjectSource.N());
        builder.addDouble(columnInfo.w, realmObjectSource.O());
        builder.addInteger(columnInfo.x, realmObjectSource.P());
        builder.addString(columnInfo.y, realmObjectSource.Q());
        builder.addString(columnInfo.z, realmObjectSource.R());
        builder.addString(columnInfo.A, realmObjectSource.S());
        // The columns of this row are written here from the values gathered above; the nested
        // items were already stored by their own copyOrUpdate calls.
        builder.updateExistingObject();
        // The existing proxy is returned, not a new one; its row now holds the source values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it lists every property in schema
     * order as {name:value} pairs inside "AaCommRealmPostSummary = proxy[...]", with null shown as
     * the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostSummary = proxy[");
        stringBuilder.append("{postId:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call runs its own validity check.
        stringBuilder.append(realmGet$postId() != null ? realmGet$postId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(realmGet$createDate() != null ? realmGet$createDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate() != null ? realmGet$updateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLikable:");
        stringBuilder.append(realmGet$isLikable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayEnd:");
        stringBuilder.append(realmGet$displayEnd() != null ? realmGet$displayEnd() : "null");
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
        // Calling E() here builds the images wrapper if it does not exist yet, so toString can
        // fill e.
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

    /**
     * Returns the state that holds this proxy's realm and row; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    /**
     * Reads the path, table name and row key through c, without calling checkIfValid first.
     */
    @Override
    public int hashCode() {
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part. Example with both names null
        // and row key 5: 31 × 17 = 527, then 16337, then 506447, plus 5 gives 506452.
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
        // Only proxies of exactly this class compare, so a plain AaCommRealmPostSummary never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail once the class check above has passed.
        AaCommRealmPostSummaryRealmProxy aPostSummary = (AaCommRealmPostSummaryRealmProxy) o;

        // Each side's path is read through its own ProxyState, so both proxies must have been
        // injected.
        String path = c.getRealm$realm().getPath();
        String otherPath = aPostSummary.c.getRealm$realm().getPath();
        // Two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aPostSummary.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row key mean the same stored object, even for two separate
        // proxy instances.
        if (c.getRow$realm().getIndex() != aPostSummary.c.getRow$realm().getIndex()) return false;

        // All three parts matched, so both proxies refer to the same stored row.
        return true;
    }
}
