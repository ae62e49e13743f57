package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;

/**
 * Each getter is followed by its setter, but the names do not match, so pair them by position.
 */
public interface RealmWorkflowStageRealmProxyInterface {

    long h();
    void a(long value);
    String i();
    void e(String value);
    String k();
    void f(String value);
    String m();
    void g(String value);
    String n();
    void h(String value);
    int j();
    void c(int value);
    int l();
    void d(int value);
    RealmList<RealmWorkflowCustomField> p();
    void b(RealmList<RealmWorkflowCustomField> value);
    RealmList<RealmWorkflowStagePicRole> o();
    void a(RealmList<RealmWorkflowStagePicRole> value);
}
