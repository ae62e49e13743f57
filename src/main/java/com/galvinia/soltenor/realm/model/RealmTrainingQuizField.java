/*
 * Stores a quiz field record as a Realm object holding a name, email, phone, role, address, city,
 * country, age, years of experience, a biography and a creation time in epoch milliseconds. Domain
 * getters and setters forward to the realmGet$/realmSet$ accessors, which on a plain instance read
 * or write the matching private field, so a proxy overriding them sees those calls. getDetail,
 * getFieldId, getAnswer and setName3 are second names over the email, role, biography and name
 * columns. The constructor injects the proxy context before it stamps createdAt.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizFieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model.
 */
public class RealmTrainingQuizField extends RealmObject implements RealmTrainingQuizFieldRealmProxyInterface {

    /**
     * Written by setName, setName3 and realmSet$name; realmGet$name is its only reader.
     */
    private String name;
    private String email;
    private String phone;
    private String role;
    private int yearsExperience;
    private String address;
    /**
     * city and country have domain setters but are read only through realmGet$city and
     * realmGet$country.
     */
    private String city;
    private String country;
    private int age;
    private String biography;
    /**
     * Stamped in the constructor; realmGet$createdAt returns it and realmSet$createdAt can replace
     * it.
     */
    private long createdAt;

    /**
     * The proxy context is injected before createdAt is stamped through realmSet$createdAt(long).
     */
    public RealmTrainingQuizField() {
        // False on a plain new instance, so only a proxy subclass has its context injected before
        // the stamp below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setName(String name) { realmSet$name(name); }

    /**
     * getDetail returns this same email value.
     */
    public String getEmail() { return realmGet$email(); }
    public void setEmail(String email) { realmSet$email(email); }

    /**
     * The phone getter uses realmGet$phone(), while the setter goes through realmSet$phone(String).
     */
    public String getPhone() { return realmGet$phone(); }

    /**
     * age and yearsExperience use realmSet$age(int) and realmSet$yearsExperience(int) and are stored unchecked.
     */
    public void setAge(int age) { realmSet$age(age); }

    public void setYearsExperience(int yearsExperience) { realmSet$yearsExperience(yearsExperience); }

    /**
     * getFieldId reads the same role value, so setRole("lead") makes both return "lead".
     */
    public String getRole() { return realmGet$role(); }

    public void setPhone(String phone) { realmSet$phone(phone); }

    public String getAddress() { return realmGet$address(); }

    public void setRole(String role) { realmSet$role(role); }

    /**
     * getAnswer returns the same biography value.
     */
    public String getBiography() { return realmGet$biography(); }

    public void setAddress(String address) { realmSet$address(address); }

    public void setCity(String city) { realmSet$city(city); }

    public void setCountry(String country) { realmSet$country(country); }

    public void setBiography(String biography) { realmSet$biography(biography); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public void realmSet$age(int age) { this.age = age; }
    @Override public void realmSet$yearsExperience(int yearsExperience) { this.yearsExperience = yearsExperience; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public String realmGet$name() { return name; }
    @Override public String realmGet$email() { return email; }
    @Override public String realmGet$phone() { return phone; }
    @Override public void realmSet$name(String name) { this.name = name; }
    @Override public String realmGet$role() { return role; }
    @Override public void realmSet$email(String email) { this.email = email; }
    @Override public int realmGet$age() { return age; }
    @Override public void realmSet$phone(String phone) { this.phone = phone; }
    @Override public int realmGet$yearsExperience() { return yearsExperience; }
    @Override public void realmSet$role(String role) { this.role = role; }
    @Override public String realmGet$address() { return address; }
    @Override public void realmSet$address(String address) { this.address = address; }
    @Override public String realmGet$city() { return city; }
    @Override public void realmSet$city(String city) { this.city = city; }
    @Override public String realmGet$country() { return country; }
    @Override public void realmSet$country(String country) { this.country = country; }
    @Override public String realmGet$biography() { return biography; }
    @Override public void realmSet$biography(String biography) { this.biography = biography; }

    // Column accessors under the names their callers use.
    public String getDetail() { return realmGet$email(); }
    /**
     * getDetail above reads email and this reads role, each through its realmGet$ accessor rather
     * than a separate column.
     */
    public String getFieldId() { return realmGet$role(); }

    // Columns under the names their callers use.
    public String getAnswer() { return realmGet$biography(); }
    /**
     * Writes name exactly as setName does, through realmSet$name.
     */
    public void setName3(String value) { realmSet$name(value); }
}
