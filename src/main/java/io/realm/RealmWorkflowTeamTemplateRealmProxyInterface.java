package io.realm;

/**
 * Objects passed to eh's copy methods are cast to this type, so they must implement it.
 */
public interface RealmWorkflowTeamTemplateRealmProxyInterface {

    long a();
    void a(long value);
    String b();
    void e(String value);
    String c();
    void f(String value);
    String d();
    void g(String value);
    String e();
    void h(String value);
}
