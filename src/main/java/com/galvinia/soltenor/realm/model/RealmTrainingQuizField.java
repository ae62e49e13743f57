package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizFieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. Through l, a getter's letter and the String setter's letter point to different
 * fields: i() reads phone but i(String) writes name, and j() reads role but j(String) writes
 * email. From m onward they pair up.
 */
public class RealmTrainingQuizField extends RealmObject implements RealmTrainingQuizFieldRealmProxyInterface {

    private String name;
    private String email;
    private String phone;
    private String role;
    private int yearsExperience;
    private String address;
    private String city;
    private String country;
    private int age;
    private String biography;
    private long createdAt;

    /**
     * The proxy context is injected before createdAt is stamped through a(long).
     */
    public RealmTrainingQuizField() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setName(String name) { i(name); }

    public String getEmail() { return h(); }
    public void setEmail(String email) { j(email); }

    /**
     * The phone getter uses i(), while the setter goes through k(String).
     */
    public String getPhone() { return i(); }

    /**
     * age and yearsExperience use c(int) and d(int) and are stored unchecked.
     */
    public void setAge(int age) { c(age); }

    public void setYearsExperience(int yearsExperience) { d(yearsExperience); }

    public String getRole() { return j(); }

    public void setPhone(String phone) { k(phone); }

    public String getAddress() { return m(); }

    public void setRole(String role) { l(role); }

    public String getBiography() { return p(); }

    public void setAddress(String address) { m(address); }

    public void setCity(String city) { n(city); }

    public void setCountry(String country) { o(country); }

    public void setBiography(String biography) { p(biography); }

    // Accessors of the generated Realm proxy interface
    @Override public void a(long t) { this.createdAt = t; }
    @Override public void c(int age) { this.age = age; }
    @Override public void d(int yearsExperience) { this.yearsExperience = yearsExperience; }
    @Override public long f() { return createdAt; }
    @Override public String g() { return name; }
    @Override public String h() { return email; }
    @Override public String i() { return phone; }
    @Override public void i(String name) { this.name = name; }
    @Override public String j() { return role; }
    @Override public void j(String email) { this.email = email; }
    @Override public int k() { return age; }
    @Override public void k(String phone) { this.phone = phone; }
    @Override public int l() { return yearsExperience; }
    @Override public void l(String role) { this.role = role; }
    @Override public String m() { return address; }
    @Override public void m(String address) { this.address = address; }
    @Override public String n() { return city; }
    @Override public void n(String city) { this.city = city; }
    @Override public String o() { return country; }
    @Override public void o(String country) { this.country = country; }
    @Override public String p() { return biography; }
    @Override public void p(String biography) { this.biography = biography; }

    // Column accessors under the names their callers use.
    public String getDetail() { return h(); }
    public String getFieldId() { return j(); }

    // Columns under the names their callers use.
    public String getAnswer() { return p(); }
    public void setName3(String value) { i(value); }
}
