package com.galvinia.soltenor.realm;

import io.realm.RealmObject;

/**
 * Each accessor pair reads one stored field: getName/getTargetId share name,
 * getStatus/getRedirectType share status, getIsShow reads deleted and getIsCollapse reads synced.
 */
public class SyncRecord extends RealmObject {

    private String name;
    private long timestamp;
    private int status;
    private boolean deleted;
    private boolean synced;

    /**
     * Every new object starts with the current time in milliseconds; call setDbRecordCreateTime to
     * record a different time.
     */
    public SyncRecord() {
        setDbRecordCreateTime(System.currentTimeMillis());
    }

    public String getName() {
        return getTargetId();
    }

    public void setName(String name) {
        setTargetId(name);
    }

    public long getDbRecordCreateTime() {
        return timestamp;
    }

    public void setDbRecordCreateTime(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return getRedirectType();
    }

    public void setStatus(int status) {
        setRedirectType(status);
    }

    public boolean getIsShow() {
        return deleted;
    }

    public void setIsShow(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean getIsCollapse() {
        return synced;
    }

    public void setIsCollapse(boolean synced) {
        this.synced = synced;
    }

    public int getRedirectType() {
        return status;
    }

    public void setRedirectType(int status) {
        this.status = status;
    }

    public String getTargetId() {
        return name;
    }

    public void setTargetId(String name) {
        this.name = name;
    }
}
