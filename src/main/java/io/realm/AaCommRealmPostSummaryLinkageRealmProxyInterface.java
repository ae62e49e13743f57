package io.realm;

/**
 * d takes both String and Double, so a null argument needs a cast.
 */
public interface AaCommRealmPostSummaryLinkageRealmProxyInterface {
    public void a(long value);
    public void c(Double value);
    public long d();
    public void d(Double value);
    public void d(String value);
    public String e();
    public void e(String value);
    public String f();
    public void f(String value);
    public String g();
    public Double h();
    public Double i();
}
