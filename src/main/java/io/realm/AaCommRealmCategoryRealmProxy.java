package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import io.realm.exceptions.RealmException;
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

public class AaCommRealmCategoryRealmProxy extends AaCommRealmCategory
    implements RealmObjectProxy, AaCommRealmCategoryRealmProxyInterface {

    /**
     * Built once when the class loads. getExpectedObjectSchema always hands out this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    private AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo columnInfo;
    private ProxyState<AaCommRealmCategory> proxyState;

    AaCommRealmCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to its Realm state lazily. A second call does nothing, so the first binding
     * is kept. The caller must fill the context with objectContext.set(...) first, as
     * newProxyInstance and copyOrUpdate do around new AaCommRealmCategoryRealmProxy().
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info must belong to this class, otherwise the cast fails.
        columnInfo = (AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AaCommRealmCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Reads the primary-key column categoryId. Its only setter is setCategory, which never writes
     * it.
     */
    @Override
    public String getKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryIdIndex);
    }

    @Override
    public void setCategory(String value) {
        // The call returns silently when proxyState.isUnderConstruction() is true. Otherwise it always throws, for
        // any value, including the current one.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'categoryId' cannot be changed after object was created.");
    }

    /**
     * Reads dbRecordCreateTime, which setStamp writes.
     */
    @Override
    public long getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * All setters follow this pattern. When proxyState.isUnderConstruction() is false, the value goes straight to
     * the row. When isUnderConstruction() and getAcceptDefaultValue$realm() are both true, it goes through the row's table using the row
     * index. When isUnderConstruction() is true and getAcceptDefaultValue$realm() is false, the value is dropped.
     */
    @Override
    public void setStamp(long value) {
        // dbRecordCreateTime is read as a primitive long, so this setter has no null branch.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value,
                true);
        }
    }

    /**
     * Reads createDate, which setRatio writes.
     */
    @Override
    public Double getRatio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setRatio(Double value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createDateIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads updateDate, which setWeight writes.
     */
    @Override
    public Double getWeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setWeight(Double value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updateDateIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads name, which setLabel writes.
     */
    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setLabel(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads iconId, which setNote writes.
     */
    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIdIndex);
    }

    @Override
    public void setNote(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.iconIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.iconIdIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.iconIdIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads companyDomain, which setKey writes.
     */
    @Override
    public String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyDomainIndex);
    }

    /**
     * Writes companyDomain, not the primary key that getKey reads.
     */
    @Override
    public void setKey(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyDomainIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.companyDomainIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyDomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyDomainIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads order, which setQuantity writes, not setRating.
     */
    @Override
    public Integer getRating() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndex)) {
            return null;
        }
        // The column is INTEGER and is read as a long, then narrowed. Out-of-range values wrap: a
        // stored 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    @Override
    public void setQuantity(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.orderIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads description, which setSource writes.
     */
    @Override
    public String getAuthor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setSource(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads isMute, which setCount writes. It is narrowed from long the same way as the other int
     * getters.
     */
    @Override
    public int getVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMuteIndex);
    }

    @Override
    public void setCount(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isMuteIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isMuteIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads isLocalRead, which setActive writes.
     */
    @Override
    public boolean isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLocalReadIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isLocalReadIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalReadIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads isMandatory, which setPriority writes, not setQuantity.
     */
    @Override
    public Integer getQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isMandatoryIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMandatoryIndex);
    }

    @Override
    public void setPriority(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isMandatoryIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.isMandatoryIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isMandatoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.isMandatoryIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads isDefaultSubscribed, which setRating writes, not setPriority.
     */
    @Override
    public Integer getPriority() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDefaultSubscribedIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDefaultSubscribedIndex);
    }

    @Override
    public void setRating(Integer value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isDefaultSubscribedIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.isDefaultSubscribedIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDefaultSubscribedIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.isDefaultSubscribedIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Reads sortName, which setTitle writes.
     */
    @Override
    public String getCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sortNameIndex);
    }

    @Override
    public void setTitle(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sortNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sortNameIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sortNameIndex, row.getIndex(), value, true);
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
        builder.addPersistedProperty("categoryId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iconId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isMute", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isLocalRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isMandatory", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("isDefaultSubscribed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("sortName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices are resolved by name from the live schema, not fixed at compile time.
     */
    public static AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with this Realm's column info
     * for AaCommRealmCategory before construction and cleared right after.
     */
    private static AaCommRealmCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(
            realm, row,
            realm.getSchema().getColumnInfo(AaCommRealmCategory.class),
            false, Collections.<String>emptyList());
        AaCommRealmCategoryRealmProxy obj = new AaCommRealmCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static AaCommRealmCategory copyOrUpdate(Realm realm, AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo columnInfo, AaCommRealmCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The two Realms' threadId values are compared by reference. A mismatch throws instead
                // of copying the object across.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object whose Realm has the same getPath() as this one already lives here, so it is
                // returned unchanged and nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy made earlier in this call, so a source object reached twice
        // maps to one managed object and reference cycles stop.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AaCommRealmCategory) cachedRealmObject;
        } else {
            AaCommRealmCategoryRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(AaCommRealmCategory.class);
                long pkColumnIndex = columnInfo.categoryIdIndex;
                String value = ((AaCommRealmCategoryRealmProxyInterface)object).getKey();
                long rowIndex;
                // A null primary key is looked up with table.l and a non-null one with table.a. A
                // result of -1 means no row has that key, and the call falls back to copy() even
                // though update was requested.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must be filled before new AaCommRealmCategoryRealmProxy(), because realm$injectObjectContext() reads the
                        // column info and proxy state from it. clear() in the finally block clears it
                        // even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new AaCommRealmCategoryRealmProxy();
                        // The target is cached before update() runs, so later references to the
                        // same source resolve to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static AaCommRealmCategory copy(Realm realm, AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo columnInfo, AaCommRealmCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmCategory) cachedRealmObject;
        }

        AaCommRealmCategoryRealmProxyInterface realmObjectSource = (AaCommRealmCategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(AaCommRealmCategory.class);
        // The caller's import flags go to the builder, which writes all fourteen columns in one
        // step.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.categoryIdIndex, realmObjectSource.getKey());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getTimestamp());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getRatio());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getWeight());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addString(columnInfo.iconIdIndex, realmObjectSource.getDescription());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.getUrl());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.getRating());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.getAuthor());
        builder.addInteger(columnInfo.isMuteIndex, realmObjectSource.getVersion());
        builder.addBoolean(columnInfo.isLocalReadIndex, realmObjectSource.isActive());
        builder.addInteger(columnInfo.isMandatoryIndex, realmObjectSource.getQuantity());
        builder.addInteger(columnInfo.isDefaultSubscribedIndex, realmObjectSource.getPriority());
        builder.addString(columnInfo.sortNameIndex, realmObjectSource.getCategory());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is created only after builder.createNewObject() has produced the row, so it always points at
        // a real row.
        AaCommRealmCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source is cached before returning, so repeat references within the same copy map to
        // this object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, AaCommRealmCategory object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with the same getPath() is not written again. Its current
        // row index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmCategory.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo columnInfo = (AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmCategory.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((AaCommRealmCategoryRealmProxyInterface)object).getKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this key already exists, the key goes to Table.throwDuplicatePrimaryKeyException before any field is
            // written. insertOrUpdate has no such step and writes straight over the found row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached under the source object before any field write, so later
        // references to the same object get this row.
        cache.put(object, rowIndex);
        long cid = columnInfo.dbRecordCreateTimeIndex;
        Table.nativeSetLong(tableNativePtr, cid, rowIndex, ((AaCommRealmCategoryRealmProxyInterface)object).getTimestamp(), false);
        Double realmGet$ratio = ((AaCommRealmCategoryRealmProxyInterface)object).getRatio();
        // Null boxed values are skipped here rather than written, so the column keeps whatever the
        // row already holds.
        if (realmGet$ratio != null) {
            long cid1 = columnInfo.createDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid1, rowIndex, realmGet$ratio, false);
        }
        Double realmGet$weight = ((AaCommRealmCategoryRealmProxyInterface)object).getWeight();
        if (realmGet$weight != null) {
            long cid2 = columnInfo.updateDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid2, rowIndex, realmGet$weight, false);
        }
        String realmGet$name = ((AaCommRealmCategoryRealmProxyInterface)object).getName();
        if (realmGet$name != null) {
            long cid3 = columnInfo.nameIndex;
            Table.nativeSetString(tableNativePtr, cid3, rowIndex, realmGet$name, false);
        }
        String realmGet$description = ((AaCommRealmCategoryRealmProxyInterface)object).getDescription();
        if (realmGet$description != null) {
            long cid4 = columnInfo.iconIdIndex;
            Table.nativeSetString(tableNativePtr, cid4, rowIndex, realmGet$description, false);
        }
        String realmGet$url = ((AaCommRealmCategoryRealmProxyInterface)object).getUrl();
        if (realmGet$url != null) {
            long cid5 = columnInfo.companyDomainIndex;
            Table.nativeSetString(tableNativePtr, cid5, rowIndex, realmGet$url, false);
        }
        Integer realmGet$rating = ((AaCommRealmCategoryRealmProxyInterface)object).getRating();
        if (realmGet$rating != null) {
            long cid6 = columnInfo.orderIndex;
            Table.nativeSetLong(tableNativePtr, cid6, rowIndex, realmGet$rating.longValue(), false);
        }
        String realmGet$author = ((AaCommRealmCategoryRealmProxyInterface)object).getAuthor();
        if (realmGet$author != null) {
            long cid7 = columnInfo.descriptionIndex;
            Table.nativeSetString(tableNativePtr, cid7, rowIndex, realmGet$author, false);
        }
        long cid8 = columnInfo.isMuteIndex;
        // The columns read as primitives (dbRecordCreateTime, isMute, isLocalRead) have no null
        // case and are always written.
        Table.nativeSetLong(tableNativePtr, cid8, rowIndex, ((AaCommRealmCategoryRealmProxyInterface)object).getVersion(), false);
        long cid9 = columnInfo.isLocalReadIndex;
        Table.nativeSetBoolean(tableNativePtr, cid9, rowIndex, ((AaCommRealmCategoryRealmProxyInterface)object).isActive(), false);
        Integer realmGet$quantity = ((AaCommRealmCategoryRealmProxyInterface)object).getQuantity();
        if (realmGet$quantity != null) {
            long cid10 = columnInfo.isMandatoryIndex;
            Table.nativeSetLong(tableNativePtr, cid10, rowIndex, realmGet$quantity.longValue(), false);
        }
        Integer realmGet$priority = ((AaCommRealmCategoryRealmProxyInterface)object).getPriority();
        if (realmGet$priority != null) {
            long cid11 = columnInfo.isDefaultSubscribedIndex;
            Table.nativeSetLong(tableNativePtr, cid11, rowIndex, realmGet$priority.longValue(), false);
        }
        String realmGet$category = ((AaCommRealmCategoryRealmProxyInterface)object).getCategory();
        if (realmGet$category != null) {
            long cid12 = columnInfo.sortNameIndex;
            Table.nativeSetString(tableNativePtr, cid12, rowIndex, realmGet$category, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, AaCommRealmCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmCategory.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo columnInfo = (AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmCategory.class);
        long pkColumnIndex = columnInfo.categoryIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((AaCommRealmCategoryRealmProxyInterface)object).getKey();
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
        Table.nativeSetLong(tableNativePtr, cid, rowIndex, ((AaCommRealmCategoryRealmProxyInterface)object).getTimestamp(), false);
        Double realmGet$ratio = ((AaCommRealmCategoryRealmProxyInterface)object).getRatio();
        if (realmGet$ratio != null) {
            long cid1 = columnInfo.createDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid1, rowIndex, realmGet$ratio, false);
        } else {
            long cid2 = columnInfo.createDateIndex;
            // Nulls are written explicitly here because the row may already exist. Skipping them,
            // as insert does, would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, cid2, rowIndex, false);
        }
        Double realmGet$weight = ((AaCommRealmCategoryRealmProxyInterface)object).getWeight();
        if (realmGet$weight != null) {
            long cid3 = columnInfo.updateDateIndex;
            Table.nativeSetDouble(tableNativePtr, cid3, rowIndex, realmGet$weight, false);
        } else {
            long cid4 = columnInfo.updateDateIndex;
            Table.nativeSetNull(tableNativePtr, cid4, rowIndex, false);
        }
        String realmGet$name = ((AaCommRealmCategoryRealmProxyInterface)object).getName();
        if (realmGet$name != null) {
            long cid5 = columnInfo.nameIndex;
            Table.nativeSetString(tableNativePtr, cid5, rowIndex, realmGet$name, false);
        } else {
            long cid6 = columnInfo.nameIndex;
            Table.nativeSetNull(tableNativePtr, cid6, rowIndex, false);
        }
        String realmGet$description = ((AaCommRealmCategoryRealmProxyInterface)object).getDescription();
        if (realmGet$description != null) {
            long cid7 = columnInfo.iconIdIndex;
            Table.nativeSetString(tableNativePtr, cid7, rowIndex, realmGet$description, false);
        } else {
            long cid8 = columnInfo.iconIdIndex;
            Table.nativeSetNull(tableNativePtr, cid8, rowIndex, false);
        }
        String realmGet$url = ((AaCommRealmCategoryRealmProxyInterface)object).getUrl();
        if (realmGet$url != null) {
            long cid9 = columnInfo.companyDomainIndex;
            Table.nativeSetString(tableNativePtr, cid9, rowIndex, realmGet$url, false);
        } else {
            long cid10 = columnInfo.companyDomainIndex;
            Table.nativeSetNull(tableNativePtr, cid10, rowIndex, false);
        }
        Integer realmGet$rating = ((AaCommRealmCategoryRealmProxyInterface)object).getRating();
        if (realmGet$rating != null) {
            long cid11 = columnInfo.orderIndex;
            Table.nativeSetLong(tableNativePtr, cid11, rowIndex, realmGet$rating.longValue(), false);
        } else {
            long cid12 = columnInfo.orderIndex;
            Table.nativeSetNull(tableNativePtr, cid12, rowIndex, false);
        }
        String realmGet$author = ((AaCommRealmCategoryRealmProxyInterface)object).getAuthor();
        if (realmGet$author != null) {
            long cid13 = columnInfo.descriptionIndex;
            Table.nativeSetString(tableNativePtr, cid13, rowIndex, realmGet$author, false);
        } else {
            long cid14 = columnInfo.descriptionIndex;
            Table.nativeSetNull(tableNativePtr, cid14, rowIndex, false);
        }
        long cid15 = columnInfo.isMuteIndex;
        Table.nativeSetLong(tableNativePtr, cid15, rowIndex, ((AaCommRealmCategoryRealmProxyInterface)object).getVersion(), false);
        long cid16 = columnInfo.isLocalReadIndex;
        Table.nativeSetBoolean(tableNativePtr, cid16, rowIndex, ((AaCommRealmCategoryRealmProxyInterface)object).isActive(), false);
        Integer realmGet$quantity = ((AaCommRealmCategoryRealmProxyInterface)object).getQuantity();
        if (realmGet$quantity != null) {
            long cid17 = columnInfo.isMandatoryIndex;
            Table.nativeSetLong(tableNativePtr, cid17, rowIndex, realmGet$quantity.longValue(), false);
        } else {
            long cid18 = columnInfo.isMandatoryIndex;
            Table.nativeSetNull(tableNativePtr, cid18, rowIndex, false);
        }
        Integer realmGet$priority = ((AaCommRealmCategoryRealmProxyInterface)object).getPriority();
        if (realmGet$priority != null) {
            long cid19 = columnInfo.isDefaultSubscribedIndex;
            Table.nativeSetLong(tableNativePtr, cid19, rowIndex, realmGet$priority.longValue(), false);
        } else {
            long cid20 = columnInfo.isDefaultSubscribedIndex;
            Table.nativeSetNull(tableNativePtr, cid20, rowIndex, false);
        }
        String realmGet$category = ((AaCommRealmCategoryRealmProxyInterface)object).getCategory();
        if (realmGet$category != null) {
            long cid21 = columnInfo.sortNameIndex;
            Table.nativeSetString(tableNativePtr, cid21, rowIndex, realmGet$category, false);
        } else {
            long cid22 = columnInfo.sortNameIndex;
            Table.nativeSetNull(tableNativePtr, cid22, rowIndex, false);
        }
        return rowIndex;
    }

    public static AaCommRealmCategory createDetachedCopy(AaCommRealmCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth gives null, which bounds how deep the copy goes.
        // For example, a call at depth 1 with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AaCommRealmCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused as is. If this visit is
            // shallower (cached at 3, reached now at 1), the same instance is refilled and its
            // recorded depth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (AaCommRealmCategory) cachedObject.object;
            }
            unmanagedObject = (AaCommRealmCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AaCommRealmCategoryRealmProxyInterface unmanagedCopy = (AaCommRealmCategoryRealmProxyInterface) unmanagedObject;
        AaCommRealmCategoryRealmProxyInterface realmSource = (AaCommRealmCategoryRealmProxyInterface) realmObject;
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

    static AaCommRealmCategory update(Realm realm, AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo columnInfo, AaCommRealmCategory realmObject, AaCommRealmCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AaCommRealmCategoryRealmProxyInterface realmObjectTarget = (AaCommRealmCategoryRealmProxyInterface) realmObject;
        AaCommRealmCategoryRealmProxyInterface realmObjectSource = (AaCommRealmCategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(AaCommRealmCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);
        // All fourteen columns are rebuilt from newObject, including the primary key and any
        // nulls. Nothing is merged from the existing values.
        builder.addString(columnInfo.categoryIdIndex, realmObjectSource.getKey());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getTimestamp());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getRatio());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getWeight());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addString(columnInfo.iconIdIndex, realmObjectSource.getDescription());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.getUrl());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.getRating());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.getAuthor());
        builder.addInteger(columnInfo.isMuteIndex, realmObjectSource.getVersion());
        builder.addBoolean(columnInfo.isLocalReadIndex, realmObjectSource.isActive());
        builder.addInteger(columnInfo.isMandatoryIndex, realmObjectSource.getQuantity());
        builder.addInteger(columnInfo.isDefaultSubscribedIndex, realmObjectSource.getPriority());
        builder.addString(columnInfo.sortNameIndex, realmObjectSource.getCategory());
        // The built values are applied to the existing row. The managed target is returned, not
        // newObject.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, no field is read and only "Invalid object" is
        // returned.
        if (!RealmObject.isValid(this)) {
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
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses the Realm getPath(), the table name and the row index, the same three things equals
     * compares, so equal proxies hash alike. Field values play no part, so editing fields leaves
     * the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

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
        // Comparing getClass() means only another AaCommRealmCategoryRealmProxy can match. An unmanaged AaCommRealmCategory is never
        // equal to a proxy, whatever its field values.
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmCategoryRealmProxy aCommRealmCategory = (AaCommRealmCategoryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCommRealmCategory.proxyState.getRealm$realm().getPath();
        // Paths that are both null count as equal, and null never equals a non-null path. The
        // table name is checked the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommRealmCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm, same table and same row index means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aCommRealmCategory.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index for each of the fourteen fields, plus objectSchemaValue, which
     * OsObjectBuilder takes in copy() and update().
     */
    static final class AaCommRealmCategoryColumnInfo extends ColumnInfo {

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
        AaCommRealmCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmCategory");
            this.categoryIdIndex = this.addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = this.addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.iconIdIndex = this.addColumnDetails("iconId", "iconId", objectSchemaInfo);
            this.companyDomainIndex = this.addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.orderIndex = this.addColumnDetails("order", "order", objectSchemaInfo);
            this.descriptionIndex = this.addColumnDetails("description", "description", objectSchemaInfo);
            this.isMuteIndex = this.addColumnDetails("isMute", "isMute", objectSchemaInfo);
            this.isLocalReadIndex = this.addColumnDetails("isLocalRead", "isLocalRead", objectSchemaInfo);
            this.isMandatoryIndex = this.addColumnDetails("isMandatory", "isMandatory", objectSchemaInfo);
            this.isDefaultSubscribedIndex = this.addColumnDetails("isDefaultSubscribed", "isDefaultSubscribed", objectSchemaInfo);
            this.sortNameIndex = this.addColumnDetails("sortName", "sortName", objectSchemaInfo);
            // Taken from the same schema object as the indices, so the builder and the indices
            // describe one table.
            this.objectSchemaValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo src = (AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo) rawSrc;
            final AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo dst = (AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo) rawDst;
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
