package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmAccPage.
 */
public interface am {
    void a(long t);
    void b(int level);
    String d();
    long e();
    void e(String avatar);
    String f();
    void f(String name);
    String g();
    void g(String email);
    String h();
    void h(String phone);
    String i();
    void i(String address);
    int j();
}
