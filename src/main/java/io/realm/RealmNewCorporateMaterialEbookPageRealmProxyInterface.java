package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmNewCorporateMaterialEbookPage.
 */
public interface RealmNewCorporateMaterialEbookPageRealmProxyInterface {
    void a(long t);
    void a(RealmList items);
    void b(int count);
    void b(String title);
    void c(double budget);
    void c(String owner);
    String d();
    void d(double progress);
    long e();
    double f();
    double g();
    String h();
    int i();
    RealmList j();
}
