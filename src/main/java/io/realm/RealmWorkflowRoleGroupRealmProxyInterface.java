package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowRole;

/**
 * Getters and setters share letters but not pairs; c and d each have a double and an int setter,
 * so the argument type picks the overload.
 */
public interface RealmWorkflowRoleGroupRealmProxyInterface {
    public void a(long value);
    public void b(RealmWorkflowRole value);
    public void c(double value);
    public void c(int value);
    public long d();
    public void d(double value);
    public void d(int value);
    public String e();
    public double f();
    public String g();
    public int h();
    public int i();
    public void i(String value);
    public String j();
    public void j(String value);
    public String k();
    public void k(String value);
    public String l();
    public void l(String value);
    public String m();
    public void m(String value);
    public String n();
    public void n(String value);
    public double o();
    public void o(String value);
    public String p();
    public void p(String value);
    public RealmWorkflowRole q();
}
