package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingCourseMaterialUserStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. b() reads createdAt, b(double) writes rating, b(int) writes role and b(String)
 * writes displayName.
 */
public class RealmTrainingCourseMaterialUserStatus extends RealmObject implements RealmTrainingCourseMaterialUserStatusRealmProxyInterface {

    private double rating;
    private int role;
    private String displayName;
    private String bio;
    private long createdAt;

    public RealmTrainingCourseMaterialUserStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setBio(String bio) { c(bio); }

    public void setRating(double rating) { b(rating); }

    /**
     * For example, b(4) stores role 4, while b(4.0) would store rating 4.0.
     */
    public void setRole(int role) { b(role); }

    // Accessors of the generated Realm proxy interface
    @Override public String a() { return displayName; }
    @Override public void a(long t) { this.createdAt = t; }
    @Override public long b() { return createdAt; }
    @Override public void b(double rating) { this.rating = rating; }
    @Override public void b(int role) { this.role = role; }
    @Override public void b(String displayName) { this.displayName = displayName; }
    @Override public int c() { return role; }
    @Override public void c(String bio) { this.bio = bio; }
    @Override public double d() { return rating; }
    @Override public String e() { return bio; }
}
