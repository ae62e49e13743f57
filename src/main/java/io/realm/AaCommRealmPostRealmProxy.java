package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostI18n;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AaCommRealmPostRealmProxy extends AaCommRealmPost
    implements RealmObjectProxy, AaCommRealmPostRealmProxyInterface {

    /**
     * Maps each property of the AaCommRealmPost table to its column index in the open file.
     * Indices are looked up by property name, so they follow the file's schema and not declaration
     * order.
     */
    static final class AaCommRealmPostColumnInfo extends ColumnInfo {
        long maxColumnIndex;
        long postIdIndex;
        long dbRecordCreateTimeIndex;
        long statusIndex;
        long createDateIndex;
        long updateDateIndex;
        long i18nIndex;
        long isLikableIndex;
        long mediaAttachmentsIndex;
        long titleIndex;
        long htmlContentIndex;
        long displayEndIndex;
        long displayStartIndex;
        long companyDomainIndex;
        long isSharableIndex;
        long authorIdIndex;
        long captionIndex;
        long isNotifyIndex;
        long categoryIdsIndex;
        long imagesIndex;
        long sharesIndex;
        long likesIndex;
        long linkageIndex;
        long popularityIndex;
        long shareUrlIndex;
        long isShowInCalendarIndex;
        long calendarStartIndex;
        long calendarEndIndex;
        long buttonContentIndex;
        long buttonUrlIndex;
        long advertisementStartIndex;
        long advertisementEndIndex;
        long isAdvertisementIndex;
        long advertisementBgColorIndex;
        long advertisementTextColorIndex;
        long sortTitleIndex;
        long searchHtmlContentWithoutHtmlIndex;

        AaCommRealmPostColumnInfo(OsSchemaInfo schemaInfo) {
            // 36 is the number of columns registered below. It has to stay equal to the property
            // count in createExpectedObjectSchemaInfo.
            super(36);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPost");
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.i18nIndex = addColumnDetails("i18n", "i18n", objectSchemaInfo);
            this.isLikableIndex = addColumnDetails("isLikable", "isLikable", objectSchemaInfo);
            this.mediaAttachmentsIndex = addColumnDetails("mediaAttachments", "mediaAttachments", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.htmlContentIndex = addColumnDetails("htmlContent", "htmlContent", objectSchemaInfo);
            this.displayEndIndex = addColumnDetails("displayEnd", "displayEnd", objectSchemaInfo);
            this.displayStartIndex = addColumnDetails("displayStart", "displayStart", objectSchemaInfo);
            this.companyDomainIndex = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.isSharableIndex = addColumnDetails("isSharable", "isSharable", objectSchemaInfo);
            this.authorIdIndex = addColumnDetails("authorId", "authorId", objectSchemaInfo);
            this.captionIndex = addColumnDetails("caption", "caption", objectSchemaInfo);
            this.isNotifyIndex = addColumnDetails("isNotify", "isNotify", objectSchemaInfo);
            this.categoryIdsIndex = addColumnDetails("categoryIds", "categoryIds", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.sharesIndex = addColumnDetails("shares", "shares", objectSchemaInfo);
            this.likesIndex = addColumnDetails("likes", "likes", objectSchemaInfo);
            this.linkageIndex = addColumnDetails("linkage", "linkage", objectSchemaInfo);
            this.popularityIndex = addColumnDetails("popularity", "popularity", objectSchemaInfo);
            this.shareUrlIndex = addColumnDetails("shareUrl", "shareUrl", objectSchemaInfo);
            this.isShowInCalendarIndex = addColumnDetails("isShowInCalendar", "isShowInCalendar", objectSchemaInfo);
            this.calendarStartIndex = addColumnDetails("calendarStart", "calendarStart", objectSchemaInfo);
            this.calendarEndIndex = addColumnDetails("calendarEnd", "calendarEnd", objectSchemaInfo);
            this.buttonContentIndex = addColumnDetails("buttonContent", "buttonContent", objectSchemaInfo);
            this.buttonUrlIndex = addColumnDetails("buttonUrl", "buttonUrl", objectSchemaInfo);
            this.advertisementStartIndex = addColumnDetails("advertisementStart", "advertisementStart", objectSchemaInfo);
            this.advertisementEndIndex = addColumnDetails("advertisementEnd", "advertisementEnd", objectSchemaInfo);
            this.isAdvertisementIndex = addColumnDetails("isAdvertisement", "isAdvertisement", objectSchemaInfo);
            this.advertisementBgColorIndex = addColumnDetails("advertisementBgColor", "advertisementBgColor", objectSchemaInfo);
            this.advertisementTextColorIndex = addColumnDetails("advertisementTextColor", "advertisementTextColor", objectSchemaInfo);
            this.sortTitleIndex = addColumnDetails("sortTitle", "sortTitle", objectSchemaInfo);
            this.searchHtmlContentWithoutHtmlIndex = addColumnDetails("searchHtmlContentWithoutHtml", "searchHtmlContentWithoutHtml", objectSchemaInfo);
            // Read after every column is registered. OsObjectBuilder uses it to size its buffer of
            // values.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field from src to dst. A field left out here would keep its old index
         * in dst and read or write the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo src = (AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo) rawSrc;
            final AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo dst = (AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo) rawDst;
            dst.postIdIndex = src.postIdIndex;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.statusIndex = src.statusIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.i18nIndex = src.i18nIndex;
            dst.isLikableIndex = src.isLikableIndex;
            dst.mediaAttachmentsIndex = src.mediaAttachmentsIndex;
            dst.titleIndex = src.titleIndex;
            dst.htmlContentIndex = src.htmlContentIndex;
            dst.displayEndIndex = src.displayEndIndex;
            dst.displayStartIndex = src.displayStartIndex;
            dst.companyDomainIndex = src.companyDomainIndex;
            dst.isSharableIndex = src.isSharableIndex;
            dst.authorIdIndex = src.authorIdIndex;
            dst.captionIndex = src.captionIndex;
            dst.isNotifyIndex = src.isNotifyIndex;
            dst.categoryIdsIndex = src.categoryIdsIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.sharesIndex = src.sharesIndex;
            dst.likesIndex = src.likesIndex;
            dst.linkageIndex = src.linkageIndex;
            dst.popularityIndex = src.popularityIndex;
            dst.shareUrlIndex = src.shareUrlIndex;
            dst.isShowInCalendarIndex = src.isShowInCalendarIndex;
            dst.calendarStartIndex = src.calendarStartIndex;
            dst.calendarEndIndex = src.calendarEndIndex;
            dst.buttonContentIndex = src.buttonContentIndex;
            dst.buttonUrlIndex = src.buttonUrlIndex;
            dst.advertisementStartIndex = src.advertisementStartIndex;
            dst.advertisementEndIndex = src.advertisementEndIndex;
            dst.isAdvertisementIndex = src.isAdvertisementIndex;
            dst.advertisementBgColorIndex = src.advertisementBgColorIndex;
            dst.advertisementTextColorIndex = src.advertisementTextColorIndex;
            dst.sortTitleIndex = src.sortTitleIndex;
            dst.searchHtmlContentWithoutHtmlIndex = src.searchHtmlContentWithoutHtmlIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    private AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo columnInfo;
    private ProxyState<AaCommRealmPost> proxyState;
    private RealmList<AaCommRealmPostI18n> i18nRealmList;
    private RealmList<AaCommRealmString> categoryIdsRealmList;
    private RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsRealmList;
    private RealmList<AaCommRealmPostLinkage> linkageRealmList;
    private RealmList<String> imagesRealmList;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * Construction is only finished here, so the setters above treat every write made before this
     * point as a construction-time write.
     */
    AaCommRealmPostRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Sets up proxy state from the thread's current object context. Once proxyState exists, later
     * calls are ignored, so the first context seen wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AaCommRealmPost>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }


    /**
     * Reads postId from the current row. A null key reads as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$postId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$postId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is not set while the object is being built
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, changing postId always fails. The validity check runs
        // first, so on a closed or invalid Realm that error is raised instead of the primary-key
        // one.
        throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }


    /**
     * Reads the required 64-bit dbRecordCreateTime column. Unlike the int getters, it is not
     * narrowed.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$dbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$dbRecordCreateTime(long value) {
        // During construction the write goes straight to the table, and only when default values
        // are accepted. When they are not, the value passed is dropped and the column keeps what
        // the row already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // The trailing true marks this as a default-value write, made through the table by row
            // index because the proxy is not finished yet.
            proxyState.getRow$realm().getTable().setLong(columnInfo.dbRecordCreateTimeIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        // The stored value is a 64-bit integer narrowed to int on read. Values outside the int
        // range wrap: a stored 4294967297 reads back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.statusIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }


    /**
     * A null cell reads as null. Any other value is boxed to Double.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$createDate() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.createDateIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
        }
        return value;
    }


    /**
     * A null clears createDate. During construction, either write happens only when default values
     * are accepted.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$createDate(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.createDateIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.createDateIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDateIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.updateDateIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$updateDate(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.updateDateIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.updateDateIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateDateIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }


    /**
     * The RealmList wrapper is created once and kept. All callers share that one instance, which
     * reads the stored list through its OsList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AaCommRealmPostI18n> realmGet$i18n() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (i18nRealmList != null) {
            return i18nRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.i18nIndex);
            i18nRealmList = new RealmList<AaCommRealmPostI18n>(AaCommRealmPostI18n.class, osList, proxyState.getRealm$realm());
            return i18nRealmList;
        }
    }


    /**
     * Replaces the i18n links. Every element has to be a managed object by the time the links are
     * written. Outside construction, unmanaged elements are not copied and reach checkValidObject
     * as they are.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$i18n(RealmList<AaCommRealmPostI18n> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude set is left untouched while the object is built. The
            // name compared is the property name "i18n" as declared in the schema.
            if (proxyState.getExcludeFields$realm().contains("i18n")) {
                return;
            }
            // unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                // The base Realm is cast to Realm to reach copyToRealm. That copy happens only
                // while the object is under construction.
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                // A new list is built so that the caller's unmanaged list is never modified. Null
                // entries and already-managed entries are carried over as they are.
                RealmList<AaCommRealmPostI18n> original = value;
                value = new RealmList<>();
                for (AaCommRealmPostI18n item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.i18nIndex);
        // lists of equal length are updated element by element
        if (value == null || value.size() != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostI18n linkedObject = value.get(i);
                // Each element is checked before its row index is linked. A failure part way
                // through leaves the elements already linked in place.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostI18n linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int realmGet$isLikable() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isLikableIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$isLikable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.isLikableIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isLikableIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public RealmList<AaCommRealmPostMediaAttachment> A() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediaAttachmentsRealmList != null) {
            return mediaAttachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaAttachmentsIndex);
            mediaAttachmentsRealmList = new RealmList<AaCommRealmPostMediaAttachment>(AaCommRealmPostMediaAttachment.class, osList, proxyState.getRealm$realm());
            return mediaAttachmentsRealmList;
        }
    }


    /**
     * Same rules as the i18n setter, for mediaAttachments.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$mediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mediaAttachments")) {
                return;
            }
            // unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<AaCommRealmPostMediaAttachment> original = value;
                value = new RealmList<>();
                for (AaCommRealmPostMediaAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mediaAttachmentsIndex);
        // lists of equal length are updated element by element
        if (value == null || value.size() != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostMediaAttachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostMediaAttachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String B() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.titleIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.titleIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String C() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.htmlContentIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$htmlContent(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.htmlContentIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.htmlContentIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.htmlContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.htmlContentIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double D() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.displayEndIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.displayEndIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$displayEnd(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.displayEndIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.displayEndIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayEndIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.displayEndIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double E() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.displayStartIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.displayStartIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$displayStart(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.displayStartIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.displayStartIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayStartIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.displayStartIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String F() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyDomainIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$companyDomain(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.companyDomainIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.companyDomainIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyDomainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyDomainIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int G() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSharableIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$isSharable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.isSharableIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSharableIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String H() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorIdIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$authorId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.authorIdIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.authorIdIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.authorIdIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String I() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$caption(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.captionIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.captionIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.captionIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int J() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNotifyIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$isNotify(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.isNotifyIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isNotifyIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public RealmList<AaCommRealmString> K() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryIdsRealmList != null) {
            return categoryIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryIdsIndex);
            categoryIdsRealmList = new RealmList<AaCommRealmString>(AaCommRealmString.class, osList, proxyState.getRealm$realm());
            return categoryIdsRealmList;
        }
    }


    /**
     * Same rules as the i18n setter, for categoryIds.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$categoryIds(RealmList<AaCommRealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categoryIds")) {
                return;
            }
            // unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<AaCommRealmString> original = value;
                value = new RealmList<>();
                for (AaCommRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.categoryIdsIndex);
        // lists of equal length are updated element by element
        if (value == null || value.size() != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }


    /**
     * A value list of strings and not a list of links. The wrapper is cached the same way as the
     * object lists.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> L() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
            imagesRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$images(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
        // Unlike the object lists, the string list is always cleared and rebuilt, even when the
        // lengths match. A null value leaves the list empty.
        links.removeAll();

        if (value == null) {
            return;
        }

        for (String element : value) {
            // Null strings are stored as null entries, because the images column is declared
            // without REQUIRED.
            if (element == null) {
                links.addNull();
            } else {
                links.addString(element);
            }
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int M() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sharesIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$shares(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.sharesIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sharesIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public int N() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$likes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.likesIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likesIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public RealmList<AaCommRealmPostLinkage> O() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linkageRealmList != null) {
            return linkageRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linkageIndex);
            linkageRealmList = new RealmList<AaCommRealmPostLinkage>(AaCommRealmPostLinkage.class, osList, proxyState.getRealm$realm());
            return linkageRealmList;
        }
    }


    /**
     * Same rules as the i18n setter, for linkage.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$linkage(RealmList<AaCommRealmPostLinkage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("linkage")) {
                return;
            }
            // unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<AaCommRealmPostLinkage> original = value;
                value = new RealmList<>();
                for (AaCommRealmPostLinkage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.linkageIndex);
        // lists of equal length are updated element by element
        if (value == null || value.size() != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostLinkage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostLinkage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int P() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.popularityIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$popularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.popularityIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.popularityIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String Q() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareUrlIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$shareUrl(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.shareUrlIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.shareUrlIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shareUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shareUrlIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public int R() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowInCalendarIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$isShowInCalendar(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            proxyState.getRow$realm().getTable().setLong(columnInfo.isShowInCalendarIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isShowInCalendarIndex, value);
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double S() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.calendarStartIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.calendarStartIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$calendarStart(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.calendarStartIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.calendarStartIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.calendarStartIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.calendarStartIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double T() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.calendarEndIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.calendarEndIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$calendarEnd(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.calendarEndIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.calendarEndIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.calendarEndIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.calendarEndIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String U() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonContentIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$buttonContent(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.buttonContentIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.buttonContentIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buttonContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.buttonContentIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String V() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonUrlIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$buttonUrl(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.buttonUrlIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.buttonUrlIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buttonUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.buttonUrlIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double W() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.advertisementStartIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.advertisementStartIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$advertisementStart(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.advertisementStartIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.advertisementStartIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.advertisementStartIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.advertisementStartIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Double X() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Double value = null;
        if (!proxyState.getRow$realm().isNull(columnInfo.advertisementEndIndex)) {
            value = (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.advertisementEndIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$advertisementEnd(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.advertisementEndIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setDouble(columnInfo.advertisementEndIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.advertisementEndIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.advertisementEndIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer Y() {
        proxyState.getRealm$realm().checkIfValid();
        java.lang.Integer value = null;
        // isAdvertisement is the one integer column declared nullable, so it reads as a boxed
        // Integer and a stored null comes back as null.
        if (!proxyState.getRow$realm().isNull(columnInfo.isAdvertisementIndex)) {
            value = (int) proxyState.getRow$realm().getLong(columnInfo.isAdvertisementIndex);
        }
        return value;
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$isAdvertisement(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.isAdvertisementIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setLong(columnInfo.isAdvertisementIndex, proxyState.getRow$realm().getIndex(), value.intValue(), true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAdvertisementIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.isAdvertisementIndex, value.intValue());
        }
    }


    /**
     * The advertisementBgColor column is read as a raw string, and a null cell reads as null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String Z() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.advertisementBgColorIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$advertisementBgColor(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.advertisementBgColorIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.advertisementBgColorIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.advertisementBgColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.advertisementBgColorIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$advertisementTextColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.advertisementTextColorIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public void realmSet$advertisementTextColor(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.advertisementTextColorIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.advertisementTextColorIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.advertisementTextColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.advertisementTextColorIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$sortTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sortTitleIndex);
    }


    /**
     * sortTitle is a nullable string column, so a null clears it in either mode.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$sortTitle(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.sortTitleIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.sortTitleIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sortTitleIndex, value);
        }
    }


    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$searchHtmlContentWithoutHtml() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.searchHtmlContentWithoutHtmlIndex);
    }


    /**
     * Same pattern as the other nullable string setters, for searchHtmlContentWithoutHtml.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$searchHtmlContentWithoutHtml(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.searchHtmlContentWithoutHtmlIndex, proxyState.getRow$realm().getIndex(), true);
                return;
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.searchHtmlContentWithoutHtmlIndex, proxyState.getRow$realm().getIndex(), value, true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.searchHtmlContentWithoutHtmlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.searchHtmlContentWithoutHtmlIndex, value);
        }
    }

    /**
     * Declares 36 persisted properties and no computed ones. This count must match super(36) in
     * the column info and the 36 addColumnDetails calls there. A property added here alone has no
     * index field to hold its column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPost", 36, 0);
        // postId is the primary key, indexed and nullable, so a single row may carry a null key.
        // The lookups below search for it with findFirstNull.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // Integer columns marked REQUIRED can never hold null, and they are read and written
        // through primitive int or long accessors.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("i18n", RealmFieldType.LIST, "AaCommRealmPostI18n");
        builder.addPersistedProperty("isLikable", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("mediaAttachments", RealmFieldType.LIST, "AaCommRealmPostMediaAttachment");
        // title is the only indexed column besides the primary key.
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("htmlContent", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("displayEnd", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("displayStart", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isSharable", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("authorId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isNotify", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Each object list is declared by the name of the target table. Here categoryIds links to
        // AaCommRealmString rows, not to plain strings.
        builder.addPersistedLinkProperty("categoryIds", RealmFieldType.LIST, "AaCommRealmString");
        // The string list is nullable per element, which the setter relies on when it adds null
        // entries.
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedProperty("shares", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("likes", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("linkage", RealmFieldType.LIST, "AaCommRealmPostLinkage");
        builder.addPersistedProperty("popularity", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("shareUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isShowInCalendar", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("calendarStart", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("calendarEnd", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("buttonContent", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("buttonUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("advertisementStart", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("advertisementEnd", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Unlike the other integer columns, isAdvertisement is not REQUIRED. That is why its
        // accessors use Integer and a null branch.
        builder.addPersistedProperty("isAdvertisement", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("advertisementBgColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("advertisementTextColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sortTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("searchHtmlContentWithoutHtml", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns the schema description built once when the class loads. Every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the given schema. The indices it holds are valid only for that
     * schema.
     */
    public static AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. acceptDefaultValue is false and nothing is excluded,
     * so any setter called during construction drops its value and the row keeps exactly what was
     * written to it.
     */
    private static AaCommRealmPostRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(
            realm,
            row,
            realm.getSchema().getColumnInfo(AaCommRealmPost.class),
            false,
            Collections.<String>emptyList()
        );

        AaCommRealmPostRealmProxy obj = new AaCommRealmPostRealmProxy();
        // The context is cleared right after construction so that it cannot leak into the next
        // proxy built on this thread.
        context.clear();
        return obj;
    }

    /**
     * Copies or updates newObject into realm and returns the managed result. With update set, an
     * existing row with the same postId is updated in place; otherwise a new row is created.
     */
    @SuppressWarnings("cast")
    public static AaCommRealmPost copyOrUpdate(Realm realm, AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo columnInfo, AaCommRealmPost newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy) {
            // Only a proxy that already belongs to some Realm can be returned early. An unmanaged
            // AaCommRealmPost always goes on to the cache and key lookup.
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm open on another thread is rejected before the
                // cache is consulted. Its row cannot be read from this thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as it is, and
                // nothing is copied. A managed object from a Realm at another path, on the same
                // thread, falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied during the current call tree,
        // and the earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmPost) cachedRealmObject;
        }
        AaCommRealmPostRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AaCommRealmPost.class);
            final long pkColumnIndex = columnInfo.postIdIndex;
            long rowIndex;
            // The cast requires newObject to implement bm. A null postId is a valid key and is
            // looked up as a null cell.
            String value = ((AaCommRealmPostRealmProxyInterface) newObject).realmGet$postId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Table.NO_MATCH marks a missing key. The object is then created even though an update
            // was asked for.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The object context is per-thread state that the proxy reads while it is
                    // constructed. The finally clears it even if construction throws, so the next
                    // proxy built on this thread cannot pick up this row or column info.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new AaCommRealmPostRealmProxy();
                    // The new wrapper goes into the cache before update runs. Any later lookup of
                    // newObject in the same cache, including one made by a nested call for a list
                    // element, then returns this proxy instead of starting a second copy of the
                    // same row.
                    cache.put(newObject, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // A key that matches no row turns canUpdate off, so the object is created through b even
        // when update was requested. The original update flag still goes to b, and b passes it on
        // to the calls made for each list element.
        return (canUpdate) ? update(realm, columnInfo, realmObject, newObject,
                cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source and returns its proxy. Scalar and string-list
     * values go through the builder in one step. The object lists are filled after the row exists,
     * because they link to its row.
     */
    public static AaCommRealmPost copy(Realm realm, AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo columnInfo, AaCommRealmPost newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AaCommRealmPost) cachedRealmObject;
        }
        AaCommRealmPostRealmProxyInterface realmObjectSource = (AaCommRealmPostRealmProxyInterface) newObject;

        Table table = realm.getTable(AaCommRealmPost.class);
        // maxColumnIndex sizes the builder. flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // The primary key is supplied together with the other values, so the row is created
            // already carrying it.
            builder.addString(columnInfo.postIdIndex, realmObjectSource.realmGet$postId());
            builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.realmGet$dbRecordCreateTime());
            builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
            builder.addDouble(columnInfo.createDateIndex, realmObjectSource.realmGet$createDate());
            builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.realmGet$updateDate());
            builder.addInteger(columnInfo.isLikableIndex, realmObjectSource.realmGet$isLikable());
            builder.addString(columnInfo.titleIndex, realmObjectSource.B());
            builder.addString(columnInfo.htmlContentIndex, realmObjectSource.C());
            builder.addDouble(columnInfo.displayEndIndex, realmObjectSource.D());
            builder.addDouble(columnInfo.displayStartIndex, realmObjectSource.E());
            builder.addString(columnInfo.companyDomainIndex, realmObjectSource.F());
            builder.addInteger(columnInfo.isSharableIndex, realmObjectSource.G());
            builder.addString(columnInfo.authorIdIndex, realmObjectSource.H());
            builder.addString(columnInfo.captionIndex, realmObjectSource.I());
            builder.addInteger(columnInfo.isNotifyIndex, realmObjectSource.J());
            // The string list is stored through the builder together with the scalars, unlike the
            // four object lists below.
            builder.addStringList(columnInfo.imagesIndex, realmObjectSource.L());
            builder.addInteger(columnInfo.sharesIndex, realmObjectSource.M());
            builder.addInteger(columnInfo.likesIndex, realmObjectSource.N());
            builder.addInteger(columnInfo.popularityIndex, realmObjectSource.P());
            builder.addString(columnInfo.shareUrlIndex, realmObjectSource.Q());
            builder.addInteger(columnInfo.isShowInCalendarIndex, realmObjectSource.R());
            builder.addDouble(columnInfo.calendarStartIndex, realmObjectSource.S());
            builder.addDouble(columnInfo.calendarEndIndex, realmObjectSource.T());
            builder.addString(columnInfo.buttonContentIndex, realmObjectSource.U());
            builder.addString(columnInfo.buttonUrlIndex, realmObjectSource.V());
            builder.addDouble(columnInfo.advertisementStartIndex, realmObjectSource.W());
            builder.addDouble(columnInfo.advertisementEndIndex, realmObjectSource.X());
            builder.addInteger(columnInfo.isAdvertisementIndex, realmObjectSource.Y());
            builder.addString(columnInfo.advertisementBgColorIndex, realmObjectSource.Z());
            builder.addString(columnInfo.advertisementTextColorIndex, realmObjectSource.realmGet$advertisementTextColor());
            builder.addString(columnInfo.sortTitleIndex, realmObjectSource.realmGet$sortTitle());
            builder.addString(columnInfo.searchHtmlContentWithoutHtmlIndex, realmObjectSource.realmGet$searchHtmlContentWithoutHtml());

        AaCommRealmPostRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before its link lists are filled. If an element of those lists leads
        // back to newObject, the cache lookup finds this copy and the walk stops there.
        cache.put(newObject, realmObjectCopy);

        RealmList<AaCommRealmPostI18n> i18nList = realmObjectSource.realmGet$i18n();
        if (i18nList != null) {
            RealmList<AaCommRealmPostI18n> i18nRealmList = realmObjectCopy.realmGet$i18n();
            // The list is cleared before it is filled, so the copy holds only the source's
            // elements and in their order. A null source list leaves the new object's list
            // untouched.
            i18nRealmList.clear();
            for (int i = 0; i < i18nList.size(); i++) {
                AaCommRealmPostI18n item = i18nList.get(i);
                AaCommRealmPostI18n cacheitem = (AaCommRealmPostI18n) cache.get(item);
                // A cache hit links to the copy already made in this call tree. Otherwise the
                // element goes to bb.a with the same update flag, cache and flags, and the result
                // is linked.
                if (cacheitem != null) {
                    i18nRealmList.add(cacheitem);
                } else {
                    // The column info for AaCommRealmPostI18n is fetched from the schema on each cache miss,
                    // inside the loop.
                    i18nRealmList.add(AaCommRealmPostI18nRealmProxy.copyOrUpdate(realm, (AaCommRealmPostI18nRealmProxy.PostI18nColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostI18n.class), item, update, cache, flags));
                }
            }
        }

        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = realmObjectSource.A();
        if (mediaAttachmentsList != null) {
            RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsRealmList = realmObjectCopy.A();
            mediaAttachmentsRealmList.clear();
            for (int i = 0; i < mediaAttachmentsList.size(); i++) {
                AaCommRealmPostMediaAttachment item = mediaAttachmentsList.get(i);
                AaCommRealmPostMediaAttachment cacheitem = (AaCommRealmPostMediaAttachment) cache.get(item);
                if (cacheitem != null) {
                    mediaAttachmentsRealmList.add(cacheitem);
                } else {
                    mediaAttachmentsRealmList.add(AaCommRealmPostMediaAttachmentRealmProxy.copyOrUpdate(realm, (AaCommRealmPostMediaAttachmentRealmProxy.AaCommRealmPostMediaAttachmentColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostMediaAttachment.class), item, update, cache, flags));
                }
            }
        }

        RealmList<AaCommRealmString> categoryIdsList = realmObjectSource.K();
        if (categoryIdsList != null) {
            RealmList<AaCommRealmString> categoryIdsRealmList = realmObjectCopy.K();
            categoryIdsRealmList.clear();
            for (int i = 0; i < categoryIdsList.size(); i++) {
                AaCommRealmString item = categoryIdsList.get(i);
                AaCommRealmString cacheitem = (AaCommRealmString) cache.get(item);
                if (cacheitem != null) {
                    categoryIdsRealmList.add(cacheitem);
                } else {
                    categoryIdsRealmList.add(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class), item, update, cache, flags));
                }
            }
        }

        RealmList<AaCommRealmPostLinkage> linkageList = realmObjectSource.O();
        if (linkageList != null) {
            RealmList<AaCommRealmPostLinkage> linkageRealmList = realmObjectCopy.O();
            linkageRealmList.clear();
            for (int i = 0; i < linkageList.size(); i++) {
                AaCommRealmPostLinkage item = linkageList.get(i);
                AaCommRealmPostLinkage cacheitem = (AaCommRealmPostLinkage) cache.get(item);
                if (cacheitem != null) {
                    linkageRealmList.add(cacheitem);
                } else {
                    linkageRealmList.add(AaCommRealmPostLinkageRealmProxy.copyOrUpdate(realm, (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkage.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts without building proxies and returns the row index. The cache maps each source
     * object to its row, so repeated or cyclic references link to one row.
     */
    public static long insert(Realm realm, AaCommRealmPost object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path is not written again, and its own row
        // index is returned. An object managed by a Realm at another path is inserted like an
        // unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(AaCommRealmPost.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo columnInfo = (AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPost.class);
        long pkColumnIndex = columnInfo.postIdIndex;
        AaCommRealmPostRealmProxyInterface object$PostRealmInterface = (AaCommRealmPostRealmProxyInterface) object;
        String primaryKeyValue = object$PostRealmInterface.realmGet$postId();
        // A null postId is searched for as a null cell, matching the nullable primary key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // In insert mode an existing row with the same postId is never reused. It is reported
            // through Table.throwDuplicatePrimaryKeyException, and postId is matched on exact
            // string or on null.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before any link list is written. A nested element that refers
        // back to this object then resolves to this row and is not inserted a second time.
        cache.put(object, rowIndex);
        // The trailing false marks each write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object$PostRealmInterface.realmGet$dbRecordCreateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object$PostRealmInterface.realmGet$status(), false);
        Double realmGet$ratio = object$PostRealmInterface.realmGet$createDate();
        // On a fresh row a null nullable value is skipped and the column keeps its initial state.
        // The update path below writes an explicit null instead.
        if (realmGet$ratio != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, realmGet$ratio, false);
        }
        Double realmGet$total = object$PostRealmInterface.realmGet$updateDate();
        if (realmGet$total != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$total, false);
        }

        RealmList<AaCommRealmPostI18n> i18nList = object$PostRealmInterface.realmGet$i18n();
        if (i18nList != null) {
            // The row was just created, so its lists are appended to without clearing first.
            OsList i18nOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i18nIndex);
            for (AaCommRealmPostI18n i18nItem : i18nList) {
                Long cacheItemIndexi18n = cache.get(i18nItem);
                if (cacheItemIndexi18n == null) {
                    cacheItemIndexi18n = AaCommRealmPostI18nRealmProxy.insert(realm, i18nItem, cache);
                }
                i18nOsList.addRow(cacheItemIndexi18n);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.isLikableIndex, rowIndex, object$PostRealmInterface.realmGet$isLikable(), false);

        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = object$PostRealmInterface.A();
        if (mediaAttachmentsList != null) {
            OsList mediaAttachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaAttachmentsIndex);
            for (AaCommRealmPostMediaAttachment mediaAttachmentsItem : mediaAttachmentsList) {
                Long cacheItemIndexmediaAttachments = cache.get(mediaAttachmentsItem);
                if (cacheItemIndexmediaAttachments == null) {
                    cacheItemIndexmediaAttachments = AaCommRealmPostMediaAttachmentRealmProxy.insert(realm, mediaAttachmentsItem, cache);
                }
                mediaAttachmentsOsList.addRow(cacheItemIndexmediaAttachments);
            }
        }

        // The column index decides where each value goes, not the local's name. For example, C()
        // is stored in htmlContent and I() in caption.
        String realmGet$title = object$PostRealmInterface.B();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object$PostRealmInterface.C();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$description, false);
        }
        Double realmGet$latitude = object$PostRealmInterface.D();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.displayEndIndex, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = object$PostRealmInterface.E();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.displayStartIndex, rowIndex, realmGet$longitude, false);
        }
        String realmGet$address = object$PostRealmInterface.F();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$address, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharableIndex, rowIndex, object$PostRealmInterface.G(), false);
        String realmGet$authorName = object$PostRealmInterface.H();
        if (realmGet$authorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIdIndex, rowIndex, realmGet$authorName, false);
        }
        String realmGet$authorId = object$PostRealmInterface.I();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$authorId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNotifyIndex, rowIndex, object$PostRealmInterface.J(), false);

        RealmList<AaCommRealmString> categoryIdsList = object$PostRealmInterface.K();
        if (categoryIdsList != null) {
            OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdsIndex);
            for (AaCommRealmString categoryIdsItem : categoryIdsList) {
                Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                if (cacheItemIndexcategoryIds == null) {
                    cacheItemIndexcategoryIds = AaCommRealmStringRealmProxy.insert(realm, categoryIdsItem, cache);
                }
                categoryIdsOsList.addRow(cacheItemIndexcategoryIds);
            }
        }

        RealmList<String> imagesList = object$PostRealmInterface.L();
        if (imagesList != null) {
            // Null strings in the source list are stored as null entries, the same as in the
            // setter.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (String imagesItem : imagesList) {
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString(imagesItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sharesIndex, rowIndex, object$PostRealmInterface.M(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, object$PostRealmInterface.N(), false);

        RealmList<AaCommRealmPostLinkage> linkageList = object$PostRealmInterface.O();
        if (linkageList != null) {
            OsList linkageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linkageIndex);
            for (AaCommRealmPostLinkage linkageItem : linkageList) {
                Long cacheItemIndexlinkage = cache.get(linkageItem);
                if (cacheItemIndexlinkage == null) {
                    cacheItemIndexlinkage = AaCommRealmPostLinkageRealmProxy.insert(realm, linkageItem, cache);
                }
                linkageOsList.addRow(cacheItemIndexlinkage);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.popularityIndex, rowIndex, object$PostRealmInterface.P(), false);
        String realmGet$category = object$PostRealmInterface.Q();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$category, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowInCalendarIndex, rowIndex, object$PostRealmInterface.R(), false);
        Double realmGet$minValue = object$PostRealmInterface.S();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calendarStartIndex, rowIndex, realmGet$minValue, false);
        }
        Double realmGet$maxValue = object$PostRealmInterface.T();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calendarEndIndex, rowIndex, realmGet$maxValue, false);
        }
        String realmGet$unit = object$PostRealmInterface.U();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonContentIndex, rowIndex, realmGet$unit, false);
        }
        String realmGet$url = object$PostRealmInterface.V();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonUrlIndex, rowIndex, realmGet$url, false);
        }
        Double realmGet$score = object$PostRealmInterface.W();
        if (realmGet$score != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.advertisementStartIndex, rowIndex, realmGet$score, false);
        }
        Double realmGet$weight = object$PostRealmInterface.X();
        if (realmGet$weight != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.advertisementEndIndex, rowIndex, realmGet$weight, false);
        }
        // Y() returns a boxed Integer, widened here through Number.longValue. A null leaves the
        // column unset.
        Number realmGet$code = object$PostRealmInterface.Y();
        if (realmGet$code != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAdvertisementIndex, rowIndex, realmGet$code.longValue(), false);
        }
        String realmGet$label = object$PostRealmInterface.Z();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.advertisementBgColorIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$note = object$PostRealmInterface.realmGet$advertisementTextColor();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.advertisementTextColorIndex, rowIndex, realmGet$note, false);
        }
        String realmGet$source = object$PostRealmInterface.realmGet$sortTitle();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortTitleIndex, rowIndex, realmGet$source, false);
        }
        String realmGet$target = object$PostRealmInterface.realmGet$searchHtmlContentWithoutHtml();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchHtmlContentWithoutHtmlIndex, rowIndex, realmGet$target, false);
        }

        return rowIndex;
    }

    /**
     * Inserts the row or overwrites an existing row with the same postId, and returns its index.
     * Unlike the insert-only path, a duplicate key is not an error.
     */
    public static long insertOrUpdate(Realm realm, AaCommRealmPost object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(AaCommRealmPost.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo columnInfo = (AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPost.class);
        long pkColumnIndex = columnInfo.postIdIndex;
        AaCommRealmPostRealmProxyInterface object$PostRealmInterface = (AaCommRealmPostRealmProxyInterface) object;
        String primaryKeyValue = object$PostRealmInterface.realmGet$postId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike the insert-only path, a row that already holds this postId is reused here. Every
        // column below is then written onto that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object$PostRealmInterface.realmGet$dbRecordCreateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object$PostRealmInterface.realmGet$status(), false);
        Double realmGet$ratio = object$PostRealmInterface.realmGet$createDate();
        if (realmGet$ratio != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, realmGet$ratio, false);
        } else {
            // In this path a null source value is written as an explicit null. A value already
            // stored on a reused row is cleared and not left in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateIndex, rowIndex, false);
        }
        Double realmGet$total = object$PostRealmInterface.realmGet$updateDate();
        if (realmGet$total != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }

        // The stored list is opened before the source list is read, so the two lengths can be
        // compared.
        OsList i18nOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i18nIndex);
        RealmList<AaCommRealmPostI18n> i18nList = object$PostRealmInterface.realmGet$i18n();
        // The list is rewritten in place with setRow only when it is non-null and the same length
        // as the stored list. A null list, or one of another length, takes the removeAll path. For
        // example, 3 stored links and 3 source items give three setRow calls, while 3 stored and 2
        // source give a clear followed by two addRow calls.
        if (i18nList != null && i18nList.size() == i18nOsList.size()) {
            int objects = i18nList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostI18n i18nItem = i18nList.get(i);
                Long cacheItemIndexi18n = cache.get(i18nItem);
                if (cacheItemIndexi18n == null) {
                    // A cache miss goes to bb.b with the same cache. The returned row index is
                    // linked at position i.
                    cacheItemIndexi18n = AaCommRealmPostI18nRealmProxy.insertOrUpdate(realm, i18nItem, cache);
                }
                i18nOsList.setRow(i, cacheItemIndexi18n);
            }
        } else {
            // This clears the stored links. A null source list leaves the column empty after this.
            i18nOsList.removeAll();
            if (i18nList != null) {
                for (AaCommRealmPostI18n i18nItem : i18nList) {
                    Long cacheItemIndexi18n = cache.get(i18nItem);
                    if (cacheItemIndexi18n == null) {
                        cacheItemIndexi18n = AaCommRealmPostI18nRealmProxy.insertOrUpdate(realm, i18nItem, cache);
                    }
                    i18nOsList.addRow(cacheItemIndexi18n);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.isLikableIndex, rowIndex, object$PostRealmInterface.realmGet$isLikable(), false);
        OsList mediaAttachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaAttachmentsIndex);
        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = object$PostRealmInterface.A();
        if (mediaAttachmentsList != null && mediaAttachmentsList.size() == mediaAttachmentsOsList.size()) {
            int objects = mediaAttachmentsList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostMediaAttachment mediaAttachmentsItem = mediaAttachmentsList.get(i);
                Long cacheItemIndexmediaAttachments = cache.get(mediaAttachmentsItem);
                if (cacheItemIndexmediaAttachments == null) {
                    cacheItemIndexmediaAttachments = AaCommRealmPostMediaAttachmentRealmProxy.insertOrUpdate(realm, mediaAttachmentsItem, cache);
                }
                mediaAttachmentsOsList.setRow(i, cacheItemIndexmediaAttachments);
            }
        } else {
            mediaAttachmentsOsList.removeAll();
            if (mediaAttachmentsList != null) {
                for (AaCommRealmPostMediaAttachment mediaAttachmentsItem : mediaAttachmentsList) {
                    Long cacheItemIndexmediaAttachments = cache.get(mediaAttachmentsItem);
                    if (cacheItemIndexmediaAttachments == null) {
                        cacheItemIndexmediaAttachments = AaCommRealmPostMediaAttachmentRealmProxy.insertOrUpdate(realm, mediaAttachmentsItem, cache);
                    }
                    mediaAttachmentsOsList.addRow(cacheItemIndexmediaAttachments);
                }
            }
        }

        String realmGet$title = object$PostRealmInterface.B();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$description = object$PostRealmInterface.C();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, false);
        }
        Double realmGet$latitude = object$PostRealmInterface.D();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.displayEndIndex, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayEndIndex, rowIndex, false);
        }
        Double realmGet$longitude = object$PostRealmInterface.E();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.displayStartIndex, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayStartIndex, rowIndex, false);
        }
        String realmGet$address = object$PostRealmInterface.F();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharableIndex, rowIndex, object$PostRealmInterface.G(), false);
        String realmGet$authorName = object$PostRealmInterface.H();
        if (realmGet$authorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIdIndex, rowIndex, realmGet$authorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIdIndex, rowIndex, false);
        }
        String realmGet$authorId = object$PostRealmInterface.I();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$authorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
        }
        // Required integer columns have no null branch. Their primitive value is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.isNotifyIndex, rowIndex, object$PostRealmInterface.J(), false);

        OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdsIndex);
        RealmList<AaCommRealmString> categoryIdsList = object$PostRealmInterface.K();
        if (categoryIdsList != null && categoryIdsList.size() == categoryIdsOsList.size()) {
            int objects = categoryIdsList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmString categoryIdsItem = categoryIdsList.get(i);
                Long cacheItemIndexcategoryIds = cache.get(categoryIdsItem);
                if (cacheItemIndexcategoryIds == null) {
                    cacheItemIndexcategoryIds = AaCommRealmStringRealmProxy.insertOrUpdate(realm, categoryIdsItem, cache);
                }
                categoryIdsOsList.setRow(i, cacheItemIndexcategoryIds);
            }
        } else {
            categoryIdsOsList.removeAll();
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

        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        // The string list is always emptied first, whatever the lengths, so the stored list ends
        // as an exact copy of the source. A null source leaves it empty.
        imagesOsList.removeAll();
        RealmList<String> imagesList = object$PostRealmInterface.L();
        if (imagesList != null) {
            for (String imagesItem : imagesList) {
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString(imagesItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sharesIndex, rowIndex, object$PostRealmInterface.M(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, object$PostRealmInterface.N(), false);
        // The same in-place or rebuild rule as for i18n applies to linkage.
        OsList linkageOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linkageIndex);
        RealmList<AaCommRealmPostLinkage> linkageList = object$PostRealmInterface.O();
        if (linkageList != null && linkageList.size() == linkageOsList.size()) {
            int objects = linkageList.size();
            for (int i = 0; i < objects; i++) {
                AaCommRealmPostLinkage linkageItem = linkageList.get(i);
                Long cacheItemIndexlinkage = cache.get(linkageItem);
                if (cacheItemIndexlinkage == null) {
                    cacheItemIndexlinkage = AaCommRealmPostLinkageRealmProxy.insertOrUpdate(realm, linkageItem, cache);
                }
                linkageOsList.setRow(i, cacheItemIndexlinkage);
            }
        } else {
            linkageOsList.removeAll();
            if (linkageList != null) {
                for (AaCommRealmPostLinkage linkageItem : linkageList) {
                    Long cacheItemIndexlinkage = cache.get(linkageItem);
                    if (cacheItemIndexlinkage == null) {
                        cacheItemIndexlinkage = AaCommRealmPostLinkageRealmProxy.insertOrUpdate(realm, linkageItem, cache);
                    }
                    linkageOsList.addRow(cacheItemIndexlinkage);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.popularityIndex, rowIndex, object$PostRealmInterface.P(), false);
        String realmGet$category = object$PostRealmInterface.Q();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowInCalendarIndex, rowIndex, object$PostRealmInterface.R(), false);
        Double realmGet$minValue = object$PostRealmInterface.S();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calendarStartIndex, rowIndex, realmGet$minValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calendarStartIndex, rowIndex, false);
        }
        Double realmGet$maxValue = object$PostRealmInterface.T();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.calendarEndIndex, rowIndex, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calendarEndIndex, rowIndex, false);
        }
        String realmGet$unit = object$PostRealmInterface.U();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonContentIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonContentIndex, rowIndex, false);
        }
        String realmGet$url = object$PostRealmInterface.V();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonUrlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonUrlIndex, rowIndex, false);
        }
        Double realmGet$score = object$PostRealmInterface.W();
        if (realmGet$score != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.advertisementStartIndex, rowIndex, realmGet$score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.advertisementStartIndex, rowIndex, false);
        }
        Double realmGet$weight = object$PostRealmInterface.X();
        if (realmGet$weight != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.advertisementEndIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.advertisementEndIndex, rowIndex, false);
        }
        Number realmGet$code = object$PostRealmInterface.Y();
        if (realmGet$code != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAdvertisementIndex, rowIndex, realmGet$code.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAdvertisementIndex, rowIndex, false);
        }
        String realmGet$label = object$PostRealmInterface.Z();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.advertisementBgColorIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.advertisementBgColorIndex, rowIndex, false);
        }
        String realmGet$note = object$PostRealmInterface.realmGet$advertisementTextColor();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.advertisementTextColorIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.advertisementTextColorIndex, rowIndex, false);
        }
        String realmGet$source = object$PostRealmInterface.realmGet$sortTitle();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortTitleIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortTitleIndex, rowIndex, false);
        }
        String realmGet$target = object$PostRealmInterface.realmGet$searchHtmlContentWithoutHtml();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchHtmlContentWithoutHtmlIndex, rowIndex, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchHtmlContentWithoutHtmlIndex, rowIndex, false);
        }

        return rowIndex;
    }

    public static AaCommRealmPost createDetachedCopy(AaCommRealmPost realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null object. The cache is keyed by the managed
        // object and records the shallowest depth at which each object was copied, so shared or
        // cyclic references map to one unmanaged instance.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmPost unmanagedObject;
        if (cachedObject == null) {
            // The first visit creates the unmanaged instance and records the depth it was reached
            // at.
            unmanagedObject = new AaCommRealmPost();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AaCommRealmPost) cachedObject.object;
            }
            // The object was first reached deeper than it is now, so its lists were cut shorter
            // than this depth allows. The same instance is refilled and its recorded depth
            // lowered. For example, with maxDepth 2, an object first reached at depth 2 gets null
            // lists. Reached again at depth 1, it is refilled with list elements copied at depth
            // 2.
            unmanagedObject = (AaCommRealmPost) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both objects are used through bm. The copy's setters decide how each value is stored on
        // the unmanaged side.
        AaCommRealmPostRealmProxyInterface unmanagedCopy = (AaCommRealmPostRealmProxyInterface) unmanagedObject;
        AaCommRealmPostRealmProxyInterface realmSource = (AaCommRealmPostRealmProxyInterface) realmObject;
            unmanagedCopy.realmSet$postId(realmSource.realmGet$postId());
            unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());
            unmanagedCopy.realmSet$status(realmSource.realmGet$status());
            unmanagedCopy.realmSet$createDate(realmSource.realmGet$createDate());
            unmanagedCopy.realmSet$updateDate(realmSource.realmGet$updateDate());

            // Deep copy of i18n
            if (currentDepth == maxDepth) {
                // At the last allowed depth the link list is set to null, not to an empty list.
                // Callers of the detached copy see null here, and not a list with no elements.
                unmanagedCopy.realmSet$i18n(null);
            } else {
                RealmList<AaCommRealmPostI18n> managedi18nList = realmSource.realmGet$i18n();
                RealmList<AaCommRealmPostI18n> unmanagedi18nList = new RealmList<AaCommRealmPostI18n>();
                unmanagedCopy.realmSet$i18n(unmanagedi18nList);
                // Elements are copied one level deeper. Since this branch runs only below
                // maxDepth, nextDepth never exceeds it.
                int nextDepth = currentDepth + 1;
                int size = managedi18nList.size();
                for (int i = 0; i < size; i++) {
                    AaCommRealmPostI18n item = AaCommRealmPostI18nRealmProxy.createDetachedCopy(managedi18nList.get(i), nextDepth, maxDepth, cache);
                    unmanagedi18nList.add(item);
                }
            }

            unmanagedCopy.realmSet$isLikable(realmSource.realmGet$isLikable());

            // Deep copy of mediaAttachments
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$mediaAttachments(null);
            } else {
                RealmList<AaCommRealmPostMediaAttachment> managedmediaAttachmentsList = realmSource.A();
                RealmList<AaCommRealmPostMediaAttachment> unmanagedmediaAttachmentsList = new RealmList<AaCommRealmPostMediaAttachment>();
                unmanagedCopy.realmSet$mediaAttachments(unmanagedmediaAttachmentsList);
                int nextDepth = currentDepth + 1;
                int size = managedmediaAttachmentsList.size();
                for (int i = 0; i < size; i++) {
                    // Elements are handed to bj.a with the next depth and the shared cache, and
                    // the results are added in order.
                    AaCommRealmPostMediaAttachment item = AaCommRealmPostMediaAttachmentRealmProxy.createDetachedCopy(managedmediaAttachmentsList.get(i), nextDepth, maxDepth, cache);
                    unmanagedmediaAttachmentsList.add(item);
                }
            }
            unmanagedCopy.realmSet$title(realmSource.B());
            unmanagedCopy.realmSet$htmlContent(realmSource.C());
            unmanagedCopy.realmSet$displayEnd(realmSource.D());
            unmanagedCopy.realmSet$displayStart(realmSource.E());
            unmanagedCopy.realmSet$companyDomain(realmSource.F());
            unmanagedCopy.realmSet$isSharable(realmSource.G());
            unmanagedCopy.realmSet$authorId(realmSource.H());
            unmanagedCopy.realmSet$caption(realmSource.I());
            unmanagedCopy.realmSet$isNotify(realmSource.J());

            // Deep copy of categoryIds
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$categoryIds(null);
            } else {
                RealmList<AaCommRealmString> managedcategoryIdsList = realmSource.K();
                RealmList<AaCommRealmString> unmanagedcategoryIdsList = new RealmList<AaCommRealmString>();
                unmanagedCopy.realmSet$categoryIds(unmanagedcategoryIdsList);
                int nextDepth = currentDepth + 1;
                int size = managedcategoryIdsList.size();
                for (int i = 0; i < size; i++) {
                    AaCommRealmString item = AaCommRealmStringRealmProxy.createDetachedCopy(managedcategoryIdsList.get(i), nextDepth, maxDepth, cache);
                    unmanagedcategoryIdsList.add(item);
                }
            }

            // The string list is copied at every depth, because maxDepth applies only to links to
            // other objects. A fresh list is set first and then filled through L() on the copy.
            unmanagedCopy.realmSet$images(new RealmList<java.lang.String>());
            unmanagedCopy.L().addAll(realmSource.L());
            unmanagedCopy.realmSet$shares(realmSource.M());
            unmanagedCopy.realmSet$likes(realmSource.N());

            // Deep copy of linkage
            if (currentDepth == maxDepth) {
                // The cast selects the list overload of j, which also has int and Double forms.
                unmanagedCopy.realmSet$linkage((RealmList<AaCommRealmPostLinkage>) null);
            } else {
                RealmList<AaCommRealmPostLinkage> managedlinkageList = realmSource.O();
                RealmList<AaCommRealmPostLinkage> unmanagedlinkageList = new RealmList<AaCommRealmPostLinkage>();
                unmanagedCopy.realmSet$linkage(unmanagedlinkageList);
                int nextDepth = currentDepth + 1;
                int size = managedlinkageList.size();
                for (int i = 0; i < size; i++) {
                    AaCommRealmPostLinkage item = AaCommRealmPostLinkageRealmProxy.createDetachedCopy(managedlinkageList.get(i), nextDepth, maxDepth, cache);
                    unmanagedlinkageList.add(item);
                }
            }

            unmanagedCopy.realmSet$popularity(realmSource.P());
            unmanagedCopy.realmSet$shareUrl(realmSource.Q());
            unmanagedCopy.realmSet$isShowInCalendar(realmSource.R());
            unmanagedCopy.realmSet$calendarStart(realmSource.S());
            unmanagedCopy.realmSet$calendarEnd(realmSource.T());
            unmanagedCopy.realmSet$buttonContent(realmSource.U());
            unmanagedCopy.realmSet$buttonUrl(realmSource.V());
            unmanagedCopy.realmSet$advertisementStart(realmSource.W());
            unmanagedCopy.realmSet$advertisementEnd(realmSource.X());
            unmanagedCopy.realmSet$isAdvertisement(realmSource.Y());
            unmanagedCopy.realmSet$advertisementBgColor(realmSource.Z());
            unmanagedCopy.realmSet$advertisementTextColor(realmSource.realmGet$advertisementTextColor());
            unmanagedCopy.realmSet$sortTitle(realmSource.realmGet$sortTitle());
            unmanagedCopy.realmSet$searchHtmlContentWithoutHtml(realmSource.realmGet$searchHtmlContentWithoutHtml());

        return unmanagedObject;
    }

    /**
     * Writes every column of newObject onto the row behind realmObject and returns realmObject.
     * The new values are carried by the builder, not by the proxy's setters.
     */
    static AaCommRealmPost update(Realm realm, AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo columnInfo, AaCommRealmPost realmObject, AaCommRealmPost newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AaCommRealmPostRealmProxyInterface realmObjectTarget = (AaCommRealmPostRealmProxyInterface) realmObject;
        AaCommRealmPostRealmProxyInterface realmObjectSource = (AaCommRealmPostRealmProxyInterface) newObject;
        Table table = realm.getTable(AaCommRealmPost.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The primary key is written with the same value that was used to find this row.
        builder.addString(columnInfo.postIdIndex, realmObjectSource.realmGet$postId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.realmGet$dbRecordCreateTime());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.realmGet$createDate());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.realmGet$updateDate());

        RealmList<AaCommRealmPostI18n> i18nList = realmObjectSource.realmGet$i18n();
        if (i18nList != null) {
            RealmList<AaCommRealmPostI18n> i18nRealmList = new RealmList<AaCommRealmPostI18n>();
            for (int i = 0; i < i18nList.size(); i++) {
                AaCommRealmPostI18n i18nItem = i18nList.get(i);
                AaCommRealmPostI18n cacheitem = (AaCommRealmPostI18n) cache.get(i18nItem);
                            if (cacheitem != null) {
                                i18nRealmList.add(cacheitem);
                            } else {
                                // Nested elements are always passed on with update set to true,
                                // whatever mode the outer call started in.
                                i18nRealmList.add(AaCommRealmPostI18nRealmProxy.copyOrUpdate(realm, (AaCommRealmPostI18nRealmProxy.PostI18nColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostI18n.class), i18nItem, true, cache, flags));
                            }
            }
            // Object lists go through the builder as whole lists. The stored list is replaced, and
            // not merged with it.
            builder.addObjectList(columnInfo.i18nIndex, i18nRealmList);
        } else {
            // A null source list is written as an empty list. Updating an object whose list is
            // null therefore removes every existing link in that column.
            builder.addObjectList(columnInfo.i18nIndex, new RealmList<AaCommRealmPostI18n>());
        }
        builder.addInteger(columnInfo.isLikableIndex, realmObjectSource.realmGet$isLikable());

        RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsList = realmObjectSource.A();
        if (mediaAttachmentsList != null) {
            RealmList<AaCommRealmPostMediaAttachment> mediaAttachmentsRealmList = new RealmList<AaCommRealmPostMediaAttachment>();
            for (int i = 0; i < mediaAttachmentsList.size(); i++) {
                AaCommRealmPostMediaAttachment mediaAttachmentsItem = mediaAttachmentsList.get(i);
                AaCommRealmPostMediaAttachment cacheitem = (AaCommRealmPostMediaAttachment) cache.get(mediaAttachmentsItem);
                            if (cacheitem != null) {
                                mediaAttachmentsRealmList.add(cacheitem);
                            } else {
                                mediaAttachmentsRealmList.add(AaCommRealmPostMediaAttachmentRealmProxy.copyOrUpdate(realm, (AaCommRealmPostMediaAttachmentRealmProxy.AaCommRealmPostMediaAttachmentColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostMediaAttachment.class), mediaAttachmentsItem, true, cache, flags));
                            }
            }
            builder.addObjectList(columnInfo.mediaAttachmentsIndex, mediaAttachmentsRealmList);
        } else {
            builder.addObjectList(columnInfo.mediaAttachmentsIndex, new RealmList<AaCommRealmPostMediaAttachment>());
        }
        builder.addString(columnInfo.titleIndex, realmObjectSource.B());
        builder.addString(columnInfo.htmlContentIndex, realmObjectSource.C());
        builder.addDouble(columnInfo.displayEndIndex, realmObjectSource.D());
        builder.addDouble(columnInfo.displayStartIndex, realmObjectSource.E());
        builder.addString(columnInfo.companyDomainIndex, realmObjectSource.F());
        builder.addInteger(columnInfo.isSharableIndex, realmObjectSource.G());
        builder.addString(columnInfo.authorIdIndex, realmObjectSource.H());
        builder.addString(columnInfo.captionIndex, realmObjectSource.I());
        builder.addInteger(columnInfo.isNotifyIndex, realmObjectSource.J());

        RealmList<AaCommRealmString> categoryIdsList = realmObjectSource.K();
        if (categoryIdsList != null) {
            RealmList<AaCommRealmString> categoryIdsRealmList = new RealmList<AaCommRealmString>();
            for (int i = 0; i < categoryIdsList.size(); i++) {
                AaCommRealmString categoryIdsItem = categoryIdsList.get(i);
                AaCommRealmString cacheitem = (AaCommRealmString) cache.get(categoryIdsItem);
                            if (cacheitem != null) {
                                categoryIdsRealmList.add(cacheitem);
                            } else {
                                categoryIdsRealmList.add(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class), categoryIdsItem, true, cache, flags));
                            }
            }
            builder.addObjectList(columnInfo.categoryIdsIndex, categoryIdsRealmList);
        } else {
            builder.addObjectList(columnInfo.categoryIdsIndex, new RealmList<AaCommRealmString>());
        }
        // A null string list is passed to the builder as it stands, unlike the object lists, which
        // are swapped for an empty list.
        builder.addStringList(columnInfo.imagesIndex, realmObjectSource.L());
        builder.addInteger(columnInfo.sharesIndex, realmObjectSource.M());
        builder.addInteger(columnInfo.likesIndex, realmObjectSource.N());

        RealmList<AaCommRealmPostLinkage> linkageList = realmObjectSource.O();
        if (linkageList != null) {
            RealmList<AaCommRealmPostLinkage> linkageRealmList = new RealmList<AaCommRealmPostLinkage>();
            for (int i = 0; i < linkageList.size(); i++) {
                AaCommRealmPostLinkage linkageItem = linkageList.get(i);
                AaCommRealmPostLinkage cacheitem = (AaCommRealmPostLinkage) cache.get(linkageItem);
                            if (cacheitem != null) {
                                linkageRealmList.add(cacheitem);
                            } else {
                                linkageRealmList.add(AaCommRealmPostLinkageRealmProxy.copyOrUpdate(realm, (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostLinkage.class), linkageItem, true, cache, flags));
                            }
            }
            builder.addObjectList(columnInfo.linkageIndex, linkageRealmList);
        } else {
            builder.addObjectList(columnInfo.linkageIndex, new RealmList<AaCommRealmPostLinkage>());
        }
        builder.addInteger(columnInfo.popularityIndex, realmObjectSource.P());
        builder.addString(columnInfo.shareUrlIndex, realmObjectSource.Q());
        builder.addInteger(columnInfo.isShowInCalendarIndex, realmObjectSource.R());
        builder.addDouble(columnInfo.calendarStartIndex, realmObjectSource.S());
        builder.addDouble(columnInfo.calendarEndIndex, realmObjectSource.T());
        builder.addString(columnInfo.buttonContentIndex, realmObjectSource.U());
        builder.addString(columnInfo.buttonUrlIndex, realmObjectSource.V());
        builder.addDouble(columnInfo.advertisementStartIndex, realmObjectSource.W());
        builder.addDouble(columnInfo.advertisementEndIndex, realmObjectSource.X());
        builder.addInteger(columnInfo.isAdvertisementIndex, realmObjectSource.Y());
        builder.addString(columnInfo.advertisementBgColorIndex, realmObjectSource.Z());
        builder.addString(columnInfo.advertisementTextColorIndex, realmObjectSource.realmGet$advertisementTextColor());
        builder.addString(columnInfo.sortTitleIndex, realmObjectSource.realmGet$sortTitle());
        builder.addString(columnInfo.searchHtmlContentWithoutHtmlIndex, realmObjectSource.realmGet$searchHtmlContentWithoutHtml());
        // Applies every buffered value to the existing row in one call. No new row is created on
        // this path.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * An invalid object, for instance one whose row was deleted, prints as "Invalid object" and is
     * never read. For lists, only the element count is printed, next to the target table name.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // RealmObject.isValid is checked first, because every getter below calls checkIfValid and
        // would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPost = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("postId:");
        // The getter is called twice for non-null fields, once for the test and once for the
        // value.
        stringBuilder.append(realmGet$postId() != null ? realmGet$postId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$dbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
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
        stringBuilder.append("{i18n:");
        // Only the element count is shown for link lists. Reading the elements themselves would
        // walk into other objects.
        stringBuilder.append("RealmList<AaCommRealmPostI18n>[").append(realmGet$i18n().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLikable:");
        stringBuilder.append(realmGet$isLikable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaAttachments:");
        stringBuilder.append("RealmList<AaCommRealmPostMediaAttachment>[").append(A().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{htmlContent:");
        stringBuilder.append(C() != null ? C() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayEnd:");
        stringBuilder.append(D() != null ? D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayStart:");
        stringBuilder.append(E() != null ? E() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(F() != null ? F() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSharable:");
        stringBuilder.append(G());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorId:");
        stringBuilder.append(H() != null ? H() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(I() != null ? I() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNotify:");
        stringBuilder.append(J());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryIds:");
        stringBuilder.append("RealmList<AaCommRealmString>[").append(K().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<String>[").append(L().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shares:");
        stringBuilder.append(M());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(N());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkage:");
        stringBuilder.append("RealmList<AaCommRealmPostLinkage>[").append(O().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{popularity:");
        stringBuilder.append(P());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareUrl:");
        stringBuilder.append(Q() != null ? Q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowInCalendar:");
        stringBuilder.append(R());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarStart:");
        stringBuilder.append(S() != null ? S() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarEnd:");
        stringBuilder.append(T() != null ? T() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonContent:");
        stringBuilder.append(U() != null ? U() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonUrl:");
        stringBuilder.append(V() != null ? V() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementStart:");
        stringBuilder.append(W() != null ? W() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementEnd:");
        stringBuilder.append(X() != null ? X() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAdvertisement:");
        stringBuilder.append(Y() != null ? Y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementBgColor:");
        stringBuilder.append(Z() != null ? Z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertisementTextColor:");
        stringBuilder.append(realmGet$advertisementTextColor() != null ? realmGet$advertisementTextColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortTitle:");
        stringBuilder.append(realmGet$sortTitle() != null ? realmGet$sortTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchHtmlContentWithoutHtml:");
        stringBuilder.append(realmGet$searchHtmlContentWithoutHtml() != null ? realmGet$searchHtmlContentWithoutHtml() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from Realm path, table name and row index, the same three parts equals compares, so
     * equal proxies hash alike. With null path and table name the hash is 31 × 31 × 31 × 17 plus
     * the index, so row 5 gives 506447 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded to 32 bits by XOR of its high and low halves. An index below 2^32
        // hashes to itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another AaCommRealmPostRealmProxy can be equal; an unmanaged AaCommRealmPost with the same postId never is.
        if (o == null || getClass() != o.getClass()) return false;

        AaCommRealmPostRealmProxy aPost = (AaCommRealmPostRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPost.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal. A null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPost.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides identity.
        if (proxyState.getRow$realm().getIndex() != aPost.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
