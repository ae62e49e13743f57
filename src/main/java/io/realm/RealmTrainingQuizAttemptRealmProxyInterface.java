/*
 * Declares an accessor contract for a quiz-attempt record with no bodies. It has
 * realmGet$/realmSet$ methods for eight String, one long and two double properties, two RealmList
 * properties and one RealmTrainingQuizType reference, then plain get/set pairs with the same
 * shapes.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

import com.galvinia.soltenor.realm.model.RealmTrainingQuizField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizType;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField;

/**
 * Realm表映射成类对象的接口数据模型。
 *
 */
public interface RealmTrainingQuizAttemptRealmProxyInterface {

    /**
     * Setters pair with getters by letter only for h to o. The list and RealmTrainingQuizType setters a, b
     * use other letters than their getters p, q and r.
     */
    public void realmSet$createdAt(long value);

    /**
     * The list element type, RealmTrainingQuizField, is the one realmGet$contacts returns, so a
     * list read there can be handed back here.
     */
    public void realmSet$contacts(RealmList<RealmTrainingQuizField> courseSectionList);

    /**
     * A single RealmTrainingQuizType reference, not a list; it pairs with realmGet$settings.
     */
    public void realmSet$settings(RealmTrainingQuizType summary);

    /**
     * The elements are RealmTrainingQuizCustomField, matching realmGet$milestones rather than the
     * contacts list.
     */
    public void realmSet$milestones(RealmList<RealmTrainingQuizCustomField> questions);

    /**
     * budget and rate are the two double properties; every other scalar is a String except
     * createdAt.
     */
    public void realmSet$budget(double value);

    public void realmSet$rate(double value);

    public String realmGet$slug();

    public long realmGet$createdAt();

    public String realmGet$notes();

    public double realmGet$budget();

    public void realmSet$slug(String value);

    public String realmGet$region();

    public void realmSet$notes(String value);

    public String realmGet$timezone();

    public void realmSet$region(String value);

    public double realmGet$rate();

    public void realmSet$timezone(String value);

    public String realmGet$contactEmail();

    public void realmSet$contactEmail(String value);

    public String realmGet$contactPhone();

    public void realmSet$contactPhone(String value);

    public String realmGet$website();

    public void realmSet$website(String value);

    public String realmGet$description();

    public void realmSet$description(String value);

    public RealmList<RealmTrainingQuizField> realmGet$contacts();

    public RealmList<RealmTrainingQuizCustomField> realmGet$milestones();

    public RealmTrainingQuizType realmGet$settings();

    // The accessors RealmTrainingQuizAttemptRealmProxy overrides, one pair for each column.
    String getTitle();
    void setTitle(String value);
    /**
     * revision is the only long among the plain accessors, as createdAt is among the prefixed
     * ones.
     */
    long getRevision();
    void setRevision(long value);
    String getCode();
    void setCode(String value);
    /**
     * weight and rating are the two double properties of the plain set.
     */
    double getWeight();
    void setWeight(double value);
    String getNote();
    void setNote(String value);
    String getLabel();
    void setLabel(String value);
    double getRating();
    void setRating(double value);
    String getSubtitle();
    void setSubtitle(String value);
    String getOwner();
    void setOwner(String value);
    String getCategory();
    void setCategory(String value);
    String getLocale();
    void setLocale(String value);
    /**
     * The element types of sections and questions match those of contacts and milestones.
     */
    RealmList<RealmTrainingQuizField> getSections();
    void setSections(RealmList<RealmTrainingQuizField> value);
    RealmList<RealmTrainingQuizCustomField> getQuestions();
    void setQuestions(RealmList<RealmTrainingQuizCustomField> value);
    /**
     * Same single-reference type as realmGet$settings.
     */
    RealmTrainingQuizType getSummary();
    void setSummary(RealmTrainingQuizType value);
}
