/*
 * Holds a training course list entry as a Realm object with a name, budget, location, memo, rank,
 * progress ratio and creation timestamp. The constructor injects the proxy context, then stamps
 * createdAt with epoch milliseconds. Every domain accessor calls the matching realmGet$/realmSet$
 * method, so on a managed object the proxy's overrides decide what is read and written.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingCourseListItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model.
 */
public class RealmTrainingCourseListItem extends RealmObject implements RealmTrainingCourseListItemRealmProxyInterface {

    /**
     * name has a getter but no domain setter; only realmSet$name(String) writes it.
     */
    private String name;
    /**
     * budget, location, rank and progressRatio have domain setters only; their values come back
     * through the realmGet$ methods.
     */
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
        // A plain new instance is not a RealmObjectProxy and skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // createdAt has no domain getter; realmGet$createdAt() reads it.
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public String getName() { return realmGet$name(); }

    public void setBudget(double budget) { realmSet$budget(budget); }

    public void setLocation(String location) { realmSet$location(location); }

    public String getMemo() { return realmGet$memo(); }

    public void setMemo(String memo) { realmSet$memo(memo); }

    public void setRank(int rank) { realmSet$rank(rank); }

    /**
     * The ratio is stored unchecked.
     */
    public void setProgressRatio(double progressRatio) { realmSet$progressRatio(progressRatio); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public void realmSet$rank(int rank) { this.rank = rank; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$budget(double budget) { this.budget = budget; }
    @Override public void realmSet$name(String name) { this.name = name; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public void realmSet$progressRatio(double progressRatio) { this.progressRatio = progressRatio; }
    @Override public void realmSet$location(String location) { this.location = location; }
    @Override public double realmGet$budget() { return budget; }
    @Override public void realmSet$memo(String memo) { this.memo = memo; }
    @Override public String realmGet$location() { return location; }
    @Override public String realmGet$memo() { return memo; }
    @Override public int realmGet$rank() { return rank; }
    @Override public double realmGet$progressRatio() { return progressRatio; }
}
