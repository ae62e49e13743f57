package io.realm;

/**
 * Several letters pair mismatched types: z() returns double but z(String) takes a String, and f()
 * returns String while its setters take double or int.
 */
public interface RealmWorkflowCreatorRealmProxyInterface {

    String A();
    void A(String value);

    String  B();
    void B(String value);

    void C(String value);
    void D(String value);
    void E(String value);
    void F(String value);
    void G(String value);
    void H(String value);
    void I(String value);
    void J(String value);
    void K(String value);
    void L(String value);

    double z();
    void z(String value);
    String y();
    void y(String value);
    String x();
    void x(String value);
    String w();
    void w(String value);
    String v();
    void v(String value);
    String u();
    void u(String value);

    double r();
    int s();
    String t();
    void t(String value);

    String d();
    void d(double value);

    int m();
    String n();
    String o();
    String p();
    String q();

    double e();
    void e(double value);
    void e(int value);

    String f();
    void f(double value);
    void f(int value);

    int g();
    void g(int value);

    String h();
    void h(int value);

    String i();
    String j();

    String k();
    String l();

    long b();
    void a(long value);

    int c();

}
