package io.realm;

/**
 * Accessors for the eleven columns as db implements them. Setter names do not follow getter names;
 * f() pairs with a(long), and g() pairs with i(String).
 */
public interface RealmTrainingQuizFieldRealmProxyInterface {
    public long f();
    public void a(long value);
    public String g();
    public void i(String value);
    public String h();
    public void j(String value);
    public String i();
    public void k(String value);
    public String j();
    public void l(String value);
    public int k();
    public void c(int value);
    public int l();
    public void d(int value);
    public String m();
    public void m(String value);
    public String n();
    public void n(String value);
    public String o();
    public void o(String value);
    public String p();
    public void p(String value);
}
