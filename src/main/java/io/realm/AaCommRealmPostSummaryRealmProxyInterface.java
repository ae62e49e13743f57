package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage;

/**
 * f and i through l each take several parameter types. For those names, passing a null literal is
 * ambiguous and needs a cast. g and h also take int, which cannot be null, so null goes to their
 * String overloads.
 */
public interface AaCommRealmPostSummaryRealmProxyInterface {

    Double A();

    int B();

    String C();

    RealmList<AaCommRealmString> D();

    RealmList<String> E();

    int F();

    int G();

    RealmList<AaCommRealmPostSummaryLinkage> H();

    int I();

    String J();

    int K();

    Double L();

    Double M();

    Double N();

    Double O();

    Integer P();

    String Q();

    String R();

    String S();

    void a(long value);

    void b(Integer value);

    void d(RealmList<AaCommRealmString> value);

    void e(RealmList<String> value);

    void f(RealmList<AaCommRealmPostSummaryLinkage> value);

    void f(String value);

    void g(int value);

    void g(String value);

    void h(int value);

    void h(String value);

    void i(int value);

    void i(Double value);

    void i(String value);

    void j(int value);

    void j(Double value);

    void j(String value);

    void k(int value);

    void k(Double value);

    void k(String value);

    void l(int value);

    void l(Double value);

    void l(String value);

    void m(Double value);

    void n(Double value);

    void o(Double value);

    void p(Double value);

    String t();

    long u();

    Double v();

    Double w();

    int x();

    String y();

    Double z();
}
