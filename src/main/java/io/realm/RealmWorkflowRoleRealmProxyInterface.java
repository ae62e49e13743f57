package io.realm;

/**
 * Each getter and its setter use different letters: b() reads description but e(String) writes it.
 */
public interface RealmWorkflowRoleRealmProxyInterface {
    // dbRecordCreateTime
    public long a();
    public void a(long value);
    // description
    public String b();
    public void e(String value);
    // name
    public String c();
    public void f(String value);
    // roleId
    public String d();
    public void g(String value);
    // templateId
    public String e();
    public void h(String value);
}
