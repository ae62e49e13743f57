/*
 * Declares get and set pairs for an ebook record: string id and name, a long record time, double
 * create and update dates, a RealmList of pages, two bookmark links and a preferred audio type
 * link.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmNewCorporateMaterialEbook, overridden by its proxy CorporateMaterialEbookRealmProxy.
 */
public interface CorporateMaterialEbookModel {
    String getBookId();
    void setBookId(String value);
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long value);
    /**
     * Create and update dates are doubles, while the record creation time above is a long, so they
     * cannot be compared without conversion.
     */
    double getCreateDate();
    void setCreateDate(double value);
    double getUpdateDate();
    void setUpdateDate(double value);
    String getName();
    void setName(String value);
    RealmList<RealmNewCorporateMaterialEbookPage> getPages();
    void setPages(RealmList<RealmNewCorporateMaterialEbookPage> value);
    RealmNewCorporateMaterialEbookBookmark getBookmark();
    void setBookmark(RealmNewCorporateMaterialEbookBookmark value);
    RealmNewCorporateMaterialEbookBookmark getLocalBookmark();
    void setLocalBookmark(RealmNewCorporateMaterialEbookBookmark value);
    RealmNewCorporateMaterialEbookAudioType getLocalPreferredAudioType();
    void setLocalPreferredAudioType(RealmNewCorporateMaterialEbookAudioType value);
}
