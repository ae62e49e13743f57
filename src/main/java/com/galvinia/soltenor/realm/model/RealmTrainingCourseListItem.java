package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingCourseListItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. c() reads name, c(double) writes budget and c(String) writes name, so the overload
 * is decided by the argument type.
 */
public class RealmTrainingCourseListItem extends RealmObject implements RealmTrainingCourseListItemRealmProxyInterface {

    private String name;
    private double budget;
    private String location;
    private String memo;
    private int rank;
    private double progressRatio;
    private long createdAt;

    /**
     * The proxy context is injected before the constructor stamps createdAt.
     */
    public RealmTrainingCourseListItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public String getName() { return c(); }

    public void setBudget(double budget) { c(budget); }

    public void setLocation(String location) { d(location); }

    public String getMemo() { return g(); }

    public void setMemo(String memo) { e(memo); }

    public void setRank(int rank) { b(rank); }

    /**
     * This resolves to d(double) because progressRatio is a double; d(String) writes location and
     * d() reads createdAt. The ratio is stored unchecked.
     */
    public void setProgressRatio(double progressRatio) { d(progressRatio); }

    // Accessors of the generated Realm proxy interface
    @Override public void a(long t) { this.createdAt = t; }
    @Override public void b(int rank) { this.rank = rank; }
    @Override public String c() { return name; }
    @Override public void c(double budget) { this.budget = budget; }
    @Override public void c(String name) { this.name = name; }
    @Override public long d() { return createdAt; }
    @Override public void d(double progressRatio) { this.progressRatio = progressRatio; }
    @Override public void d(String location) { this.location = location; }
    @Override public double e() { return budget; }
    @Override public void e(String memo) { this.memo = memo; }
    @Override public String f() { return location; }
    @Override public String g() { return memo; }
    @Override public int h() { return rank; }
    @Override public double i() { return progressRatio; }
}
