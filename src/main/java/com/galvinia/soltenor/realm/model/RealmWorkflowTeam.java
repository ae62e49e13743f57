/*
 * Holds one workflow team as a Realm object with a timestamp, text and number columns, a list of
 * role groups and a list of string ids. Public setters call an update method, which calls a
 * proxy-interface setter that writes one field. Getters read the same field back, some through an
 * extra Value getter. setCategory is the one setter that writes two fields: the category and a
 * lowercased copy of it. The realmSet$ accessors delegate to the plain interface accessors, so
 * either name reaches the same field. clearEntries visits every role group before deleting them
 * from the Realm.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Setter names differ from fields: setAmount writes folderValue, setWeight folderScore,
 * setColorValue folderTier, setReference folderKey, setLabel folderIntro and setSummary
 * folderSubtitle. getSlug, getReference and getSummary return the matching Value getters.
 */
public class RealmWorkflowTeam extends RealmObject implements io.realm.RealmWorkflowTeamRealmProxyInterface {
    /**
     * Set from System.currentTimeMillis by the constructor; updateTimestamp and
     * realmSet$dbRecordCreateTime can replace it with any long.
     */
    private long folderTimestamp;
    private String folderTitle;

    /**
     * Written by setAmount and read by getAmount, both through the createDate accessors; it is a
     * double, so setAmount(2.5) reads back as 2.5.
     */
    private double folderValue;
    private String folderDetails;

    /**
     * Stored through the isManager accessors: setSortOrder(4) leads to setIsManager(4), and
     * getSortOrder() then returns 4.
     */
    private int folderOrder;
    private int folderTier;

    /**
     * The category as given, with its original case kept; folderTagLine holds the lowercased copy
     * when the value is set through setCategory.
     */
    private String folderGroup;

    private String folderSlug;

    private String folderCode;

    /**
     * Read by getReference, getReferenceValue and getId, all through getTeamId, so the three
     * return the same string.
     */
    private String folderKey;
    private double folderScore;



    private String folderIntro;

    /**
     * Role group list, which the constructor leaves null until updateEntries sets it; getEntries,
     * getEntriesValue and clearEntries all read it through getRoleGroups.
     */
    private RealmList<RealmWorkflowRoleGroup> folderItems;

    private String folderSubtitle;

    /**
     * Written by setCategory as a lowercased copy of folderGroup, or directly by setTagLine,
     * updateTagLine and realmSet$lowercaseName, which do not touch folderGroup.
     */
    private String folderTagLine;

    /**
     * String list read by getTags, getTagsValue and getTypeIds through getEnabledFormTypeIds; the
     * constructor leaves it null until updateTags sets it.
     */
    private RealmList<String> folderTags;

    /**
     * folderTimestamp defaults to construction time, and only updateTimestamp changes it.
     */
    public RealmWorkflowTeam() {
        // Stamps folderTimestamp through setDbRecordCreateTime; no other field gets a value here,
        // so both lists start null.
        setDbRecordCreateTime(System.currentTimeMillis());
    }

    /**
     * Each RealmWorkflowRoleGroup's RealmWorkflowRole is deleted before the entries, because once deleteAllFromRealm removes
     * an RealmWorkflowRoleGroup its author link can no longer be read. Runs in the caller's write transaction. An
     * empty list does nothing.
     */
    public void clearEntries(){
        // Each entry is visited once, in list order, and all of them are visited before any is
        // deleted.
        for (RealmWorkflowRoleGroup entry : getEntries()){
            entry.notifyAuthor();
        }
        // deleteAllFromRealm removes the role groups from the Realm itself, not only from this
        // list, so other lists that hold them lose them too.
        getEntries().deleteAllFromRealm();
    }


    public void setTitle(String folderTitle){
        updateTitle(folderTitle);
    }

    /**
     * setAmount goes through updateAmount to setCreateDate; any double is stored as passed.
     */
    public void setAmount(double folderValue){
        updateAmount(folderValue);
    }

    public void setSortOrder(int folderOrder){
        updateSortOrder(folderOrder);
    }

    public String getCategory(){
        return getCategoryValue();
    }

    public void setDescription(String folderDetails){
        updateDescription(folderDetails);
    }

    /**
     * setWeight writes folderScore through updateWeight and setUpdateDate; getWeight reads it back
     * via getUpdateDate.
     */
    public void setWeight(double folderScore){
        updateWeight(folderScore);
    }

    /**
     * setColorValue writes folderTier through setIsStore, and getColorValue reads it back with
     * getIsStore; e.g. setColorValue(2) then getColorValue() gives 2.
     */
    public void setColorValue(int folderTier){
        updateColorValue(folderTier);
    }

    /**
     * Also stores a lowercased copy as the tag line, e.g. "Design Team" gives "design team", and
     * null gives "". toLowerCase() uses the default locale, so results can differ by locale.
     */
    public void setCategory(String folderGroup){
        updateCategory(folderGroup);
        // updateCategory runs first, so setCategory("Ops") leaves getCategory() returning "Ops"
        // and getTagLine() returning "ops"; the this returned by setTagLine is not used here.
        setTagLine(folderGroup == null ? "" : folderGroup.toLowerCase());
    }

