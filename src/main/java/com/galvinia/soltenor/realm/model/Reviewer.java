package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Same fields as Author, but with an updatable timestamp. It serves as a Section's owner and is
 * deleted from the Realm by Section.clearChildren.
 */
public class Reviewer extends RealmObject {
    private long setupTimestamp;
    
    private String setupName;
    
    private String setupEmail;
    
    private String setupPic;

    private String setupPhone;

    /**
     * setupTimestamp defaults to construction time. The name, email, avatar and phone setters
     * leave it unchanged.
     */
    public Reviewer() {
        setupTimestamp = System.currentTimeMillis();
    }

    public  void setName(String setupName){
        updateName(setupName);
    }

    public  void setEmail(String setupEmail){
        updateEmail(setupEmail);
    }

    public void setAvatarUrl(String setupPic){
        updateAvatarUrl(setupPic);
    }

    public void setPhone(String setupPhone){
        updatePhone(setupPhone);
    }


    public long getTimestamp() {
        return setupTimestamp;
    }

    public void updateTimestamp(long setupTimestamp) {
        this.setupTimestamp = setupTimestamp;
    }

    public String getName() {
        return setupName;
    }

    public void updateName(String setupName) {
        this.setupName = setupName;
    }

    public String getEmail() {
        return setupEmail;
    }

    public void updateEmail(String setupEmail) {
        this.setupEmail = setupEmail;
    }

    public String getAvatarUrl() {
        return setupPic;
    }

    public void updateAvatarUrl(String setupPic) {
        this.setupPic = setupPic;
    }

    public String getPhone() {
        return setupPhone;
    }

    public void updatePhone(String setupPhone) {
        this.setupPhone = setupPhone;
    }
}
