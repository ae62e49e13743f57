package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseListItem.
 */
public interface RealmTrainingCourseListItemRealmProxyInterface {
    void a(long t);
    void b(int rank);
    String c();
    void c(double budget);
    void c(String name);
    long d();
    void d(double progressRatio);
    void d(String location);
    double e();
    void e(String memo);
    String f();
    String g();
    int h();
    double i();
}
