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
    void realmSet$createdAt(long time);
    long realmGet$createdAt();
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$label();
    void realmSet$label(String label);
}
