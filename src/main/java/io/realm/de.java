package io.realm;

/**
 * Getter and setter names here do not pair by letter. i() returns int, while i(int) and i(String)
 * are both setters.
 */
public interface de {
    void a(long value);

    String c();

    void c(double value);

    long d();

    void d(double value);

    String e();

    double f();

    void f(int value);

    double g();

    void g(int value);

    String h();

    void h(int value);

    int i();

    void i(int value);

    void i(String value);

    int j();

    void j(int value);

    void j(String value);

    String k();

    void k(String value);

    int l();

    void l(String value);

    int m();

    void m(String value);

    int n();

    void n(String value);

    String o();

    void o(String value);

    String p();

    void p(String value);

    String q();

    void q(String value);

    String r();

    String s();
}
