package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of Event, overridden by its proxy CorporateMaterialEbookRealmProxy.
 */
public interface CorporateMaterialEbookModel {
    String getBookId();
    void setBookId(String value);
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long value);
    double getCreateDate();
    void setCreateDate(double value);
    double getUpdateDate();
    void setUpdateDate(double value);
    String getName();
    void setName(String value);
    RealmList<ProjectStats> getPages();
    void setPages(RealmList<ProjectStats> value);
    GeoNotice getBookmark();
    void setBookmark(GeoNotice value);
    GeoNotice getLocalBookmark();
    void setLocalBookmark(GeoNotice value);
    PendingNotice getLocalPreferredAudioType();
    void setLocalPreferredAudioType(PendingNotice value);
}
