package io.realm;

/**
 * Accessors for the three stored fields, shared by the model and its proxy.
 */
public interface RealmWorkflowStagePicRoleRealmProxyInterface {
    // dbRecordCreateTime setter
    public void realmSet$attTimestamp(long value);
    // dbRecordCreateTime getter
    public long realmGet$attTimestamp();
    // roleId getter
    public String realmGet$attLabel();
    // roleId setter
    public void realmSet$attLabel(String value);
    // stageId getter
    public String realmGet$attUrl();
    // stageId setter
    public void realmSet$attUrl(String value);
}
