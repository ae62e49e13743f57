/*
 * Holds one workflow type as a Realm object with text columns, a sort order and a color value. It
 * also holds a link to a RealmWorkflowTeamTemplate owner, a list of RealmWorkflowStage objects, a
 * list of custom fields and a list of string ids. Setters call an update method, which writes one
 * field through a realmSet$ accessor, and getters read it back through realmGet$, some via a Value
 * getter. setDescription also stores a lowercased copy in the label field. clearChildren deletes
 * the owner, each stage's own lists, the stages and the task list from the Realm, reaching the
 * stage lists through RealmWorkflowStage.clearChildren.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * setSortOrder writes setupOrder, setColorValue setupAccent, setDescription setupDetails and
 * setOwner setupOwner. getDescription, getIcon and getSubtitle return the matching Value getters.
 */
public class RealmWorkflowType extends RealmObject implements io.realm.RealmWorkflowTypeRealmProxyInterface {
    /**
     * Milliseconds since the epoch from the constructor unless updateTimestamp replaces it; only
     * getTimestamp reads it.
     */
    private long setupTimestamp;
    
    private String setupName;
    
    /**
     * The description as given; setupIntro holds its lowercased copy when the value is written
     * through setDescription.
     */
    private String setupDetails;
    
    /**
     * setIcon, updateIcon and setTypeId all write this field, and getIcon, getIconValue and getId
     * all read it.
     */
    private String setupIcon;

    /**
     * Written by setCode, updateCode and setTemplateId; read by getCode.
     */
    private String setupCode;

    /**
     * Written by setSlug, updateSlug and setCompanyDomain; read by getSlug.
     */
    private String setupSlug;

    /**
     * Written by setSortOrder, updateSortOrder and setVisibleToMember; e.g. setVisibleToMember(1)
     * then getSortOrder() gives 1.
     */
    private int setupOrder;

    /**
     * Written by setColorValue, updateColorValue and setVisibleInAppMenu, and read back by
     * getColorValue.
     */
    private int setupAccent;

    private String setupSubtitle;

    /**
     * Single link, null until setOwner, updateOwner or setTeamTemplate sets it; clearChildren
     * checks for null before deleting.
     */
    private RealmWorkflowTeamTemplate setupOwner;

    /**
     * Stage list, which the constructor leaves null; getEntries, getEntriesValue, getStages and
     * getPages all read it through realmGet$setupPages.
     */
    private RealmList<RealmWorkflowStage> setupPages;

    /**
     * Custom field list, which the constructor leaves null; getTasks, getTasksValue and
     * getCustomFields read it, and clearChildren deletes its objects last.
     */
    private RealmList<RealmWorkflowCustomField> setupTasks;

    /**
     * Lowercased copy written by setDescription, or any string via setLabel and updateLabel;
     * getLabel reads it.
     */
    private String setupIntro;

    /**
     * String list read by getTags, getTagsValue, getEnabledTeamIds and getTeamIds; updateTags is
     * its only writer here.
     */
    private RealmList<String> setupTags;

    /**
     * Only the timestamp gets a value here; the owner link and all three lists start null.
     */
    public RealmWorkflowType() {
        realmSet$setupTimestamp(System.currentTimeMillis());
    }

