package io.realm;

/**
 * Objects passed to RealmWorkflowTeamTemplateRealmProxy's copy methods are cast to this type, so they must implement it.
 */
public interface RealmWorkflowTeamTemplateRealmProxyInterface {

    long realmGet$setupTimestamp();
    void realmSet$setupTimestamp(long value);
    String realmGet$setupName();
    void realmSet$setupName(String value);
    String realmGet$setupEmail();
    void realmSet$setupEmail(String value);
    String realmGet$setupPic();
    void realmSet$setupPic(String value);
    String realmGet$setupPhone();
    void realmSet$setupPhone(String value);
}
