package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * The set and update methods write the same fields. None of them changes displayLastUpdated, which
 * keeps its construction time until updateLastUpdated is called.
 */
public class RealmWorkflowRole extends RealmObject implements io.realm.RealmWorkflowRoleRealmProxyInterface {
    private long displayLastUpdated;
    
    private String displayName;
    
    private String emailAddress;
    private String profileImageUrl;

    private String phoneNumber;

    /**
     * Realm needs this no-arg constructor. The timestamp set here is the time the Java object was
     * made.
     */
    public RealmWorkflowRole() {
        realmSet$displayLastUpdated(System.currentTimeMillis());
    }

    public  void setName(String name){
        updateName(name);
    }

    public  void setEmail(String emailAddress){
        updateEmail(emailAddress);
    }

    public void setAvatarUrl(String profileImageUrl){
        updateAvatarUrl(profileImageUrl);
    }

    public void setPhone(String phoneNumber){
        updatePhone(phoneNumber);
    }

    public long getLastUpdated() {
        return realmGet$displayLastUpdated();
    }

    public void updateLastUpdated(long displayLastUpdated) {
        realmSet$displayLastUpdated(displayLastUpdated);
    }

    public String getName() {
        return realmGet$displayName();
    }

    public void updateName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getEmail() {
        return realmGet$emailAddress();
    }

    public void updateEmail(String emailAddress) {
        realmSet$emailAddress(emailAddress);
    }

    public String getAvatarUrl() {
        return realmGet$profileImageUrl();
    }

    public void updateAvatarUrl(String profileImageUrl) {
        realmSet$profileImageUrl(profileImageUrl);
    }

    public String getPhone() {
        return realmGet$phoneNumber();
    }

    public void updatePhone(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    // Accessors of RealmWorkflowRoleRealmProxyInterface, the interface its proxy RealmWorkflowRoleRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long realmGet$displayLastUpdated() { return displayLastUpdated; }
    @Override public void realmSet$displayLastUpdated(long value) { this.displayLastUpdated = value; }
    @Override public String realmGet$displayName() { return displayName; }
    @Override public void realmSet$displayName(String value) { this.displayName = value; }
    @Override public String realmGet$emailAddress() { return emailAddress; }
    @Override public void realmSet$emailAddress(String value) { this.emailAddress = value; }
    @Override public String realmGet$profileImageUrl() { return profileImageUrl; }
    @Override public void realmSet$profileImageUrl(String value) { this.profileImageUrl = value; }
    @Override public String realmGet$phoneNumber() { return phoneNumber; }
    @Override public void realmSet$phoneNumber(String value) { this.phoneNumber = value; }

    // Column accessors under the names their callers use.
    public void setDescription(String value) { realmSet$displayName(value); }
    public void setRoleId(String value) { realmSet$profileImageUrl(value); }
    public void setTemplateId(String value) { realmSet$phoneNumber(value); }
}
