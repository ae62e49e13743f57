package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate;

/**
 * Getters and setters alternate by position, except that p() and t() come together and are
 * followed by the two String setters m() and n().
 */
public interface RealmWorkflowTypeRealmProxyInterface {

    long h();
    void a(long value);
    String i();
    void h(String value);
    String j();
    void i(String value);
    String k();
    void j(String value);
    String l();
    void k(String value);
    String m();
    void l(String value);
    int n();
    void c(int value);
    int o();
    void d(int value);
    RealmWorkflowTeamTemplate q();
    void b(RealmWorkflowTeamTemplate value);
    RealmList<RealmWorkflowStage> r();
    void a(RealmList<RealmWorkflowStage> value);
    RealmList<RealmWorkflowCustomField> s();
    void b(RealmList<RealmWorkflowCustomField> value);
    String p();
    String t();
    void m(String value);
    void n(String value);
    RealmList<String> u();
    void c(RealmList<String> value);
}