    public String getSlug(){
        return getSlugValue();
    }

    /**
     * folderCode goes through setTeamCode and is read by getCode; folderSlug is a separate field,
     * written by setSlug through setStoreCode.
     */
    public void setCode(String folderCode) {
        updateCode(folderCode);
    }

    public String getReference(){
        return getReferenceValue();
    }

    public void setSlug(String folderSlug){
        updateSlug(folderSlug);
    }

    public String getSummary(){
        return getSummaryValue();
    }

    public void setReference(String folderKey){
        updateReference(folderKey);
    }

    public RealmList<RealmWorkflowRoleGroup> getEntries() {
        return getEntriesValue();
    }

    /**
     * setLabel stores folderIntro through setTemplateId; getLabel reads it back through
     * getTemplateId.
     */
    public void setLabel(String folderIntro){
        updateLabel(folderIntro);
    }

    public RealmList<String> getTags() {
        return getTagsValue();
    }

    /**
     * setSummary stores folderSubtitle through setUserGroupId, and getSummary and getSummaryValue
     * read it back.
     */
    public void setSummary(String folderSubtitle){
        updateSummary(folderSubtitle);
    }

    /**
     * Returns this so calls can be chained.
     */
    public RealmWorkflowTeam setTagLine(String folderTagLine){
        updateTagLine(folderTagLine);
        return this;
    }

    public void updateTimestamp(long folderTimestamp) {
        setDbRecordCreateTime(folderTimestamp);
    }

    public void updateEntries(RealmList<RealmWorkflowRoleGroup> folderItems) {
        setRoleGroups(folderItems);
    }

    public void updateTags(RealmList<String> folderTags) {
        setEnabledFormTypeIds(folderTags);
    }

    public void updateAmount(double folderValue) {
        setCreateDate(folderValue);
    }

    public void updateSortOrder(int folderOrder) {
        setIsManager(folderOrder);
    }

    public void updateWeight(double folderScore) {
        setUpdateDate(folderScore);
    }

    public void updateColorValue(int folderTier) {
        setIsStore(folderTier);
    }

    public void updateTitle(String folderTitle) {
        setCompanyDomain(folderTitle);
    }

    public void updateDescription(String folderDetails) {
        setExtension(folderDetails);
    }

    /**
     * Writes only folderGroup and leaves the tag line at its old value. Use setCategory to keep
     * the two in step.
     */
    public void updateCategory(String folderGroup) {
        // Writes folderGroup through setName; getCategory and getCategoryValue read it back via
        // getName.
        setName(folderGroup);
    }

    public void updateCode(String folderCode) {
        setTeamCode(folderCode);
    }

    public void updateSlug(String folderSlug) {
        setStoreCode(folderSlug);
    }

    public void updateReference(String folderKey) {
        setTeamId(folderKey);
    }

    public void updateLabel(String folderIntro) {
        setTemplateId(folderIntro);
    }

    public void updateSummary(String folderSubtitle) {
        setUserGroupId(folderSubtitle);
    }

    public void updateTagLine(String folderTagLine) {
        setLowercaseName(folderTagLine);
    }

    public long getTimestamp() {
        return getDbRecordCreateTime();
    }

    public String getTitle() {
        return getCompanyDomain();
    }

    public double getAmount() {
        return getCreateDate();
    }

    public String getDescription() {
        return getExtension();
    }

    public int getSortOrder() {
        return getIsManager();
    }

    public int getColorValue() {
        return getIsStore();
    }

    public String getCategoryValue() {
        return getName();
    }

    public String getCode() {
        return getTeamCode();
    }

    public String getSlugValue() {
        return getStoreCode();
    }

    public String getReferenceValue() {
        return getTeamId();
    }

    public String getLabel() {
        return getTemplateId();
    }

    public double getWeight() {
        return getUpdateDate();
    }

    public String getSummaryValue() {
        return getUserGroupId();
    }

    public RealmList<RealmWorkflowRoleGroup> getEntriesValue() {
        return getRoleGroups();
    }

    /**
     * Returns folderTagLine as last stored, which can differ from a lowercased getCategory() if a
     * single-field writer ran after setCategory.
     */
    public String getTagLine () {
        return getLowercaseName();
    }

    public RealmList<String> getTagsValue() {
        return getEnabledFormTypeIds();
    }

