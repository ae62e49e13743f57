package io.realm;

/**
 * Accessors for each column, implemented by az. Getter and setter names differ: itemId is read by
 * c() and written by f(String), while f() reads createDate.
 */
public interface AaCommRealmPhoneBookRealmProxyInterface {

    // itemId
    public String c();
    public void f(String value);

    // dbRecordCreateTime
    public long d();
    public void a(long value);

    // updateDate
    public Double e();
    public void c(Double value);

    // createDate
    public Double f();
    public void d(Double value);

    // name
    public String g();
    public void g(String value);

    // url
    public String h();
    public void h(String value);

    // phoneNo
    public String i();
    public void i(String value);

    // companyDomain
    public String j();
    public void j(String value);

    // description
    public String k();
    public void k(String value);

    // sortName
    public String l();
    public void l(String value);

}
