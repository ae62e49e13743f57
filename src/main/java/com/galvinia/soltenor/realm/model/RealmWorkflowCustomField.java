package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowCustomFieldRealmProxyInterface;

/**
 * Getter and setter letters point at different fields. h() reads name but h(String) sets slug, and
 * f(String) sets name while f(int) sets sortOrder.
 */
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
        a(System.currentTimeMillis());
    }

    public String getName3() {
        return h();
    }

    public void setName4(String name) {
        // A String argument picks f(String), so this writes name, which getName3 reads back
        // through h().
        f(name);
    }

    public String getCode() {
        return i();
    }

    public void setCode(String code) {
        g(code);
    }

    public int getCount() {
        return j();
    }

    public void setCount(int count) {
        d(count);
    }

    public int getSize() {
        return k();
    }

    public void setSize(int size) {
        e(size);
    }

    public int getSortOrder() {
        return l();
    }

    public void setSortOrder(int order) {
        // An int argument picks f(int) and writes sortOrder, not name.
        f(order);
    }

    public String getSlug(){
        return m();
    }

    public void setSlug(String slug){
        h(slug);
    }

    public void setLabel(String label){
        i(label);
    }

    public void setHint(String hint){
        j(hint);
    }

    @Override
    public void a(long time) {
        this.createdAt = time;
    }

    @Override
    public void d(int count) {
        this.count = count;
    }

    @Override
    public void e(int size) {
        this.size = size;
    }

    @Override
    public void f(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void f(String name) {
        this.name = name;
    }

    /**
     * Returns createdAt in milliseconds, though g(String) writes code.
     */
    @Override
    public long g() {
        return createdAt;
    }

    @Override
    public void g(String code) {
        this.code = code;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public void h(String slug) {
        this.slug = slug;
    }

    @Override
    public String i() {
        return code;
    }

    @Override
    public void i(String label) {
        this.label = label;
    }

    @Override
    public int j() {
        return count;
    }

    @Override
    public void j(String hint) {
        this.hint = hint;
    }

    @Override
    public int k() {
        return size;
    }

    @Override
    public int l() {
        return sortOrder;
    }

    @Override
    public String m() {
        return slug;
    }

    @Override
    public String n() {
        return label;
    }

    @Override
    public String o() {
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
    @Override public String getName() { return slug; }
    @Override public void setName(String value) { this.slug = value; }
    @Override public String getStageId() { return label; }
    @Override public void setStageId(String value) { this.label = value; }
    @Override public String getTypeId() { return hint; }
    @Override public void setTypeId(String value) { this.hint = value; }
}
