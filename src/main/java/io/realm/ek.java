package io.realm;

import com.galvinia.soltenor.realm.model.Page;
import com.galvinia.soltenor.realm.model.CategoryRecord;
import com.galvinia.soltenor.realm.model.Reviewer;

/**
 * Getters and setters alternate by position, except that p() and t() come together and are
 * followed by the two String setters m() and n().
 */
public interface ek {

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
    Reviewer q();
    void b(Reviewer value);
    RealmList<Page> r();
    void a(RealmList<Page> value);
    RealmList<CategoryRecord> s();
    void b(RealmList<CategoryRecord> value);
    String p();
    String t();
    void m(String value);
    void n(String value);
    RealmList<String> u();
    void c(RealmList<String> value);
}
