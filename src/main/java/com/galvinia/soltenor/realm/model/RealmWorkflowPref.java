package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Root of the note tree. getSections and getFolders return the formTypeOptions and teamOptions
 * lists. clearChildren empties both lists but keeps the RealmWorkflowPref itself.
 */
public class RealmWorkflowPref extends RealmObject implements io.realm.WorkflowPrefRealmProxyInterface {
    private String prefVersion;

    private long dbRecordCreateTime;

    private RealmList<RealmWorkflowType> formTypeOptions;

    private RealmList<RealmWorkflowTeam> teamOptions;

    public RealmWorkflowPref() {
        setDbRecordCreateTime(System.currentTimeMillis());
    }

    /**
     * Needs a managed object inside a write transaction. Children are emptied first because once
     * deleteAllFromRealm runs, the deleted objects can no longer be read to reach their own lists.
     */
    public void clearChildren(){
        for (RealmWorkflowType section : getSections()){
            section.clearChildren();
        }
        getSections().deleteAllFromRealm();

        for (RealmWorkflowTeam folder : getFolders()){
            folder.clearEntries();
        }
        getFolders().deleteAllFromRealm();
    }

    public RealmList<RealmWorkflowType> getSections() {
        return getFormTypeOptions();
    }

    public RealmList<RealmWorkflowTeam> getFolders() {
        return getTeamOptions();
    }

    public long getDbRecordCreateTime() {
        return dbRecordCreateTime;
    }

    public void setDbRecordCreateTime(long dbRecordCreateTime) {
        this.dbRecordCreateTime = dbRecordCreateTime;
    }

    public void setFormTypeOptions(RealmList<RealmWorkflowType> formTypeOptions) {
        this.formTypeOptions = formTypeOptions;
    }

    public void setPrefVersion(String prefVersion) {
        this.prefVersion = prefVersion;
    }

    public void setTeamOptions(RealmList<RealmWorkflowTeam> teamOptions) {
        this.teamOptions = teamOptions;
    }

    public String getPrefVersion() {
        return prefVersion;
    }

    public RealmList<RealmWorkflowType> getFormTypeOptions() {
        return formTypeOptions;
    }

    public RealmList<RealmWorkflowTeam> getTeamOptions() {
        return teamOptions;
    }

    // Accessors of WorkflowPrefRealmProxyInterface, the interface its proxy WorkflowPrefRealmProxy overrides; each reads or writes the field in the same place.

    // Columns under the names their callers use.
    public RealmList<RealmWorkflowType> getTemplates() { return getFormTypeOptions(); }
}
