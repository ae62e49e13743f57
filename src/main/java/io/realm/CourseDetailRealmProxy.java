/*
 * Maps the eight columns of the RealmTrainingCourseDetail schema to Java accessors on a managed
 * row. It also supplies the static helpers that move objects into and out of a Realm. ColumnInfo
 * resolves each column index once from the schema, and every getter and setter then reads or
 * writes the Row held in proxyState at that index. copyOrUpdate chooses between copy, which builds
 * a new row through OsObjectBuilder, and update, which rewrites the row found by courseId; insert
 * and insertOrUpdate write straight through native Table calls and return row indexes. Linked
 * materials recurse into TrainingCourseDetailMaterialRealmProxy, with identity caches preventing
 * duplicate copies and breaking cycles, while createDetachedCopy builds unmanaged objects down to
 * a depth limit.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail;
import io.realm.exceptions.RealmException;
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
 * Managed accessor for RealmTrainingCourseDetail rows, exposed to the app as RealmTrainingCourseDetail. Column
 * names and schema name here must match the ones in createExpectedObjectSchemaInfo.
 */
public class CourseDetailRealmProxy extends RealmTrainingCourseDetail
        implements RealmObjectProxy, CourseDetailRealmProxyInterface {

    /**
     * Holds one column index per field, resolved by column name from the live schema, so the
     * accessors never look a column up by name at run time. The count passed to super must equal
     * the number of addColumnDetails calls, which is eight here.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        long courseIdIndex;
        long dbRecordCreateTimeIndex;
        long createDateIndex;
        long descriptionIndex;
        long nameIndex;
        long statusIndex;
        long updateDateIndex;
        long materialsIndex;
        long maxColumnIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingCourseDetail");
            this.courseIdIndex = addColumnDetails("courseId", "courseId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.materialsIndex = addColumnDetails("materials", "materials", objectSchemaInfo);
            // maxColumnIndex is read from the schema rather than counted from the fields above,
            // and it sizes the OsObjectBuilder created in copy and update.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index of the target in place, so any proxy already holding the target
         * sees the new indexes; a field added to this class must also be copied here or the target
         * keeps its old index for it.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo target = (ColumnInfo) rawDst;
            target.courseIdIndex = src.courseIdIndex;
            target.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            target.createDateIndex = src.createDateIndex;
            target.descriptionIndex = src.descriptionIndex;
            target.nameIndex = src.nameIndex;
            target.statusIndex = src.statusIndex;
            target.updateDateIndex = src.updateDateIndex;
            target.materialsIndex = src.materialsIndex;
            target.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences both, so no accessor may be called before injection.
     */
    private ColumnInfo columnInfo;
    private ProxyState<RealmTrainingCourseDetail> proxyState;
    /**
     * Caches the RealmList wrapper built on the first getMaterials call, so later calls on this
     * proxy return that same instance.
     */
    private RealmList<RealmTrainingCourseDetailMaterial> materialsList;

    /**
     * The body dereferences proxyState, which no field initializer sets, so the caller must fill
     * the thread's object context before constructing, as createProxyFromRow and copyOrUpdate do.
     */
    CourseDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps injection to a single run: a second call keeps the first Realm
        // and row instead of reading the context again.
        if (this.proxyState != null) {
            return;
        }

        // The context is held per thread. Callers fill it through set() right before construction
        // and call clear() right after, so only this construction reads it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTrainingCourseDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getCourseId() {
        // The Realm is checked before the row is touched, so use of a Realm that is no longer
        // valid is caught here and not inside the native row read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.courseIdIndex);
    }

    @Override
    public void setCourseId(String value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the call always throws, even when the value equals the current
            // key. During construction it returns without writing, because the key is written at
            // row creation by the builder in copy and by createRowWithPrimaryKey in insert.
            throw new RealmException(
                    "Primary key field 'courseId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong returns the stored 64-bit integer, and the cast to long changes nothing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // In this branch the write goes through the row's table, keyed by row.getIndex(). When getAcceptDefaultValue$realm() is
        // false the value is dropped with no error. The later setters follow the same pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The trailing true is the table setter's default-value flag; the Row setter used
            // outside construction takes no such flag.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex,
                    row.getIndex(),
                    value,
                    true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the value goes straight to the row after the validity check, with
        // no default-value flag and no check against the exclude list.
        proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex,
                    row.getIndex(),
                    value,
                    true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // A null description is written through setNull, so the String setter is never handed
            // null.
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex,
                        row.getIndex(),
                        true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex,
                        row.getIndex(),
                        value,
                        true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is written through setNull() rather than the String overload, the same split as in the
        // first branch.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex,
                        row.getIndex(),
                        true);
            } else {
                row.getTable().setString(columnInfo.nameIndex,
                        row.getIndex(),
                        value,
                        true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // status is stored in an INTEGER column and narrowed to int on read, so a stored value
        // outside int range is cut to its low 32 bits; for example, 4294967297 (2^32 + 1) reads as
        // 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex,
                    row.getIndex(),
                    value,
                    true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for the INTEGER column, so any int round-trips through
        // getStatus unchanged.
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex,
                    row.getIndex(),
                    value,
                    true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmTrainingCourseDetailMaterial> getMaterials() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (materialsList != null) {
            return materialsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialsIndex);
            materialsList = new RealmList<RealmTrainingCourseDetailMaterial>(RealmTrainingCourseDetailMaterial.class, osList, proxyState.getRealm$realm());
            return materialsList;
        }
    }

    @Override
    public void setMaterials(RealmList<RealmTrainingCourseDetailMaterial> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Returns without writing when the context's field list getExcludeFields$realm() names "materials".
            // createProxyFromRow always passes an empty list.
            if (proxyState.getExcludeFields$realm().contains("materials")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // This cast needs the proxy's Realm to be a Realm instance; any other BaseRealm
                // type would throw ClassCastException here.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmTrainingCourseDetailMaterial> original = value;
                // A new list receives the managed items, so the caller's unmanaged list is never
                // modified.
                value = new RealmList<RealmTrainingCourseDetailMaterial>();
                for (RealmTrainingCourseDetailMaterial item : original) {
                    // Null items and items for which RealmObject.isManaged is true are kept as they are.
                    // All others are replaced by realm.copyToRealm(item).
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Both paths meet here. During construction the items have already been made managed,
        // while outside construction every item must already be managed, because checkValidObject
        // below is applied to each one.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialsIndex);
        // Chooses between rewriting and rebuilding the stored list. If it holds 3 links and value
        // has 3 items, the else branch overwrites slots 0 to 2 in place; if value has 2 items, all
        // links are removed and 2 are appended.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                // A null value leaves the stored list empty and not null, since removeAll has
                // already run.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmTrainingCourseDetailMaterial linkedObject = value.get(i);
                // Each item must be a valid managed object belonging to this Realm before its row
                // index is read through the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmTrainingCourseDetailMaterial linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The persisted capacity of 8 matches the eight properties added below, and no computed
        // properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingCourseDetail", 8, 0);
        // The flags are primary key, indexed and required. courseId is the indexed primary key and
        // is not required, so a null key is possible; that is why the key lookups below branch to
        // findFirstNull.
        builder.addPersistedProperty("courseId", RealmFieldType.STRING, true, true, false);
        // The integer and double columns are required, while description and name are nullable
        // strings, which matches the setters that write null only to those two.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        // materials is a list of links to rows of RealmTrainingCourseDetailMaterial, and its
        // column index is read back by ColumnInfo as materialsIndex.
        builder.addPersistedLinkProperty("materials", RealmFieldType.LIST, "RealmTrainingCourseDetailMaterial");
        return builder.build();
    }

    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo hands out this shared
     * instance rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The context must be set before the constructor runs, because realm$injectObjectContext() reads it from there.
     */
    private static CourseDetailRealmProxy createProxyFromRow(BaseRealm realm,
                                                             Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue makes every setter return without writing while the
        // constructor runs, and the empty list excludes no fields.
        context.set(realm, row,
                realm.getSchema().getColumnInfo(RealmTrainingCourseDetail.class),
                false, Collections.<String>emptyList());
        CourseDetailRealmProxy obj = new CourseDetailRealmProxy();
        // The context is cleared right after construction so that a later construction on this
        // thread cannot pick up this row by mistake.
        context.clear();
        return obj;
    }

    /**
     * Returns the same object for one already in a Realm with an equal getPath(). Otherwise it updates
     * an existing row with the same courseId when update is true, or makes a new copy.
     */
    public static RealmTrainingCourseDetail copyOrUpdate(Realm realm, ColumnInfo columnInfo, RealmTrainingCourseDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already attached to a Realm is refused if that Realm is on another thread, and
        // it is returned as it is if it lives in the same file; one from a different file on this
        // thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        // The cache maps each source object to the proxy already made for it during this
        // operation, so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTrainingCourseDetail) cachedRealmObject;
        }

        RealmTrainingCourseDetail realmObject = null;
        // canUpdate starts as update and drops to false when no row has this courseId, so update
        // set to true with an unknown key still creates a new row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTrainingCourseDetail.class);
            long pkColumnIndex = columnInfo.courseIdIndex;
            String value = ((CourseDetailRealmProxyInterface) object).getCourseId();
            long objKey;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            // -1 is the not-found result of the findFirst lookups, and any other value is the key
            // of the matching row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally calls clear() after set even when construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.CourseDetailRealmProxy();
                    // The proxy is cached before update runs, so links inside the source that
                    // point back to this object resolve to this proxy instead of being copied
                    // again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true, a courseId "c1" that already exists sends the call to
        // update, which rewrites that row; if "c1" is absent, the call goes to copy, which creates
        // a row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmTrainingCourseDetail copy(Realm realm, ColumnInfo columnInfo, RealmTrainingCourseDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingCourseDetail) cachedRealmObject;
        }

        CourseDetailRealmProxyInterface unmanagedSource = (CourseDetailRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmTrainingCourseDetail.class);
        // The builder collects the scalar values and creates the row in one step, with the primary
        // key included.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.courseIdIndex, unmanagedSource.getCourseId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, unmanagedSource.getDbRecordCreateTime());
        builder.addDouble(columnInfo.createDateIndex, unmanagedSource.getCreateDate());
        builder.addString(columnInfo.descriptionIndex, unmanagedSource.getDescription());
        builder.addString(columnInfo.nameIndex, unmanagedSource.getName());
        builder.addInteger(columnInfo.statusIndex, unmanagedSource.getStatus());
        builder.addDouble(columnInfo.updateDateIndex, unmanagedSource.getUpdateDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created and cached before any links are written. If a material links back
        // to this course, the nested copy then finds this proxy in the cache instead of recursing
        // forever.
        CourseDetailRealmProxy realmObjectCopy = createProxyFromRow(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmTrainingCourseDetailMaterial> materialsList = unmanagedSource.getMaterials();
        if (materialsList != null) {
            RealmList<RealmTrainingCourseDetailMaterial> materialsManagedCopy = realmObjectCopy.getMaterials();
            // The managed list is cleared before items are added, so the copy holds exactly the
            // source's items in the source's order.
            materialsManagedCopy.clear();
            for (int i = 0; i < materialsList.size(); i++) {
                RealmTrainingCourseDetailMaterial materialsItem = materialsList.get(i);
                RealmTrainingCourseDetailMaterial cachemateria = (RealmTrainingCourseDetailMaterial) cache.get(materialsItem);
                if (cachemateria != null) {
                    materialsManagedCopy.add(cachemateria);
                } else {
                    // The nested copyOrUpdate receives the same update flag, cache and flags, so
                    // materials follow the same create-or-update rule as this course.
                    materialsManagedCopy.add(TrainingCourseDetailMaterialRealmProxy.copyOrUpdate(realm, (TrainingCourseDetailMaterialRealmProxy.TrainingCourseDetailMaterialColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseDetailMaterial.class), materialsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, RealmTrainingCourseDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed in this file is not written again; its existing row index
            // is returned.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingCourseDetail.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseDetail.class);
        long pkColumnIndex = columnInfo.courseIdIndex;
        long rowIndex;
        // The key is looked up first, so the null and non-null cases each use the matching native
        // search.
        Object primaryKeyValue = ((CourseDetailRealmProxyInterface) object).getCourseId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A row with this key already present goes to Table.throwDuplicatePrimaryKeyException instead of being written as a new
        // row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key makes insert throw, so it never overwrites a row; the method only
            // continues with a freshly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the links are written, so a material that leads back to
        // this course reuses this row.
        cache.put(object, rowIndex);
        // These writes pass false as the default-value flag, unlike the setters used during
        // construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getCreateDate(), false);
        String realmGet$description = ((CourseDetailRealmProxyInterface) object).getDescription();
        // A null description is skipped rather than written, so the column keeps whatever value
        // the new row was created with.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$name = ((CourseDetailRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getStatus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getUpdateDate(), false);

        RealmList<RealmTrainingCourseDetailMaterial> materialsList = ((CourseDetailRealmProxyInterface) object).getMaterials();
        if (materialsList != null) {
            // The new row's list starts empty, so addRow appends the items in the source order.
            OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
            for (RealmTrainingCourseDetailMaterial materialsItem : materialsList) {
                // A material already written during this call reuses its row index, so a material
                // shared by two courses is inserted once; otherwise the nested insert runs, which
                // also refuses duplicate keys.
                Long cacheItemIndexmateria = cache.get(materialsItem);
                if (cacheItemIndexmateria == null) {
                    cacheItemIndexmateria = TrainingCourseDetailMaterialRealmProxy.insert(realm, materialsItem, cache);
                }
                materialsOsList.addRow(cacheItemIndexmateria);
            }
        }

        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, RealmTrainingCourseDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingCourseDetail.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseDetail.class);
        long pkColumnIndex = columnInfo.courseIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((CourseDetailRealmProxyInterface) object).getCourseId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insert, a matching row is reused and its columns are overwritten instead of
        // throwing.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getCreateDate(), false);
        String realmGet$description = ((CourseDetailRealmProxyInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            // Null is written explicitly here because a reused row may still hold an older
            // description.
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$name = ((CourseDetailRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getStatus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((CourseDetailRealmProxyInterface) object).getUpdateDate(), false);

        OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
        RealmList<RealmTrainingCourseDetailMaterial> materialsList = ((CourseDetailRealmProxyInterface) object).getMaterials();
        // Lists of equal length are overwritten slot by slot; any other case, including a null
        // source, empties the stored list first. For example, stored 2 and source 2 updates in
        // place, while stored 2 and source 3 clears and then appends 3.
        if (materialsList != null && materialsList.size() == materialsOsList.size()) {
            int objectCount = materialsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTrainingCourseDetailMaterial materialsItem = materialsList.get(i);
                Long cacheItemIndexmateria = cache.get(materialsItem);
                if (cacheItemIndexmateria == null) {
                    cacheItemIndexmateria = TrainingCourseDetailMaterialRealmProxy.insertOrUpdate(realm, materialsItem, cache);
                }
                materialsOsList.setRow(i, cacheItemIndexmateria);
            }
        } else {
            materialsOsList.removeAll();
            if (materialsList != null) {
                for (RealmTrainingCourseDetailMaterial materialsItem : materialsList) {
                    Long cacheItemIndexmateria = cache.get(materialsItem);
                    if (cacheItemIndexmateria == null) {
                        cacheItemIndexmateria = TrainingCourseDetailMaterialRealmProxy.insertOrUpdate(realm, materialsItem, cache);
                    }
                    materialsOsList.addRow(cacheItemIndexmateria);
                }
            }
        }

        return rowIndex;
    }

    public static RealmTrainingCourseDetail createDetachedCopy(RealmTrainingCourseDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null object; for example, with maxDepth 1,
        // materials are visited at depth 1 and nothing deeper is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingCourseDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingCourseDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cached copy is reused when it was first made at this depth or a shallower one.
            // If the object is now reached at a shallower depth, say 1 after an earlier visit at
            // 2, the fields are copied again so the links can go one level deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingCourseDetail) cachedObject.object;
            }
            unmanagedObject = (RealmTrainingCourseDetail) cachedObject.object;
            // minDepth is lowered so that later visits at depth 1 or deeper reuse this copy.
            cachedObject.minDepth = currentDepth;
        }
        CourseDetailRealmProxyInterface unmanagedCopy = (CourseDetailRealmProxyInterface) unmanagedObject;
        CourseDetailRealmProxyInterface realmSource = (CourseDetailRealmProxyInterface) realmObject;

        // Deep copy of courseId
        unmanagedCopy.setCourseId(realmSource.getCourseId());

        // Deep copy of dbRecordCreateTime
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());

        // Deep copy of createDate
        unmanagedCopy.setCreateDate(realmSource.getCreateDate());

        // Deep copy of description
        unmanagedCopy.setDescription(realmSource.getDescription());

        // Deep copy of name
        unmanagedCopy.setName(realmSource.getName());

        // Deep copy of status
        unmanagedCopy.setStatus(realmSource.getStatus());

        // Deep copy of updateDate
        unmanagedCopy.setUpdateDate(realmSource.getUpdateDate());

        // Deep copy of materials
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets no materials list at all (null), not an empty one.
            unmanagedCopy.setMaterials(null);
        } else {
            RealmList<RealmTrainingCourseDetailMaterial> managedmaterialsList = realmSource.getMaterials();
            RealmList<RealmTrainingCourseDetailMaterial> unmanagedmaterialsList = new RealmList<RealmTrainingCourseDetailMaterial>();
            // The empty list is attached before it is filled, so the copy already holds it during
            // the recursive calls below.
            unmanagedCopy.setMaterials(unmanagedmaterialsList);
            int nextDepth = currentDepth + 1;
            int size = managedmaterialsList.size();
            for (int i = 0; i < size; i++) {
                // Each material is copied one level deeper through the same cache, so shared or
                // cyclic materials map to a single unmanaged object.
                RealmTrainingCourseDetailMaterial item = TrainingCourseDetailMaterialRealmProxy.createDetachedCopy(managedmaterialsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaterialsList.add(item);
            }
        }

        return unmanagedObject;
    }

    static RealmTrainingCourseDetail update(Realm realm, ColumnInfo columnInfo, RealmTrainingCourseDetail realmObject, RealmTrainingCourseDetail newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CourseDetailRealmProxyInterface realmObjectTarget = (CourseDetailRealmProxyInterface) realmObject;
        CourseDetailRealmProxyInterface realmObjectSource = (CourseDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmTrainingCourseDetail.class);
        // The builder gathers every column of the source, and the materials list below is added to
        // it as well.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.addString(columnInfo.courseIdIndex, realmObjectSource.getCourseId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getCreateDate());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.getDescription());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.getStatus());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getUpdateDate());

        RealmList<RealmTrainingCourseDetailMaterial> materialsList = realmObjectSource.getMaterials();
        if (materialsList != null) {
            RealmList<RealmTrainingCourseDetailMaterial> materialsManagedCopy = new RealmList<RealmTrainingCourseDetailMaterial>();
            for (int i = 0; i < materialsList.size(); i++) {
                RealmTrainingCourseDetailMaterial materialsItem = materialsList.get(i);
                RealmTrainingCourseDetailMaterial cachemateria = (RealmTrainingCourseDetailMaterial) cache.get(materialsItem);
                if (cachemateria != null) {
                    materialsManagedCopy.add(cachemateria);
                } else {
                    // Nested materials are always passed true for update, whatever flag the caller
                    // of copyOrUpdate used.
                    materialsManagedCopy.add(TrainingCourseDetailMaterialRealmProxy.copyOrUpdate(realm, (TrainingCourseDetailMaterialRealmProxy.TrainingCourseDetailMaterialColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseDetailMaterial.class), materialsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.materialsIndex, materialsManagedCopy);
        } else {
            // A null source list is stored as an empty list, which clears any links the row had.
            builder.addObjectList(columnInfo.materialsIndex, new RealmList<RealmTrainingCourseDetailMaterial>());
        }

        // realmObject is the proxy bound in copyOrUpdate to the row found by courseId, and it is
        // returned as it is after the write.
        builder.updateExistingObject();

        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid prints fixed text, so no accessor below is reached on
        // it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingCourseDetail = proxy[");
        stringBuilder.append("{courseId:");
        stringBuilder.append(getCourseId() != null ? getCourseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{materials:");
        // Only the count of materials is printed, for example
        // "RealmList<RealmTrainingCourseDetailMaterial>[3]", and not the items.
        stringBuilder.append("RealmList<RealmTrainingCourseDetailMaterial>[").append(getMaterials().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares: Realm path, table
        // name and row index.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low halves; for example,
        // row 5 contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain unmanaged RealmTrainingCourseDetail never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        CourseDetailRealmProxy aCourseDetail = (CourseDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCourseDetail.proxyState.getRealm$realm().getPath();
        // The paths are compared in a null-safe way: two null paths count as equal, and one null
        // path counts as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row index of the same table in
        // the same file.
        if (proxyState.getRow$realm().getIndex() != aCourseDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long t) { setDbRecordCreateTime(t); }
    /**
     * The raw RealmList is cast to the typed list without a check, so the element type is trusted
     * here and is first checked when setMaterials reads the items.
     */
    @Override public void realmSet$tasks(RealmList tasks) { setMaterials((RealmList<com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial>) tasks); }
    @Override public void realmSet$priority(int priority) { setStatus(priority); }
    @Override public String realmGet$title() { return getCourseId(); }
    @Override public void realmSet$weight(double weight) { setCreateDate(weight); }
    /**
     * realmSet$title routes to setCourseId, so outside construction it throws, just as setting the
     * primary key does.
     */
    @Override public void realmSet$title(String title) { setCourseId(title); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    @Override public void realmSet$estimate(double estimate) { setUpdateDate(estimate); }
    @Override public void realmSet$label(String label) { setDescription(label); }
    @Override public double realmGet$weight() { return getCreateDate(); }
    @Override public void realmSet$note(String note) { setName(note); }
    @Override public String realmGet$label() { return getDescription(); }
    @Override public String realmGet$note() { return getName(); }
    @Override public int realmGet$priority() { return getStatus(); }
    @Override public double realmGet$estimate() { return getUpdateDate(); }
    @Override public RealmList realmGet$tasks() { return (RealmList) getMaterials(); }
}
