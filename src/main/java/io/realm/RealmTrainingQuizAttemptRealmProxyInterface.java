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
    public void a(long value);

    public void a(RealmList<RealmTrainingQuizField> courseSectionList);

    public void b(RealmTrainingQuizType summary);

    public void b(RealmList<RealmTrainingQuizCustomField> questions);

    public void c(double value);

    public void d(double value);

    public String e();

    public long f();

    public String g();

    public double h();

    public void h(String value);

    public String i();

    public void i(String value);

    public String j();

    public void j(String value);

    public double k();

    public void k(String value);

    public String l();

    public void l(String value);

    public String m();

    public void m(String value);

    public String n();

    public void n(String value);

    public String o();

    public void o(String value);

    public RealmList<RealmTrainingQuizField> p();

    public RealmList<RealmTrainingQuizCustomField> q();

    public RealmTrainingQuizType r();

    // The accessors cv overrides, one pair for each column.
    String getTitle();
    void setTitle(String value);
    long getRevision();
    void setRevision(long value);
    String getCode();
    void setCode(String value);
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
    RealmList<RealmTrainingQuizField> getSections();
    void setSections(RealmList<RealmTrainingQuizField> value);
    RealmList<RealmTrainingQuizCustomField> getQuestions();
    void setQuestions(RealmList<RealmTrainingQuizCustomField> value);
    RealmTrainingQuizType getSummary();
    void setSummary(RealmTrainingQuizType value);
}
