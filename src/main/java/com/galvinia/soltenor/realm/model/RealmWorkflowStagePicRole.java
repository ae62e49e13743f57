package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Has no lists or links of its own, so deleting it from a RealmWorkflowStage's list removes it fully. getLabel
 * returns the same value as getLabelValue.
 */
public class RealmWorkflowStagePicRole extends RealmObject implements io.realm.RealmWorkflowStagePicRoleRealmProxyInterface {
    private long attTimestamp;
    private String attLabel;

    private String attUrl;

    /**
     * attTimestamp is construction time unless updateTimestamp overrides it.
     */
    public RealmWorkflowStagePicRole() {
        a(System.currentTimeMillis());
    }

    public String getLabel(){
        return getLabelValue();
    }

    public void setLabel(String attLabel){
        updateLabel(attLabel);
    }

    public void setUrl(String attUrl){
        updateUrl(attUrl);
    }

    public void updateTimestamp(long attTimestamp) {
        a(attTimestamp);
    }

    public long getTimestamp() {
        return b();
    }

    public String getLabelValue() {
        return c();
    }

    public void updateLabel(String attLabel) {
        c(attLabel);
    }

    public void updateUrl(String attUrl) {
        d(attUrl);
    }

    public String getUrl() {
        return d();
    }

    // Accessors of ec, the interface its proxy eb overrides; each reads or writes the field in the same place.
    @Override public long b() { return attTimestamp; }
    @Override public void a(long value) { this.attTimestamp = value; }
    @Override public String c() { return attLabel; }
    @Override public void c(String value) { this.attLabel = value; }
    @Override public String d() { return attUrl; }
    @Override public void d(String value) { this.attUrl = value; }

    // Column accessors under the names their callers use.
    public String getRoleId() { return c(); }
    public void setRoleId(String value) { c(value); }
    public void setStageId(String value) { d(value); }
}
