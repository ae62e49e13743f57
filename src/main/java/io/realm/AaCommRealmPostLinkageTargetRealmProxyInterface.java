package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;

/**
 * Getter and setter names do not pair by letter: w() and c(RealmList<String>) carry the string
 * list, x() and d(RealmList<AaCommRealmPostMediaAttachment>) the attachment list, and q() with a(long) the only long
 * field.
 */
public interface AaCommRealmPostLinkageTargetRealmProxyInterface {
    public boolean A();

    public String B();

    public int C();

    public String D();

    public Double E();

    public boolean F();

    public Double G();

    public int H();

    public int I();

    public String J();

    public String K();

    public String L();

    public int M();

    public String N();

    public String O();

    public void a(long value);

    public void c(RealmList<String> value);

    public void c(boolean value);

    public void d(RealmList<AaCommRealmPostMediaAttachment> value);

    public void d(boolean value);

    public void e(int value);

    public void f(int value);

    public void g(int value);

    public void g(Double value);

    public void h(int value);

    public void h(Double value);

    public void i(Double value);

    public void j(Double value);

    public void k(Double value);

    public void k(String value);

    public void l(Double value);

    public void l(String value);

    public void m(String value);

    public void n(String value);

    public void o(String value);

    public void p(String value);

    public long q();

    public void q(String value);

    public Double r();

    public void r(String value);

    public Double s();

    public void s(String value);

    public Double t();

    public void t(String value);

    public Double u();

    public String v();

    public RealmList<String> w();

    public RealmList<AaCommRealmPostMediaAttachment> x();

    public String y();

    public String z();
}
