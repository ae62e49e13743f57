/*
 * Declares a getter and a matching setter for each field of a training course material, so code
 * can read and write them through this interface type. The Is-prefixed flags are ints rather than
 * booleans, the create, update, quiz and display times are doubles, and the time limit, passing
 * ratio and total mark are typed as String rather than as numbers.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseDetailMaterial, overridden by its proxy TrainingCourseDetailMaterialRealmProxy.
 */
public interface TrainingCourseDetailMaterialRealmInterface {
    String getMaterialId();
    void setMaterialId(String value);
    /**
     * The record creation time is a long, unlike the double create and update dates further down.
     */
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long value);
    String getTimeLimit();
    void setTimeLimit(String value);
    double getCreateDate();
    void setCreateDate(double value);
    double getUpdateDate();
    void setUpdateDate(double value);
    String getName();
    void setName(String value);
    int getIsCompulsory();
    void setIsCompulsory(int value);
    int getMaxAttempt();
    void setMaxAttempt(int value);
    String getDescription();
    void setDescription(String value);
    int getIsShowModelAnswers();
    void setIsShowModelAnswers(int value);
    int getIsShowPastAttempts();
    void setIsShowPastAttempts(int value);
    int getOrder();
    void setOrder(int value);
    String getPassingRatio();
    void setPassingRatio(String value);
    String getTotalMark();
    void setTotalMark(String value);
    String getType();
    void setType(String value);
    String getTypeId();
    void setTypeId(String value);
    String getCourseId();
    void setCourseId(String value);
    /**
     * This pair is the only one typed with another model class; every other pair holds a String or
     * a primitive.
     */
    RealmTrainingCourseMaterialUserStatus getUserStatus();
    void setUserStatus(RealmTrainingCourseMaterialUserStatus value);
    double getQuizStart();
    void setQuizStart(double value);
    double getQuizEnd();
    void setQuizEnd(double value);
    double getDisplayStart();
    void setDisplayStart(double value);
    double getDisplayEnd();
    void setDisplayEnd(double value);
    int getIsAllQuestionsMandatory();
    void setIsAllQuestionsMandatory(int value);
}
