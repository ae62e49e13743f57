package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowCreator;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;

/**
 * The methods share names across parameter types, so a call is bound by its argument's static
 * type. Changing a parameter type can silently rebind a call to another overload.
 */
public interface RealmWorkflowFormRealmProxyInterface {
    void a(long value);

    void b(int value);

    /**
     * b(null) does not compile: it matches RealmWorkflowCreator, RealmWorkflowTeam, RealmWorkflowType and
     * RealmList<RealmWorkflowCustomFieldValue> equally. A null argument needs a cast.
     */
    void b(RealmWorkflowCreator value);

    void b(RealmWorkflowTeam value);

    void b(RealmWorkflowType value);

    void b(RealmList<RealmWorkflowCustomFieldValue> value);

    void c(double value);

    void c(RealmList<RealmWorkflowCustomFieldValue> value);

    void d(double value);

    void d(RealmList<RealmWorkflowFormStagePic> value);

    void d(boolean value);

    void e(RealmList<String> value);

    void e(boolean value);

    void f(RealmList<String> value);

    void f(boolean value);

    void h(String value);

    void i(String value);

    void j(String value);

    void k(String value);

    void l(String value);

    void m(String value);

    void n(String value);

    void o(String value);

    String s();

    long t();

    String u();

    String v();

    String w();

    double x();

    String y();

    int z();


    String A();

    String B();

    double C();

    boolean D();

    boolean E();

    boolean F();

    RealmWorkflowCreator G();

    RealmWorkflowTeam H();

    RealmWorkflowType I();

    RealmList<RealmWorkflowCustomFieldValue> J();

    RealmList<RealmWorkflowCustomFieldValue> K();

    RealmList<RealmWorkflowFormStagePic> L();

    RealmList<String> M();

    String N();

    RealmList<String> O();
}
