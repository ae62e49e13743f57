package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.EbookAudioTrackAccessors;

/**
 * Realm model of table RealmNewCorporateMaterialEbookAudioTrack (proxy io.realm.EbookAudioTrackRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class RealmNewCorporateMaterialEbookAudioTrack extends RealmObject implements EbookAudioTrackAccessors {
    private String attachmentId;
    private long dbRecordCreateTime;
    private double createDate;
    private double updateDate;
    private String audioType;

    @Override public void setDbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public void setAttachmentId(String value) { this.attachmentId = value; }
    @Override public String getAttachmentId() { return attachmentId; }
    @Override public void setAudioType(String value) { this.audioType = value; }
    @Override public void setCreateDate(double value) { this.createDate = value; }
    @Override public long getDbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void setUpdateDate(double value) { this.updateDate = value; }
    @Override public double getCreateDate() { return createDate; }
    @Override public double getUpdateDate() { return updateDate; }
    @Override public String getAudioType() { return audioType; }

    // Columns under the names their callers use.
    public String getAddress() { return getAudioType(); }
    public void setAddress(String value) { setAudioType(value); }
    public String getName() { return getAttachmentId(); }
    public void setLatitude(double value) { setCreateDate(value); }
    public void setLongitude(double value) { setUpdateDate(value); }
}
