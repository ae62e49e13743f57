package io.realm;

/**
 * copy and insert cast each RealmWorkflowFormStagePic to this, so it must implement it.
 */
public interface RealmWorkflowFormStagePicRealmProxyInterface {

    void setDbRecordCreateTime(long dbRecordCreateTime);

    long getDbRecordCreateTime();

    String getStageId();

    void setStageId(String stageId);

    String getUserId();

    void setUserId(String userId);

    String getFormId();

    void setFormId(String formId);

    // The short accessors of RealmWorkflowFormStagePic.
    void a(long time);
    long c();
    String d();
    void d(String name);
    String e();
    void e(String code);
    String f();
    void f(String label);
}
