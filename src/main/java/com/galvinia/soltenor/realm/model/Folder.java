package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Setter names differ from fields: setAmount writes folderValue, setWeight folderScore,
 * setColorValue folderTier, setReference folderKey, setLabel folderIntro and setSummary
 * folderSubtitle. getSlug, getReference and getSummary return the matching Value getters.
 */
public class Folder extends RealmObject {
    private long folderTimestamp;
    private String folderTitle;

    private double folderValue;
    private String folderDetails;

    private int folderOrder;
    private int folderTier;

    private String folderGroup;

    private String folderSlug;

    private String folderCode;

    private String folderKey;
    private double folderScore;



    private String folderIntro;

    private RealmList<Entry> folderItems;

    private String folderSubtitle;

    private String folderTagLine;

    private RealmList<String> folderTags;

    /**
     * folderTimestamp defaults to construction time, and only updateTimestamp changes it.
     */
    public Folder() {
        folderTimestamp =  System.currentTimeMillis();
    }

    /**
     * Each Entry's Author is deleted before the entries, because once deleteAllFromRealm removes
     * an Entry its author link can no longer be read. Runs in the caller's write transaction. An
     * empty list does nothing.
     */
    public void clearEntries(){
        for (Entry entry : getEntries()){
            entry.notifyAuthor();
        }
        getEntries().deleteAllFromRealm();
    }


    public void setTitle(String folderTitle){
        updateTitle(folderTitle);
    }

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

    public void setWeight(double folderScore){
        updateWeight(folderScore);
    }

    public void setColorValue(int folderTier){
        updateColorValue(folderTier);
    }

    /**
     * Also stores a lowercased copy as the tag line, e.g. "Design Team" gives "design team", and
     * null gives "". toLowerCase() uses the default locale, so results can differ by locale.
     */
    public void setCategory(String folderGroup){
        updateCategory(folderGroup);
        setTagLine(folderGroup == null ? "" : folderGroup.toLowerCase());
    }

    public String getSlug(){
        return getSlugValue();
    }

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

    public RealmList<Entry> getEntries() {
        return getEntriesValue();
    }

    public void setLabel(String folderIntro){
        updateLabel(folderIntro);
    }

    public RealmList<String> getTags() {
        return getTagsValue();
    }

    public void setSummary(String folderSubtitle){
        updateSummary(folderSubtitle);
    }

    /**
     * Returns this so calls can be chained.
     */
    public Folder setTagLine(String folderTagLine){
        updateTagLine(folderTagLine);
        return this;
    }

    public void updateTimestamp(long folderTimestamp) {
        this.folderTimestamp = folderTimestamp;
    }

    public void updateEntries(RealmList<Entry> folderItems) {
        this.folderItems = folderItems;
    }

    public void updateTags(RealmList<String> folderTags) {
        this.folderTags = folderTags;
    }

    public void updateAmount(double folderValue) {
        this.folderValue = folderValue;
    }

    public void updateSortOrder(int folderOrder) {
        this.folderOrder = folderOrder;
    }

    public void updateWeight(double folderScore) {
        this.folderScore = folderScore;
    }

    public void updateColorValue(int folderTier) {
        this.folderTier = folderTier;
    }

    public void updateTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public void updateDescription(String folderDetails) {
        this.folderDetails = folderDetails;
    }

    /**
     * Writes only folderGroup and leaves the tag line at its old value. Use setCategory to keep
     * the two in step.
     */
    public void updateCategory(String folderGroup) {
        this.folderGroup = folderGroup;
    }

    public void updateCode(String folderCode) {
        this.folderCode = folderCode;
    }

    public void updateSlug(String folderSlug) {
        this.folderSlug = folderSlug;
    }

    public void updateReference(String folderKey) {
        this.folderKey = folderKey;
    }

    public void updateLabel(String folderIntro) {
        this.folderIntro = folderIntro;
    }

    public void updateSummary(String folderSubtitle) {
        this.folderSubtitle = folderSubtitle;
    }

    public void updateTagLine(String folderTagLine) {
        this.folderTagLine = folderTagLine;
    }

    public long getTimestamp() {
        return folderTimestamp;
    }

    public String getTitle() {
        return folderTitle;
    }

    public double getAmount() {
        return folderValue;
    }

    public String getDescription() {
        return folderDetails;
    }

    public int getSortOrder() {
        return folderOrder;
    }

    public int getColorValue() {
        return folderTier;
    }

    public String getCategoryValue() {
        return folderGroup;
    }

    public String getCode() {
        return folderCode;
    }

    public String getSlugValue() {
        return folderSlug;
    }

    public String getReferenceValue() {
        return folderKey;
    }

    public String getLabel() {
        return folderIntro;
    }

    public double getWeight() {
        return folderScore;
    }

    public String getSummaryValue() {
        return folderSubtitle;
    }

    public RealmList<Entry> getEntriesValue() {
        return folderItems;
    }

    public String getTagLine () {
        return folderTagLine;
    }

    public RealmList<String> getTagsValue() {
        return folderTags;
    }
}
