/*
 * Stores one stage picture entry in Realm: a name, code and label plus createdAt, stamped with the
 * current time when the object is built. The plain getters and setters go through the realmGet$
 * and realmSet$ accessors, and a second set of interface accessors reaches the same four fields
 * under other names.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowFormStagePicRealmProxyInterface;

public class RealmWorkflowFormStagePic extends RealmObject implements RealmWorkflowFormStagePicRealmProxyInterface {
    private String name;
    private String code;
    private String label;
    private long createdAt;

    /**
     * createdAt comes from the wall clock at construction; only realmSet$createdAt and
     * setDbRecordCreateTime replace it.
     */
    public RealmWorkflowFormStagePic() {
        realmSet$createdAt(System.currentTimeMillis());
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * label has no plain getter; realmGet$label and getFormId read it.
     */
    public void setLabel(String label){
        realmSet$label(label);
    }

    @Override
    public void realmSet$createdAt(long time) {
        this.createdAt = time;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    // Accessors of RealmWorkflowFormStagePicRealmProxyInterface, the interface its proxy RealmWorkflowFormStagePicRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    /**
     * getStageId and setStageId both use name, getUserId and setUserId use code, and getFormId and
     * setFormId use label, so each pair reads back what it writes.
     */
    @Override public String getStageId() { return name; }
    @Override public void setStageId(String value) { this.name = value; }
    @Override public String getUserId() { return code; }
    @Override public void setUserId(String value) { this.code = value; }
    @Override public String getFormId() { return label; }
    @Override public void setFormId(String value) { this.label = value; }
}
