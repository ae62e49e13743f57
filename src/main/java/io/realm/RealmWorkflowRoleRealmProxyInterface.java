/*
 * Declares paired getters and setters for one long and four String properties under realm-prefixed
 * names, so any implementing class must supply all ten methods.
 */
package io.realm;

public interface RealmWorkflowRoleRealmProxyInterface {
    // dbRecordCreateTime
    public long realmGet$displayLastUpdated();
    /**
     * Takes a primitive long, so this property cannot be set to null, unlike the four String
     * properties below.
     */
    public void realmSet$displayLastUpdated(long value);
    // description
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    // name
    public String realmGet$emailAddress();
    public void realmSet$emailAddress(String value);
    // roleId
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    // templateId
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
}
