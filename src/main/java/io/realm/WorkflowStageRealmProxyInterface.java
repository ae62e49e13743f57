/*
 * Declares getter and setter pairs for a workflow stage: its name, order, ids and notify setting,
 * plus two list-valued links to other model classes.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmWorkflowStage, overridden by its proxy WorkflowStageRealmProxy.
 */
public interface WorkflowStageRealmProxyInterface {
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long value);
    String getName();
    void setName(String value);
    int getOrder();
    void setOrder(int value);
    String getPicMethod();
    void setPicMethod(String value);
    int getPicNotify();
    void setPicNotify(int value);
    String getStageId();
    void setStageId(String value);
    String getTypeId();
    void setTypeId(String value);
    /**
     * Both list accessors take and return RealmList, the Realm library's list type for linked
     * objects, not a plain java.util.List.
     */
    RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> getStagePicRoles();
    void setStagePicRoles(RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> value);
    RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> getCustomFields();
    void setCustomFields(RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> value);
}
