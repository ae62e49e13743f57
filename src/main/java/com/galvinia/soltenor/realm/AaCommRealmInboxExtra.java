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
        return r_();
    }

    public void setDbRecordCreateTime(long timestamp) {
        a(timestamp);
    }

    public int getStatus() {
        return getRedirectType();
    }

    public void setStatus(int status) {
        setRedirectType(status);
    }

    public boolean getIsShow() {
        return d();
    }

    public void setIsShow(boolean deleted) {
        c(deleted);
    }

    public boolean getIsCollapse() {
        return f();
    }

    public void setIsCollapse(boolean synced) {
        d(synced);
    }

    public int getRedirectType() {
        return e();
    }

    public void setRedirectType(int status) {
        b(status);
    }

    public String getTargetId() {
        return g();
    }

    public void setTargetId(String name) {
        b(name);
    }

    // Accessors of ak, the interface its proxy aj overrides; each reads or writes the field in the same place.
    @Override public long r_() { return timestamp; }
    @Override public void a(long value) { this.timestamp = value; }
    @Override public boolean d() { return deleted; }
    @Override public void c(boolean value) { this.deleted = value; }
    @Override public int e() { return status; }
    @Override public void b(int value) { this.status = value; }
    @Override public boolean f() { return synced; }
    @Override public void d(boolean value) { this.synced = value; }
    @Override public String g() { return name; }
    @Override public void b(String value) { this.name = value; }

    // Columns under the names their callers use.
    public String getPostId() { return g(); }
    public void setDeleted(boolean value) { d(value); }
    public void setSynced(boolean value) { c(value); }

    // Columns under the names their callers use.
    public int getActionType() { return e(); }
    public String getActionValue() { return g(); }
}
