package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy whose eleven RealmTrainingQuizFieldRealmProxyInterface accessors read and write columns of the table named
 * "RealmTrainingQuizField" through the ProxyState c, not through Java fields. That table name also
 * appears in RealmTrainingQuizFieldColumnInfo, createExpectedObjectSchemaInfo() and toString(), and all must agree.
 */
public class RealmTrainingQuizFieldRealmProxy extends com.galvinia.soltenor.realm.model.RealmTrainingQuizField
    implements RealmObjectProxy, RealmTrainingQuizFieldRealmProxyInterface {

    /**
     * Column keys for the eleven columns. super(11) must equal the number of addColumnDetails(...) lookups below.
     */
    static final class RealmTrainingQuizFieldColumnInfo extends ColumnInfo {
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
        /**
         * Set from objectSchemaInfo.getMaxColumnIndex(), not from a column lookup. copy(...) passes it to
         * OsObjectBuilder together with the table.
         */
        long a;

        RealmTrainingQuizFieldColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizField");
            this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.c = addColumnDetails("correctMark", "correctMark", objectSchemaInfo);
            this.d = addColumnDetails("detail", "detail", objectSchemaInfo);
            this.e = addColumnDetails("explanation", "explanation", objectSchemaInfo);
            this.f = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.g = addColumnDetails("fieldIndex", "fieldIndex", objectSchemaInfo);
            this.h = addColumnDetails("isNullable", "isNullable", objectSchemaInfo);
            this.i = addColumnDetails("name", "name", objectSchemaInfo);
            this.j = addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.k = addColumnDetails("wrongMark", "wrongMark", objectSchemaInfo);
            this.l = addColumnDetails("modelAnswer", "modelAnswer", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every key, a included. A column added to this class needs a line here too, or
         * copies keep a stale key.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo srcInfo = (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) src;
            final RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo dstInfo = (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) dst;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.a = srcInfo.a;
        }
    }

    /**
     * Built once at class load and shared. getExpectedObjectSchemaInfo() returns this same instance.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

    private RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo b;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingQuizField> c;

    /**
     * c is null until realm$injectObjectContext() assigns it, so realm$injectObjectContext() must have run on this instance before this body.
     */
    RealmTrainingQuizFieldRealmProxy() {
        c.setConstructionFinished();
    }

    /**
     * Binds c from the thread's current context. Later calls return early, so the first context
     * seen stays bound to this object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must hold a RealmTrainingQuizFieldColumnInfo here, or this cast throws ClassCastException.
        b = (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) context.getColumnInfo();
        c = new ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingQuizField>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Reads dbRecordCreateTime. Every getter calls c.getRealm$realm().checkIfValid() before touching the row.
     */
    @Override
    public long realmGet$createdAt() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getLong(b.b);
    }

    /**
     * There are two write paths. When c.isUnderConstruction() holds, the value goes through row.getTable() keyed by row.getIndex()
     * with a trailing true. If c.getAcceptDefaultValue$realm() is also false, the call returns without writing or throwing.
     * Otherwise the value is written straight to the row.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.b, value);
        }
    }

    @Override
    public String realmGet$name() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.c);
    }

    /**
     * Null never reaches the string overload; in both branches it takes its own call that sets the
     * column to null. The other string setters below follow this same layout.
     */
    @Override
    public void realmSet$name(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.c, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.c);
                return;
            }
            c.getRow$realm().setString(b.c, value);
        }
    }

    @Override
    public String realmGet$email() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.d);
    }

    @Override
    public void realmSet$email(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.d, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.d);
                return;
            }
            c.getRow$realm().setString(b.d, value);
        }
    }

    @Override
    public String realmGet$phone() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.e);
    }

    @Override
    public void realmSet$phone(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.e, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.e);
                return;
            }
            c.getRow$realm().setString(b.e, value);
        }
    }

    @Override
    public String realmGet$role() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$role(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.f, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.f);
                return;
            }
            c.getRow$realm().setString(b.f, value);
        }
    }

    /**
     * The stored value is a long, and the cast keeps only its low 32 bits, so 4294967297 comes
     * back as 1.
     */
    @Override
    public int realmGet$age() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.g);
    }

    @Override
    public void realmSet$age(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.g, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.g, value);
        }
    }

    /**
     * Same narrowing as realmGet$age().
     */
    @Override
    public int realmGet$yearsExperience() {
        c.getRealm$realm().checkIfValid();
        return (int) c.getRow$realm().getLong(b.h);
    }

    @Override
    public void realmSet$yearsExperience(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.h, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            c.getRow$realm().setLong(b.h, value);
        }
    }

    @Override
    public String realmGet$address() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.i);
    }

    @Override
    public void realmSet$address(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.i, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.i, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.i);
                return;
            }
            c.getRow$realm().setString(b.i, value);
        }
    }

    @Override
    public String realmGet$city() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.j);
    }

    @Override
    public void realmSet$city(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.j, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.j, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.j);
                return;
            }
            c.getRow$realm().setString(b.j, value);
        }
    }

    @Override
    public String realmGet$country() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.k);
    }

    @Override
    public void realmSet$country(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.k, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.k, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.k);
                return;
            }
            c.getRow$realm().setString(b.k, value);
        }
    }

    @Override
    public String realmGet$biography() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.l);
    }

    @Override
    public void realmSet$biography(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.l, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.l, row.getIndex(), value, true);
        } else {
            c.getRealm$realm().checkIfValid();
            if (value == null) {
                c.getRow$realm().setNull(b.l);
                return;
            }
            c.getRow$realm().setString(b.l, value);
        }
    }

    /**
     * Declares the eleven properties in the same order as the lookups in RealmTrainingQuizFieldColumnInfo. The last flag is
     * true only for the three INTEGER columns, which matches only the string setters accepting
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizField", 11, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("correctMark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("explanation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isNullable", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("typeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wrongMark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modelAnswer", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the expected Realm schema for this Realm model.
     *
     * @return the expected Realm schema for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    /**
     * Returns the column details for this Realm model.
     *
     * @param schemaInfo the {@link OsSchemaInfo} to read the columns from.
     * @return the column details.
     */
    public static RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo(schemaInfo);
    }

    /**
     * context.set(...) must come before new RealmTrainingQuizFieldRealmProxy(), because the new proxy takes its ProxyState from
     * this thread context in realm$injectObjectContext(). context.clear() runs only after the object exists.
     */
    private static RealmTrainingQuizFieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row,
            realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class),
            false, Collections.<String>emptyList());
        RealmTrainingQuizFieldRealmProxy obj = new RealmTrainingQuizFieldRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns a proxy for object inside realm. An object bound to a realm with a different threadId is
     * rejected with IllegalArgumentException. One whose realm has the same getPath() is returned as is,
     * with no copy. Otherwise the cache makes each source object map to a single copy.
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingQuizField copyOrUpdate(Realm realm, RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingQuizField object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, excludeFields);
        }
    }

    /**
     * Writes a new row from newObject's values and returns its proxy. newObject must implement RealmTrainingQuizFieldRealmProxyInterface,
     * or the cast fails. The cache is checked again here because this method can be called without
     * copyOrUpdate(...).
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingQuizField copy(Realm realm, RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingQuizField newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) cachedRealmObject;
        }

        RealmTrainingQuizFieldRealmProxyInterface realmObjectSource = (RealmTrainingQuizFieldRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, excludeFields);

        builder.addInteger(columnInfo.b, Long.valueOf(realmObjectSource.realmGet$createdAt()));
        builder.addString(columnInfo.c, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$phone());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$role());
        builder.addInteger(columnInfo.g, Integer.valueOf(realmObjectSource.realmGet$age()));
        builder.addInteger(columnInfo.h, Integer.valueOf(realmObjectSource.realmGet$yearsExperience()));
        builder.addString(columnInfo.i, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$city());
        builder.addString(columnInfo.k, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.l, realmObjectSource.realmGet$biography());

        RealmTrainingQuizFieldRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded only after the row exists. A later lookup of newObject in the same cache then
        // reuses this copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row and returns its index. An object already managed by this realm
     * (same getPath()) is not inserted, and its existing index is returned. The cache is written here
     * but never read, so passing the same unmanaged object twice yields two rows.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingQuizField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo columnInfo = (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class);
        long rowIndex = OsObject.createRow(table);
        // Entered as soon as the row index exists, before any column is set.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$createdAt(), false);
        // A null string is skipped, so that column keeps whatever createRow gave it. insertOrUpdate(...) below
        // writes an explicit null instead.
        String realmGet$correctMark = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$name();
        if (realmGet$correctMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$correctMark, false);
        }
        String realmGet$detail = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$email();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$detail, false);
        }
        String realmGet$explanation = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$phone();
        if (realmGet$explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$explanation, false);
        }
        String realmGet$fieldId = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$role();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$fieldId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$age(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$yearsExperience(), false);
        String realmGet$name = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$address();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$name, false);
        }
        String realmGet$typeId = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$city();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$typeId, false);
        }
        String realmGet$wrongMark = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$country();
        if (realmGet$wrongMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$wrongMark, false);
        }
        String realmGet$modelAnswer = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$biography();
        if (realmGet$modelAnswer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$modelAnswer, false);
        }
        return rowIndex;
    }

    /**
     * Same as insert(...) above, except that null strings are written as explicit nulls, so every
     * column is set on the new row.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingQuizField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo columnInfo = (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizField.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$correctMark = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$name();
        if (realmGet$correctMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$correctMark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$detail = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$email();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$explanation = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$phone();
        if (realmGet$explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$explanation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$fieldId = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$role();
        if (realmGet$fieldId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$fieldId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$age(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$yearsExperience(), false);
        String realmGet$name = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$address();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$typeId = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$city();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$wrongMark = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$country();
        if (realmGet$wrongMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$wrongMark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$modelAnswer = ((RealmTrainingQuizFieldRealmProxyInterface) object).realmGet$biography();
        if (realmGet$modelAnswer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$modelAnswer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Makes an unmanaged RealmTrainingQuizField holding the current values. Returns null when realmObject is
     * null or currentDepth exceeds maxDepth; with maxDepth 2, depths 0 to 2 are copied and depth 3
     * gives null.
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingQuizField createDetachedCopy(com.galvinia.soltenor.realm.model.RealmTrainingQuizField realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.RealmTrainingQuizField unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.RealmTrainingQuizField();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as is. If it
            // is reached again at a shallower depth, say first at 3 and now at 1, the same
            // instance is refilled and its recorded depth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) cachedObject.object;
            }
            unmanagedObject = (com.galvinia.soltenor.realm.model.RealmTrainingQuizField) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmTrainingQuizFieldRealmProxyInterface unmanagedCopy = (RealmTrainingQuizFieldRealmProxyInterface) unmanagedObject;
        RealmTrainingQuizFieldRealmProxyInterface realmSource = (RealmTrainingQuizFieldRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        unmanagedCopy.realmSet$age(realmSource.realmGet$age());
        unmanagedCopy.realmSet$yearsExperience(realmSource.realmGet$yearsExperience());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$biography(realmSource.realmGet$biography());
        return unmanagedObject;
    }

    /**
     * Returns the fixed text without calling any getter when RealmObject.isValid(this) is false.
     * Non-null strings are read twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizField = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correctMark:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{explanation:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldId:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldIndex:");
        stringBuilder.append(realmGet$age());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNullable:");
        stringBuilder.append(realmGet$yearsExperience());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wrongMark:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modelAnswer:");
        stringBuilder.append(realmGet$biography() != null ? realmGet$biography() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    /**
     * Uses the same three values that equals compares: the realm's getPath(), the table's getName() and the
     * row index. The long index is folded to 32 bits by XOR of its halves, so index 5 hashes as 5
     * and index 4294967297 folds to 0.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so an instance of a subclass is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingQuizFieldRealmProxy aRealmTrainingQuizField = (RealmTrainingQuizFieldRealmProxy)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmTrainingQuizField.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrainingQuizField.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aRealmTrainingQuizField.c.getRow$realm().getIndex()) return false;

        return true;
    }
}
