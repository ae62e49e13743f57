package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowFormStagePicRealmProxyInterface;

/**
 * Unlike the other records, each letter's getter and setter share a field: d is name, e is code
 * and f is label. c() reads the createdAt set by a(long).
 */
public class RealmWorkflowFormStagePic extends RealmObject implements RealmWorkflowFormStagePicRealmProxyInterface {
    private String name;
    private String code;
    private String label;
    private long createdAt;

    public RealmWorkflowFormStagePic() {
        a(System.currentTimeMillis());
    }

    public String getName() {
        return d();
    }

    public void setName(String name) {
        d(name);
    }

    public String getCode() {
        return e();
    }

    public void setCode(String code) {
        e(code);
    }

    public void setLabel(String label){
        f(label);
    }

    @Override
    public void a(long time) {
        this.createdAt = time;
    }

    @Override
    public long c() {
        return this.createdAt;
    }

    @Override
    public String d() {
        return name;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public String e() {
        return this.code;
    }

    @Override
    public void e(String code) {
        this.code = code;
    }

    @Override
    public String f() {
        return this.label;
    }

    @Override
    public void f(String label) {
        this.label = label;
    }

    // Accessors of du, the interface its proxy dt overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getStageId() { return name; }
    @Override public void setStageId(String value) { this.name = value; }
    @Override public String getUserId() { return code; }
    @Override public void setUserId(String value) { this.code = value; }
    @Override public String getFormId() { return label; }
    @Override public void setFormId(String value) { this.label = value; }
}
