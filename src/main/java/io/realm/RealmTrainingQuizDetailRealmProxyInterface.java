package io.realm;

/**
 * Several setters are overloaded by parameter type: i, j, k and l each take both double and int,
 * and j to l also take String. An int argument selects the int overload, so pass a double
 * explicitly, for example 3.0, to reach the other.
 */
public interface RealmTrainingQuizDetailRealmProxyInterface {
    public String A();
    public String B();
    public double C();
    public RealmList<String> D();
    public com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus E();
    public double F();
    public double G();
    public double H();
    public double I();
    public int J();
    /**
     * a(long) is the only long setter, while k() is the only long getter.
     */
    public void a(long value);
    public void a(RealmList<String> value);
    public void b(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus value);
    public void g(double value);
    public void h(double value);
    public void i(double value);
    public void i(int value);
    public String j();
    public void j(double value);
    public void j(int value);
    public void j(String value);
    public long k();
    public void k(double value);
    public void k(int value);
    public void k(String value);
    public String l();
    public void l(double value);
    public void l(int value);
    public void l(String value);
    public double m();
    public void m(int value);
    public void m(String value);
    public String n();
    public void n(int value);
    public void n(String value);
    public int o();
    public void o(int value);
    public void o(String value);
    public int p();
    public void p(int value);
    public void p(String value);
    public int q();
    public void q(String value);
    public int r();
    public void r(String value);
    public int s();
    public void s(String value);
    public String t();
    public int u();
    public String v();
    public int w();
    public String x();
    public String y();
    public String z();
}
