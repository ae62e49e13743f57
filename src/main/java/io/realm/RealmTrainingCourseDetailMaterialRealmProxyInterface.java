package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseDetailMaterial.
 */
public interface RealmTrainingCourseDetailMaterialRealmProxyInterface {
    void a(long t);
    void b(RealmTrainingCourseMaterialUserStatus owner);
    String c();
    long d();
    String e();
    double f();
    double g();
    void g(double hours);
    void g(int sortOrder);
    String h();
    void h(double cost);
    void h(int priority);
    int i();
    void i(double estimateLow);
    void i(int progress);
    void i(String title);
    int j();
    void j(double estimateHigh);
    void j(int reminderDays);
    void j(String notes);
    String k();
    void k(double actualHours);
    void k(int reviewCount);
    void k(String status);
    int l();
    void l(double score);
    void l(int revision);
    void l(String tag);
    int m();
    void m(String color);
    int n();
    void n(String location);
    String o();
    void o(String category);
    String p();
    void p(String url);
    String q();
    void q(String imagePath);
    String r();
    String s();
    RealmTrainingCourseMaterialUserStatus t();
    double u();
    double v();
    double w();
    double x();
    int y();
}
