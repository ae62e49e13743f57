package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.am;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a user profile. The named getters and setters only delegate to the realmGet$/realmSet$
 * overrides below, so a value stored through either path is the same field.
 */
public class AaCommRealmAccPage extends RealmObject implements am, io.realm.AaCommRealmAccPageRealmProxyInterface {

    private String avatar;
    private String name;
    private String email;
    private String phone;
    private String address;
    private int level;
    private long createdAt;

    public AaCommRealmAccPage() {
        // The proxy check runs first so that a Realm-generated subclass has its object context
        // before the timestamp write below goes through an accessor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // createdAt is set to epoch milliseconds on every construction. No named setter exists for
        // it; only realmSet$createdAt(long) writes it.
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public String getName() { return realmGet$name(); }
    public void setName(String name) { realmSet$name(name); }

    public String getEmail() { return realmGet$email(); }
    public void setEmail(String email) { realmSet$email(email); }

    public String getPhone() { return realmGet$phone(); }
    public void setPhone(String phone) { realmSet$phone(phone); }

    public void setAddress(String address) { realmSet$address(address); }

    public void setLevel(int level) { realmSet$level(level); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public void realmSet$level(int level) { this.level = level; }
    @Override public String realmGet$avatar() { return avatar; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public void realmSet$avatar(String avatar) { this.avatar = avatar; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String name) { this.name = name; }
    @Override public String realmGet$email() { return email; }
    @Override public void realmSet$email(String email) { this.email = email; }
    @Override public String realmGet$phone() { return phone; }
    @Override public void realmSet$phone(String phone) { this.phone = phone; }
    @Override public String realmGet$address() { return address; }
    @Override public void realmSet$address(String address) { this.address = address; }
    @Override public int realmGet$level() { return level; }


    // Columns under the names their callers use.
    public String getName2() { return getName(); }
    public void setName2(String value) { setName(value); }

    // Accessors of AaCommRealmAccPageRealmProxyInterface, the interface its proxy AaCommRealmAccPageRealmProxy overrides; each reads or writes the field in the same place.
    @Override public String getItemId() { return avatar; }
    @Override public void setItemId(String value) { this.avatar = value; }
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getUrl() { return email; }
    @Override public void setUrl(String value) { this.email = value; }
    @Override public String getImageId() { return phone; }
    @Override public void setImageId(String value) { this.phone = value; }
    @Override public String getCompanyDomain() { return address; }
    @Override public void setCompanyDomain(String value) { this.address = value; }
    @Override public int getOrder() { return level; }
    @Override public void setOrder(int value) { this.level = value; }
}
