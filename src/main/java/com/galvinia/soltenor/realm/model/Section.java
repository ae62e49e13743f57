package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * setSortOrder writes setupOrder, setColorValue setupAccent, setDescription setupDetails and
 * setOwner setupOwner. getDescription, getIcon and getSubtitle return the matching Value getters.
 */
public class Section extends RealmObject {
    private long setupTimestamp;
    
    private String setupName;
    
    private String setupDetails;
    
    private String setupIcon;

    private String setupCode;

    private String setupSlug;

    private int setupOrder;

    private int setupAccent;

    private String setupSubtitle;

    private Reviewer setupOwner;

    private RealmList<Page> setupPages;

    private RealmList<CategoryRecord> setupTasks;

    private String setupIntro;

    private RealmList<String> setupTags;

    public Section() {
        setupTimestamp =  System.currentTimeMillis();
    }

    /**
     * Order matters: the owner is deleted and each Page's own lists are cleared before the pages
     * go, because deleted objects can't be read. Deleting the owner removes that Reviewer for
     * every Section linked to it. Needs a write transaction.
     */
    public void clearChildren() {
        if (getOwner() != null) {
            getOwner().deleteFromRealm();
        }
        for (Page page : getEntries()) {
            page.clearChildren();
        }

        getEntries().deleteAllFromRealm();
        getTasksValue().deleteAllFromRealm();
    }

    public  void setName(String setupName){
        updateName(setupName);
    }

    public String getDescription(){
        return getDescriptionValue();
    }


    /**
     * Also stores a lowercased copy as the label, e.g. "Weekly Sync" gives "weekly sync", and null
     * gives "". Lowercasing uses the default locale.
     */
    public void setDescription(String setupDetails){
        updateDescription(setupDetails);
        setLabel(setupDetails == null ? "" : setupDetails.toLowerCase());
    }

    public String getIcon(){
        return getIconValue();
    }

    public void setIcon(String setupIcon){
        updateIcon(setupIcon);
    }

    public void setCode(String setupCode) {
        updateCode(setupCode);
    }

    public void setSlug(String setupSlug){
        updateSlug(setupSlug);
    }

    public void setSortOrder(int order){
        updateSortOrder(order);
    }

    public void setColorValue(int colorValue){
        updateColorValue(colorValue);
    }

    public String getSubtitle() {
        return getSubtitleValue();
    }

    public void setSubtitle(String setupSubtitle){
        updateSubtitle(setupSubtitle);
    }

    public void setOwner(Reviewer setupOwner){
        updateOwner(setupOwner);
    }

    /**
     * Returns the Page list. getTasks is the separate task list.
     */
    public RealmList<Page> getEntries() {
        return getEntriesValue();
    }

    public RealmList<CategoryRecord> getTasks() {
        return getTasksValue();
    }

    /**
     * Returns this so calls can be chained.
     */
    public Section setLabel(String setupIntro){
        updateLabel(setupIntro);
        return this;
    }


    public RealmList<String> getTags() {
        return getTagsValue();
    }

    public void updateTimestamp(long setupTimestamp) {
        this.setupTimestamp = setupTimestamp;
    }

    public void updateEntries(RealmList<Page> setupPages) {
        this.setupPages = setupPages;
    }

    public void updateOwner(Reviewer setupOwner) {
        this.setupOwner = setupOwner;
    }

    public void updateTasks(RealmList<CategoryRecord> setupTasks) {
        this.setupTasks = setupTasks;
    }

    public void updateSortOrder(int setupOrder) {
        this.setupOrder = setupOrder;
    }

    public void updateName(String setupName) {
        this.setupName = setupName;
    }

    /**
     * Writes only setupDetails and leaves the label at its old value. setDescription is the call
     * that keeps both in step.
     */
    public void updateDescription(String setupDetails) {
        this.setupDetails = setupDetails;
    }

    public void updateIcon(String setupIcon) {
        this.setupIcon = setupIcon;
    }

    public void updateCode(String setupCode) {
        this.setupCode = setupCode;
    }

    public void updateSlug(String setupSlug) {
        this.setupSlug = setupSlug;
    }

    public void updateSubtitle(String setupSubtitle) {
        this.setupSubtitle = setupSubtitle;
    }

    public void updateColorValue(int setupAccent) {
        this.setupAccent = setupAccent;
    }

    public void updateLabel(String setupIntro) {
        this.setupIntro = setupIntro;
    }

    public void updateTags(RealmList<String> setupTags) {
        this.setupTags = setupTags;
    }

    public long getTimestamp() {
        return setupTimestamp;
    }

    public String getName() {
        return setupName;
    }

    public String getDescriptionValue() {
        return setupDetails;
    }

    public String getIconValue() {
        return setupIcon;
    }

    public String getCode() {
        return setupCode;
    }

    public String getSlug() {
        return setupSlug;
    }

    public int getSortOrder() {
        return setupOrder;
    }

    public int getColorValue() {
        return setupAccent;
    }

    public String getSubtitleValue() {
        return setupSubtitle;
    }

    public Reviewer getOwner() {
        return setupOwner;
    }

    public RealmList<Page> getEntriesValue() {
        return setupPages;
    }

    public RealmList<CategoryRecord> getTasksValue() {
        return setupTasks;
    }

    public String getLabel() {
        return setupIntro;
    }

    public RealmList<String> getTagsValue() {
        return setupTags;
    }
}
