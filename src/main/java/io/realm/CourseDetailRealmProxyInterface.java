package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial;

/**
 * Accessors for the eight RealmTrainingCourseDetail fields. Every RealmTrainingCourseDetail passed to the copy and
 * insert helpers is cast to this type.
 */
public interface CourseDetailRealmProxyInterface {
    public void setDbRecordCreateTime(long value);
    public double getCreateDate();
    public String getCourseId();
    public void setUpdateDate(double value);
    public long getDbRecordCreateTime();
    public double getUpdateDate();
    public RealmList<RealmTrainingCourseDetailMaterial> getMaterials();
    public String getDescription();
    public void setMaterials(RealmList<RealmTrainingCourseDetailMaterial> value);
    public void setDescription(String value);
    public String getName();
    public void setName(String value);
    public void setCourseId(String value);
    public int getStatus();
    public void setStatus(int value);
    public void setCreateDate(double value);
}
