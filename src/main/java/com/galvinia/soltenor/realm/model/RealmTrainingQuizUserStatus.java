package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizUserStatusRealmProxyInterface;

/**
 * b has three overloads: b(int) sets count, b(double) sets ratio and b(String) sets name. A long
 * or float argument widens to b(double), so b(5L) writes ratio, not count.
 */
public class RealmTrainingQuizUserStatus extends RealmObject implements RealmTrainingQuizUserStatusRealmProxyInterface {
    private String name;
    private int count;
    private double ratio;
    private String note;
    private long createdAt;

    public RealmTrainingQuizUserStatus() {
        a(System.currentTimeMillis());
    }

    public void setCount(int count) {
        b(count);
    }

    public void setRatio(double ratio) {
        b(ratio);
    }

    public void setNote(String note) {
        c(note);
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long b() {
        return createdAt;
    }

    @Override
    public void b(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public int c() {
        return count;
    }

    @Override
    public void c(String note) {
        this.note = note;
    }

    @Override
    public double d() {
        return ratio;
    }

    @Override
    public String e() {
        return note;
    }

    // Column accessors under the names their callers use.
    public void setUserId(String value) { c(value); }
}
