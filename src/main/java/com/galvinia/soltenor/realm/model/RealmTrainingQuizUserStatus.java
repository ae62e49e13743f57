/*
 * Stores a name, an int count, a double ratio, a note and a creation time as one Realm object, and
 * the constructor stamps createdAt. Count, ratio and note have public setters that go through
 * realmSet$ methods. Name can be set only through realmSet$name. setUserId also writes note, so it
 * and setNote overwrite each other.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizUserStatusRealmProxyInterface;

public class RealmTrainingQuizUserStatus extends RealmObject implements RealmTrainingQuizUserStatusRealmProxyInterface {
    private String name;
    private int count;
    private double ratio;
    private String note;
    private long createdAt;

    public RealmTrainingQuizUserStatus() {
        realmSet$createdAt(System.currentTimeMillis());
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public void setRatio(double ratio) {
        realmSet$ratio(ratio);
    }

    /**
     * Shares the note field with setUserId, so whichever runs last decides what realmGet$note()
     * returns.
     */
    public void setNote(String note) {
        realmSet$note(note);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$ratio(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public double realmGet$ratio() {
        return ratio;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    // Column accessors under the names their callers use.
    public void setUserId(String value) { realmSet$note(value); }
}
