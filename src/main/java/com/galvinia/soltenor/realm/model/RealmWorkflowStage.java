/*
 * Holds one workflow stage as a Realm object. It keeps a creation timestamp, a title, a sort
 * order, a description, a color value, an icon and an owner string, plus a list of pic roles and a
 * list of custom fields. Public setters call an update method, which calls the proxy-interface
 * setter that writes the field. Most getters read back through a Value getter and then the
 * interface getter. The constructor stamps the time, and clearChildren removes the objects of both
 * lists from the Realm.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Setter names differ from fields: setSortOrder writes pageOrder, setColorValue pageAccent,
 * setDescription pageSummary, setIcon pageHeading and setOwner pageBadge. Each getX returns the
 * same field as getXValue.
 */
public class RealmWorkflowStage extends RealmObject implements io.realm.WorkflowStageRealmProxyInterface {
    /**
     * Milliseconds since the epoch from System.currentTimeMillis by default; updateTimestamp can
     * store any long, and getTimestamp reads it back.
     */
    private long pageTimestamp;
    private String pageTitle;

    private int pageOrder;

    private String pageSummary;
    private int pageAccent;
    private String pageHeading;

    private String pageBadge;

    /**
     * The constructor leaves it null until updateAttachments sets it; getAttachments and
     * getAttachmentsValue both read it through getStagePicRoles.
     */
    private RealmList<RealmWorkflowStagePicRole> pageAttachments;

    /**
     * Same pattern as the attachments: the constructor leaves it null until updateTasks, and
     * getTasks and getTasksValue read it through getCustomFields.
     */
    private RealmList<RealmWorkflowCustomField> pageTasks;

    /**
     * pageTimestamp defaults to construction time, and only updateTimestamp changes it.
     */
    public RealmWorkflowStage() {
        setDbRecordCreateTime(System.currentTimeMillis());
    }

    /**
     * Deletes attachments and tasks but does not descend into them. Section.clearChildren calls
     * this for each page before deleting the pages, because the lists can't be reached after that.
     * Needs a write transaction.
     */
    public void clearChildren(){
        // deleteAllFromRealm removes each listed object from the Realm itself, not only from this
        // list, so any other list that holds the same object loses it too.
        getAttachmentsValue().deleteAllFromRealm();
        getTasksValue().deleteAllFromRealm();
    }

    public  String getTitle(){
        return getTitleValue();
    }

    public  void setTitle(String pageTitle){
        updateTitle(pageTitle);
    }

    public  void setSortOrder(int pageOrder){
        updateSortOrder(pageOrder);
    }

    public  int getSortOrder(){
        return getSortOrderValue();
    }


    public void setDescription(String pageSummary){
        updateDescription(pageSummary);
    }

    public void setColorValue(int pageAccent){
        updateColorValue(pageAccent);
    }

    public String getDescription(){
        return getDescriptionValue();
    }

    public void setIcon(String pageHeading){
        updateIcon(pageHeading);
    }

    /**
     * pageBadge is a plain string here, not a link to a Reviewer.
     */
    public void setOwner(String pageBadge){
        updateOwner(pageBadge);
    }

    public  String getIcon(){
        return getIconValue();
    }


    public RealmList<RealmWorkflowStagePicRole> getAttachments() {
        return getAttachmentsValue();
    }

    public RealmList<RealmWorkflowCustomField> getTasks() {
        return getTasksValue();
    }

    /**
     * Replaces the time stamped in the constructor; setDbRecordCreateTime is the only other writer
     * of pageTimestamp.
     */
    public void updateTimestamp(long pageTimestamp) {
        setDbRecordCreateTime(pageTimestamp);
    }

    public void updateAttachments(RealmList<RealmWorkflowStagePicRole> pageAttachments) {
        setStagePicRoles(pageAttachments);
    }

    public void updateTasks(RealmList<RealmWorkflowCustomField> pageTasks) {
        setCustomFields(pageTasks);
    }

    /**
     * Writes pageOrder through setOrder, e.g. setSortOrder(3) then getSortOrder() gives 3; any
     * int, negatives included, is stored unchanged.
     */
    public void updateSortOrder(int pageOrder) {
        setOrder(pageOrder);
    }

    public void updateColorValue(int pageAccent) {
        setPicNotify(pageAccent);
    }

    public void updateTitle(String pageTitle) {
        setName(pageTitle);
    }

    public void updateDescription(String pageSummary) {
        setPicMethod(pageSummary);
    }

    public void updateIcon(String pageHeading) {
        setStageId(pageHeading);
    }

    /**
     * Stores the string as given in pageBadge through setTypeId; getOwner reads it back directly,
     * with no getOwnerValue step.
     */
    public void updateOwner(String pageBadge) {
        setTypeId(pageBadge);
    }

    public long getTimestamp() {
        return getDbRecordCreateTime();
    }

    public String getTitleValue() {
        return getName();
    }

    public int getSortOrderValue() {
        return getOrder();
    }

    public String getDescriptionValue() {
        return getPicMethod();
    }

    /**
     * Unlike most getters here, this reads pageAccent straight through getPicNotify, with no
     * separate wrapper in between.
     */
    public int getColorValue() {
        return getPicNotify();
    }

    public String getIconValue() {
        return getStageId();
    }

    public String getOwner() {
        return getTypeId();
    }

    public RealmList<RealmWorkflowStagePicRole> getAttachmentsValue() {
        return getStagePicRoles();
    }

    public RealmList<RealmWorkflowCustomField> getTasksValue() {
        return getCustomFields();
    }

    // Accessors of WorkflowStageRealmProxyInterface, the interface its proxy WorkflowStageRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return pageTimestamp; }
    /**
     * These write the field directly with no checks, so null strings, empty strings and any int or
     * long are stored exactly as passed.
     */
    @Override public void setDbRecordCreateTime(long value) { this.pageTimestamp = value; }
    @Override public String getName() { return pageTitle; }
    @Override public void setName(String value) { this.pageTitle = value; }
    @Override public int getOrder() { return pageOrder; }
    @Override public void setOrder(int value) { this.pageOrder = value; }
    @Override public String getPicMethod() { return pageSummary; }
    @Override public void setPicMethod(String value) { this.pageSummary = value; }
    @Override public int getPicNotify() { return pageAccent; }
    @Override public void setPicNotify(int value) { this.pageAccent = value; }
    @Override public String getStageId() { return pageHeading; }
    @Override public void setStageId(String value) { this.pageHeading = value; }
    @Override public String getTypeId() { return pageBadge; }
    @Override public void setTypeId(String value) { this.pageBadge = value; }
    @Override public RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> getStagePicRoles() { return pageAttachments; }
    @Override public void setStagePicRoles(RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowStagePicRole> value) { this.pageAttachments = value; }
    @Override public RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> getCustomFields() { return pageTasks; }
    @Override public void setCustomFields(RealmList<com.galvinia.soltenor.realm.model.RealmWorkflowCustomField> value) { this.pageTasks = value; }
}
