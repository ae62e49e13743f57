package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizCustomFieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. d() reads position but d(String) writes title; b() reads createdAt but b(int)
 * writes position.
 */
public class RealmTrainingQuizCustomField extends RealmObject implements RealmTrainingQuizCustomFieldRealmProxyInterface {

    private String title;
    private String dueDate;
    private String status;
    private int position;
    private long createdAt;

    /**
     * The proxy context is injected first, then createdAt is stamped through a(long).
     */
    public RealmTrainingQuizCustomField() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public int getPosition() { return d(); }
    public void setPosition(int position) { b(position); }

    public void setDueDate(String dueDate) { e(dueDate); }

    public void setStatus(String status) { f(status); }

    public void setTitle(String title) { d(title); }

    // Accessors of the generated Realm proxy interface
    @Override public void a(long t) { this.createdAt = t; }
    @Override public long b() { return createdAt; }
    @Override public void b(int position) { this.position = position; }
    @Override public String c() { return title; }
    @Override public int d() { return position; }
    @Override public void d(String title) { this.title = title; }
    @Override public String e() { return dueDate; }
    @Override public void e(String dueDate) { this.dueDate = dueDate; }
    @Override public String f() { return status; }
    @Override public void f(String status) { this.status = status; }

    // Columns under the names their callers use.
    public int getResult() { return d(); }
}
