package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface;

/**
 * Each getter letter reads the field set by the preceding letter. d(String) sets key and e() reads
 * it, e(String) sets value and f() reads it, and f(String) sets unit and g() reads it.
 */
public class RealmWorkflowCustomFieldValue extends RealmObject implements RealmWorkflowCustomFieldValueRealmProxyInterface {
    private String key;   // Key
    private String value;   // Value
    private String unit;
    private long createdAt; // In ms

    public RealmWorkflowCustomFieldValue() {
        a(System.currentTimeMillis());
    }

    public String getKey() {
        return e();
    }

    public void setKey(String key) {
        d(key);
    }

    public String getValue2() {
        return f();
    }

    public void setValue2(String value) {
        e(value);
    }

    public String getUnit() {
        return g();
    }

    public void setUnit(String unit) {
        f(unit);
    }

    @Override
    public void a(long dbTime) {
        this.createdAt = dbTime;
    }

    @Override
    public long d() {
        return this.createdAt;
    }

    @Override
    public void d(String key) {
        this.key = key;
    }

    @Override
    public String e() {
        return this.key;
    }

    @Override
    public void e(String value) {
        this.value = value;
    }

    @Override
    public String f() {
        return this.value;
    }

    @Override
    public void f(String unit) {
        this.unit = unit;
    }

    @Override
    public String g() {
        return this.unit;
    }

    // Accessors of dq, the interface its proxy dp overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getFieldId() { return key; }
    @Override public void setFieldId(String value) { this.key = value; }
    @Override public String getStageId() { return value; }
    @Override public void setStageId(String value) { this.value = value; }
    @Override public String getValue() { return unit; }
    @Override public void setValue(String value) { this.unit = value; }
}
