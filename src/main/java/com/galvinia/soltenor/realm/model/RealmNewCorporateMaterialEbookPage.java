package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmNewCorporateMaterialEbookPageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. The named accessors delegate to the overrides below.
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
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public String getTitle() { return realmGet$title(); }

    public void setBudget(double budget) { realmSet$budget(budget); }

    public void setProgress(double progress) { realmSet$progress(progress); }

    public String getOwner() { return realmGet$owner(); }

    public void setOwner(String owner) { realmSet$owner(owner); }

    public void setCount(int count) { realmSet$count(count); }

    /**
     * items is not initialised in the constructor, so on a plain instance this returns null until
     * a list is assigned through realmSet$items(RealmList).
     */
    public RealmList<RealmNewCorporateMaterialEbookAudioTrack> getItems() { return realmGet$items(); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    /**
     * The raw RealmList parameter means the compiler does not check that the elements are Item.
     */
    @Override public void realmSet$items(RealmList items) { this.items = items; }
    @Override public void realmSet$count(int count) { this.count = count; }
    @Override public void realmSet$title(String title) { this.title = title; }
    @Override public void realmSet$budget(double budget) { this.budget = budget; }
    @Override public void realmSet$owner(String owner) { this.owner = owner; }
    @Override public String realmGet$title() { return title; }
    @Override public void realmSet$progress(double progress) { this.progress = progress; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public double realmGet$budget() { return budget; }
    @Override public double realmGet$progress() { return progress; }
    @Override public String realmGet$owner() { return owner; }
    @Override public int realmGet$count() { return count; }
    @Override public RealmList realmGet$items() { return items; }
}
