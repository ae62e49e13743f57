package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseDetail.
 */
public interface RealmTrainingCourseDetailRealmProxyInterface {
    void a(long t);
    void a(RealmList tasks);
    void b(int priority);
    String c();
    void c(double weight);
    void c(String title);
    long d();
    void d(double estimate);
    void d(String label);
    double e();
    void e(String note);
    String f();
    String g();
    int h();
    double i();
    RealmList j();
}
