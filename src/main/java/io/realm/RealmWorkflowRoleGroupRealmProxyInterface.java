/*
 * Declares the realmGet$ and realmSet$ accessors that RealmWorkflowRoleGroupRealmProxy implements
 * and that its copy, insert and detach code calls after casting a RealmWorkflowRoleGroup to this
 * type. There are thirteen scalar getter and setter pairs plus one pair for the RealmWorkflowRole
 * link, and the proxy maps each pair to one column of its row.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowRole;

public interface RealmWorkflowRoleGroupRealmProxyInterface {
    public void realmSet$entryTimestamp(long value);
    public void realmSet$entryAuthor(RealmWorkflowRole value);
    public void realmSet$entryRate(double value);
    public void realmSet$entryVisibility(int value);
    public long realmGet$entryTimestamp();
    public void realmSet$entryRating(double value);
    public void realmSet$entrySize(int value);
    public String realmGet$entryTitle();
    public double realmGet$entryRate();
    public String realmGet$entryUnit();
    public int realmGet$entryVisibility();
    public int realmGet$entrySize();
    public void realmSet$entryTitle(String value);
    public String realmGet$entryType();
    public void realmSet$entryUnit(String value);
    public String realmGet$entryNotes();
    public void realmSet$entryType(String value);
    public String realmGet$entryLocation();
    public void realmSet$entryNotes(String value);
    public String realmGet$entryLabel();
    public void realmSet$entryLocation(String value);
    public String realmGet$entryOrigin();
    public void realmSet$entryLabel(String value);
    public double realmGet$entryRating();
    public void realmSet$entryOrigin(String value);
    public String realmGet$entryMemo();
    public void realmSet$entryMemo(String value);
    public RealmWorkflowRole realmGet$entryAuthor();
}
