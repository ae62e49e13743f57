/*
 * Stores nine fields as one Realm object and implements two proxy interfaces. The constructor
 * stamps createdAt in milliseconds. Public getters and setters route through realmGet$/realmSet$,
 * while the WorkflowCustomFieldProxyInterface accessors at the end read and write the same fields
 * under other names. For example, getName() returns slug while getName3() returns name, so the two
 * must not be mixed up when reading a value back.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowCustomFieldRealmProxyInterface;

public class RealmWorkflowCustomField extends RealmObject implements RealmWorkflowCustomFieldRealmProxyInterface, io.realm.WorkflowCustomFieldProxyInterface {
    private String slug;
    private String name;
    private String code;
    private String label;
    private int size;
    private int sortOrder;
    private int count;
    private String hint;
    private long createdAt; // in ms

    public RealmWorkflowCustomField() {
        realmSet$createdAt(System.currentTimeMillis());
    }

    /**
     * Returns name, which setName4 and setDetail write; getName() returns slug instead.
     */
    public String getName3() {
        return realmGet$name();
    }

    public void setName4(String name) {
        // A String argument picks realmSet$name(String), so this writes name, which getName3 reads back
        // through realmGet$name().
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * Gives the same int as getFieldIndex(), since both read count.
     */
    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    /**
     * Gives the same int as getFieldType(), since both read size.
     */
    public int getSize() {
        return realmGet$size();
    }

    public void setSize(int size) {
        realmSet$size(size);
    }

    /**
     * Gives the same int as getIsNullable(), since both read sortOrder.
     */
    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int order) {
        // An int argument picks realmSet$sortOrder(int) and writes sortOrder, not name.
        realmSet$sortOrder(order);
    }

    public String getSlug(){
        return realmGet$slug();
    }

    public void setSlug(String slug){
        realmSet$slug(slug);
    }

    /**
     * label has no plain getter; realmGet$label() and getStageId() read it back.
     */
    public void setLabel(String label){
        realmSet$label(label);
    }

    /**
     * realmGet$hint() and getTypeId() read this value back.
     */
    public void setHint(String hint){
        realmSet$hint(hint);
    }

    @Override
    public void realmSet$createdAt(long time) {
        this.createdAt = time;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$size(int size) {
        this.size = size;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Returns createdAt in milliseconds, though realmSet$code(String) writes code.
     */
    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$hint(String hint) {
        this.hint = hint;
    }

    @Override
    public int realmGet$size() {
        return size;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$hint() {
        return hint;
    }

    // Accessors of WorkflowCustomFieldProxyInterface, the interface its proxy WorkflowCustomFieldRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getDetail() { return name; }
    @Override public void setDetail(String value) { this.name = value; }
    @Override public String getFieldId() { return code; }
    @Override public void setFieldId(String value) { this.code = value; }
    @Override public int getFieldIndex() { return count; }
    @Override public void setFieldIndex(int value) { this.count = value; }
    @Override public int getFieldType() { return size; }
    @Override public void setFieldType(int value) { this.size = value; }
    @Override public int getIsNullable() { return sortOrder; }
    @Override public void setIsNullable(int value) { this.sortOrder = value; }
    /**
     * Returns slug, the same value getSlug() gives; the name field is reached through getName3()
     * or getDetail().
     */
    @Override public String getName() { return slug; }
    @Override public void setName(String value) { this.slug = value; }
    @Override public String getStageId() { return label; }
    @Override public void setStageId(String value) { this.label = value; }
    @Override public String getTypeId() { return hint; }
    @Override public void setTypeId(String value) { this.hint = value; }
}
