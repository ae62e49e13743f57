package io.realm;

/**
 * The copy routines cast plain RealmWorkflowCustomField instances to this type, so the model class must
 * implement it as well.
 */
public interface WorkflowCustomFieldProxyInterface {
    void setDbRecordCreateTime(long value);

    void setFieldIndex(int value);

    void setFieldType(int value);

    void setDetail(String value);

    void setIsNullable(int value);

    long getDbRecordCreateTime();

    void setFieldId(String value);

    String getDetail();

    void setName(String value);

    String getFieldId();

    void setStageId(String value);

    int getFieldIndex();

    void setTypeId(String value);

    int getFieldType();

    int getIsNullable();

    String getName();

    String getStageId();

    String getTypeId();
}
