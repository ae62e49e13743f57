package io.realm;

import com.galvinia.soltenor.realm.model.Member2;
import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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

public class ar extends Member2
    implements RealmObjectProxy, as {

    /**
     * Built once when the class loads. getExpectedObjectSchema always hands out this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    private ar.a columnInfo;
    private ProxyState<Member2> proxyState;

    ar() {
        proxyState.g();
    }

    /**
     * Binds the proxy to its Realm state lazily. A second call does nothing, so the first binding
     * is kept. The caller must fill the context with objectContext.a(...) first, as
     * newProxyInstance and copyOrUpdate do around new ar().
     */
    @Override
    public void t_() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        // The context's column info must belong to this class, otherwise the cast fails.
        columnInfo = (ar.a) context.c();
        proxyState = new ProxyState<Member2>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the primary-key column categoryId. Its only setter is setCategory, which never writes
     * it.
     */
    @Override
    public String getKey() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.categoryIdIndex);
    }

    @Override
    public void setCategory(String value) {
        // The call returns silently when proxyState.f() is true. Otherwise it always throws, for
        // any value, including the current one.
        if (proxyState.f()) {
            // Primary Key
            return;
        }

        proxyState.a().f();
        throw new RealmException("Primary key field 'categoryId' cannot be changed after object was created.");
    }

    /**
     * Reads dbRecordCreateTime, which setStamp writes.
     */
    @Override
    public long getTimestamp() {
        proxyState.a().f();
        return (long) proxyState.b().g(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * All setters follow this pattern. When proxyState.f() is false, the value goes straight to
     * the row. When f() and c() are both true, it goes through the row's table using the row
     * index. When f() is true and c() is false, the value is dropped.
     */
    @Override
    public void setStamp(long value) {
        // dbRecordCreateTime is read as a primitive long, so this setter has no null branch.
        if (!proxyState.f()) {
            proxyState.a().f();
            proxyState.b().a(columnInfo.dbRecordCreateTimeIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.b().a(columnInfo.dbRecordCreateTimeIndex, row.c(), value,
                true);
        }
    }

    /**
     * Reads createDate, which setRatio writes.
     */
    @Override
    public Double getRatio() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.createDateIndex)) {
            return null;
        }
        return (double) proxyState.b().j(columnInfo.createDateIndex);
    }

    @Override
    public void setRatio(Double value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.createDateIndex);
            } else {
                proxyState.b().a(columnInfo.createDateIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.createDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.createDateIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads updateDate, which setWeight writes.
     */
    @Override
    public Double getWeight() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.updateDateIndex)) {
            return null;
        }
        return (double) proxyState.b().j(columnInfo.updateDateIndex);
    }

    @Override
    public void setWeight(Double value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.updateDateIndex);
            } else {
                proxyState.b().a(columnInfo.updateDateIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.updateDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.updateDateIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads name, which setLabel writes.
     */
    @Override
    public String getName() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.nameIndex);
    }

    @Override
    public void setLabel(String value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads iconId, which setNote writes.
     */
    @Override
    public String getDescription() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.iconIdIndex);
    }

    @Override
    public void setNote(String value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.iconIdIndex);
            } else {
                proxyState.b().a(columnInfo.iconIdIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.iconIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.iconIdIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads companyDomain, which setKey writes.
     */
    @Override
    public String getUrl() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.companyDomainIndex);
    }

    /**
     * Writes companyDomain, not the primary key that getKey reads.
     */
    @Override
    public void setKey(String value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.companyDomainIndex);
            } else {
                proxyState.b().a(columnInfo.companyDomainIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.companyDomainIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.companyDomainIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads order, which setQuantity writes, not setRating.
     */
    @Override
    public Integer getRating() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.orderIndex)) {
            return null;
        }
        // The column is INTEGER and is read as a long, then narrowed. Out-of-range values wrap: a
        // stored 4294967297 comes back as 1.
        return (int) proxyState.b().g(columnInfo.orderIndex);
    }

    @Override
    public void setQuantity(Integer value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.orderIndex);
            } else {
                proxyState.b().a(columnInfo.orderIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.orderIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.orderIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads description, which setSource writes.
     */
    @Override
    public String getAuthor() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.descriptionIndex);
    }

    @Override
    public void setSource(String value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionIndex);
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.descriptionIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads isMute, which setCount writes. It is narrowed from long the same way as the other int
     * getters.
     */
    @Override
    public int getVersion() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.isMuteIndex);
    }

    @Override
    public void setCount(int value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isMuteIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.b().a(columnInfo.isMuteIndex, row.c(), value, true);
        }
    }

    /**
     * Reads isLocalRead, which setActive writes.
     */
    @Override
    public boolean isActive() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isLocalReadIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isLocalReadIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.b().a(columnInfo.isLocalReadIndex, row.c(), value, true);
        }
    }

    /**
     * Reads isMandatory, which setPriority writes, not setQuantity.
     */
    @Override
    public Integer getQuantity() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.isMandatoryIndex)) {
            return null;
        }
        return (int) proxyState.b().g(columnInfo.isMandatoryIndex);
    }

    @Override
    public void setPriority(Integer value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.isMandatoryIndex);
            } else {
                proxyState.b().a(columnInfo.isMandatoryIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isMandatoryIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.isMandatoryIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads isDefaultSubscribed, which setRating writes, not setPriority.
     */
    @Override
    public Integer getPriority() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.isDefaultSubscribedIndex)) {
            return null;
        }
        return (int) proxyState.b().g(columnInfo.isDefaultSubscribedIndex);
    }

    @Override
    public void setRating(Integer value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.isDefaultSubscribedIndex);
            } else {
                proxyState.b().a(columnInfo.isDefaultSubscribedIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.isDefaultSubscribedIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.isDefaultSubscribedIndex, row.c(), value, true);
            }
        }
    }

    /**
     * Reads sortName, which setTitle writes.
     */
    @Override
    public String getCategory() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.sortNameIndex);
    }

    @Override
    public void setTitle(String value) {
        if (!proxyState.f()) {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.sortNameIndex);
            } else {
                proxyState.b().a(columnInfo.sortNameIndex, value);
            }
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.sortNameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.sortNameIndex, row.c(), value, true);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The table name must match the one looked up in a's constructor. The 14 equals the number
        // of builder.a calls below and the super(14) in a, so all three must change together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmCategory", 14, 0);
        // The last flag is true only for dbRecordCreateTime, isMute and isLocalRead, the three
        // columns the accessors read as primitives. Every other non-key column is read through a
        // boxed type whose getter can return null.
        builder.a("categoryId", RealmFieldType.STRING, true, true, false);
        builder.a("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.a("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("iconId", RealmFieldType.STRING, false, false, false);
        builder.a("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.a("order", RealmFieldType.INTEGER, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("isMute", RealmFieldType.INTEGER, false, false, true);
        builder.a("isLocalRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isMandatory", RealmFieldType.INTEGER, false, false, false);
        builder.a("isDefaultSubscribed", RealmFieldType.INTEGER, false, false, false);
        builder.a("sortName", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices are resolved by name from the live schema, not fixed at compile time.
     */
    public static ar.a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ar.a(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with this Realm's column info
     * for Member2 before construction and cleared right after.
     */
    private static ar newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f_3.get();
        objectContext.a(
            realm, row,
            realm.l().c(Member2.class),
            false, Collections.<String>emptyList());
        ar obj = new ar();
        objectContext.f();
        return obj;
    }

    public static Member2 copyOrUpdate(Realm realm, ar.a columnInfo, Member2 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.s_().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.s_().a();
                // The two Realms' c_3 values are compared by reference. A mismatch throws instead
                // of copying the object across.
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object whose Realm has the same h() as this one already lives here, so it is
                // returned unchanged and nothing is copied.
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f_3.get();
        // A cache hit returns the copy made earlier in this call, so a source object reached twice
        // maps to one managed object and reference cycles stop.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Member2) cachedRealmObject;
        } else {
            ar realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(Member2.class);
                long pkColumnIndex = columnInfo.categoryIdIndex;
                String value = ((as)object).getKey();
                long rowIndex;
                // A null primary key is looked up with table.l and a non-null one with table.a. A
                // result of -1 means no row has that key, and the call falls back to copy() even
                // though update was requested.
                if (value == null) {
                    rowIndex = table.l(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must be filled before new ar(), because t_() reads the
                        // column info and proxy state from it. f() in the finally block clears it
                        // even if construction throws.
                        objectContext.a(realm, table.f(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new ar();
                        // The target is cached before update() runs, so later references to the
                        // same source resolve to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                }
            }
            return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Member2 copy(Realm realm, ar.a columnInfo, Member2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Member2) cachedRealmObject;
        }

        as realmObjectSource = (as) newObject;

        Table table = realm.c(Member2.class);
        // The caller's import flags go to the builder, which writes all fourteen columns in one
        // step.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.categoryIdIndex, realmObjectSource.getKey());
        builder.a(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getTimestamp());
        builder.a(columnInfo.createDateIndex, realmObjectSource.getRatio());
        builder.a(columnInfo.updateDateIndex, realmObjectSource.getWeight());
        builder.a(columnInfo.nameIndex, realmObjectSource.getName());
        builder.a(columnInfo.iconIdIndex, realmObjectSource.getDescription());
        builder.a(columnInfo.companyDomainIndex, realmObjectSource.getUrl());
        builder.a(columnInfo.orderIndex, realmObjectSource.getRating());
        builder.a(columnInfo.descriptionIndex, realmObjectSource.getAuthor());
        builder.a(columnInfo.isMuteIndex, realmObjectSource.getVersion());
        builder.a(columnInfo.isLocalReadIndex, realmObjectSource.isActive());
        builder.a(columnInfo.isMandatoryIndex, realmObjectSource.getQuantity());
        builder.a(columnInfo.isDefaultSubscribedIndex, realmObjectSource.getPriority());
        builder.a(columnInfo.sortNameIndex, realmObjectSource.getCategory());

        // Create the underlying object and cache it
        Row row = builder.b();
        // The proxy is created only after builder.b() has produced the row, so it always points at
        // a real row.
        ar realmObjectCopy = newProxyInstance(realm, row);
        // The source is cached before returning, so repeat references within the same copy map to
        // this object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Member2 object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with the same h() is not written again. Its current
        // row index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).s_().a() != null && ((RealmObjectProxy)object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).s_().b().c();
        }
        Table table = realm.c(Member2.class);
        long tableNativePtr = table.getNativePtr();
        ar.a columnInfo = (ar.a) realm.l().c(Member2.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((as)object).getKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this key already exists, the key goes to Table.a before any field is
            // written. insertOrUpdate has no such step and writes straight over the found row.
            Table.a(primaryKeyValue);
        }
        // The row index is cached under the source object before any field write, so later
        // references to the same object get this row.
        cache.put(object, rowIndex);
        long cid = columnInfo.dbRecordCreateTimeIndex;
        Table.nativeSetLong(tableNativePtr, cid, rowIndex, ((as)object).getTimestamp(), false);
        Double realmGet$ratio = ((as)object).getRatio();
        // Null boxed values are skipped here rather than written, so the column keeps whatever the
        // row already holds.
        if (realmGet$ratio != null) {
            long cid1 = columnInfo.createDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid1, rowIndex, realmGet$ratio, false);
        }
        Double realmGet$weight = ((as)object).getWeight();
        if (realmGet$weight != null) {
            long cid2 = columnInfo.updateDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid2, rowIndex, realmGet$weight, false);
        }
        String realmGet$name = ((as)object).getName();
        if (realmGet$name != null) {
            long cid3 = columnInfo.nameIndex;
            Table.nativeSetString(tableNativePtr, cid3, rowIndex, realmGet$name, false);
        }
        String realmGet$description = ((as)object).getDescription();
        if (realmGet$description != null) {
            long cid4 = columnInfo.iconIdIndex;
            Table.nativeSetString(tableNativePtr, cid4, rowIndex, realmGet$description, false);
        }
        String realmGet$url = ((as)object).getUrl();
        if (realmGet$url != null) {
            long cid5 = columnInfo.companyDomainIndex;
            Table.nativeSetString(tableNativePtr, cid5, rowIndex, realmGet$url, false);
        }
        Integer realmGet$rating = ((as)object).getRating();
        if (realmGet$rating != null) {
            long cid6 = columnInfo.orderIndex;
            Table.nativeSetLong(tableNativePtr, cid6, rowIndex, realmGet$rating.longValue(), false);
        }
        String realmGet$author = ((as)object).getAuthor();
        if (realmGet$author != null) {
            long cid7 = columnInfo.descriptionIndex;
            Table.nativeSetString(tableNativePtr, cid7, rowIndex, realmGet$author, false);
        }
        long cid8 = columnInfo.isMuteIndex;
        // The columns read as primitives (dbRecordCreateTime, isMute, isLocalRead) have no null
        // case and are always written.
        Table.nativeSetLong(tableNativePtr, cid8, rowIndex, ((as)object).getVersion(), false);
        long cid9 = columnInfo.isLocalReadIndex;
        Table.nativeSetBoolean(tableNativePtr, cid9, rowIndex, ((as)object).isActive(), false);
        Integer realmGet$quantity = ((as)object).getQuantity();
        if (realmGet$quantity != null) {
            long cid10 = columnInfo.isMandatoryIndex;
            Table.nativeSetLong(tableNativePtr, cid10, rowIndex, realmGet$quantity.longValue(), false);
        }
        Integer realmGet$priority = ((as)object).getPriority();
        if (realmGet$priority != null) {
            long cid11 = columnInfo.isDefaultSubscribedIndex;
            Table.nativeSetLong(tableNativePtr, cid11, rowIndex, realmGet$priority.longValue(), false);
        }
        String realmGet$category = ((as)object).getCategory();
        if (realmGet$category != null) {
            long cid12 = columnInfo.sortNameIndex;
            Table.nativeSetString(tableNativePtr, cid12, rowIndex, realmGet$category, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, Member2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).s_().a() != null && ((RealmObjectProxy)object).s_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).s_().b().c();
        }
        Table table = realm.c(Member2.class);
        long tableNativePtr = table.getNativePtr();
        ar.a columnInfo = (ar.a) realm.l().c(Member2.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((as)object).getKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long cid = columnInfo.dbRecordCreateTimeIndex;
        Table.nativeSetLong(tableNativePtr, cid, rowIndex, ((as)object).getTimestamp(), false);
        Double realmGet$ratio = ((as)object).getRatio();
        if (realmGet$ratio != null) {
            long cid1 = columnInfo.createDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid1, rowIndex, realmGet$ratio, false);
        } else {
            long cid2 = columnInfo.createDateIndex;
            // Nulls are written explicitly here because the row may already exist. Skipping them,
            // as insert does, would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, cid2, rowIndex, false);
        }
        Double realmGet$weight = ((as)object).getWeight();
        if (realmGet$weight != null) {
            long cid3 = columnInfo.updateDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid3, rowIndex, realmGet$weight, false);
        } else {
            long cid4 = columnInfo.updateDateIndex;
            Table.nativeSetNull(tableNativePtr, cid4, rowIndex, false);
        }
        String realmGet$name = ((as)object).getName();
        if (realmGet$name != null) {
            long cid5 = columnInfo.nameIndex;
            Table.nativeSetString(tableNativePtr, cid5, rowIndex, realmGet$name, false);
        } else {
            long cid6 = columnInfo.nameIndex;
            Table.nativeSetNull(tableNativePtr, cid6, rowIndex, false);
        }
        String realmGet$description = ((as)object).getDescription();
        if (realmGet$description != null) {
            long cid7 = columnInfo.iconIdIndex;
            Table.nativeSetString(tableNativePtr, cid7, rowIndex, realmGet$description, false);
        } else {
            long cid8 = columnInfo.iconIdIndex;
            Table.nativeSetNull(tableNativePtr, cid8, rowIndex, false);
        }
        String realmGet$url = ((as)object).getUrl();
        if (realmGet$url != null) {
            long cid9 = columnInfo.companyDomainIndex;
            Table.nativeSetString(tableNativePtr, cid9, rowIndex, realmGet$url, false);
        } else {
            long cid10 = columnInfo.companyDomainIndex;
            Table.nativeSetNull(tableNativePtr, cid10, rowIndex, false);
        }
        Integer realmGet$rating = ((as)object).getRating();
        if (realmGet$rating != null) {
            long cid11 = columnInfo.orderIndex;
            Table.nativeSetLong(tableNativePtr, cid11, rowIndex, realmGet$rating.longValue(), false);
        } else {
            long cid12 = columnInfo.orderIndex;
            Table.nativeSetNull(tableNativePtr, cid12, rowIndex, false);
        }
        String realmGet$author = ((as)object).getAuthor();
        if (realmGet$author != null) {
            long cid13 = columnInfo.descriptionIndex;
            Table.nativeSetString(tableNativePtr, cid13, rowIndex, realmGet$author, false);
        } else {
            long cid14 = columnInfo.descriptionIndex;
            Table.nativeSetNull(tableNativePtr, cid14, rowIndex, false);
        }
        long cid15 = columnInfo.isMuteIndex;
        Table.nativeSetLong(tableNativePtr, cid15, rowIndex, ((as)object).getVersion(), false);
        long cid16 = columnInfo.isLocalReadIndex;
        Table.nativeSetBoolean(tableNativePtr, cid16, rowIndex, ((as)object).isActive(), false);
        Integer realmGet$quantity = ((as)object).getQuantity();
        if (realmGet$quantity != null) {
            long cid17 = columnInfo.isMandatoryIndex;
            Table.nativeSetLong(tableNativePtr, cid17, rowIndex, realmGet$quantity.longValue(), false);
        } else {
            long cid18 = columnInfo.isMandatoryIndex;
            Table.nativeSetNull(tableNativePtr, cid18, rowIndex, false);
        }
        Integer realmGet$priority = ((as)object).getPriority();
        if (realmGet$priority != null) {
            long cid19 = columnInfo.isDefaultSubscribedIndex;
            Table.nativeSetLong(tableNativePtr, cid19, rowIndex, realmGet$priority.longValue(), false);
        } else {
            long cid20 = columnInfo.isDefaultSubscribedIndex;
            Table.nativeSetNull(tableNativePtr, cid20, rowIndex, false);
        }
        String realmGet$category = ((as)object).getCategory();
        if (realmGet$category != null) {
            long cid21 = columnInfo.sortNameIndex;
            Table.nativeSetString(tableNativePtr, cid21, rowIndex, realmGet$category, false);
        } else {
            long cid22 = columnInfo.sortNameIndex;
            Table.nativeSetNull(tableNativePtr, cid22, rowIndex, false);
        }
        return rowIndex;
    }

    public static Member2 createDetachedCopy(Member2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth gives null, which bounds how deep the copy goes.
        // For example, a call at depth 1 with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Member2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Member2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused as is. If this visit is
            // shallower (cached at 3, reached now at 1), the same instance is refilled and its
            // recorded depth drops to 1.
            if (currentDepth >= cachedObject.a) {
                return (Member2) cachedObject.b;
            }
            unmanagedObject = (Member2) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        as unmanagedCopy = (as) unmanagedObject;
        as realmSource = (as) realmObject;
        unmanagedCopy.setCategory(realmSource.getKey());
        unmanagedCopy.setStamp(realmSource.getTimestamp());
        unmanagedCopy.setRatio(realmSource.getRatio());
        unmanagedCopy.setWeight(realmSource.getWeight());
        unmanagedCopy.setLabel(realmSource.getName());
        unmanagedCopy.setNote(realmSource.getDescription());
        unmanagedCopy.setKey(realmSource.getUrl());
        unmanagedCopy.setQuantity(realmSource.getRating());
        unmanagedCopy.setSource(realmSource.getAuthor());
        unmanagedCopy.setCount(realmSource.getVersion());
        unmanagedCopy.setActive(realmSource.isActive());
        unmanagedCopy.setPriority(realmSource.getQuantity());
        unmanagedCopy.setRating(realmSource.getPriority());
        unmanagedCopy.setTitle(realmSource.getCategory());

        return unmanagedObject;
    }

    static Member2 update(Realm realm, ar.a columnInfo, Member2 realmObject, Member2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        as realmObjectTarget = (as) realmObject;
        as realmObjectSource = (as) newObject;
        Table table = realm.c(Member2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);
        // All fourteen columns are rebuilt from newObject, including the primary key and any
        // nulls. Nothing is merged from the existing values.
        builder.a(columnInfo.categoryIdIndex, realmObjectSource.getKey());
        builder.a(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getTimestamp());
        builder.a(columnInfo.createDateIndex, realmObjectSource.getRatio());
        builder.a(columnInfo.updateDateIndex, realmObjectSource.getWeight());
        builder.a(columnInfo.nameIndex, realmObjectSource.getName());
        builder.a(columnInfo.iconIdIndex, realmObjectSource.getDescription());
        builder.a(columnInfo.companyDomainIndex, realmObjectSource.getUrl());
        builder.a(columnInfo.orderIndex, realmObjectSource.getRating());
        builder.a(columnInfo.descriptionIndex, realmObjectSource.getAuthor());
        builder.a(columnInfo.isMuteIndex, realmObjectSource.getVersion());
        builder.a(columnInfo.isLocalReadIndex, realmObjectSource.isActive());
        builder.a(columnInfo.isMandatoryIndex, realmObjectSource.getQuantity());
        builder.a(columnInfo.isDefaultSubscribedIndex, realmObjectSource.getPriority());
        builder.a(columnInfo.sortNameIndex, realmObjectSource.getCategory());
        // The built values are applied to the existing row. The managed target is returned, not
        // newObject.
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, no field is read and only "Invalid object" is
        // returned.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmCategory = proxy[");
        // Labels use the schema column names, not the accessor names. For example, "{order:" is
        // followed by getRating() and "{isMute:" by getVersion().
        stringBuilder.append("{categoryId:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getRatio() != null ? getRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getWeight() != null ? getWeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconId:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getRating() != null ? getRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getAuthor() != null ? getAuthor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMute:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalRead:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMandatory:");
        stringBuilder.append(getQuantity() != null ? getQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefaultSubscribed:");
        stringBuilder.append(getPriority() != null ? getPriority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortName:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> s_() {
        return proxyState;
    }

    /**
     * The hash uses the Realm h(), the table name and the row index, the same three things equals
     * compares, so equal proxies hash alike. Field values play no part, so editing fields leaves
     * the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones. Row 5 contributes 5, and row 4294967296
        // contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means only another ar can match. An unmanaged Member2 is never
        // equal to a proxy, whatever its field values.
        if (o == null || getClass() != o.getClass()) return false;

        ar aCommRealmCategory = (ar)o;

        String path = proxyState.a().h();
        String otherPath = aCommRealmCategory.proxyState.a().h();
        // Paths that are both null count as equal, and null never equals a non-null path. The
        // table name is checked the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aCommRealmCategory.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm, same table and same row index means the same stored object.
        if (proxyState.b().c() != aCommRealmCategory.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Holds the column index for each of the fourteen fields, plus objectSchemaValue, which
     * OsObjectBuilder takes in copy() and update().
     */
    static final class a extends ColumnInfo {

        long categoryIdIndex;
        long dbRecordCreateTimeIndex;
        long createDateIndex;
        long updateDateIndex;
        long nameIndex;
        long iconIdIndex;
        long companyDomainIndex;
        long orderIndex;
        long descriptionIndex;
        long isMuteIndex;
        long isLocalReadIndex;
        long isMandatoryIndex;
        long isDefaultSubscribedIndex;
        long sortNameIndex;
        long objectSchemaValue;

        /**
         * The fourteen passed to super matches the fields resolved below. A field missing from the
         * schema named "AaCommRealmCategory" cannot be resolved here.
         */
        a(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AaCommRealmCategory");
            this.categoryIdIndex = this.a("categoryId", "categoryId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = this.a("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = this.a("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = this.a("updateDate", "updateDate", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.iconIdIndex = this.a("iconId", "iconId", objectSchemaInfo);
            this.companyDomainIndex = this.a("companyDomain", "companyDomain", objectSchemaInfo);
            this.orderIndex = this.a("order", "order", objectSchemaInfo);
            this.descriptionIndex = this.a("description", "description", objectSchemaInfo);
            this.isMuteIndex = this.a("isMute", "isMute", objectSchemaInfo);
            this.isLocalReadIndex = this.a("isLocalRead", "isLocalRead", objectSchemaInfo);
            this.isMandatoryIndex = this.a("isMandatory", "isMandatory", objectSchemaInfo);
            this.isDefaultSubscribedIndex = this.a("isDefaultSubscribed", "isDefaultSubscribed", objectSchemaInfo);
            this.sortNameIndex = this.a("sortName", "sortName", objectSchemaInfo);
            // Taken from the same schema object as the indices, so the builder and the indices
            // describe one table.
            this.objectSchemaValue = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ar.a src = (ar.a) rawSrc;
            final ar.a dst = (ar.a) rawDst;
            dst.categoryIdIndex = src.categoryIdIndex;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.nameIndex = src.nameIndex;
            dst.iconIdIndex = src.iconIdIndex;
            dst.companyDomainIndex = src.companyDomainIndex;
            dst.orderIndex = src.orderIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.isMuteIndex = src.isMuteIndex;
            dst.isLocalReadIndex = src.isLocalReadIndex;
            dst.isMandatoryIndex = src.isMandatoryIndex;
            dst.isDefaultSubscribedIndex = src.isDefaultSubscribedIndex;
            dst.sortNameIndex = src.sortNameIndex;
            dst.objectSchemaValue = src.objectSchemaValue;
        }
    }
}
