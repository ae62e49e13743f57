/*
 * Declares eleven getter and setter pairs, each named realmGet$ or realmSet$ plus the value's
 * name, with no behavior of its own; code holding this interface type reads and writes every value
 * through these calls rather than through fields.
 */
package io.realm;

/**
 * Accessors for the eleven columns as RealmTrainingQuizFieldRealmProxy implements them.
 */
public interface RealmTrainingQuizFieldRealmProxyInterface {
    /**
     * createdAt is a primitive long, and age and yearsExperience are primitive int, so none can be
     * null; only the eight String accessors can carry null.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public int realmGet$age();
    public void realmSet$age(int value);
    public int realmGet$yearsExperience();
    public void realmSet$yearsExperience(int value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$biography();
    public void realmSet$biography(String value);
}
