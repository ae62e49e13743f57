/*
 * Maps AaCommRealmPostLinkageTarget objects onto rows of a Realm table. The nested column-info
 * class looks up 25 column indices in the stored schema, and the proxy's getters and setters read
 * and write one row through those indices. A proxy takes its realm, row and settings from the
 * shared object context, which createObject fills just before construction and clears after it;
 * setters behave differently until the constructor body has run. The static methods move data
 * between objects and rows: copyOrUpdate and copy build a managed copy through OsObjectBuilder,
 * insert and insertOrUpdate write directly with native table calls, and createDetachedCopy
 * rebuilds unmanaged objects down to a given depth. Each of these takes a cache keyed by source
 * object, so an object met again in the same run is not written twice.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Proxy for AaCommRealmPostLinkageTarget backed by one row of table "AaCommRealmPostLinkageTarget". Getters and setters
 * read and write that row through the column indices in a. The static methods copy AaCommRealmPostLinkageTarget values
 * into rows and back out.
 */
public class AaCommRealmPostLinkageTargetRealmProxy extends AaCommRealmPostLinkageTarget
    implements AaCommRealmPostLinkageTargetRealmProxyInterface, RealmObjectProxy {

    /**
     * Column indices for the 25 fields of table "AaCommRealmPostLinkageTarget". A field added here
     * must also be added to copy(), to the count passed to super and to
     * createExpectedObjectSchemaInfo, under the same name.
     */
    static final class AaCommRealmPostLinkageTargetColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index that addColumnDetails returned for the column of the same
         * name. Every getter, setter and static copy method addresses the row through these values
         * and never through names.
         */
        long dbRecordCreateTimeIndex;
        long updateDateIndex;
        long createDateIndex;
        long startTimeIndex;
        long endTimeIndex;
        long nameIndex;
        long imagesIndex;
        long mediaAttachmentsIndex;
        long promotionIdIndex;
        long descriptionIndex;
        long isRedeemedIndex;
        long questionnaireIdIndex;
        long isDeletedIndex;
        long questionsJsonIndex;
        long expiryDateIndex;
        long answeredIndex;
        long startDateIndex;
        long revisableIndex;
        long isEnabledIndex;
        long eventIdIndex;
        long longitudeIndex;
        long urlIndex;
        long visibilityIndex;
        long addressIndex;
        long latitudeIndex;
        /**
         * This is the largest column index reported by the schema, not a count of fields, so it
         * can differ from 25 when the stored table has other columns.
         */
        long maxColumnIndexValue;

        /**
         * Each index comes from looking its column up in objectSchemaInfo. The values therefore
         * follow the stored schema, not the order of the calls below.
         */
        AaCommRealmPostLinkageTargetColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 must equal the number of addColumnDetails calls below and the field count given
            // to the schema builder.
            super(25);
            // The table name differs from the Java class name and must match the name used in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostLinkageTarget");
            // Both name arguments are the same string for every column in this constructor, so the
            // Java field name and the stored column name never differ here.
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.mediaAttachmentsIndex = addColumnDetails("mediaAttachments", "mediaAttachments", objectSchemaInfo);
            this.promotionIdIndex = addColumnDetails("promotionId", "promotionId", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.isRedeemedIndex = addColumnDetails("isRedeemed", "isRedeemed", objectSchemaInfo);
            this.questionnaireIdIndex = addColumnDetails("questionnaireId", "questionnaireId", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.questionsJsonIndex = addColumnDetails("questionsJson", "questionsJson", objectSchemaInfo);
            this.expiryDateIndex = addColumnDetails("expiryDate", "expiryDate", objectSchemaInfo);
            this.answeredIndex = addColumnDetails("answered", "answered", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.revisableIndex = addColumnDetails("revisable", "revisable", objectSchemaInfo);
            this.isEnabledIndex = addColumnDetails("isEnabled", "isEnabled", objectSchemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.visibilityIndex = addColumnDetails("visibility", "visibility", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            // Stored with the indices because copy() sizes its OsObjectBuilder from it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all 25 indices and maxColumnIndexValue from one column info to another. Both
         * casts are unchecked by the compiler, so passing a ColumnInfo of another model class
         * throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo src = (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) rawSrc;
            final AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo dst = (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) rawDst;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.nameIndex = src.nameIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.mediaAttachmentsIndex = src.mediaAttachmentsIndex;
            dst.promotionIdIndex = src.promotionIdIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.isRedeemedIndex = src.isRedeemedIndex;
            dst.questionnaireIdIndex = src.questionnaireIdIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.questionsJsonIndex = src.questionsJsonIndex;
            dst.expiryDateIndex = src.expiryDateIndex;
            dst.answeredIndex = src.answeredIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.revisableIndex = src.revisableIndex;
            dst.isEnabledIndex = src.isEnabledIndex;
            dst.eventIdIndex = src.eventIdIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.urlIndex = src.urlIndex;
            dst.visibilityIndex = src.visibilityIndex;
            dst.addressIndex = src.addressIndex;
            dst.latitudeIndex = src.latitudeIndex;
            // Copied along with the indices, so a destination later handed to copy() sizes its
            // builder from the same schema its indices came from.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext(). Every accessor reads its column index from this
     * field.
     */
    private AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext() runs. That method returns early once the field is
     * set, so a proxy is injected at most once.
     */
    private ProxyState<AaCommRealmPostLinkageTarget> proxyState;
    /**
     * Filled on the first call to realmGet$images(). The images setter writes through a freshly
     * fetched OsList and leaves this field as it is.
     */
    private RealmList<String> imagesCache;
    /**
     * Filled on the first call to realmGet$mediaAttachments() and reused after that, in the same
     * way as imagesCache.
     */
    private RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsCache;
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo() hands back this one
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * realm$injectObjectContext() must have set proxyState before this body runs, since the field has no initializer.
     */
    AaCommRealmPostLinkageTargetRealmProxy() {
        // Ends the construction phase. From here on, setters skip the acceptDefaultValue test and
        // take the branch that calls checkIfValid() and writes through the Row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the acceptDefaultValue flag and the excluded field names
     * from BaseRealm.objectContext into a new ProxyState. createObject fills that context just
     * before it runs the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // A repeated call returns here, so the state from the first injection is never replaced.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info. createObject supplies it
        // through realm.getSchema().getColumnInfo(AaCommRealmPostLinkageTarget.class).
        columnInfo = (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<AaCommRealmPostLinkageTarget>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made before construction finishes are written to
        // the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Of all the setters, only the images and mediaAttachments setters consult the excluded
        // names, and only while construction is still under way.
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dbRecordCreateTime() {
        // Every getter calls checkIfValid() on the owning realm before it reads.
        proxyState.getRealm$realm().checkIfValid();
        // The cast has no effect for this long column. The int getters further down, by contrast,
        // narrow the stored long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Every scalar setter below has the same two paths. During construction the write is dropped
     * unless acceptDefaultValue is set; otherwise it goes through the Table by row index with the
     * trailing flag true and no checkIfValid(). After construction the realm is checked and the
     * value is written through the Row.
     */
    @Override
    public void realmSet$dbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // createObject passes false for acceptDefaultValue. A proxy built by copy() therefore
            // discards any write made before construction finishes, and the cell keeps the value
            // that OsObjectBuilder wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true here differs from the false that insert and insertOrUpdate pass to
            // their native setters for the same column.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public Double realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test must come before getDouble(), so a null cell returns null rather than a number.
        if (proxyState.getRow$realm().isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        // The primitive read from the row is boxed into a new Double. Two calls return equal
        // values but not necessarily the same object.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    /**
     * The null branch clears the cell with setNull. That relies on updateDate being declared with
     * a false last flag in createExpectedObjectSchemaInfo, like the other nullable Double columns.
     */
    @Override
    public void realmSet$updateDate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updateDateIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
            }
        }
    }

    /**
     * Same null-then-read order as the updateDate getter, applied to the createDate column.
     */
    @Override
    public Double realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    /**
     * Same two-path shape as the updateDate setter; only the column index differs.
     */
    @Override
    public void realmSet$createDate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createDateIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
            }
        }
    }

    /**
     * A null cell returns null. Otherwise the stored double is boxed.
     */
    @Override
    public Double realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.startTimeIndex);
    }

    /**
     * Calls value.doubleValue() explicitly where the updateDate setter relies on auto-unboxing.
     * Both give the same primitive, and both run only after the null branch has ruled out null.
     */
    @Override
    public void realmSet$startTime(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.startTimeIndex, row.getIndex(), value.doubleValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.startTimeIndex, value.doubleValue());
            }
        }
    }

    /**
     * Reads endTime with the same null test first, so an unset cell gives null rather than 0.0.
     */
    @Override
    public Double realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.endTimeIndex);
    }

    /**
     * Mirrors the startTime setter, including the explicit doubleValue() calls.
     */
    @Override
    public void realmSet$endTime(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.endTimeIndex, row.getIndex(), value.doubleValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endTimeIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.endTimeIndex, value.doubleValue());
            }
        }
    }

    /**
     * String columns are returned as getString gives them, with no isNull test like the Double
     * getters have.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * A null value takes setNull rather than setString, on both the construction path and the
     * checked path.
     */
    @Override
    public void realmSet$name(String value) {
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

    /**
     * Built on the first call and returned on every later call, so all callers share one list
     * instance for this proxy.
     */
    @Override
    public RealmList<String> realmGet$images() {
        // The validity check runs even when the cached list is returned, so a closed realm is
        // reported on every call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesCache != null) {
            return imagesCache;
        } else {
            // STRING_LIST must match the type that createExpectedObjectSchemaInfo declares for
            // images.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
            // The list is bound to this proxy's realm, so reads and writes on it act on the stored
            // list directly and not on a snapshot.
            imagesCache = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return imagesCache;
        }
    }

    @Override
    public void realmSet$images(RealmList<String> value) {
        // During construction the usual acceptDefaultValue test applies. A write that passes it,
        // and is not excluded, falls through to the same path used after construction, including
        // checkIfValid().
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // If "images" is in getExcludeFields$realm(), the images list is left as it is.
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // A fresh OsList is fetched on each call rather than taken from imagesCache.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
        // removeAll() runs before the null check, so passing null leaves the list as removeAll() leaves it. Null
        // items take the no-argument addNull() and are not skipped.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Items are appended in iteration order, so the stored order equals value's order. For
        // example, ["a", null, "b"] stores three entries with the middle one null.
        Iterator<String> it = value.iterator();
        while (it.hasNext()) {
            String item = it.next();
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Built once and then shared, like the images list.
     */
    @Override
    public RealmList<AaCommRealmPostMediaAttachment> realmGet$mediaAttachments() {
        // getModelList is used here rather than getValueList because the entries are links to rows
        // of the attachment table, not plain values.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediaAttachmentsCache != null) {
            return mediaAttachmentsCache;
        } else {
            // The OsList is fetched only on the first call. Later calls return the same RealmList
            // built on it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaAttachmentsIndex);
            mediaAttachmentsCache = new RealmList<AaCommRealmPostMediaAttachment>(AaCommRealmPostMediaAttachment.class, osList, proxyState.getRealm$realm());
            return mediaAttachmentsCache;
        }
    }

    /**
     * Only during construction are unmanaged elements copied into the realm. After construction
     * every element must already be a managed proxy, because the code below reads each row key
     * through RealmObjectProxy.
     */
    @Override
    public void realmSet$mediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // If "mediaAttachments" is in getExcludeFields$realm(), the list is left as it is and the setter returns.
            if (proxyState.getExcludeFields$realm().contains("mediaAttachments")) {
                return;
            }
            // Builds a new list instead of changing the caller's. Elements that are null, or for
            // which RealmObject.isManaged holds, are kept as they are. Every other element is replaced by
            // realm.copyToRealm(item) with no import flags. The cast requires proxyState.getRealm$realm() to be a Realm.
            if (value != null && !value.isManaged()) {
                // The original list is only read. A new RealmList is filled and takes its place in
                // value for the rest of the method.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<AaCommRealmPostMediaAttachment> original = value;
                value = new RealmList<AaCommRealmPostMediaAttachment>();
                for (AaCommRealmPostMediaAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm adds a new row in this realm for each unmanaged attachment,
                        // and the returned managed object is what gets linked.
                        value.add(realm.copyToRealm(item, new ImportFlag[0]));
                    }
                }
            }
        }

        // From here on the path is the same whether or not construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaAttachmentsIndex);
        // Equal sizes replace each slot by index. Any other size, or a null value, runs removeAll() on the
        // list first; a null value then stops, so nothing is appended.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite the elements in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostMediaAttachment linkedObject = value.get(i);
                // checkValidObject runs on each element before its row key is read, in both the
                // overwrite branch and the append branch.
                proxyState.checkValidObject(linkedObject);
                // Every element must be a non-null RealmObjectProxy by this point, because its row
                // key is read through realmGet$proxyState(). The conversion above runs only while isUnderConstruction() holds.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Example: with 3 stored links and a 3-element value, slots 0, 1 and 2 are replaced in
            // place. With a 2-element value, the list is emptied and 2 keys are appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostMediaAttachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends, so the final order of links equals value's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the promotionId cell as stored. Its column is one of the three declared as indexed
     * in the schema.
     */
    @Override
    public String realmGet$promotionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.promotionIdIndex);
    }

    /**
     * Same two-path setter shape as name, writing the promotionId column.
     */
    @Override
    public void realmSet$promotionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.promotionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.promotionIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.promotionIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.promotionIdIndex, value);
            }
        }
    }

    /**
     * Reads description with no isNull test, as the other String getters do.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same shape as the other String setters; null clears the description cell.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * A() returns the isRedeemed column as a boolean. copy, insert, insertOrUpdate,
     * createDetachedCopy and toString all read isRedeemed through this name.
     */
    @Override
    public boolean A() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isRedeemedIndex);
    }

    /**
     * Boolean setter without a null branch, since the parameter is primitive and the column is
     * declared required.
     */
    @Override
    public void realmSet$isRedeemed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRedeemedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isRedeemedIndex, value);
        }
    }

    /**
     * B() returns the questionnaireId column. It pairs with realmSet$questionnaireId for writes.
     */
    @Override
    public String B() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.questionnaireIdIndex);
    }

    /**
     * Writes questionnaireId, one of the three columns declared as indexed. A null value clears
     * the cell.
     */
    @Override
    public void realmSet$questionnaireId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionnaireIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.questionnaireIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.questionnaireIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.questionnaireIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int C() {
        proxyState.getRealm$realm().checkIfValid();
        // The (int) cast keeps only the low 32 bits of the stored long, so a value outside int
        // range reads back changed. revisable, isEnabled and visibility are narrowed the same way.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    /**
     * The int widens to long without loss, so any int written here reads back unchanged through
     * C().
     */
    @Override
    public void realmSet$isDeleted(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isDeletedIndex, value);
        }
    }

    /**
     * D() returns the questionsJson column as a plain string. No parsing happens here.
     */
    @Override
    public String D() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.questionsJsonIndex);
    }

    /**
     * Stores the string as given; nothing here checks its content.
     */
    @Override
    public void realmSet$questionsJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionsJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.questionsJsonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.questionsJsonIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.questionsJsonIndex, value);
            }
        }
    }

    /**
     * E() returns expiryDate as a nullable Double, with the same isNull test first as the other
     * Double getters.
     */
    @Override
    public Double E() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expiryDateIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.expiryDateIndex);
    }

    /**
     * Same nullable Double setter shape as updateDate, applied to expiryDate.
     */
    @Override
    public void realmSet$expiryDate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiryDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.expiryDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expiryDateIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.expiryDateIndex, value);
            }
        }
    }

    /**
     * F() returns the answered column as a boolean.
     */
    @Override
    public boolean F() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.answeredIndex);
    }

    /**
     * Primitive boolean setter with no null branch, matching the required flag on answered.
     */
    @Override
    public void realmSet$answered(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.answeredIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.answeredIndex, value);
        }
    }

    /**
     * G() returns startDate as a nullable Double. This column is separate from startTime, which
     * has its own getter.
     */
    @Override
    public Double G() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.startDateIndex);
    }

    /**
     * Writes startDate. A null value clears the cell on both paths.
     */
    @Override
    public void realmSet$startDate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.startDateIndex, value);
            }
        }
    }

    /**
     * H() reads revisable and narrows it to int, the same way C() narrows isDeleted.
     */
    @SuppressWarnings("cast")
    @Override
    public int H() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.revisableIndex);
    }

    /**
     * The int parameter is widened to long for setLong, so values written here survive the
     * narrowing in H().
     */
    @Override
    public void realmSet$revisable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.revisableIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.revisableIndex, value);
        }
    }

    /**
     * I() reads isEnabled as an int, not a boolean, even though the name reads like a flag.
     */
    @SuppressWarnings("cast")
    @Override
    public int I() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isEnabledIndex);
    }

    /**
     * Writes isEnabled as a long. Any int value is accepted, not only 0 and 1.
     */
    @Override
    public void realmSet$isEnabled(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isEnabledIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isEnabledIndex, value);
        }
    }

    /**
     * J() returns the eventId column, the third indexed string column.
     */
    @Override
    public String J() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    /**
     * Writes eventId. A null value clears the cell.
     */
    @Override
    public void realmSet$eventId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.eventIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.eventIdIndex, value);
            }
        }
    }

    /**
     * K() returns longitude from a String column. No numeric conversion happens on read or on
     * write.
     */
    @Override
    public String K() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.longitudeIndex);
    }

    /**
     * Longitude is stored exactly as the string given, or as null.
     */
    @Override
    public void realmSet$longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.longitudeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.longitudeIndex, value);
            }
        }
    }

    /**
     * L() returns the url column as stored.
     */
    @Override
    public String L() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Same String setter shape as the other String columns, applied to url.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * M() narrows visibility from long to int, like C(), H() and I().
     */
    @Override
    public int M() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.visibilityIndex);
    }

    /**
     * Writes visibility as a long, widened from the int argument.
     */
    @Override
    public void realmSet$visibility(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.visibilityIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.visibilityIndex, value);
        }
    }

    /**
     * N() returns the address column as stored.
     */
    @Override
    public String N() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Writes address. A null value takes setNull.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.addressIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
            }
        }
    }

    /**
     * O() returns latitude, which, like longitude, is a String column.
     */
    @Override
    public String O() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latitudeIndex);
    }

    /**
     * Writes latitude as a plain string or as null.
     */
    @Override
    public void realmSet$latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.latitudeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.latitudeIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 25 must match the addColumnDetails calls in a. The columns with true as the last flag
        // (dbRecordCreateTime, isRedeemed, isDeleted, answered, revisable, isEnabled, visibility)
        // are exactly those whose getters return primitives and whose setters have no null branch.
        // All other columns are read as nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostLinkageTarget", 25, 0);
        // There are exactly 25 addPersisted calls below, matching the 25 given to the Builder. The
        // arguments after the type are primary key, indexed and required; no column is a primary
        // key.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("endTime", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // images is declared as a value list of strings. Its last flag is false, as for the
        // nullable scalar columns, and the setters do store null entries through addNull().
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
        // Links to table "AaCommRealmPostMediaAttachment", the name toString prints for the
        // AaCommRealmPostMediaAttachment list.
        builder.addPersistedLinkProperty("mediaAttachments", RealmFieldType.LIST, "AaCommRealmPostMediaAttachment");
        // promotionId, questionnaireId and eventId are the only columns with the indexed flag
        // true.
        builder.addPersistedProperty("promotionId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isRedeemed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("questionnaireId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("isDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("questionsJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expiryDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("answered", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("startDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("revisable", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isEnabled", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("eventId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("longitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("visibility", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("latitude", RealmFieldType.STRING, false, false, false);
        // The returned schema is stored once in expectedObjectSchemaInfo and is not rebuilt.
        return builder.build();
    }

    /**
     * Returns the single schema built when the class was initialised, so all callers share one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info from the given schema. Each call repeats all 25 lookups.
     */
    public static AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo(schemaInfo);
    }

    /**
     * realm$injectObjectContext() reads its state from this same context, so the context must be filled before new AaCommRealmPostLinkageTargetRealmProxy(),
     * and clear() must be called only after it. realm$injectObjectContext() casts the third argument to AaCommRealmPostLinkageTargetColumnInfo, so it must be
     * this class's column info.
     */
    private static AaCommRealmPostLinkageTargetRealmProxy createObject(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false is acceptDefaultValue and the empty list holds the excluded field names. Any
        // setter call made before the constructor body finishes is therefore dropped, and both
        // list setters see nothing excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmPostLinkageTarget.class), false, Collections.<String>emptyList());
        AaCommRealmPostLinkageTargetRealmProxy obj = new AaCommRealmPostLinkageTargetRealmProxy();
        // Cleared straight after construction, so this proxy's realm and row are not left in the
        // context for a later, unrelated proxy.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it already lives in a realm with the same path, otherwise an
     * earlier copy from cache, otherwise a new copy from copy(). In this class update is never
     * read; it is only passed along to the attachment copies.
     */
    @SuppressWarnings("cast")
    public static AaCommRealmPostLinkageTarget copyOrUpdate(Realm realm, AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo columnInfo, AaCommRealmPostLinkageTarget object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy with no realm skips both checks and is then copied like a plain object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // This check runs before the getPath() comparison, so an object from a realm with a
                // different threadId is rejected even when both getPath() values match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the paths match, the object is returned as it is, and no row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made during this run, so a source met
        // again is not copied into a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AaCommRealmPostLinkageTarget) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding newObject's values and returns a proxy for it. The cache check
     * repeats the one in copyOrUpdate, so a direct call also returns an existing copy.
     */
    public static AaCommRealmPostLinkageTarget copy(Realm realm, AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo columnInfo, AaCommRealmPostLinkageTarget newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmPostLinkageTarget) cachedRealmObject;
        }

        // Values are read through the proxy interface, so newObject must implement it, or the cast
        // throws ClassCastException.
        AaCommRealmPostLinkageTargetRealmProxyInterface realmObjectSource = (AaCommRealmPostLinkageTargetRealmProxyInterface) newObject;

        // The target table is looked up by class in this realm, while the indices come from the
        // columnInfo argument.
        Table table = realm.getTable(AaCommRealmPostLinkageTarget.class);
        // maxColumnIndexValue sizes the builder, so it must come from the same schema as the
        // column indices used below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.realmGet$dbRecordCreateTime());
        // The Double and String values are passed to the builder exactly as the getters return
        // them, nulls included.
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.realmGet$updateDate());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.realmGet$createDate());
        builder.addDouble(columnInfo.startTimeIndex, realmObjectSource.realmGet$startTime());
        builder.addDouble(columnInfo.endTimeIndex, realmObjectSource.realmGet$endTime());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        // images is added with the scalar fields because it holds strings rather than links, so it
        // needs no cache lookup.
        builder.addStringList(columnInfo.imagesIndex, realmObjectSource.realmGet$images());
        builder.addString(columnInfo.promotionIdIndex, realmObjectSource.realmGet$promotionId());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        // The one-letter getters are read here in schema order among the named ones. Each one
        // feeds the column it reads in the proxy.
        builder.addBoolean(columnInfo.isRedeemedIndex, realmObjectSource.A());
        builder.addString(columnInfo.questionnaireIdIndex, realmObjectSource.B());
        builder.addInteger(columnInfo.isDeletedIndex, realmObjectSource.C());
        builder.addString(columnInfo.questionsJsonIndex, realmObjectSource.D());
        builder.addDouble(columnInfo.expiryDateIndex, realmObjectSource.E());
        builder.addBoolean(columnInfo.answeredIndex, realmObjectSource.F());
        builder.addDouble(columnInfo.startDateIndex, realmObjectSource.G());
        builder.addInteger(columnInfo.revisableIndex, realmObjectSource.H());
        builder.addInteger(columnInfo.isEnabledIndex, realmObjectSource.I());
        builder.addString(columnInfo.eventIdIndex, realmObjectSource.J());
        builder.addString(columnInfo.longitudeIndex, realmObjectSource.K());
        builder.addString(columnInfo.urlIndex, realmObjectSource.L());
        builder.addInteger(columnInfo.visibilityIndex, realmObjectSource.M());
        builder.addString(columnInfo.addressIndex, realmObjectSource.N());
        builder.addString(columnInfo.latitudeIndex, realmObjectSource.O());

        // Create the object and cache it before filling in the list of linked objects
        AaCommRealmPostLinkageTargetRealmProxy realmObjectCopy = createObject(realm, builder.createNewObject());
        // The cache is keyed by the source object, so any later lookup of newObject returns this
        // copy instead of creating a second row. That covers lookups in the attachment loop below
        // and by any caller that shares this cache.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = realmObjectSource.realmGet$mediaAttachments();
        // A null source list leaves the new object's list as created. Otherwise the list is
        // emptied and rebuilt in source order. Attachments already in the cache are linked as they
        // are; the rest go through bj.a with this realm's AaCommRealmPostMediaAttachment column info and the same
        // update, cache and flags.
        if (mediaAttachmentsList != null) {
            // The new row's list is fetched through the proxy and emptied with clear() before the
            // loop, so only the source's entries end up in it.
            RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsRealmList = realmObjectCopy.realmGet$mediaAttachments();
            mediaAttachmentsRealmList.clear();
            for (int i = 0; i < mediaAttachmentsList.size(); i++) {
                AaCommRealmPostMediaAttachment mediaAttachmentsItem = mediaAttachmentsList.get(i);
                // The lookup is keyed by the source attachment object, so it finds a copy only
                // when that same object was put in this cache earlier.
                AaCommRealmPostMediaAttachment cachemediaAttachments = (AaCommRealmPostMediaAttachment) cache.get(mediaAttachmentsItem);
                if (cachemediaAttachments != null) {
                    mediaAttachmentsRealmList.add(cachemediaAttachments);
                } else {
                    // The attachment column info is looked up from this realm's schema on each
                    // pass, not once before the loop.
                    mediaAttachmentsRealmList.add(AaCommRealmPostMediaAttachmentRealmProxy.copyOrUpdate(realm, (AaCommRealmPostMediaAttachmentRealmProxy.AaCommRealmPostMediaAttachmentColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostMediaAttachment.class), mediaAttachmentsItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy created above. Its list field holds the links just added.
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row and returns its row key. An object already owned by a realm
     * with the same getPath() is not written, and its existing row key is returned instead. Unlike
     * copyOrUpdate, no threadId check is made here.
     */
    public static long insert(Realm realm, AaCommRealmPostLinkageTarget object, Map<RealmModel,Long> cache) {
        // The path test alone decides. An object managed by a realm with a different path is
        // written into a new row.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmPostLinkageTarget.class);
        // tableNativePtr is the table handle passed to the static native setters below; rowIndex
        // picks the row inside that table.
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo columnInfo = (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkageTarget.class);
        // createRow adds an empty row. The fields are then written one at a time with the trailing
        // flag false.
        long rowIndex = OsObject.createRow(table);
        // The row key is cached before any field or list is written, so an attachment path that
        // meets this object again through the cache links to this row.
        cache.put(object, rowIndex);
        AaCommRealmPostLinkageTargetRealmProxyInterface realmObjectSource = (AaCommRealmPostLinkageTargetRealmProxyInterface) object;
        long nativePtr;
        // Source values that are null are skipped here, which leaves the new row's column as
        // created. insertOrUpdate writes an explicit null instead.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$dbRecordCreateTime(), false);
        // Primitive columns are written every time, while the boxed Double and String columns are
        // written only when the source value is non-null.
        Double value = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$updateDate();
        if (value != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, value, false);
        }
        Double value1 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$createDate();
        if (value1 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, value1, false);
        }
        Double value2 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$startTime();
        if (value2 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startTimeIndex, rowIndex, value2, false);
        }
        Double value3 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$endTime();
        if (value3 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.endTimeIndex, rowIndex, value3, false);
        }
        String value4 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$name();
        if (value4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value4, false);
        }
        // A null source list skips the loop, so nothing is added to the new row's images list.
        RealmList<String> imagesList = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$images();
        if (imagesList != null) {
            // The list is opened on the row just created, found by its row key.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            // Null entries are not dropped; they go through the no-argument addNull().
            for (String imagesItem : imagesList) {
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString((String) imagesItem);
                }
            }
        }
        // nativePtr holds the same row key as rowIndex. Both name the row, not a native pointer.
        nativePtr = rowIndex;
        // Attachments are written after images and before promotionId, in the schema's field
        // order.
        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$mediaAttachments();
        if (mediaAttachmentsList != null) {
            OsList mediaAttachmentsOsList = new OsList(table.getUncheckedRow(nativePtr), columnInfo.mediaAttachmentsIndex);
            // Each attachment reuses its cached row key when one is present. Otherwise bj.a is
            // called with the same cache, and the key it returns is appended.
            for (AaCommRealmPostMediaAttachment mediaAttachmentsItem : mediaAttachmentsList) {
                // A cache hit reuses the stored row key, so the list links to an existing row
                // instead of inserting the attachment again.
                Long cacheItemIndexmediaAttachments = (Long) cache.get(mediaAttachmentsItem);
                if (cacheItemIndexmediaAttachments == null) {
                    cacheItemIndexmediaAttachments = AaCommRealmPostMediaAttachmentRealmProxy.insert(realm, mediaAttachmentsItem, cache);
                }
                // addRow appends, so links keep the source list's order.
                mediaAttachmentsOsList.addRow(cacheItemIndexmediaAttachments);
            }
        }
        String value5 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$promotionId();
        if (value5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promotionIdIndex, nativePtr, value5, false);
        }
        String value6 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$description();
        if (value6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, nativePtr, value6, false);
        }
        // Boolean and int columns have no null check, since their getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRedeemedIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).A(), false);
        String value7 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).B();
        if (value7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionnaireIdIndex, nativePtr, value7, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).C(), false);
        String value8 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).D();
        if (value8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionsJsonIndex, nativePtr, value8, false);
        }
        Double value9 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).E();
        if (value9 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expiryDateIndex, nativePtr, value9, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.answeredIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).F(), false);
        Double value10 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).G();
        if (value10 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startDateIndex, nativePtr, value10, false);
        }
        // revisable and isEnabled come from H() and I(), which return int; the value is widened to
        // long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.revisableIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).H(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEnabledIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).I(), false);
        String value11 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).J();
        if (value11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, nativePtr, value11, false);
        }
        String value12 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).K();
        if (value12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, nativePtr, value12, false);
        }
        String value13 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).L();
        if (value13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, nativePtr, value13, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).M(), false);
        String value14 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).N();
        if (value14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, nativePtr, value14, false);
        }
        String value15 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).O();
        if (value15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, nativePtr, value15, false);
        }
        // Returns the new row key, the same value put in the cache at the start of the method.
        return nativePtr;
    }

    /**
     * Same as insert, except that nullable fields get an explicit nativeSetNull when the source
     * value is null, and both lists go through removeAll() before being filled. A new row is always
     * created; no existing row is searched for.
     */
    public static long insertOrUpdate(Realm realm, AaCommRealmPostLinkageTarget object, Map<RealmModel,Long> cache) {
        // Same early return as insert: a source already owned by a realm with this path yields its
        // own row key, and nothing is written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmPostLinkageTarget.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo columnInfo = (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkageTarget.class);
        // Although this is the update variant, the row is new, so the removeAll and setNull calls
        // below act on a row created just now.
        long rowIndex = OsObject.createRow(table);
        // Cached before any write, for the same reason as in insert.
        cache.put(object, rowIndex);
        AaCommRealmPostLinkageTargetRealmProxyInterface realmObjectSource = (AaCommRealmPostLinkageTargetRealmProxyInterface) object;
        long nativePtr;
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$dbRecordCreateTime(), false);
        Double value = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$updateDate();
        if (value != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, value, false);
        } else {
            // Writes null explicitly where insert would skip the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        Double value1 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$createDate();
        if (value1 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, value1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateIndex, rowIndex, false);
        }
        Double value2 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$startTime();
        if (value2 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startTimeIndex, rowIndex, value2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        Double value3 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$endTime();
        if (value3 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.endTimeIndex, rowIndex, value3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        String value4 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$name();
        if (value4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        // removeAll() runs on the images list even when the source list is null, so a null source leaves
        // the list as removeAll() left it.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        imagesOsList.removeAll();
        RealmList<String> imagesList = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$images();
        if (imagesList != null) {
            // Items go in the source order, null entries included.
            for (String imagesItem : imagesList) {
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString((String) imagesItem);
                }
            }
        }
        nativePtr = rowIndex;
        // Opened before the source list is read, so its size can be compared in the length test.
        OsList mediaAttachmentsOsList = new OsList(table.getUncheckedRow(nativePtr), columnInfo.mediaAttachmentsIndex);
        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$mediaAttachments();
        // Uses the same length test as setter realmSet$mediaAttachments(). Equal sizes are overwritten slot by slot with
        // setRow(i, key). Any other size, or a null list, runs removeAll() and then appends.
        if (mediaAttachmentsList != null && mediaAttachmentsList.size() == mediaAttachmentsOsList.size()) {
            // Same length: overwrite the elements in place
            int objects = mediaAttachmentsList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostMediaAttachment mediaAttachmentsItem = mediaAttachmentsList.get(i);
                Long cacheItemIndexmediaAttachments = (Long) cache.get(mediaAttachmentsItem);
                if (cacheItemIndexmediaAttachments == null) {
                    // Attachments also go through insertOrUpdate and share this cache, so a cached
                    // attachment row is linked instead of written again.
                    cacheItemIndexmediaAttachments = AaCommRealmPostMediaAttachmentRealmProxy.insertOrUpdate(realm, mediaAttachmentsItem, cache);
                }
                // setRow replaces slot i in place rather than appending a new link.
                mediaAttachmentsOsList.setRow(i, cacheItemIndexmediaAttachments);
            }
        } else {
            // removeAll runs before the null check, so a null source list leaves the stored list
            // as removeAll left it.
            mediaAttachmentsOsList.removeAll();
            if (mediaAttachmentsList != null) {
                for (AaCommRealmPostMediaAttachment mediaAttachmentsItem : mediaAttachmentsList) {
                    Long cacheItemIndexmediaAttachments = (Long) cache.get(mediaAttachmentsItem);
                    if (cacheItemIndexmediaAttachments == null) {
                        cacheItemIndexmediaAttachments = AaCommRealmPostMediaAttachmentRealmProxy.insertOrUpdate(realm, mediaAttachmentsItem, cache);
                    }
                    mediaAttachmentsOsList.addRow(cacheItemIndexmediaAttachments);
                }
            }
        }
        String value5 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$promotionId();
        if (value5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promotionIdIndex, nativePtr, value5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promotionIdIndex, nativePtr, false);
        }
        String value6 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).realmGet$description();
        if (value6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, nativePtr, value6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, nativePtr, false);
        }
        // Primitive columns are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRedeemedIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).A(), false);
        String value7 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).B();
        if (value7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionnaireIdIndex, nativePtr, value7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionnaireIdIndex, nativePtr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).C(), false);
        String value8 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).D();
        if (value8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionsJsonIndex, nativePtr, value8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionsJsonIndex, nativePtr, false);
        }
        Double value9 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).E();
        if (value9 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expiryDateIndex, nativePtr, value9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateIndex, nativePtr, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.answeredIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).F(), false);
        Double value10 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).G();
        if (value10 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startDateIndex, nativePtr, value10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, nativePtr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.revisableIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).H(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEnabledIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).I(), false);
        String value11 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).J();
        if (value11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, nativePtr, value11, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, nativePtr, false);
        }
        String value12 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).K();
        if (value12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, nativePtr, value12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, nativePtr, false);
        }
        String value13 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).L();
        if (value13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, nativePtr, value13, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, nativePtr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.visibilityIndex, nativePtr, ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).M(), false);
        String value14 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).N();
        if (value14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, nativePtr, value14, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, nativePtr, false);
        }
        String value15 = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmObjectSource).O();
        if (value15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, nativePtr, value15, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, nativePtr, false);
        }
        // Returns the new row key, the same value stored in the cache at the start.
        return nativePtr;
    }

    /**
     * Builds an unmanaged AaCommRealmPostLinkageTarget from realmObject and follows mediaAttachments links only down to
     * maxDepth. A null object, or a currentDepth above maxDepth, gives null. Example with maxDepth
     * 1: the root is copied at depth 0, its attachments at depth 1, and links below those are left
     * out.
     */
    public static AaCommRealmPostLinkageTarget createDetachedCopy(AaCommRealmPostLinkageTarget realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if we've already copied this object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        AaCommRealmPostLinkageTarget unmanagedObject;
        if (cachedObject == null) {
            // We haven't seen this object before so create a new instance to copy cache.
            unmanagedObject = new AaCommRealmPostLinkageTarget();
            // The entry goes into the cache before any field is copied, so a link chain that leads
            // back to this object reuses this instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache has seen this object before. Has the cached object been updated?
            if (currentDepth >= cachedObject.minDepth) {
                // Object already in the cache and the cache does not contain any updates, so we are done.
                return (AaCommRealmPostLinkageTarget) cachedObject.object;
            } else {
                // Example with maxDepth 2: an object first met at depth 2 gets a null attachment
                // list. Met again at depth 1, it lands here and is refilled one level deeper; met
                // at depth 3, it would be returned as it is.
                unmanagedObject = (AaCommRealmPostLinkageTarget) cachedObject.object;
                // The same instance is refilled, so references already handed out see the deeper
                // copy.
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copy fields to cache.
        AaCommRealmPostLinkageTargetRealmProxyInterface unmanagedCopy = (AaCommRealmPostLinkageTargetRealmProxyInterface) unmanagedObject;
        AaCommRealmPostLinkageTargetRealmProxyInterface realmSource = (AaCommRealmPostLinkageTargetRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$dbRecordCreateTime(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$dbRecordCreateTime());
        unmanagedCopy.realmSet$updateDate(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$updateDate());
        unmanagedCopy.realmSet$createDate(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$createDate());
        unmanagedCopy.realmSet$startTime(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$startTime());
        unmanagedCopy.realmSet$endTime(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$endTime());
        unmanagedCopy.realmSet$name(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$name());
        // A new empty list is set first, and addAll then copies the source strings into it.
        unmanagedCopy.realmSet$images(new RealmList<String>());
        unmanagedCopy.realmGet$images().addAll(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$images());
        // At the depth limit the attachment list is set to null, not to an empty list, so a
        // cut-off list reads as null while an empty source list reads as empty. The images list is
        // copied in full at every depth because its entries are plain strings.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mediaAttachments(null);
        } else {
            RealmList<AaCommRealmPostMediaAttachment> managedmediaAttachmentsList = ((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$mediaAttachments();
            RealmList<AaCommRealmPostMediaAttachment> unmanagedmediaAttachmentsList = new RealmList<AaCommRealmPostMediaAttachment>();
            unmanagedCopy.realmSet$mediaAttachments(unmanagedmediaAttachmentsList);
            // Each attachment is copied one level deeper, and all of them share the same cache.
            int nextDepth = currentDepth + 1;
            // The source size is read once, before the loop starts.
            int size = managedmediaAttachmentsList.size();
            for (int i = 0; i < size; i++) {
                // currentDepth is below maxDepth in this branch, so nextDepth never exceeds
                // maxDepth. The nested call's depth test therefore never rejects the item, and
                // whatever it returns is added.
                AaCommRealmPostMediaAttachment item = AaCommRealmPostMediaAttachmentRealmProxy.createDetachedCopy(managedmediaAttachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediaAttachmentsList.add(item);
            }
        }
        // The remaining fields are copied after the lists, in schema order, with each one-letter
        // getter feeding the matching realmSet$ setter.
        unmanagedCopy.realmSet$promotionId(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$promotionId());
        unmanagedCopy.realmSet$description(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).realmGet$description());
        unmanagedCopy.realmSet$isRedeemed(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).A());
        unmanagedCopy.realmSet$questionnaireId(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).B());
        unmanagedCopy.realmSet$isDeleted(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).C());
        unmanagedCopy.realmSet$questionsJson(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).D());
        unmanagedCopy.realmSet$expiryDate(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).E());
        unmanagedCopy.realmSet$answered(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).F());
        unmanagedCopy.realmSet$startDate(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).G());
        unmanagedCopy.realmSet$revisable(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).H());
        unmanagedCopy.realmSet$isEnabled(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).I());
        unmanagedCopy.realmSet$eventId(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).J());
        unmanagedCopy.realmSet$longitude(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).K());
        unmanagedCopy.realmSet$url(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).L());
        unmanagedCopy.realmSet$visibility(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).M());
        unmanagedCopy.realmSet$address(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).N());
        unmanagedCopy.realmSet$latitude(((AaCommRealmPostLinkageTargetRealmProxyInterface) realmSource).O());
        // Returns the unmanaged object, which is also the object stored in the cache entry for
        // realmObject.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b is false, the object prints "Invalid object" without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field prints as {name:value}, separated by commas, inside the proxy[...] wrapper.
        // For example, a dbRecordCreateTime of 5 makes the text begin AaCommRealmPostLinkageTarget
        // = proxy[{dbRecordCreateTime:5},.
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostLinkageTarget = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("dbRecordCreateTime:");
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updateDate:");
        // Each nullable getter is called twice, once for the test and once for the value, so every
        // such field reads the row twice.
        stringBuilder.append(realmGet$updateDate() != null ? realmGet$updateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createDate:");
        stringBuilder.append(realmGet$createDate() != null ? realmGet$createDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("images:");
        // Lists print only their size, not their elements.
        stringBuilder.append("RealmList<String>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mediaAttachments:");
        // Prints as RealmList<AaCommRealmPostMediaAttachment>[n], where n is the current number of
        // links.
        stringBuilder.append("RealmList<AaCommRealmPostMediaAttachment>[").append(realmGet$mediaAttachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("promotionId:");
        stringBuilder.append(realmGet$promotionId() != null ? realmGet$promotionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isRedeemed:");
        // Primitive fields print directly, for example true for isRedeemed or 0 for isDeleted.
        stringBuilder.append(A());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("questionnaireId:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isDeleted:");
        stringBuilder.append(C());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("questionsJson:");
        stringBuilder.append(D() != null ? D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("expiryDate:");
        stringBuilder.append(E() != null ? E() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("answered:");
        stringBuilder.append(F());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("startDate:");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("revisable:");
        stringBuilder.append(H());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isEnabled:");
        stringBuilder.append(I());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("eventId:");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("longitude:");
        stringBuilder.append(K() != null ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("url:");
        stringBuilder.append(L() != null ? L() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("visibility:");
        stringBuilder.append(M());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("address:");
        stringBuilder.append(N() != null ? N() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("latitude:");
        stringBuilder.append(O() != null ? O() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix. No comma follows latitude.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext(), or null if that method has not run
     * yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares (realm getPath(), table getName() and row key), so
        // equal proxies hash alike. The row key is folded to an int: key 5 gives 5, and key
        // 0x100000001 gives 1 ^ 0x100000000, whose low 32 bits are 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The hash starts at 17, and each step multiplies by 31 before adding the next part. A
        // null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without any state being read.
        if (this == o) return true;
        // The getClass() comparison means only AaCommRealmPostLinkageTargetRealmProxy proxies can be equal to each other; a plain
        // AaCommRealmPostLinkageTarget never is.
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmPostLinkageTargetRealmProxy otherProxy = (AaCommRealmPostLinkageTargetRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
        // A null path is equal only to another null path; the table name check below follows the
        // same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are not compared, so two proxies on the same realm, table and row key are
        // equal even when read at different times.
        if (proxyState.getRow$realm().getIndex() != otherProxy.proxyState.getRow$realm().getIndex()) return false;

        // All three checks passed: same realm path, same table name and same row key.
        return true;
    }

}
