/*
 * Declares accessors only, with no state or code: getters and setters over String, int, long and
 * double values, plus one list pair and one model-reference pair. Several names appear on one side
 * only; for example, getCreatedTime has no setter and setRecordId has no getter. An implementer
 * therefore cannot assume that each getter has a matching setter.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of Session, overridden by its proxy TrainingQuizDetailProxy.
 */
public interface QuizRealmProxyInterface {
    String getDescription();
    void setDescription(String value);
    long getCreatedTime();
    void setRecordId(long value);
    String getImageUrl();
    void setHint(String value);
    double getPassScore();
    void setWeight(double value);
    String getNote();
    void setImageUrl(String value);
    int getRank();
    void setSortOrder(int value);
    int getStatus();
    void setLevel(int value);
    int getIndex();
    void setAttempts(int value);
    int getPosition();
    void setDuration(int value);
    int getVersion();
    void setRetryLimit(int value);
    String getUnit();
    void setTitle(String value);
    int getCount();
    void setCorrectCount(int value);
    String getReason();
    void setNote(String value);
    int getDifficulty();
    void setRank(int value);
    String getSummary();
    void setFooter(String value);
    String getKind();
    void setTag(String value);
    String getToken();
    void setSubtitle(String value);
    String getTitle();
    void setLabel(String value);
    String getSubtitle();
    void setUnit(String value);
    double getScore();
    void setMinScore(double value);
    /**
     * options is the only list-valued member, and both its getter and its setter use
     * RealmList<String>.
     */
    RealmList<String> getOptions();
    void setOptions(RealmList<String> value);
    /**
     * category is the only member typed as another model class, RealmTrainingQuizUserStatus,
     * written with its full package name.
     */
    com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus getCategory();
    void setCategory(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus value);
    double getWeight();
    void setMaxScore(double value);
    double getMinScore();
    void setAverageScore(double value);
    double getMaxScore();
    void setScore(double value);
    double getAverageScore();
    void setTotalScore(double value);
    int getSortOrder();
    void setStatus(int value);
}