    /**
     * Order matters: the owner is deleted and each RealmWorkflowStage's own lists are cleared before the pages
     * go, because deleted objects can't be read. Deleting the owner removes that RealmWorkflowTeamTemplate for
     * every RealmWorkflowType linked to it. Needs a write transaction.
     */
    public void clearChildren() {
        // A type without an owner skips this step; getOwner is read twice, both times through
        // realmGet$setupOwner.
        if (getOwner() != null) {
            getOwner().deleteFromRealm();
        }
        // Each stage deletes its attachment and task objects here, while the stages still exist
        // and can be read.
        for (RealmWorkflowStage page : getEntries()) {
            page.clearChildren();
        }

        // Stages go first, then this type's own task list; both calls remove the objects from the
        // Realm, not just from the lists.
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
        // updateDescription runs first, so setDescription("Q3 Review") leaves getDescription()
        // returning "Q3 Review" and getLabel() returning "q3 review".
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

    /**
     * Only the link changes; a previously linked RealmWorkflowTeamTemplate is not deleted here and
     * stays in the Realm.
     */
    public void setOwner(RealmWorkflowTeamTemplate setupOwner){
        updateOwner(setupOwner);
    }

    /**
     * Returns the RealmWorkflowStage list. getTasks is the separate task list.
     */
    public RealmList<RealmWorkflowStage> getEntries() {
        return getEntriesValue();
    }

    public RealmList<RealmWorkflowCustomField> getTasks() {
        return getTasksValue();
    }

    /**
     * Returns this so calls can be chained.
     */
    public RealmWorkflowType setLabel(String setupIntro){
        updateLabel(setupIntro);
        return this;
    }


    public RealmList<String> getTags() {
        return getTagsValue();
    }

    public void updateTimestamp(long setupTimestamp) {
        realmSet$setupTimestamp(setupTimestamp);
    }

    public void updateEntries(RealmList<RealmWorkflowStage> setupPages) {
        realmSet$setupPages(setupPages);
    }

    public void updateOwner(RealmWorkflowTeamTemplate setupOwner) {
        realmSet$setupOwner(setupOwner);
    }

    public void updateTasks(RealmList<RealmWorkflowCustomField> setupTasks) {
        realmSet$setupTasks(setupTasks);
    }

    public void updateSortOrder(int setupOrder) {
        realmSet$setupOrder(setupOrder);
    }

    public void updateName(String setupName) {
        realmSet$setupName(setupName);
    }

    /**
     * Writes only setupDetails and leaves the label at its old value. setDescription is the call
     * that keeps both in step.
     */
    public void updateDescription(String setupDetails) {
        realmSet$setupDetails(setupDetails);
    }

    public void updateIcon(String setupIcon) {
        realmSet$setupIcon(setupIcon);
    }

    public void updateCode(String setupCode) {
        realmSet$setupCode(setupCode);
    }

    public void updateSlug(String setupSlug) {
        realmSet$setupSlug(setupSlug);
    }

    public void updateSubtitle(String setupSubtitle) {
        realmSet$setupSubtitle(setupSubtitle);
    }

    public void updateColorValue(int setupAccent) {
        realmSet$setupAccent(setupAccent);
    }

    public void updateLabel(String setupIntro) {
        realmSet$setupIntro(setupIntro);
    }

    public void updateTags(RealmList<String> setupTags) {
        realmSet$setupTags(setupTags);
    }

    public long getTimestamp() {
        return realmGet$setupTimestamp();
    }

    public String getName() {
        return realmGet$setupName();
    }

    public String getDescriptionValue() {
        return realmGet$setupDetails();
    }

    public String getIconValue() {
        return realmGet$setupIcon();
    }

    public String getCode() {
        return realmGet$setupCode();
    }

    public String getSlug() {
        return realmGet$setupSlug();
    }

    public int getSortOrder() {
        return realmGet$setupOrder();
    }

    public int getColorValue() {
        return realmGet$setupAccent();
    }

    public String getSubtitleValue() {
        return realmGet$setupSubtitle();
    }

    public RealmWorkflowTeamTemplate getOwner() {
        return realmGet$setupOwner();
    }

    public RealmList<RealmWorkflowStage> getEntriesValue() {
        return realmGet$setupPages();
    }

    public RealmList<RealmWorkflowCustomField> getTasksValue() {
        return realmGet$setupTasks();
    }

    public String getLabel() {
        return realmGet$setupIntro();
    }

    public RealmList<String> getTagsValue() {
        return realmGet$setupTags();
    }

    // Accessors of RealmWorkflowTypeRealmProxyInterface, the interface its proxy RealmWorkflowTypeRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long realmGet$setupTimestamp() { return setupTimestamp; }
    /**
     * Plain field assignments with no checks, so nulls and any number are stored as passed.
     */
    @Override public void realmSet$setupTimestamp(long value) { this.setupTimestamp = value; }
    @Override public String realmGet$setupName() { return setupName; }
    @Override public void realmSet$setupName(String value) { this.setupName = value; }
    @Override public String realmGet$setupDetails() { return setupDetails; }
    @Override public void realmSet$setupDetails(String value) { this.setupDetails = value; }
    @Override public String realmGet$setupIcon() { return setupIcon; }
    @Override public void realmSet$setupIcon(String value) { this.setupIcon = value; }
    @Override public String realmGet$setupCode() { return setupCode; }
    @Override public void realmSet$setupCode(String value) { this.setupCode = value; }
    @Override public String realmGet$setupSlug() { return setupSlug; }
    @Override public void realmSet$setupSlug(String value) { this.setupSlug = value; }
    @Override public int realmGet$setupOrder() { return setupOrder; }
    @Override public void realmSet$setupOrder(int value) { this.setupOrder = value; }
    @Override public int realmGet$setupAccent() { return setupAccent; }
    @Override public void realmSet$setupAccent(int value) { this.setupAccent = value; }
    @Override public String realmGet$setupSubtitle() { return setupSubtitle; }
    @Override public void realmSet$setupSubtitle(String value) { this.setupSubtitle = value; }
    @Override public RealmWorkflowTeamTemplate realmGet$setupOwner() { return setupOwner; }
    @Override public void realmSet$setupOwner(RealmWorkflowTeamTemplate value) { this.setupOwner = value; }
    @Override public RealmList<RealmWorkflowStage> realmGet$setupPages() { return setupPages; }
    @Override public void realmSet$setupPages(RealmList<RealmWorkflowStage> value) { this.setupPages = value; }
    @Override public RealmList<RealmWorkflowCustomField> realmGet$setupTasks() { return setupTasks; }
    @Override public void realmSet$setupTasks(RealmList<RealmWorkflowCustomField> value) { this.setupTasks = value; }
    @Override public String realmGet$setupIntro() { return setupIntro; }
    @Override public void realmSet$setupIntro(String value) { this.setupIntro = value; }
    @Override public RealmList<String> realmGet$setupTags() { return setupTags; }
    @Override public void realmSet$setupTags(RealmList<String> value) { this.setupTags = value; }

    // Column accessors under the names their callers use.
    public RealmList<RealmWorkflowCustomField> getCustomFields() { return realmGet$setupTasks(); }
    public RealmList<String> getEnabledTeamIds() { return realmGet$setupTags(); }
    public RealmList<RealmWorkflowStage> getStages() { return realmGet$setupPages(); }
    /**
     * setCompanyDomain writes setupSlug, which getSlug reads back.
     */
    public void setCompanyDomain(String value) { realmSet$setupSlug(value); }
    /**
     * Writes setupName, the field getName reads.
     */
    public void setFormNoFormat(String value) { realmSet$setupName(value); }
    /**
     * Writes setupSubtitle, which getSubtitle and getSubtitleValue read.
     */
    public void setListFormat(String value) { realmSet$setupSubtitle(value); }
    /**
     * Same write as setOwner, without the updateOwner step.
     */
    public void setTeamTemplate(RealmWorkflowTeamTemplate value) { realmSet$setupOwner(value); }
    /**
     * setTemplateId writes setupCode, which getCode reads back.
     */
    public void setTemplateId(String value) { realmSet$setupCode(value); }
    public void setTypeId(String value) { realmSet$setupIcon(value); }
    public void setVisibleInAppMenu(int value) { realmSet$setupAccent(value); }
    public void setVisibleToMember(int value) { realmSet$setupOrder(value); }

    // Columns under the names their callers use.
    public String getId() { return realmGet$setupIcon(); }
    public RealmList<RealmWorkflowStage> getPages() { return realmGet$setupPages(); }
    public RealmList<String> getTeamIds() { return realmGet$setupTags(); }
}
