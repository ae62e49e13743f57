package io.realm;

/**
 * Accessors for the three stored fields, shared by the model and its proxy.
 */
public interface RealmWorkflowStagePicRoleRealmProxyInterface {
    // dbRecordCreateTime setter
    public void a(long value);
    // dbRecordCreateTime getter
    public long b();
    // roleId getter
    public String c();
    // roleId setter
    public void c(String value);
    // stageId getter
    public String d();
    // stageId setter
    public void d(String value);
}
