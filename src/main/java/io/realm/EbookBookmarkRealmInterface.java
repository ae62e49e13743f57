/*
 * Declares getters and setters for six bookmark values, so the copy and insert code can cast an
 * object to this type and read or write them.
 */
package io.realm;

public interface EbookBookmarkRealmInterface {
    public void setCreateDate(double value);
    public void setDbRecordCreateTime(long value);
    public long getDbRecordCreateTime();
    public void setUpdateDate(double value);
    public void setLocal(boolean value);
    public double getCreateDate();
    public void setPageId(String value);
    public double getUpdateDate();
    public void setBookId(String value);
    public String getPageId();
    public String getBookId();
    public boolean isLocal();
}
