/*
 * Stores a key, a value, a unit and a creation time as one Realm object, and the constructor
 * stamps createdAt. getKey, getValue2 and getUnit read through realmGet$ methods. The
 * proxy-interface accessors map onto the same fields: getFieldId reads key, getStageId reads value
 * and getValue reads unit. As a result, getValue() and getValue2() return different fields.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowCustomFieldValueRealmProxyInterface;

public class RealmWorkflowCustomFieldValue extends RealmObject implements RealmWorkflowCustomFieldValueRealmProxyInterface {
    private String key;   // Key
    private String value;   // Value
    private String unit;
    /**
     * The constructor sets this from System.currentTimeMillis(), and setDbRecordCreateTime or
     * realmSet$createdAt can replace it.
     */
    private long createdAt; // In ms

    public RealmWorkflowCustomFieldValue() {
        realmSet$createdAt(System.currentTimeMillis());
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Reads the value field; getValue() returns unit rather than this.
     */
    public String getValue2() {
        return realmGet$value();
    }

    public void setValue2(String value) {
        realmSet$value(value);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    @Override
    public void realmSet$createdAt(long dbTime) {
        this.createdAt = dbTime;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    // Accessors of RealmWorkflowCustomFieldValueRealmProxyInterface, the interface its proxy RealmWorkflowCustomFieldValueRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getFieldId() { return key; }
    @Override public void setFieldId(String value) { this.key = value; }
    @Override public String getStageId() { return value; }
    /**
     * this.value is required because the parameter named value shadows the field; without it the
     * assignment would change only the parameter.
     */
    @Override public void setStageId(String value) { this.value = value; }
    @Override public String getValue() { return unit; }
    /**
     * Writes unit even though the method is named setValue, so setUnit and setValue overwrite each
     * other.
     */
    @Override public void setValue(String value) { this.unit = value; }
}
