package io.realm;

/**
 * createDetachedCopy casts a plain RealmWorkflowCustomFieldValue to this type, so the model class must implement
 * it as well as the proxy.
 */
public interface RealmWorkflowCustomFieldValueRealmProxyInterface {
    void setDbRecordCreateTime(long value);

    long getDbRecordCreateTime();

    void setFieldId(String value);

    String getFieldId();

    void setStageId(String value);

    String getStageId();

    void setValue(String value);

    String getValue();

    // The short accessors of RealmWorkflowCustomFieldValue.
    void realmSet$createdAt(long dbTime);
    long realmGet$createdAt();
    void realmSet$key(String key);
    String realmGet$key();
    void realmSet$value(String value);
    String realmGet$value();
    void realmSet$unit(String unit);
    String realmGet$unit();
}
