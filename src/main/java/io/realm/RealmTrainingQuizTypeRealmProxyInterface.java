/*
 * Declares accessor methods for the training quiz type model, so any implementing class exposes
 * each field through this interface type. Sixteen realmGet$ getters each have a realmSet$ partner
 * of the same value type. A second set of sixteen get/set pairs follows, and its value types match
 * the realmGet$ list position by position.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

public  interface RealmTrainingQuizTypeRealmProxyInterface {

    /**
     * Only the String getters can return null, because the long, double and int getters return
     * primitives.
     */
    public  long realmGet$createdAt();
    public  String realmGet$title();
    public  double realmGet$width();
    public  double realmGet$height();
    public  String realmGet$color();
    public  int realmGet$rank();
    public  int realmGet$weight();
    public  String realmGet$icon();
    public  int realmGet$level();
    public  int realmGet$sequence();
    public  int realmGet$score();
    public  String realmGet$memo();
    public  String realmGet$remark();
    public  String realmGet$hint();
    public  String realmGet$prefix();
    public  String realmGet$suffix();

    /**
     * These setters are listed in a different order from the getters. Declaration order has no
     * effect in an interface, so implementations are matched by name and signature only.
     */
    public  void realmSet$createdAt(long value);
    public  void realmSet$width(double value);
    public  void realmSet$height(double value);
    public  void realmSet$rank(int value);
    public  void realmSet$weight(int value);
    public void realmSet$level(int value);
    public void realmSet$sequence(int value);
    public void realmSet$title(String value);
    public void realmSet$score(int value);
    public void realmSet$color(String value);
    public void realmSet$icon(String value);
    public void realmSet$memo(String value);
    public void realmSet$remark(String value);
    public void realmSet$hint(String value);
    public void realmSet$prefix(String value);
    public void realmSet$suffix(String value);

    // The accessors RealmTrainingQuizTypeRealmProxy overrides, one pair for each column.
    long getDbRecordCreateTime();
    /**
     * These methods have no public modifier, but like every interface method they are still public
     * and abstract.
     */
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
}
