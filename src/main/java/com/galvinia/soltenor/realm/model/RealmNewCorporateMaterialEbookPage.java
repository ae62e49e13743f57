package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmNewCorporateMaterialEbookPageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. The named accessors delegate to the overrides below, where one letter can reach
 * different fields depending on the argument type.
 */
public class RealmNewCorporateMaterialEbookPage extends RealmObject implements RealmNewCorporateMaterialEbookPageRealmProxyInterface {

    private String title;
    private double budget;
    private double progress;
    private String owner;
    private int count;
    private RealmList<RealmNewCorporateMaterialEbookAudioTrack> items;
    private long createdAt;

    /**
     * The constructor injects the proxy context before the timestamp write, then stamps createdAt
     * with epoch milliseconds.
     */
    public RealmNewCorporateMaterialEbookPage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public String getTitle() { return d(); }

    public void setBudget(double budget) { c(budget); }

    public void setProgress(double progress) { d(progress); }

    public String getOwner() { return h(); }

    public void setOwner(String owner) { c(owner); }

    public void setCount(int count) { b(count); }

    /**
     * items is not initialised in the constructor, so on a plain instance this returns null until
     * a list is assigned through a(RealmList).
     */
    public RealmList<RealmNewCorporateMaterialEbookAudioTrack> getItems() { return j(); }

    // Accessors of the generated Realm proxy interface
    @Override public void a(long t) { this.createdAt = t; }
    /**
     * The raw RealmList parameter means the compiler does not check that the elements are Item.
     */
    @Override public void a(RealmList items) { this.items = items; }
    @Override public void b(int count) { this.count = count; }
    @Override public void b(String title) { this.title = title; }
    @Override public void c(double budget) { this.budget = budget; }
    @Override public void c(String owner) { this.owner = owner; }
    @Override public String d() { return title; }
    @Override public void d(double progress) { this.progress = progress; }
    @Override public long e() { return createdAt; }
    @Override public double f() { return budget; }
    @Override public double g() { return progress; }
    @Override public String h() { return owner; }
    @Override public int i() { return count; }
    @Override public RealmList j() { return items; }
}
