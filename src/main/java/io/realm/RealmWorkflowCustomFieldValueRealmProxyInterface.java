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
    void a(long dbTime);
    long d();
    void d(String key);
    String e();
    void e(String value);
    String f();
    void f(String unit);
    String g();
}