    // Accessors of RealmWorkflowTeamRealmProxyInterface, the interface its proxy RealmWorkflowTeamRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return folderTimestamp; }
    /**
     * Plain field assignments with no checks; null strings and any number are stored as passed.
     */
    @Override public void setDbRecordCreateTime(long value) { this.folderTimestamp = value; }
    @Override public String getCompanyDomain() { return folderTitle; }
    @Override public void setCompanyDomain(String value) { this.folderTitle = value; }
    @Override public double getCreateDate() { return folderValue; }
    @Override public void setCreateDate(double value) { this.folderValue = value; }
    @Override public String getExtension() { return folderDetails; }
    @Override public void setExtension(String value) { this.folderDetails = value; }
    @Override public int getIsManager() { return folderOrder; }
    @Override public void setIsManager(int value) { this.folderOrder = value; }
    @Override public int getIsStore() { return folderTier; }
    @Override public void setIsStore(int value) { this.folderTier = value; }
    @Override public String getName() { return folderGroup; }
    @Override public void setName(String value) { this.folderGroup = value; }
    @Override public String getStoreCode() { return folderSlug; }
    @Override public void setStoreCode(String value) { this.folderSlug = value; }
    @Override public String getTeamCode() { return folderCode; }
    @Override public void setTeamCode(String value) { this.folderCode = value; }
    @Override public String getTeamId() { return folderKey; }
    @Override public void setTeamId(String value) { this.folderKey = value; }
    @Override public String getTemplateId() { return folderIntro; }
    @Override public void setTemplateId(String value) { this.folderIntro = value; }
    @Override public double getUpdateDate() { return folderScore; }
    @Override public void setUpdateDate(double value) { this.folderScore = value; }
    @Override public String getUserGroupId() { return folderSubtitle; }
    @Override public void setUserGroupId(String value) { this.folderSubtitle = value; }
    @Override public RealmList<RealmWorkflowRoleGroup> getRoleGroups() { return folderItems; }
    @Override public void setRoleGroups(RealmList<RealmWorkflowRoleGroup> value) { this.folderItems = value; }
    @Override public String getLowercaseName() { return folderTagLine; }
    @Override public void setLowercaseName(String value) { this.folderTagLine = value; }
    @Override public RealmList<String> getEnabledFormTypeIds() { return folderTags; }
    @Override public void setEnabledFormTypeIds(RealmList<String> value) { this.folderTags = value; }

    // The realmGet$/realmSet$ accessors of RealmWorkflowTeamRealmProxyInterface, one pair for each column in order; each goes through the accessor above.
    @Override public long realmGet$dbRecordCreateTime() { return getDbRecordCreateTime(); }
    /**
     * Each pair here reaches the same field as the matching plain accessor, e.g.
     * realmSet$name("Ops") then getCategory() returns "Ops"; realmSet$name does not update
     * folderTagLine.
     */
    @Override public void realmSet$dbRecordCreateTime(long value) { setDbRecordCreateTime(value); }
    @Override public String realmGet$companyDomain() { return getCompanyDomain(); }
    @Override public void realmSet$companyDomain(String value) { setCompanyDomain(value); }
    @Override public double realmGet$createDate() { return getCreateDate(); }
    @Override public void realmSet$createDate(double value) { setCreateDate(value); }
    @Override public String realmGet$extension() { return getExtension(); }
    @Override public void realmSet$extension(String value) { setExtension(value); }
    @Override public int realmGet$isManager() { return getIsManager(); }
    @Override public void realmSet$isManager(int value) { setIsManager(value); }
    @Override public int realmGet$isStore() { return getIsStore(); }
    @Override public void realmSet$isStore(int value) { setIsStore(value); }
    @Override public String realmGet$name() { return getName(); }
    @Override public void realmSet$name(String value) { setName(value); }
    @Override public String realmGet$storeCode() { return getStoreCode(); }
    @Override public void realmSet$storeCode(String value) { setStoreCode(value); }
    @Override public String realmGet$teamCode() { return getTeamCode(); }
    @Override public void realmSet$teamCode(String value) { setTeamCode(value); }
    @Override public String realmGet$teamId() { return getTeamId(); }
    @Override public void realmSet$teamId(String value) { setTeamId(value); }
    @Override public String realmGet$templateId() { return getTemplateId(); }
    @Override public void realmSet$templateId(String value) { setTemplateId(value); }
    @Override public double realmGet$updateDate() { return getUpdateDate(); }
    @Override public void realmSet$updateDate(double value) { setUpdateDate(value); }
    @Override public String realmGet$userGroupId() { return getUserGroupId(); }
    @Override public void realmSet$userGroupId(String value) { setUserGroupId(value); }
    @Override public RealmList<RealmWorkflowRoleGroup> realmGet$roleGroups() { return getRoleGroups(); }
    @Override public void realmSet$roleGroups(RealmList<RealmWorkflowRoleGroup> value) { setRoleGroups(value); }
    @Override public String realmGet$lowercaseName() { return getLowercaseName(); }
    /**
     * Writes folderTagLine alone, the same field that setTagLine and updateTagLine write.
     */
    @Override public void realmSet$lowercaseName(String value) { setLowercaseName(value); }
    @Override public RealmList<String> realmGet$enabledFormTypeIds() { return getEnabledFormTypeIds(); }
    @Override public void realmSet$enabledFormTypeIds(RealmList<String> value) { setEnabledFormTypeIds(value); }

    // Columns under the names their callers use.
    public String getId() { return getTeamId(); }
    /**
     * Reads folderTags through getEnabledFormTypeIds, as getTags and getTagsValue do.
     */
    public RealmList<String> getTypeIds() { return getEnabledFormTypeIds(); }
}
