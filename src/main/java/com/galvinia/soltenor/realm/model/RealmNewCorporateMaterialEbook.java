/*
 * Stores an e-book as a Realm row: its id, its name, create and update times as primitive doubles,
 * a list of page rows, two bookmark links and a preferred audio type link. It implements
 * CorporateMaterialEbookModel with plain getters and setters on the fields and has no realmGet$
 * pairs. The alias methods at the end call those getters and setters rather than the fields. This
 * way they run whatever override the proxy provides and read or write the row on a managed object.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.CorporateMaterialEbookModel;

/**
 * Realm model of table RealmNewCorporateMaterialEbook (proxy io.realm.CorporateMaterialEbookRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class RealmNewCorporateMaterialEbook extends RealmObject implements CorporateMaterialEbookModel {
    private String bookId;
    private long dbRecordCreateTime;
    /**
     * Unlike the Double dates in the post summary, createDate and updateDate are primitive
     * doubles: they are 0.0 rather than null when unset. setLatitude and setLongitude write these
     * two columns.
     */
    private double createDate;
    private double updateDate;
    private String name;
    private RealmList<RealmNewCorporateMaterialEbookPage> pages;
    /**
     * bookmark and localBookmark are two separate links to the same row type. getStart returns the
     * first and getEnd the second, and either is null when no bookmark is linked.
     */
    private RealmNewCorporateMaterialEbookBookmark bookmark;
    private RealmNewCorporateMaterialEbookBookmark localBookmark;
    /**
     * A single link, not a list; getRecurrence and setRecurrence read and write it.
     */
    private RealmNewCorporateMaterialEbookAudioType localPreferredAudioType;

    @Override public String getBookId() { return bookId; }
    @Override public void setBookId(String value) { this.bookId = value; }
    @Override public long getDbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void setDbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public double getCreateDate() { return createDate; }
    @Override public void setCreateDate(double value) { this.createDate = value; }
    @Override public double getUpdateDate() { return updateDate; }
    @Override public void setUpdateDate(double value) { this.updateDate = value; }
    @Override public String getName() { return name; }
    @Override public void setName(String value) { this.name = value; }
    @Override public RealmList<RealmNewCorporateMaterialEbookPage> getPages() { return pages; }
    @Override public void setPages(RealmList<RealmNewCorporateMaterialEbookPage> value) { this.pages = value; }
    @Override public RealmNewCorporateMaterialEbookBookmark getBookmark() { return bookmark; }
    @Override public void setBookmark(RealmNewCorporateMaterialEbookBookmark value) { this.bookmark = value; }
    @Override public RealmNewCorporateMaterialEbookBookmark getLocalBookmark() { return localBookmark; }
    @Override public void setLocalBookmark(RealmNewCorporateMaterialEbookBookmark value) { this.localBookmark = value; }
    @Override public RealmNewCorporateMaterialEbookAudioType getLocalPreferredAudioType() { return localPreferredAudioType; }
    @Override public void setLocalPreferredAudioType(RealmNewCorporateMaterialEbookAudioType value) { this.localPreferredAudioType = value; }

    // Columns under the names their callers use.
    public RealmNewCorporateMaterialEbookBookmark getEnd() { return getLocalBookmark(); }
    public void setEnd(RealmNewCorporateMaterialEbookBookmark value) { setLocalBookmark(value); }
    public RealmNewCorporateMaterialEbookAudioType getRecurrence() { return getLocalPreferredAudioType(); }
    public void setRecurrence(RealmNewCorporateMaterialEbookAudioType value) { setLocalPreferredAudioType(value); }
    /**
     * Reads the pages column through getPages, so it gives the same pages that getPages does.
     */
    public RealmList<RealmNewCorporateMaterialEbookPage> getEvents() { return getPages(); }
    public RealmNewCorporateMaterialEbookBookmark getStart() { return getBookmark(); }
    /**
     * Writes the name column, so getName returns the value passed here.
     */
    public void setAddress(String value) { setName(value); }
    public void setLatitude(double value) { setCreateDate(value); }
    public void setLongitude(double value) { setUpdateDate(value); }
}
