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
        a(System.currentTimeMillis());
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
        return a();
    }

    public void updateTimestamp(long setupTimestamp) {
        a(setupTimestamp);
    }

    public String getName() {
        return b();
    }

    public void updateName(String setupName) {
        e(setupName);
    }

    public String getEmail() {
        return c();
    }

    public void updateEmail(String setupEmail) {
        f(setupEmail);
    }

    public String getAvatarUrl() {
        return d();
    }

    public void updateAvatarUrl(String setupPic) {
        g(setupPic);
    }

    public String getPhone() {
        return e();
    }

    public void updatePhone(String setupPhone) {
        h(setupPhone);
    }

    // Accessors of ei, the interface its proxy eh overrides; each reads or writes the field in the same place.
    @Override public long a() { return setupTimestamp; }
    @Override public void a(long value) { this.setupTimestamp = value; }
    @Override public String b() { return setupName; }
    @Override public void e(String value) { this.setupName = value; }
    @Override public String c() { return setupEmail; }
    @Override public void f(String value) { this.setupEmail = value; }
    @Override public String d() { return setupPic; }
    @Override public void g(String value) { this.setupPic = value; }
    @Override public String e() { return setupPhone; }
    @Override public void h(String value) { this.setupPhone = value; }

    // Column accessors under the names their callers use.
    public void setCompanyDomain(String value) { e(value); }
    public void setDescription(String value) { f(value); }
    public void setTemplateId(String value) { h(value); }
}
