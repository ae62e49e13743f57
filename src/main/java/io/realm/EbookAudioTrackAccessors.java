/*
 * Getter and setter pairs for the five stored fields, through which the proxy reads and writes
 * managed and plain objects alike.
 */
package io.realm;

public interface EbookAudioTrackAccessors {

    void setDbRecordCreateTime(long value);
    void setAttachmentId(String value);
    String getAttachmentId();
    void setAudioType(String value);
    void setCreateDate(double value);
    long getDbRecordCreateTime();
    void setUpdateDate(double value);
    double getCreateDate();
    double getUpdateDate();
    String getAudioType();
}
