/*
 * Maps the ebook page model onto a seven-column table keyed by the string pageId, with audioTracks
 * as a list of links to audio track rows. Each accessor checks that the realm is still valid, then
 * reads or writes the column that ColumnInfo resolved. The accessor names differ from the column
 * names: title is pageId, budget is createDate, progress is updateDate, owner is attachmentId,
 * count is pageNo, items is audioTracks and createdAt is dbRecordCreateTime. copyOrUpdate stages
 * the scalars in OsObjectBuilder, matches an existing row by pageId when updating, then fills the
 * link list through the new proxy. insert and insertOrUpdate wrap it to return a row index,
 * createDetachedCopy copies the other way, and equals and hashCode identify a proxy by realm path,
 * table and row.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Proxy of RealmNewCorporateMaterialEbookPage on table RealmNewCorporateMaterialEbookPage: its accessors read and write the row of a managed object.
 */
public class RealmNewCorporateMaterialEbookPageRealmProxy extends com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage implements RealmNewCorporateMaterialEbookPageRealmProxyInterface, RealmObjectProxy {

    /**
     * Column keys of the seven properties, looked up by name in the realm's schema for this table
     * and used by every accessor and by copyOrUpdate.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        long c0; // pageId
        long c1; // createDate
        long c2; // updateDate
        long c3; // attachmentId
        long c4; // pageNo
        long c5; // audioTracks
        long c6; // dbRecordCreateTime
        /**
         * The maximum column index, passed to OsObjectBuilder as the table's column bound.
         */
        long a;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the seven column details registered below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmNewCorporateMaterialEbookPage");
            // Each call records the named column's details and returns the key that the accessors
            // use.
            this.c0 = addColumnDetails("pageId", "pageId", objectSchemaInfo);
            this.c1 = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.c2 = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.c3 = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
            this.c4 = addColumnDetails("pageNo", "pageNo", objectSchemaInfo);
            this.c5 = addColumnDetails("audioTracks", "audioTracks", objectSchemaInfo);
            this.c6 = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ColumnInfo columnInfo;
    private ProxyState<com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage> proxyState;
    /**
     * View of the audioTracks column, built on the first realmGet$items call and shared by every
     * later one on this proxy.
     */
    private RealmList<com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack> c5List;

    RealmNewCorporateMaterialEbookPageRealmProxy() {
        // Requires proxyState to have been set by realm$injectObjectContext first. Once it has
        // run, setters write to the row instead of being skipped as construction writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy; a later call keeps the state already injected.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // The title accessors work on pageId, the primary key column.
        return proxyState.getRow$realm().getString(columnInfo.c0);
    }

    @Override
    public void realmSet$title(String value) {
        // During construction the key has already been written by the builder, so the call is
        // ignored.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, every call throws whatever the value, because a row's primary key
        // cannot change.
        throw new RealmException("Primary key field 'pageId' cannot be changed after object was created.");
    }

