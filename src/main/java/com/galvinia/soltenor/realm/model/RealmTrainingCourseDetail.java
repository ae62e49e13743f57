/*
 * Stores a training course detail as a Realm object with a title, weight, label, note, priority,
 * estimate, a list of materials and a creation timestamp. The constructor injects the proxy
 * context and then stamps createdAt. Two interfaces reach the same eight fields. The domain
 * accessors go through the realmGet$/realmSet$ pairs, while the course-level names of
 * CourseDetailRealmProxyInterface read and write the fields directly. Writing under one name on a
 * plain instance therefore changes what the other name returns.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmTrainingCourseDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model.
 */
public class RealmTrainingCourseDetail extends RealmObject implements RealmTrainingCourseDetailRealmProxyInterface, io.realm.CourseDetailRealmProxyInterface {

    private String title;
    private double weight;
    private String label;
    private String note;
    private int priority;
    private double estimate;
    private RealmList<RealmTrainingCourseDetailMaterial> tasks;
    private long createdAt;

    /**
     * The proxy context is injected before the accessor call that stamps createdAt with epoch
     * milliseconds.
     */
    public RealmTrainingCourseDetail() {
        // A managed subclass instance is a RealmObjectProxy; a plain new
        // RealmTrainingCourseDetail() is not and skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setWeight(double weight) { realmSet$weight(weight); }

    /**
     * label is also the course description, which getDescription() returns.
     */
    public void setLabel(String label) { realmSet$label(label); }

    /**
     * note doubles as the course name, so setName(String) and setNote(String) write the same
     * value.
     */
    public String getNote() { return realmGet$note(); }

    public void setNote(String note) { realmSet$note(note); }

    /**
     * priority is also the status column that setStatus(int) and getStatus() use.
     */
    public void setPriority(int priority) { realmSet$priority(priority); }

    /**
     * estimate is also the update date: setUpdateDate(double) writes it and getUpdateDate() reads
     * it back.
     */
    public void setEstimate(double estimate) { realmSet$estimate(estimate); }

    /**
     * tasks is never set in the constructor, so a plain instance returns null here until
     * realmSet$tasks(RealmList) assigns a list.
     */
    public RealmList<RealmTrainingCourseDetailMaterial> getTasks() { return realmGet$tasks(); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    /**
     * The raw parameter is not type-checked against RealmTrainingCourseDetailMaterial.
     */
    @Override public void realmSet$tasks(RealmList tasks) { this.tasks = tasks; }
    @Override public void realmSet$priority(int priority) { this.priority = priority; }
    @Override public String realmGet$title() { return title; }
    @Override public void realmSet$weight(double weight) { this.weight = weight; }
    @Override public void realmSet$title(String title) { this.title = title; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public void realmSet$estimate(double estimate) { this.estimate = estimate; }
    @Override public void realmSet$label(String label) { this.label = label; }
    @Override public double realmGet$weight() { return weight; }
    @Override public void realmSet$note(String note) { this.note = note; }
    @Override public String realmGet$label() { return label; }
    @Override public String realmGet$note() { return note; }
    @Override public int realmGet$priority() { return priority; }
    @Override public double realmGet$estimate() { return estimate; }
    @Override public RealmList realmGet$tasks() { return tasks; }

    // Accessors of CourseDetailRealmProxyInterface, the interface its proxy CourseDetailRealmProxy overrides; each reads or writes the field in the same place.
    @Override public String getCourseId() { return title; }
    /**
     * These accessors skip realmSet$/realmGet$ and touch the fields themselves, so on a plain
     * instance setCourseId("c1") followed by realmGet$title() returns "c1".
     */
    @Override public void setCourseId(String value) { this.title = value; }
    @Override public long getDbRecordCreateTime() { return createdAt; }
    /**
     * Replaces the constructor's epoch-millisecond stamp; getDbRecordCreateTime() reads the same
     * field as realmGet$createdAt().
     */
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public double getCreateDate() { return weight; }
    /**
     * weight is also the create date; a plain instance given setWeight(2.5) reports
     * getCreateDate() as 2.5.
     */
    @Override public void setCreateDate(double value) { this.weight = value; }
    @Override public String getDescription() { return label; }
    @Override public void setDescription(String value) { this.label = value; }
    @Override public String getName() { return note; }
    @Override public void setName(String value) { this.note = value; }
    @Override public int getStatus() { return priority; }
    @Override public void setStatus(int value) { this.priority = value; }
    @Override public double getUpdateDate() { return estimate; }
    @Override public void setUpdateDate(double value) { this.estimate = value; }
    @Override public RealmList<RealmTrainingCourseDetailMaterial> getMaterials() { return tasks; }
    /**
     * setMaterials and realmSet$tasks write the same list field; getTasks() and getMaterials()
     * return it, null until one of them runs.
     */
    @Override public void setMaterials(RealmList<RealmTrainingCourseDetailMaterial> value) { this.tasks = value; }
}
