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
        a(System.currentTimeMillis());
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
        return a();
    }

    public void updateLastUpdated(long displayLastUpdated) {
        a(displayLastUpdated);
    }

    public String getName() {
        return b();
    }

    public void updateName(String displayName) {
        e(displayName);
    }

    public String getEmail() {
        return c();
    }

    public void updateEmail(String emailAddress) {
        f(emailAddress);
    }

    public String getAvatarUrl() {
        return d();
    }

    public void updateAvatarUrl(String profileImageUrl) {
        g(profileImageUrl);
    }

    public String getPhone() {
        return e();
    }

    public void updatePhone(String phoneNumber) {
        h(phoneNumber);
    }

    // Accessors of ea, the interface its proxy dz overrides; each reads or writes the field in the same place.
    @Override public long a() { return displayLastUpdated; }
    @Override public void a(long value) { this.displayLastUpdated = value; }
    @Override public String b() { return displayName; }
    @Override public void e(String value) { this.displayName = value; }
    @Override public String c() { return emailAddress; }
    @Override public void f(String value) { this.emailAddress = value; }
    @Override public String d() { return profileImageUrl; }
    @Override public void g(String value) { this.profileImageUrl = value; }
    @Override public String e() { return phoneNumber; }
    @Override public void h(String value) { this.phoneNumber = value; }

    // Column accessors under the names their callers use.
    public void setDescription(String value) { e(value); }
    public void setRoleId(String value) { g(value); }
    public void setTemplateId(String value) { h(value); }
}
