/*
 * Declares plain getters and setters for a form-like record: strings, an updated time, two
 * doubles, an int level, three booleans, three single links, three model lists and two string
 * lists. Getters and setters are interleaved across different properties, so getRemark sits beside
 * setName. Pair each accessor with its partner by name, not by position.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmWorkflowForm, overridden by its proxy WorkflowFormRealmProxy.
 */
public interface StageRealmInterface {
    java.lang.String getRemark();
    void setName(java.lang.String value);
    long getUpdatedTime();
    void setUpdatedTime(long value);
    java.lang.String getAvatarUrl();
    void setCode(java.lang.String value);
    java.lang.String getColor();
    void setRemark(java.lang.String value);
    java.lang.String getEmail();
    void setAvatarUrl(java.lang.String value);
    double getAmount();
    void setRate(double value);
    java.lang.String getNote();
    void setColor(java.lang.String value);
    int getLevel();
    void setLevel(int value);
    java.lang.String getName();
    void setEmail(java.lang.String value);
    java.lang.String getCode();
    void setDescription(java.lang.String value);
    double getRate();
    void setAmount(double value);
    boolean isEnabled();
    void setEnabled(boolean value);
    boolean isDeleted();
    void setDeleted(boolean value);
    boolean isActive();
    void setActive(boolean value);
    /**
     * The link types go by what the signatures declare: owner holds a RealmWorkflowCreator,
     * priority a RealmWorkflowTeam and status a RealmWorkflowType, not an enum or number.
     */
    com.galvinia.soltenor.realm.model.RealmWorkflowCreator getOwner();
    void setOwner(com.galvinia.soltenor.realm.model.RealmWorkflowCreator value);
    com.galvinia.soltenor.realm.model.RealmWorkflowTeam getPriority();
    void setPriority(com.galvinia.soltenor.realm.model.RealmWorkflowTeam value);
    com.galvinia.soltenor.realm.model.RealmWorkflowType getStatus();
    void setStatus(com.galvinia.soltenor.realm.model.RealmWorkflowType value);
    /**
     * Custom and extra field values are two separate lists sharing one element type.
     */
    RealmList<RealmWorkflowCustomFieldValue> getCustomFieldValues();
    void setCustomFieldValues(RealmList<RealmWorkflowCustomFieldValue> value);
    RealmList<RealmWorkflowCustomFieldValue> getExtraFieldValues();
    void setExtraFieldValues(RealmList<RealmWorkflowCustomFieldValue> value);
    RealmList<RealmWorkflowFormStagePic> getSteps();
    void setSteps(RealmList<RealmWorkflowFormStagePic> value);
    RealmList<String> getTags();
    /**
     * setLabels fills the list that getLabels returns, not the one getTags returns, even though it
     * sits beside getTags.
     */
    void setLabels(RealmList<String> value);
    java.lang.String getDescription();
    void setNote(java.lang.String value);
    RealmList<String> getLabels();
    void setTags(RealmList<String> value);
}
