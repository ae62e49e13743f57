package com.galvinia.soltenor.realm;

import io.realm.RealmObject;

/**
 * Each accessor pair reads one stored field: getName/getTargetId share name,
 * getStatus/getRedirectType share status, getIsShow reads deleted and getIsCollapse reads synced.
 */
public class AaCommRealmInboxExtra extends RealmObject implements io.realm.AaCommRealmInboxExtraRealmProxyInterface {

    private String name;
    private long timestamp;
    private int status;
    private boolean deleted;
    private boolean synced;

    /**
     * Every new object starts with the current time in milliseconds; call setDbRecordCreateTime to
     * record a different time.
     */
    public AaCommRealmInboxExtra() {
        setDbRecordCreateTime(System.currentTimeMillis());
    }

    public String getName() {
        return getTargetId();
    }

    public void setName(String name) {
        setTargetId(name);
    }

    public long getDbRecordCreateTime() {
        return realmGet$timestamp();
    }

    public void setDbRecordCreateTime(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public int getStatus() {
        return getRedirectType();
    }

    public void setStatus(int status) {
        setRedirectType(status);
    }

    public boolean getIsShow() {
        return realmGet$deleted();
    }

    public void setIsShow(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public boolean getIsCollapse() {
        return realmGet$synced();
    }

    public void setIsCollapse(boolean synced) {
        realmSet$synced(synced);
    }

    public int getRedirectType() {
        return realmGet$status();
    }

    public void setRedirectType(int status) {
        realmSet$status(status);
    }

    public String getTargetId() {
        return realmGet$name();
    }

    public void setTargetId(String name) {
        realmSet$name(name);
    }

    // Accessors of AaCommRealmInboxExtraRealmProxyInterface, the interface its proxy AaCommRealmInboxExtraRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long realmGet$timestamp() { return timestamp; }
    @Override public void realmSet$timestamp(long value) { this.timestamp = value; }
    @Override public boolean realmGet$deleted() { return deleted; }
    @Override public void realmSet$deleted(boolean value) { this.deleted = value; }
    @Override public int realmGet$status() { return status; }
    @Override public void realmSet$status(int value) { this.status = value; }
    @Override public boolean realmGet$synced() { return synced; }
    @Override public void realmSet$synced(boolean value) { this.synced = value; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { this.name = value; }

    // Columns under the names their callers use.
    public String getPostId() { return realmGet$name(); }
    public void setDeleted(boolean value) { realmSet$synced(value); }
    public void setSynced(boolean value) { realmSet$deleted(value); }

    // Columns under the names their callers use.
    public int getActionType() { return realmGet$status(); }
    public String getActionValue() { return realmGet$name(); }
}