    @Override
    public double realmGet$budget() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.c1);
    }

    @Override
    public void realmSet$budget(double value) {
        // During construction, writes are dropped unless the context accepts default values.
        // copyOrUpdate passes false, so the values staged by the builder stand.
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // createDate is a required double, so there is no null case.
        row.setDouble(columnInfo.c1, value);
    }

    @Override
    public double realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.c2);
    }

    @Override
    public void realmSet$progress(double value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setDouble(columnInfo.c2, value);
    }

    @Override
    public String realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.c3);
    }

    @Override
    public void realmSet$owner(String value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // attachmentId is a nullable string column, so null clears the cell instead of storing a
        // string.
        if (value == null) {
            row.setNull(columnInfo.c3);
            return;
        }
        row.setString(columnInfo.c3, value);
    }

    @Override
    public int realmGet$count() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps its low 32 bits. For example, a stored
        // 4294967301 reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.c4);
    }

    @Override
    public void realmSet$count(int value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        // The int is widened to long without loss.
        row.setLong(columnInfo.c4, value);
    }

    @Override
    public RealmList realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // Built once against the row's link list. Later calls return the same RealmList, so a
        // change made through one reference shows through the other.
        if (c5List == null) {
            c5List = new RealmList<>(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack.class, proxyState.getRow$realm().getModelList(columnInfo.c5), proxyState.getRealm$realm());
        }
        return c5List;
    }

    @Override
    public void realmSet$items(RealmList value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        OsList osList = row.getModelList(columnInfo.c5);
        // Snapshots the items before clearing. If value is this same column's list, clearing first
        // would empty it before the loop reads it. A null value simply leaves the list empty.
        java.util.List<Object> items = value == null ? null : new java.util.ArrayList<Object>(value);
        osList.removeAll();
        if (items != null) {
            for (Object item : items) {
                // Each item is linked by its row index. An unmanaged item is first copied into
                // this realm by managed().
                osList.addRow(managed((Realm) proxyState.getRealm$realm(), (RealmModel) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required dbRecordCreateTime column.
        return proxyState.getRow$realm().getLong(columnInfo.c6);
    }

    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.isUnderConstruction() && !proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final Row row = proxyState.getRow$realm();
        row.setLong(columnInfo.c6, value);
    }

    /** A linked object as the realm holds it: copied in first when it is not managed there. */
    private static RealmObjectProxy managed(Realm realm, RealmModel value) {
        // An object counts as managed when it is a proxy whose state has a realm. A proxy of any
        // realm passes through as it is.
        if (value instanceof RealmObjectProxy && ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != null) {
            return (RealmObjectProxy) value;
        }
        return (RealmObjectProxy) realm.copyToRealm(value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Seven persisted and zero computed properties, in the same order as ColumnInfo registers
        // them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbookPage", 7, 0);
        // The flags are primary key, indexed and required, so pageId is an indexed, nullable
        // primary key.
        builder.addPersistedProperty("pageId", RealmFieldType.STRING, true, true, false);
        // createDate and updateDate are required doubles, and pageNo and dbRecordCreateTime are
        // required integers.
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("attachmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pageNo", RealmFieldType.INTEGER, false, false, true);
        // A list of links to RealmNewCorporateMaterialEbookAudioTrack rows.
        builder.addPersistedLinkProperty("audioTracks", RealmFieldType.LIST, "RealmNewCorporateMaterialEbookAudioTrack");
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /** Copies an object into the realm; with update, onto the row that has its primary key when there is one. */
    public static com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage copyOrUpdate(Realm realm, ColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed source is checked first. Another thread's realm is rejected, and the same
        // realm file returns the object unchanged. A managed object of a different file on this
        // thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Within one cache, each source object maps to a single managed copy.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage) cached;
        }
        final RealmNewCorporateMaterialEbookPageRealmProxyInterface source = (RealmNewCorporateMaterialEbookPageRealmProxyInterface) object;
        final Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        // Every scalar column is staged in the builder, but the list column is not; it is filled
        // once the proxy exists.
        builder.addString(columnInfo.c0, source.realmGet$title());
        builder.addDouble(columnInfo.c1, Double.valueOf(source.realmGet$budget()));
        builder.addDouble(columnInfo.c2, Double.valueOf(source.realmGet$progress()));
        builder.addString(columnInfo.c3, source.realmGet$owner());
        builder.addInteger(columnInfo.c4, Long.valueOf(source.realmGet$count()));
        builder.addInteger(columnInfo.c6, Long.valueOf(source.realmGet$createdAt()));
        final Row row;
        // pageId is looked up whatever the update flag is. With update true and "p1" already at
        // row 4, the builder writes onto row 4 and the proxy wraps it. Otherwise, including a
        // match with update false, createNewObject is called.
        final long existing = table.findFirst(columnInfo.c0, source.realmGet$title());
        if (update && existing != Table.NO_MATCH) {
            builder.updateExistingObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final RealmNewCorporateMaterialEbookPageRealmProxy managedObject;
        try {
            // Passing false here makes the setters ignore writes made while the proxy is
            // constructed.
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            managedObject = new RealmNewCorporateMaterialEbookPageRealmProxy();
        } finally {
            // Cleared in finally so the thread-local does not keep holding this row if
            // construction throws.
            context.clear();
        }
        // Cached before the list is filled.
        cache.put(object, managedObject);
        // Runs after construction has finished, so the setter writes. For an updated row, this
        // replaces the tracks it had with the source's list, copying unmanaged tracks into the
        // realm.
        managedObject.realmSet$items(source.realmGet$items());
        return managedObject;
    }

    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage object, Map<RealmModel, Long> cache) {
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class);
        // Uses fresh caches and no import flags. The caller's cache is written with the row index
        // but not consulted before the copy.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage object, Map<RealmModel, Long> cache) {
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage.class);
        // Same as insert but with update set to true, so an existing row with the same pageId is
        // overwritten.
        RealmObjectProxy managedObject = (RealmObjectProxy) copyOrUpdate(realm, columnInfo, object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = managedObject.realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /** An unmanaged copy of a managed object, with links followed down to maxDepth. */
    public static com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage createDetachedCopy(com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, there is nothing to copy, so null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy made at an equal or shallower depth is reused. For example, one cached at depth 1
        // serves a request at depth 2, while a request at depth 0 makes a new copy that replaces
        // the entry.
        if (cachedObject != null && currentDepth >= cachedObject.minDepth) {
            return (com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage) cachedObject.object;
        }
        com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage unmanagedObject = new com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        RealmNewCorporateMaterialEbookPageRealmProxyInterface source = (RealmNewCorporateMaterialEbookPageRealmProxyInterface) realmObject;
        RealmNewCorporateMaterialEbookPageRealmProxyInterface target = (RealmNewCorporateMaterialEbookPageRealmProxyInterface) unmanagedObject;
        // On the plain model these setters store into its own fields; title carries the pageId
        // value.
        target.realmSet$title(source.realmGet$title());
        target.realmSet$budget(source.realmGet$budget());
        target.realmSet$progress(source.realmGet$progress());
        target.realmSet$owner(source.realmGet$owner());
        target.realmSet$count(source.realmGet$count());
        // Tracks are copied only while depth remains. With maxDepth 1 at depth 0, each track is
        // copied with depth 0, so its own links are not followed. At depth 1, the list is left as
        // the new model has it.
        if (currentDepth < maxDepth) {
            RealmList<com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack> list = new RealmList<>();
            for (Object item : source.realmGet$items()) {
                // Each track is copied out through the realm that holds the source page.
                list.add(((Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm()).copyFromRealm((com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioTrack) item, maxDepth - currentDepth - 1));
            }
            target.realmSet$items(list);
        }
        // dbRecordCreateTime is copied last, after the list.
        target.realmSet$createdAt(source.realmGet$createdAt());
        return unmanagedObject;
    }

    /** Proxies of one row are equal, as Realm's are (a page is found again in its results). */
    @Override
    public int hashCode() {
        // The hash is built from the same three values equals compares, so equal proxies get equal
        // hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its halves; for example, row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this exact proxy class can match, so a plain model never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        RealmNewCorporateMaterialEbookPageRealmProxy aRealmObject = (RealmNewCorporateMaterialEbookPageRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmObject.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, and a null against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm file, table and row index mean the same row.
        return proxyState.getRow$realm().getIndex() == aRealmObject.proxyState.getRow$realm().getIndex();
    }
}
