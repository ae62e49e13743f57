/*
 * Stores a quiz custom field as a Realm object with a title, a due date, a status, an integer
 * position and a creation time in epoch milliseconds. Public getters and setters call the
 * realmGet$/realmSet$ accessors, and on a plain instance those read or write the private fields,
 * so a proxy that overrides them sees those calls. getResult is a second reader of the position
 * column.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizCustomFieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model.
 */
public class RealmTrainingQuizCustomField extends RealmObject implements RealmTrainingQuizCustomFieldRealmProxyInterface {

    private String title;
    private String dueDate;
    private String status;
    /**
     * Read back by both getPosition and getResult, so setPosition(3) makes each of them return 3.
     */
    private int position;
    private long createdAt;

    /**
     * The proxy context is injected first, then createdAt is stamped through realmSet$createdAt(long).
     */
    public RealmTrainingQuizCustomField() {
        // On a plain new instance this check is false, so context injection runs only for a proxy
        // subclass.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public int getPosition() { return realmGet$position(); }
    public void setPosition(int position) { realmSet$position(position); }

    public void setDueDate(String dueDate) { realmSet$dueDate(dueDate); }

    public void setStatus(String status) { realmSet$status(status); }

    public void setTitle(String title) { realmSet$title(title); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public void realmSet$position(int position) { this.position = position; }
    @Override public String realmGet$title() { return title; }
    @Override public int realmGet$position() { return position; }
    @Override public void realmSet$title(String title) { this.title = title; }
    @Override public String realmGet$dueDate() { return dueDate; }
    @Override public void realmSet$dueDate(String dueDate) { this.dueDate = dueDate; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String status) { this.status = status; }

    // Columns under the names their callers use.
    public int getResult() { return realmGet$position(); }
}
