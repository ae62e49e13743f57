package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Same fields as Author, but with an updatable timestamp. It serves as a Section's owner and is
 * deleted from the Realm by Section.clearChildren.
 */
public class RealmWorkflowTeamTemplate extends RealmObject implements io.realm.RealmWorkflowTeamTemplateRealmProxyInterface {
    private long setupTimestamp;
    
    private String setupName;
    
    private String setupEmail;
    
    private String setupPic;

    private String setupPhone;

    /**
     * setupTimestamp defaults to construction time. The name, email, avatar and phone setters
     * leave it unchanged.
     */
    public RealmWorkflowTeamTemplate() {
        realmSet$setupTimestamp(System.currentTimeMillis());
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
        return realmGet$setupTimestamp();
    }

    public void updateTimestamp(long setupTimestamp) {
        realmSet$setupTimestamp(setupTimestamp);
    }

    public String getName() {
        return realmGet$setupName();
    }

    public void updateName(String setupName) {
        realmSet$setupName(setupName);
    }

    public String getEmail() {
        return realmGet$setupEmail();
    }

    public void updateEmail(String setupEmail) {
        realmSet$setupEmail(setupEmail);
    }

    public String getAvatarUrl() {
        return realmGet$setupPic();
    }

    public void updateAvatarUrl(String setupPic) {
        realmSet$setupPic(setupPic);
    }

    public String getPhone() {
        return realmGet$setupPhone();
    }

    public void updatePhone(String setupPhone) {
        realmSet$setupPhone(setupPhone);
    }

    // Accessors of RealmWorkflowTeamTemplateRealmProxyInterface, the interface its proxy RealmWorkflowTeamTemplateRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long realmGet$setupTimestamp() { return setupTimestamp; }
    @Override public void realmSet$setupTimestamp(long value) { this.setupTimestamp = value; }
    @Override public String realmGet$setupName() { return setupName; }
    @Override public void realmSet$setupName(String value) { this.setupName = value; }
    @Override public String realmGet$setupEmail() { return setupEmail; }
    @Override public void realmSet$setupEmail(String value) { this.setupEmail = value; }
    @Override public String realmGet$setupPic() { return setupPic; }
    @Override public void realmSet$setupPic(String value) { this.setupPic = value; }
    @Override public String realmGet$setupPhone() { return setupPhone; }
    @Override public void realmSet$setupPhone(String value) { this.setupPhone = value; }

    // Column accessors under the names their callers use.
    public void setCompanyDomain(String value) { realmSet$setupName(value); }
    public void setDescription(String value) { realmSet$setupEmail(value); }
    public void setTemplateId(String value) { realmSet$setupPhone(value); }
}
