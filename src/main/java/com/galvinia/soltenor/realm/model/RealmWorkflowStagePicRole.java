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
        realmSet$attTimestamp(System.currentTimeMillis());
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
        realmSet$attTimestamp(attTimestamp);
    }

    public long getTimestamp() {
        return realmGet$attTimestamp();
    }

    public String getLabelValue() {
        return realmGet$attLabel();
    }

    public void updateLabel(String attLabel) {
        realmSet$attLabel(attLabel);
    }

    public void updateUrl(String attUrl) {
        realmSet$attUrl(attUrl);
    }

    public String getUrl() {
        return realmGet$attUrl();
    }

    // Accessors of RealmWorkflowStagePicRoleRealmProxyInterface, the interface its proxy RealmWorkflowStagePicRoleRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long realmGet$attTimestamp() { return attTimestamp; }
    @Override public void realmSet$attTimestamp(long value) { this.attTimestamp = value; }
    @Override public String realmGet$attLabel() { return attLabel; }
    @Override public void realmSet$attLabel(String value) { this.attLabel = value; }
    @Override public String realmGet$attUrl() { return attUrl; }
    @Override public void realmSet$attUrl(String value) { this.attUrl = value; }

    // Column accessors under the names their callers use.
    public String getRoleId() { return realmGet$attLabel(); }
    public void setRoleId(String value) { realmSet$attLabel(value); }
    public void setStageId(String value) { realmSet$attUrl(value); }
}
