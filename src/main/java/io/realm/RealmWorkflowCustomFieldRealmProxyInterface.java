package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmWorkflowCustomField.
 */
public interface RealmWorkflowCustomFieldRealmProxyInterface {
    void a(long time);
    void d(int count);
    void e(int size);
    void f(int sortOrder);
    void f(String name);
    long g();
    void g(String code);
    String h();
    void h(String slug);
    String i();
    void i(String label);
    int j();
    void j(String hint);
    int k();
    int l();
    String m();
    String n();
    String o();
}
