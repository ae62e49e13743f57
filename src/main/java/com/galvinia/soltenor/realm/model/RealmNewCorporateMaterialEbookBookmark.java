package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.EbookBookmarkRealmInterface;

/**
 * Realm model of table RealmNewCorporateMaterialEbookBookmark (proxy io.realm.EbookBookmarkRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class RealmNewCorporateMaterialEbookBookmark extends RealmObject implements EbookBookmarkRealmInterface {
    private long dbRecordCreateTime;
    private double createDate;
    private double updateDate;
    private String pageId;
    private String bookId;
    private boolean isLocal;

    @Override public void setCreateDate(double value) { this.createDate = value; }
    @Override public void setDbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public long getDbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void setUpdateDate(double value) { this.updateDate = value; }
    @Override public void setLocal(boolean value) { this.isLocal = value; }
    @Override public double getCreateDate() { return createDate; }
    @Override public void setPageId(String value) { this.pageId = value; }
    @Override public double getUpdateDate() { return updateDate; }
    @Override public void setBookId(String value) { this.bookId = value; }
    @Override public String getPageId() { return pageId; }
    @Override public String getBookId() { return bookId; }
    @Override public boolean isLocal() { return isLocal; }

    // Columns under the names their callers use.
    public void setDescription(String value) { setBookId(value); }
    public void setFlagged(boolean value) { setLocal(value); }
    public void setLabel(String value) { setPageId(value); }
    public String getName() { return getPageId(); }
}
