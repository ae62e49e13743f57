package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Setter names differ from fields: setSortOrder writes pageOrder, setColorValue pageAccent,
 * setDescription pageSummary, setIcon pageHeading and setOwner pageBadge. Each getX returns the
 * same field as getXValue.
 */
public class Page extends RealmObject {
    private long pageTimestamp;
    private String pageTitle;

    private int pageOrder;

    private String pageSummary;
    private int pageAccent;
    private String pageHeading;

    private String pageBadge;

    private RealmList<Attachment2> pageAttachments;

    private RealmList<CategoryRecord> pageTasks;

    /**
     * pageTimestamp defaults to construction time, and only updateTimestamp changes it.
     */
    public Page() {
        pageTimestamp = System.currentTimeMillis();
    }

    /**
     * Deletes attachments and tasks but does not descend into them. Section.clearChildren calls
     * this for each page before deleting the pages, because the lists can't be reached after that.
     * Needs a write transaction.
     */
    public void clearChildren(){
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


    public RealmList<Attachment2> getAttachments() {
        return getAttachmentsValue();
    }

    public RealmList<CategoryRecord> getTasks() {
        return getTasksValue();
    }

    public void updateTimestamp(long pageTimestamp) {
        this.pageTimestamp = pageTimestamp;
    }

    public void updateAttachments(RealmList<Attachment2> pageAttachments) {
        this.pageAttachments = pageAttachments;
    }

    public void updateTasks(RealmList<CategoryRecord> pageTasks) {
        this.pageTasks = pageTasks;
    }

    public void updateSortOrder(int pageOrder) {
        this.pageOrder = pageOrder;
    }

    public void updateColorValue(int pageAccent) {
        this.pageAccent = pageAccent;
    }

    public void updateTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void updateDescription(String pageSummary) {
        this.pageSummary = pageSummary;
    }

    public void updateIcon(String pageHeading) {
        this.pageHeading = pageHeading;
    }

    public void updateOwner(String pageBadge) {
        this.pageBadge = pageBadge;
    }

    public long getTimestamp() {
        return pageTimestamp;
    }

    public String getTitleValue() {
        return pageTitle;
    }

    public int getSortOrderValue() {
        return pageOrder;
    }

    public String getDescriptionValue() {
        return pageSummary;
    }

    public int getColorValue() {
        return pageAccent;
    }

    public String getIconValue() {
        return pageHeading;
    }

    public String getOwner() {
        return pageBadge;
    }

    public RealmList<Attachment2> getAttachmentsValue() {
        return pageAttachments;
    }

    public RealmList<CategoryRecord> getTasksValue() {
        return pageTasks;
    }
}
