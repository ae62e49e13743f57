/*
 * Holds the record that a course material's owner link points to, as a Realm object with a rating,
 * role, display name, bio and creation timestamp. The constructor injects the proxy context when
 * the instance is a managed proxy, then stamps createdAt with epoch milliseconds.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingCourseMaterialUserStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model.
 */
public class RealmTrainingCourseMaterialUserStatus extends RealmObject implements RealmTrainingCourseMaterialUserStatusRealmProxyInterface {

    private double rating;
    private int role;
    /**
     * displayName has no domain accessor; only realmGet$displayName() and
     * realmSet$displayName(String) reach it.
     */
    private String displayName;
    private String bio;
    private long createdAt;

    public RealmTrainingCourseMaterialUserStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setBio(String bio) { realmSet$bio(bio); }

    /**
     * rating and role take any value; no range is checked.
     */
    public void setRating(double rating) { realmSet$rating(rating); }

    public void setRole(int role) { realmSet$role(role); }

    // Accessors of the generated Realm proxy interface
    @Override public String realmGet$displayName() { return displayName; }
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public void realmSet$rating(double rating) { this.rating = rating; }
    @Override public void realmSet$role(int role) { this.role = role; }
    @Override public void realmSet$displayName(String displayName) { this.displayName = displayName; }
    @Override public int realmGet$role() { return role; }
    @Override public void realmSet$bio(String bio) { this.bio = bio; }
    @Override public double realmGet$rating() { return rating; }
    @Override public String realmGet$bio() { return bio; }
}
