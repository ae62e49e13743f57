/*
 * Binds the RealmNewCorporateMaterialEbook model to a Realm table, so each getter and setter reads
 * or writes one column of the row held in proxyState. Column indexes come from ColumnInfo, which
 * resolves them by name from the live schema. A proxy receives its realm, row and column info
 * through realm$injectObjectContext, which reads the per-thread object context that
 * newProxyInstance and copyOrUpdate fill just before construction and clear just after. The static
 * methods move unmanaged objects into a realm: copyOrUpdate chooses between copy (a new row) and
 * updateInPlace (an existing row found by bookId), while insert and insertOrUpdate write through
 * native table calls and return row indexes. createDetachedCopy goes the other way, and each of
 * these recursive paths shares a cache map so an object reached twice, or through a cycle, maps to
 * a single row or copy.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbook;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookBookmark;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookAudioType;
import com.galvinia.soltenor.realm.model.RealmNewCorporateMaterialEbookPage;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"ALL", "unused"})
public class CorporateMaterialEbookRealmProxy extends RealmNewCorporateMaterialEbook
        implements CorporateMaterialEbookModel, RealmObjectProxy {

    // Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
    // sees the same schema description instance.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    // Holds the table column index of each persisted field for one open schema. Indexes are looked
    // up by property name, so they follow the real column layout of the file rather than the order
    // of the fields declared below.
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        long bookIdIndex;
        long dbRecordCreateTimeIndex;
        long createDateIndex;
        long updateDateIndex;
        long nameIndex;
        long pagesIndex;
        long bookmarkIndex;
        long localBookmarkIndex;
        long localPreferredAudioTypeIndex;
        /**
         * Highest column index in the table, passed to OsObjectBuilder so its value array is sized
         * to cover every column, not only the nine known here.
         */
        long maxColumnIndexValue;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 is the number of persisted properties, matching the nine addColumnDetails calls
            // below and the count given to the schema builder in createExpectedObjectSchema.
            super(9);
            // The lookup uses the model class name as the table name, so renaming the model class
            // without updating this string breaks column resolution.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo
                    .getObjectSchemaInfo("RealmNewCorporateMaterialEbook");
            this.bookIdIndex = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime",
                    "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate",
                    objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate",
                    objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.pagesIndex = addColumnDetails("pages", "pages", objectSchemaInfo);
            this.bookmarkIndex = addColumnDetails("bookmark", "bookmark", objectSchemaInfo);
            this.localBookmarkIndex = addColumnDetails("localBookmark", "localBookmark",
                    objectSchemaInfo);
            this.localPreferredAudioTypeIndex = addColumnDetails("localPreferredAudioType", "localPreferredAudioType", objectSchemaInfo);
            // Read after all columns are registered, and used only as the size hint for
            // OsObjectBuilder in copy and updateInPlace.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the value in src. Each index field added to this
         * class must also be copied here, or a refreshed ColumnInfo keeps a stale index for that
         * field.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final ColumnInfo srcInfo = (ColumnInfo) src;
            final ColumnInfo dstInfo = (ColumnInfo) dst;
            dstInfo.bookIdIndex = srcInfo.bookIdIndex;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.createDateIndex = srcInfo.createDateIndex;
            dstInfo.updateDateIndex = srcInfo.updateDateIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.pagesIndex = srcInfo.pagesIndex;
            dstInfo.bookmarkIndex = srcInfo.bookmarkIndex;
            dstInfo.localBookmarkIndex = srcInfo.localBookmarkIndex;
            dstInfo.localPreferredAudioTypeIndex = srcInfo.localPreferredAudioTypeIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    // Set only by realm$injectObjectContext. Every accessor dereferences it, so a proxy is
    // unusable until injection has run.
    private ColumnInfo columnInfo;
    // Carries the realm, the row, the under-construction flag, the default-value flag and the
    // excluded field names that the setters test.
    private ProxyState<RealmNewCorporateMaterialEbook> proxyState;
    // Lazily created by getPages and kept for the life of the proxy. The list wraps an OsList over
    // the row, so later changes to the stored list show through it.
    private RealmList<RealmNewCorporateMaterialEbookPage> pagesList;

    CorporateMaterialEbookRealmProxy() {
        // Ends the under-construction phase. Until this call, setters take the branch that honours
        // getAcceptDefaultValue$realm and the excluded fields; after it they write straight to the
        // row.
        proxyState.setConstructionFinished();
    }

    // Copies the pending per-thread context into this proxy. The caller must have filled
    // BaseRealm.objectContext before the proxy is constructed, as newProxyInstance and
    // copyOrUpdate do.
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so state that was already injected is never replaced by
        // whatever the shared context holds later.
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees values that were set on the same thread
        // that constructs the proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmNewCorporateMaterialEbook>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public String getBookId() {
        // Every getter starts with checkIfValid, so a realm that cannot be used fails here before
        // any column is read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookIdIndex);
    }

    // Used by copy through the builder, by updateInPlace and by createDetachedCopy on unmanaged
    // objects; the managed setter itself never writes the key column.
    @Override
    public void setBookId(String value) {
        // bookId is the primary key. This setter returns without effect when proxyState.isUnderConstruction() is
        // true and throws in every other case, so the key cannot change after creation.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'bookId' cannot be changed after object was created.");
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    // Same two-phase pattern as the other scalar setters: while under construction the value is
    // written only if defaults are accepted, otherwise the realm is checked and the column set
    // directly.
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // With getAcceptDefaultValue$realm false, values assigned by a model constructor
            // during proxy construction are dropped, so they cannot overwrite the row's stored
            // value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value rather than an ordinary change.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    // name is the one nullable scalar besides bookId, so both branches write an explicit null
    // instead of passing null to setString.
    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    // Returns the same RealmList instance on every call after the first, so callers that hold it
    // see later changes made through setPages or the list itself.
    @Override
    public RealmList<RealmNewCorporateMaterialEbookPage> getPages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pagesList != null) {
            return pagesList;
        } else {
            // getModelList returns the native list stored in the pages column of this row; the
            // RealmList wrapper resolves each entry to a RealmNewCorporateMaterialEbookPage object
            // in this realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pagesIndex);
            pagesList = new RealmList<RealmNewCorporateMaterialEbookPage>(RealmNewCorporateMaterialEbookPage.class,
                    osList, proxyState.getRealm$realm());
            return pagesList;
        }
    }

    // Replaces the whole link list. A null value empties it; every element must be a managed
    // object of this realm, or checkValidObject rejects it.
    @Override
    public void setPages(RealmList<RealmNewCorporateMaterialEbookPage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field name listed in proxyState.getExcludeFields$realm() makes the setter return without error. Each
            // link setter applies the same rule to its own field.
            if (proxyState.getExcludeFields$realm().contains("pages")) {
                return;
            }
            // This branch builds a new list and never edits the caller's list. Null items and
            // items for which RealmObject.isManaged is true are added unchanged. Every other item is first
            // passed through realm.a.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmNewCorporateMaterialEbookPage> original = value;
                value = new RealmList<RealmNewCorporateMaterialEbookPage>();
                for (RealmNewCorporateMaterialEbookPage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
            }
        }

        // Reached from both phases; the under-construction branch only prepares value and then
        // falls through to the same write logic.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.pagesIndex);
        // Null is treated as an empty list: with 0 objects and a stored list of 0 nothing happens,
        // while a stored list of 3 is cleared by removeAll.
        final int objects = value != null ? value.size() : 0;
        // Same length means positions are overwritten in place; a different length means clear and
        // rebuild. For example, 3 stored links and 3 new values give three setRow calls, while 3
        // stored and 2 new give removeAll then two addRow calls.
        if (objects != links.size()) {
            links.removeAll();
            // Checked only after removeAll, so a null value still clears a non-empty stored list
            // before returning.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are stored as row indexes of the target table, taken from each element's
                // own proxy state.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Unlike getPages, nothing is cached; the linked row is looked up again through the realm on
    // each call.
    @Override
    public RealmNewCorporateMaterialEbookBookmark getBookmark() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null without asking the realm for an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.bookmarkIndex)) {
            return null;
        }
        // The false argument and the empty excluded-field list are passed through to the realm's
        // lookup for the linked object.
        return (RealmNewCorporateMaterialEbookBookmark)proxyState.getRealm$realm().get(RealmNewCorporateMaterialEbookBookmark.class,
                proxyState.getRow$realm().getLink(columnInfo.bookmarkIndex), false, Collections.<String>emptyList());
    }

    // Points the bookmark link at another row or clears it. The same rules apply to
    // setLocalBookmark and setLocalPreferredAudioType below.
    @Override
    public void setBookmark(RealmNewCorporateMaterialEbookBookmark value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("bookmark")) {
                return;
            }
            // A value for which RealmObject.isManaged is false is passed through realm.a first. The
            // RealmObjectProxy cast below relies on that.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[0]);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // nullifyLink clears the column so getBookmark returns null afterwards.
                row.nullifyLink(columnInfo.bookmarkIndex);
            } else {
                proxyState.checkValidObject(value);
                // Uses the table-level setLink with true as the final argument, the same
                // default-value marking as the scalar setters use during construction.
                row.getTable().setLink(columnInfo.bookmarkIndex, row.getIndex(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Outside construction an unmanaged value is not copied in; checkValidObject must
            // accept it before the RealmObjectProxy cast runs.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.bookmarkIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.bookmarkIndex,
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Reads the second bookmark link column; it has the same target type as bookmark but is stored
    // and set independently.
    @Override
    public RealmNewCorporateMaterialEbookBookmark getLocalBookmark() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.localBookmarkIndex)) {
            return null;
        }
        return (RealmNewCorporateMaterialEbookBookmark)proxyState.getRealm$realm().get(RealmNewCorporateMaterialEbookBookmark.class,
                proxyState.getRow$realm().getLink(columnInfo.localBookmarkIndex), false, Collections.<String>emptyList());
    }

    // Mirrors setBookmark exactly, except for the column index and the field name tested against
    // the excluded fields.
    @Override
    public void setLocalBookmark(RealmNewCorporateMaterialEbookBookmark value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("localBookmark")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[0]);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.localBookmarkIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.localBookmarkIndex, row.getIndex(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.localBookmarkIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.localBookmarkIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Returns null when the link column is empty, otherwise looks up the linked
    // RealmNewCorporateMaterialEbookAudioType row through the realm on each call.
    @Override
    public RealmNewCorporateMaterialEbookAudioType getLocalPreferredAudioType() {
        proxyState.getRealm$realm().checkIfValid();

        if (proxyState.getRow$realm().isNullLink(columnInfo.localPreferredAudioTypeIndex)) {
            return null;
        }
        return (RealmNewCorporateMaterialEbookAudioType) proxyState.getRealm$realm().get(RealmNewCorporateMaterialEbookAudioType.class, proxyState.getRow$realm().getLink(columnInfo.localPreferredAudioTypeIndex), false, Collections.<String>emptyList());
    }

    // Same rules as setBookmark, written with a local copy of the argument so the parameter itself
    // is not reassigned.
    @Override
    public void setLocalPreferredAudioType(RealmNewCorporateMaterialEbookAudioType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("localPreferredAudioType"))
            {
                return;
            }

            // Only realmModelValue is replaced by the managed copy; value keeps the caller's
            // object.
            RealmNewCorporateMaterialEbookAudioType realmModelValue = value;
            if (realmModelValue != null && !RealmObject.isManaged(realmModelValue)) {
                realmModelValue = ((Realm) this.proxyState.getRealm$realm()).copyToRealm(realmModelValue, new ImportFlag[0]);
            }
            final Row row = this.proxyState.getRow$realm();
            if (realmModelValue == null) {
                row.nullifyLink(this.columnInfo.localPreferredAudioTypeIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel) realmModelValue);
                row.getTable().setLink(this.columnInfo.localPreferredAudioTypeIndex, row.getIndex(), ((RealmObjectProxy) realmModelValue).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;

        }
        else
        {

            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.localPreferredAudioTypeIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel) value);
                this.proxyState.getRow$realm().setLink(this.columnInfo.localPreferredAudioTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Describes the table this proxy expects: nine persisted properties and no computed ones,
    // matching the counts given to the Builder.
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbook", 9, 0);
        // The three booleans are primary key, indexed and required. bookId is the primary key,
        // indexed and nullable, which is why lookups below handle a null key with findFirstNull.
        builder.addPersistedProperty("bookId",
                RealmFieldType.STRING,
                true, true, false);
        // dbRecordCreateTime, createDate and updateDate are required, so they never hold null;
        // their getters return primitives.
        builder.addPersistedProperty("dbRecordCreateTime",
                RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("createDate",
                RealmFieldType.DOUBLE,
                false, false, true);
        builder.addPersistedProperty("updateDate",
                RealmFieldType.DOUBLE,
                false, false, true);
        // name is neither a key, indexed nor required, so it may be null.
        builder.addPersistedProperty("name",
                RealmFieldType.STRING,
                false, false, false);
        // Link properties name the target table; pages is a LIST of page rows, while the three
        // following links are single OBJECT references.
        builder.addPersistedLinkProperty("pages",
                RealmFieldType.LIST,
                "RealmNewCorporateMaterialEbookPage");
        builder.addPersistedLinkProperty("bookmark",
                RealmFieldType.OBJECT,
                "RealmNewCorporateMaterialEbookBookmark");
        builder.addPersistedLinkProperty("localBookmark",
                RealmFieldType.OBJECT,
                "RealmNewCorporateMaterialEbookBookmark");
        builder.addPersistedLinkProperty("localPreferredAudioType",
                RealmFieldType.OBJECT,
                "RealmNewCorporateMaterialEbookAudioType");
        return builder.build();
    }

    // Returns the schema built at class load.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Creates a fresh ColumnInfo resolved against the given schema; each call builds a new
    // instance.
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    // Creates a proxy bound to an existing row. The context is filled with acceptDefaultValue
    // false, so default values assigned during construction are not written over the row.
    private static CorporateMaterialEbookRealmProxy newProxyInstance(
            BaseRealm realm,
            Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled through set(...) before the constructor runs, and clear() is called
        // after it. realm$injectObjectContext reads from this same context, so the order of these
        // three steps must stay.
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbook.class),
                false, Collections.<String>emptyList());
        CorporateMaterialEbookRealmProxy realmObject = new CorporateMaterialEbookRealmProxy();
        objectContext.clear();
        return realmObject;
    }

    // Returns a managed object for the given one, either the object itself, a cached proxy, an
    // updated existing row or a new copy. With update false a matching primary key is not searched
    // for, so copy creates a new row.
    public static RealmNewCorporateMaterialEbook copyOrUpdate(Realm realm,
                                            ColumnInfo columnInfo,
                                            RealmNewCorporateMaterialEbook object,
                                            boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache,
                                            Set<ImportFlag> flags) {
        // A proxy with no realm is treated like any unmanaged object and copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A proxy bound to a realm on another thread is rejected before the getPath()
                // comparison. On the same thread, a matching getPath() returns the object unchanged with
                // no copy.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances " +
                            "in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache lets a graph that reaches the same object twice, or loops back to it, end with
        // one managed row instead of a new copy per path.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmNewCorporateMaterialEbook) cachedRealmObject;
        }

        CorporateMaterialEbookRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Only when update is true is the table searched by bookId; canUpdate then drops to false
        // if no row matches, sending the object to copy instead.
        if (canUpdate) {
            Table table = realm.getTable(RealmNewCorporateMaterialEbook.class);
            long pkColumnIndex = columnInfo.bookIdIndex;
            String value = ((CorporateMaterialEbookModel) object).getBookId();
            long rowIndex;
            // A null key is looked up as a null cell, since bookId is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this key.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally makes clear() run after the set(...) call even if constructing the proxy
                // throws.
                try {
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CorporateMaterialEbookRealmProxy();
                    // Cached before updateInPlace runs, so links that lead back to this object
                    // resolve to this proxy instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    threadContext.clear();
                }
            }
        }

        // updateInPlace writes into the row found above; copy creates a new row and still receives
        // update, so linked objects follow the same rule.
        return (canUpdate) ? updateInPlace(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Writes a new row from an unmanaged object and returns its proxy. Scalars go through
    // OsObjectBuilder in one step; the list and links are set afterwards on the new proxy.
    public static RealmNewCorporateMaterialEbook copy(Realm realm,
                                    ColumnInfo columnInfo,
                                    RealmNewCorporateMaterialEbook newObject,
                                    boolean update,
                                    Map<RealmModel, RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        // Returns the cached proxy when the same source object was already copied earlier in this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmNewCorporateMaterialEbook) cachedRealmObject;
        }
        CorporateMaterialEbookModel realmObjectSource = (CorporateMaterialEbookModel) newObject;

        Table table = realm.getTable(RealmNewCorporateMaterialEbook.class);
        // The builder collects values by column index and writes them when createNewObject is
        // called; flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The primary key is supplied with the other scalars so the row is created with its key in
        // a single step.
        builder.addString(columnInfo.bookIdIndex, realmObjectSource.getBookId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.addDouble(columnInfo.createDateIndex, Double.valueOf(realmObjectSource.getCreateDate()));
        builder.addDouble(columnInfo.updateDateIndex, Double.valueOf(realmObjectSource.getUpdateDate()));
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());

        // Create the underlying object and cache it before setting any object/objectlists that might have references
        // back to this object.
        CorporateMaterialEbookRealmProxy realmObjectCopy =
                newProxyInstance(realm, builder.createNewObject());
        // Registered before any link is followed, so a page or bookmark that refers back to this
        // ebook finds this copy in the cache.
        cache.put(newObject, realmObjectCopy);


        // A null source list leaves the managed list unchanged; the clear below runs only for a
        // non-null list.
        RealmList<RealmNewCorporateMaterialEbookPage> pagesList =
                realmObjectSource.getPages();
        if (pagesList != null) {
            RealmList<RealmNewCorporateMaterialEbookPage> pagesRealmList =
                    realmObjectCopy.getPages();
            // Cleared so the managed list ends with exactly the source's items in the source's
            // order.
            pagesRealmList.clear();

            for (int i = 0; i < pagesList.size(); i++) {
                RealmNewCorporateMaterialEbookPage pagesItem = pagesList.get(i);
                RealmNewCorporateMaterialEbookPage cachepages =
                        (RealmNewCorporateMaterialEbookPage) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesRealmList.add(cachepages);
                } else {
                    // Each uncached page is copied or updated with the same update and flags, and
                    // the recursive call adds it to the shared cache.
                    pagesRealmList.add(
                            RealmNewCorporateMaterialEbookPageRealmProxy.copyOrUpdate(realm, (RealmNewCorporateMaterialEbookPageRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookPage.class), pagesItem, update, cache, flags));
                }
            }
        }

        RealmNewCorporateMaterialEbookBookmark bookmarkObj =
                realmObjectSource.getBookmark();
        if (bookmarkObj == null) {
            // The proxy is already constructed here, so this call takes the managed branch of
            // setBookmark and clears the link directly.
            realmObjectCopy.setBookmark(null);
        } else {
            RealmNewCorporateMaterialEbookBookmark cachebookmark =
                    (RealmNewCorporateMaterialEbookBookmark) cache.get(bookmarkObj);
            if (cachebookmark != null) {
                realmObjectCopy.setBookmark(cachebookmark);
            } else {
                // The bookmark is converted to a managed object first, so setBookmark receives a
                // proxy that checkValidObject accepts.
                realmObjectCopy.setBookmark(
                        EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class), bookmarkObj, update, cache, flags));
            }
        }

        RealmNewCorporateMaterialEbookBookmark localBookmarkObj =
                realmObjectSource.getLocalBookmark();
        if (localBookmarkObj == null) {
            realmObjectCopy.setLocalBookmark(null);
        } else {
            RealmNewCorporateMaterialEbookBookmark cachelocalBookmark =
                    (RealmNewCorporateMaterialEbookBookmark) cache.get(localBookmarkObj);
            if (cachelocalBookmark != null) {
                realmObjectCopy.setLocalBookmark(cachelocalBookmark);
            } else {
                realmObjectCopy.setLocalBookmark(
                        EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class), localBookmarkObj, update, cache, flags));
            }
        }
        // Same cache-or-copy choice as for bookmark and localBookmark, using the audio type
        // proxy's own ColumnInfo.
        RealmNewCorporateMaterialEbookAudioType localPreferredAudioTypeObj = realmObjectSource.getLocalPreferredAudioType();
        if (localPreferredAudioTypeObj == null) {
            realmObjectCopy.setLocalPreferredAudioType((RealmNewCorporateMaterialEbookAudioType) null);
        } else {
            RealmNewCorporateMaterialEbookAudioType cachelocalPreferredAudioType = (RealmNewCorporateMaterialEbookAudioType) cache.get(localPreferredAudioTypeObj);
            if (cachelocalPreferredAudioType != null) {
                realmObjectCopy.setLocalPreferredAudioType(cachelocalPreferredAudioType);
            } else {
                realmObjectCopy.setLocalPreferredAudioType(EbookAudioTypeRealmProxy.copyOrUpdate(realm, (EbookAudioTypeRealmProxy.EbookAudioTypeColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookAudioType.class), localPreferredAudioTypeObj, update, cache, flags));
            }
        }

        // Returns the new proxy, whose row now holds all scalars and links from the source.
        return realmObjectCopy;
    }

    // Adds the object's row using native table calls and returns its row index; no proxy is
    // created. A bookId that already exists raises a duplicate primary key error rather than
    // updating the row.
    public static long insert(Realm realm, RealmNewCorporateMaterialEbook object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            // A managed object whose realm getPath() equals this realm's is not written again; its
            // existing row index is returned.
            if (realmObject.realmGet$proxyState().getRealm$realm() != null && realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row index is returned without touching the row or adding the object
                // to the cache.
                return realmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmNewCorporateMaterialEbook.class);
        // The native pointer lets the scalar writes below call the table directly instead of going
        // through a Row.
        long tableNativePtr = table.getNativePtr();
        CorporateMaterialEbookRealmProxy.ColumnInfo columnInfo = (CorporateMaterialEbookRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbook.class);
        long pkColumnInfo = columnInfo.bookIdIndex;
        CorporateMaterialEbookModel corporateMaterialEbookModel = (CorporateMaterialEbookModel) object;
        String primaryKeyValue = corporateMaterialEbookModel.getBookId();
        long rowIndex;
        // Null and non-null keys use different native searches because bookId is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnInfo);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A key that is not yet present gets a new row created with that key as its primary
            // key value.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
        } else {
            // Reached only when the key is already in the table.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before links are followed so nested inserts that reach this object reuse its row
        // index instead of inserting it again.
        cache.put(object, rowIndex);
        // The false argument means these writes are not marked as default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, corporateMaterialEbookModel.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, corporateMaterialEbookModel.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, corporateMaterialEbookModel.getUpdateDate(), false);
        String realmGet$name = corporateMaterialEbookModel.getName();
        // A null name is skipped rather than written, so the new row keeps whatever its name
        // column holds after createRowWithPrimaryKey.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        RealmList<RealmNewCorporateMaterialEbookPage> realmGet$pages = corporateMaterialEbookModel.getPages();
        if (realmGet$pages != null) {
            // The row is new, so its pages list starts empty and entries are only appended.
            OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pagesIndex);
            for (RealmNewCorporateMaterialEbookPage realmNewCorporateMaterialEbookPage : realmGet$pages) {
                Long cacheIndex = (Long) cache.get(realmNewCorporateMaterialEbookPage);
                if (cacheIndex == null) {
                    // An uncached page is inserted recursively with the same cache, and its row
                    // index is appended.
                    cacheIndex = Long.valueOf(RealmNewCorporateMaterialEbookPageRealmProxy.insert(realm, realmNewCorporateMaterialEbookPage, cache));
                }
                osList2.addRow(cacheIndex.longValue());
            }
        }
        RealmNewCorporateMaterialEbookBookmark realmGet$bookmark = corporateMaterialEbookModel.getBookmark();
        // Null links are skipped, leaving the link column as the new row created it.
        if (realmGet$bookmark != null) {
            Long cacheIndex2 = (Long) cache.get(realmGet$bookmark);
            if (cacheIndex2 == null) {
                cacheIndex2 = Long.valueOf(EbookBookmarkRealmProxy.insert(realm, realmGet$bookmark, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookmarkIndex, rowIndex, cacheIndex2.longValue(), false);
        }
        RealmNewCorporateMaterialEbookBookmark realmGet$localBookmark = corporateMaterialEbookModel.getLocalBookmark();
        if (realmGet$localBookmark != null) {
            Long cacheIndex3 = (Long) cache.get(realmGet$localBookmark);
            if (cacheIndex3 == null) {
                cacheIndex3 = Long.valueOf(EbookBookmarkRealmProxy.insert(realm, realmGet$localBookmark, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.localBookmarkIndex, rowIndex, cacheIndex3.longValue(), false);
        }
        RealmNewCorporateMaterialEbookAudioType realmGet$localPreferredAudioType = corporateMaterialEbookModel.getLocalPreferredAudioType();
        if (realmGet$localPreferredAudioType != null) {
            Long cacheIndex4 = (Long) cache.get(realmGet$localPreferredAudioType);
            if (cacheIndex4 == null) {
                cacheIndex4 = Long.valueOf(EbookAudioTypeRealmProxy.insert(realm, realmGet$localPreferredAudioType, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.localPreferredAudioTypeIndex, rowIndex, cacheIndex4.longValue(), false);
        }
        return rowIndex;
    }

    // Like insert, but an existing row with the same bookId is overwritten instead of raising an
    // error. Every column, including null name and null links, is written so the row ends up
    // matching the object.
    public static long insertOrUpdate(Realm realm, RealmNewCorporateMaterialEbook object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null && realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmNewCorporateMaterialEbook.class);
        long tableNativePtr = table.getNativePtr();
        CorporateMaterialEbookRealmProxy.ColumnInfo columnInfo = (CorporateMaterialEbookRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbook.class);
        long pkColumnInfo = columnInfo.bookIdIndex;
        CorporateMaterialEbookModel materialEbookModel = (CorporateMaterialEbookModel) object;
        String primaryKeyValue = materialEbookModel.getBookId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnInfo);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
        }
        // Without a match a row is created; with a match rowIndex already points at the row to
        // overwrite.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
        }
        // Cached right after the row is known, so a cycle through pages or links resolves to this
        // row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, materialEbookModel.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, materialEbookModel.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, materialEbookModel.getUpdateDate(), false);
        String realmGet$name = materialEbookModel.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null name explicitly clears the column so an updated row does not
            // keep its old name.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        // Copies of rowIndex and the table pointer, used by all later writes in this method.
        long rowIndex2 = rowIndex;
        long j = tableNativePtr;
        OsList osList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.pagesIndex);
        RealmList<RealmNewCorporateMaterialEbookPage> realmGet$pages = materialEbookModel.getPages();
        // Clears and rebuilds when the source list is null or its size differs from the stored
        // list; a null source list leaves the stored list empty.
        if (realmGet$pages == null || realmGet$pages.size() != osList.size()) {
            osList.removeAll();
            if (realmGet$pages != null) {
                for (RealmNewCorporateMaterialEbookPage realmNewCorporateMaterialEbookPage : realmGet$pages) {
                    Long cacheIndex = (Long) cache.get(realmNewCorporateMaterialEbookPage);
                    if (cacheIndex == null) {
                        cacheIndex = Long.valueOf(RealmNewCorporateMaterialEbookPageRealmProxy.insertOrUpdate(realm, realmNewCorporateMaterialEbookPage, cache));
                    }
                    osList.addRow(cacheIndex.longValue());
                }
            }
        } else {
            // Equal sizes overwrite each position with setRow, so a stored list of 4 and a source
            // of 4 keeps its length and only the targets change.
            int objectCount = realmGet$pages.size();
            for (int i = 0; i < objectCount; i++) {
                RealmNewCorporateMaterialEbookPage realmNewCorporateMaterialEbookPage2 = (RealmNewCorporateMaterialEbookPage) realmGet$pages.get(i);
                Long cacheIndex2 = (Long) cache.get(realmNewCorporateMaterialEbookPage2);
                if (cacheIndex2 == null) {
                    cacheIndex2 = Long.valueOf(RealmNewCorporateMaterialEbookPageRealmProxy.insertOrUpdate(realm, realmNewCorporateMaterialEbookPage2, cache));
                }
                osList.setRow(i, cacheIndex2.longValue());
            }
        }
        // For each link a non-null value is inserted or updated recursively and linked; a null
        // value clears the column, so an old link does not survive.
        RealmNewCorporateMaterialEbookBookmark realmGet$bookmark = materialEbookModel.getBookmark();
        if (realmGet$bookmark != null) {
            Long cacheIndex3 = (Long) cache.get(realmGet$bookmark);
            if (cacheIndex3 == null) {
                cacheIndex3 = Long.valueOf(EbookBookmarkRealmProxy.insertOrUpdate(realm, realmGet$bookmark, cache));
            }
            Table.nativeSetLink(j, columnInfo.bookmarkIndex, rowIndex2, cacheIndex3.longValue(), false);
        } else {
            Table.nativeNullifyLink(j, columnInfo.bookmarkIndex, rowIndex2);
        }
        RealmNewCorporateMaterialEbookBookmark realmGet$localBookmark = materialEbookModel.getLocalBookmark();
        if (realmGet$localBookmark != null) {
            Long cacheIndex4 = (Long) cache.get(realmGet$localBookmark);
            if (cacheIndex4 == null) {
                cacheIndex4 = Long.valueOf(EbookBookmarkRealmProxy.insertOrUpdate(realm, realmGet$localBookmark, cache));
            }
            Table.nativeSetLink(j, columnInfo.localBookmarkIndex, rowIndex2, cacheIndex4.longValue(), false);
        } else {
            Table.nativeNullifyLink(j, columnInfo.localBookmarkIndex, rowIndex2);
        }
        RealmNewCorporateMaterialEbookAudioType realmGet$localPreferredAudioType = materialEbookModel.getLocalPreferredAudioType();
        if (realmGet$localPreferredAudioType != null) {
            Long cacheIndex5 = (Long) cache.get(realmGet$localPreferredAudioType);
            if (cacheIndex5 == null) {
                cacheIndex5 = Long.valueOf(EbookAudioTypeRealmProxy.insertOrUpdate(realm, realmGet$localPreferredAudioType, cache));
            }
            Table.nativeSetLink(j, columnInfo.localPreferredAudioTypeIndex, rowIndex2, cacheIndex5.longValue(), false);
        } else {
            Table.nativeNullifyLink(j, columnInfo.localPreferredAudioTypeIndex, rowIndex2);
        }
        return rowIndex2;
    }

    // Builds an unmanaged copy of a managed object, following links until the depth limit. Returns
    // null for a null object or when currentDepth exceeds maxDepth.
    public static RealmNewCorporateMaterialEbook createDetachedCopy(RealmNewCorporateMaterialEbook realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Links are followed with currentDepth + 1, so with maxDepth 2 a link reached at depth 2
        // is requested at depth 3 and comes back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RealmNewCorporateMaterialEbook unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmNewCorporateMaterialEbook();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (RealmNewCorporateMaterialEbook) cachedObject.object;
        } else {
            // Found at a greater depth than now: the same unmanaged object is reused but its
            // fields are copied again from this shallower depth, so links cut off earlier can be
            // filled, and minDepth is lowered to match.
            unmanagedObject = (RealmNewCorporateMaterialEbook) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        CorporateMaterialEbookModel unmanagedCopy = (CorporateMaterialEbookModel) unmanagedObject;
        CorporateMaterialEbookModel corporateMaterialEbookModel = (CorporateMaterialEbookModel) realmObject;
        // The unmanaged copy is a plain model object, so these setters store the values in its own
        // fields rather than in a table row.
        unmanagedCopy.setBookId(corporateMaterialEbookModel.getBookId());
        unmanagedCopy.setDbRecordCreateTime(corporateMaterialEbookModel.getDbRecordCreateTime());
        unmanagedCopy.setCreateDate(corporateMaterialEbookModel.getCreateDate());
        unmanagedCopy.setUpdateDate(corporateMaterialEbookModel.getUpdateDate());
        unmanagedCopy.setName(corporateMaterialEbookModel.getName());
        // At the limit the list is set to null instead of an empty list, so callers can tell a
        // cut-off list from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedCopy.setPages((RealmList<RealmNewCorporateMaterialEbookPage>) null);
        } else {
            RealmList<RealmNewCorporateMaterialEbookPage> realmGet$pages = corporateMaterialEbookModel.getPages();
            RealmList<RealmNewCorporateMaterialEbookPage> managedPagesCopy = new RealmList<>();
            unmanagedCopy.setPages(managedPagesCopy);
            // Each page is copied one level deeper. For currentDepth 0 and maxDepth 1, pages are
            // copied at depth 1, where their own lists are set to null.
            int nextDepth = currentDepth + 1;
            int size = realmGet$pages.size();
            for (int i = 0; i < size; i++) {
                managedPagesCopy.add(RealmNewCorporateMaterialEbookPageRealmProxy.createDetachedCopy(realmGet$pages.get(i), nextDepth, maxDepth, cache));
            }
        }
        // The three single links are copied at the next depth; at currentDepth == maxDepth each
        // call receives maxDepth + 1 and returns null.
        int i2 = currentDepth + 1;
        unmanagedCopy.setBookmark(EbookBookmarkRealmProxy.createDetachedCopy(corporateMaterialEbookModel.getBookmark(), i2, maxDepth, cache));
        unmanagedCopy.setLocalBookmark(EbookBookmarkRealmProxy.createDetachedCopy(corporateMaterialEbookModel.getLocalBookmark(), i2, maxDepth, cache));
        unmanagedCopy.setLocalPreferredAudioType(EbookAudioTypeRealmProxy.createDetachedCopy(corporateMaterialEbookModel.getLocalPreferredAudioType(), i2, maxDepth, cache));
        return unmanagedObject;
    }

    // Overwrites the existing managed row behind realmObject with every value from newObject and
    // returns realmObject. Linked objects are copied or updated recursively with update forced to
    // true.
    static RealmNewCorporateMaterialEbook updateInPlace(Realm realm,
                                      ColumnInfo columnInfo,
                                      RealmNewCorporateMaterialEbook realmObject,
                                      RealmNewCorporateMaterialEbook newObject,
                                      Map<RealmModel, RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        CorporateMaterialEbookModel realmObjectTarget = (CorporateMaterialEbookModel) realmObject;
        CorporateMaterialEbookModel realmObjectSource = (CorporateMaterialEbookModel) newObject;
        Table table = realm.getTable(RealmNewCorporateMaterialEbook.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written along with the other scalars; since realmObject was found by this
        // same bookId, the value is unchanged.
        builder.addString(columnInfo.bookIdIndex, realmObjectSource.getBookId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.addDouble(columnInfo.createDateIndex, Double.valueOf(realmObjectSource.getCreateDate()));
        builder.addDouble(columnInfo.updateDateIndex, Double.valueOf(realmObjectSource.getUpdateDate()));
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        // The builder receives a plain list of managed page objects, collected from the cache or
        // from recursive copyOrUpdate calls.
        RealmList<RealmNewCorporateMaterialEbookPage> pagesList = realmObjectSource.getPages();
        if (pagesList != null) {
            RealmList<RealmNewCorporateMaterialEbookPage> pagesManagedCopy = new RealmList<>();
            for (int i = 0; i < pagesList.size(); i++) {
                RealmNewCorporateMaterialEbookPage pagesItem = pagesList.get(i);
                RealmNewCorporateMaterialEbookPage cachepages = (RealmNewCorporateMaterialEbookPage) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesManagedCopy.add(cachepages);
                } else {
                    pagesManagedCopy.add(RealmNewCorporateMaterialEbookPageRealmProxy.copyOrUpdate(realm, (RealmNewCorporateMaterialEbookPageRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookPage.class), pagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pagesIndex, pagesManagedCopy);
        } else {
            // A null source list writes an empty list, so the row loses all its page links.
            builder.addObjectList(columnInfo.pagesIndex, new RealmList());
        }
        RealmNewCorporateMaterialEbookBookmark bookmarkObj = realmObjectSource.getBookmark();
        if (bookmarkObj == null) {
            // addNull on a link column clears the link, so an updated row does not keep an old
            // bookmark.
            builder.addNull(columnInfo.bookmarkIndex);
        } else {
            RealmNewCorporateMaterialEbookBookmark cachebookmark = (RealmNewCorporateMaterialEbookBookmark) cache.get(bookmarkObj);
            if (cachebookmark != null) {
                builder.addObject(columnInfo.bookmarkIndex, cachebookmark);
            } else {
                builder.addObject(columnInfo.bookmarkIndex, EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class), bookmarkObj, true, cache, flags));
            }
        }
        RealmNewCorporateMaterialEbookBookmark localBookmarkObj = realmObjectSource.getLocalBookmark();
        if (localBookmarkObj == null) {
            builder.addNull(columnInfo.localBookmarkIndex);
        } else {
            RealmNewCorporateMaterialEbookBookmark cachelocalBookmark = (RealmNewCorporateMaterialEbookBookmark) cache.get(localBookmarkObj);
            if (cachelocalBookmark != null) {
                builder.addObject(columnInfo.localBookmarkIndex, cachelocalBookmark);
            } else {
                builder.addObject(columnInfo.localBookmarkIndex, EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookBookmark.class), localBookmarkObj, true, cache, flags));
            }
        }
        RealmNewCorporateMaterialEbookAudioType localPreferredAudioTypeObj = realmObjectSource.getLocalPreferredAudioType();
        if (localPreferredAudioTypeObj == null) {
            builder.addNull(columnInfo.localPreferredAudioTypeIndex);
        } else {
            RealmNewCorporateMaterialEbookAudioType cachelocalPreferredAudioType = (RealmNewCorporateMaterialEbookAudioType) cache.get(localPreferredAudioTypeObj);
            if (cachelocalPreferredAudioType != null) {
                builder.addObject(columnInfo.localPreferredAudioTypeIndex, cachelocalPreferredAudioType);
            } else {
                builder.addObject(columnInfo.localPreferredAudioTypeIndex, EbookAudioTypeRealmProxy.copyOrUpdate(realm, (EbookAudioTypeRealmProxy.EbookAudioTypeColumnInfo) realm.getSchema().getColumnInfo(RealmNewCorporateMaterialEbookAudioType.class), localPreferredAudioTypeObj, true, cache, flags));
            }
        }
        // All collected values are written to the existing row in one step; until this call
        // nothing above has changed the row.
        builder.updateExistingObject();
        // Returns the target proxy, not the source, so callers receive the managed object.
        return realmObject;
    }

    // Reads each field through the getters, so all of them run checkIfValid and read the stored
    // row.
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmNewCorporateMaterialEbook = proxy[");
        stringBuilder.append("{bookId:");
        stringBuilder.append(getBookId() != null ? getBookId() : "null");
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
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pages:");
        // Lists are shown only by element count, and the three links below only by type name or
        // null, so the output never walks into linked objects.
        stringBuilder.append("RealmList<RealmNewCorporateMaterialEbookPage>[").append(getPages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookmark:");
        stringBuilder.append(getBookmark() != null ? "RealmNewCorporateMaterialEbookBookmark" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localBookmark:");
        stringBuilder.append(getLocalBookmark() != null ? "RealmNewCorporateMaterialEbookBookmark" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localPreferredAudioType:");
        stringBuilder.append(getLocalPreferredAudioType() != null ? "RealmNewCorporateMaterialEbookAudioType" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns null until realm$injectObjectContext has run.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares: realm getPath(), table getName() and row
        // index. Worked fold: row 5 gives 5; row 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 =
        // 2^32, whose low 32 bits are 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they point at the same realm path, table name and row index, even
    // if they are different Java objects.
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so an unmanaged RealmNewCorporateMaterialEbook never
        // equals a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        CorporateMaterialEbookRealmProxy aRealmCorporateMaterial = (CorporateMaterialEbookRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aRealmCorporateMaterial.proxyState.getRealm$realm().getPath();
        // Paths are compared with null on either side handled, so two null paths count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCorporateMaterial.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aRealmCorporateMaterial.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
