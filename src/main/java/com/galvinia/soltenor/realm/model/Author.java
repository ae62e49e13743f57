package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * The set and update methods write the same fields. None of them changes displayLastUpdated, which
 * keeps its construction time until updateLastUpdated is called.
 */
public class Author extends RealmObject {
    private long displayLastUpdated;
    
    private String displayName;
    
    private String emailAddress;
    private String profileImageUrl;

    private String phoneNumber;

    /**
     * Realm needs this no-arg constructor. The timestamp set here is the time the Java object was
     * made.
     */
    public Author() {
        displayLastUpdated = System.currentTimeMillis();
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
        return displayLastUpdated;
    }

    public void updateLastUpdated(long displayLastUpdated) {
        this.displayLastUpdated = displayLastUpdated;
    }

    public String getName() {
        return displayName;
    }

    public void updateName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return emailAddress;
    }

    public void updateEmail(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getAvatarUrl() {
        return profileImageUrl;
    }

    public void updateAvatarUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getPhone() {
        return phoneNumber;
    }

    public void updatePhone(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
