package io.realm;

import com.galvinia.soltenor.realm.model.Attachment2;
import com.galvinia.soltenor.realm.model.CategoryRecord;

/**
 * Each getter is followed by its setter, but the names do not match, so pair them by position.
 */
public interface ee {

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
    RealmList<CategoryRecord> p();
    void b(RealmList<CategoryRecord> value);
    RealmList<Attachment2> o();
    void a(RealmList<Attachment2> value);
}
