/*
 * Stores one role group entry in Realm: a creation timestamp, string, int and double columns, and
 * a link to a RealmWorkflowRole. Each public setter hands its value to an update method, which
 * writes the field through realmSet$, and each getter reads through realmGet$. A further set of
 * column accessors writes the same fields under the names their callers use. The only action
 * beyond field access is notifyAuthor, which removes the linked role object.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Setter names differ from the fields they write: setAmount writes entryRate, setStatus
 * entryVisibility, setCurrency entryUnit, setPriority entrySize, setCategory entryType, setNote
 * entryNotes, setTag entryLabel and setSource entryOrigin.
 */
public class RealmWorkflowRoleGroup extends RealmObject implements io.realm.RealmWorkflowRoleGroupRealmProxyInterface {
    private long entryTimestamp;
    private String entryTitle;
    /**
     * Written by setAmount, updateAmount and setCreateDate and read by getAmount, so
     * setCreateDate(4.5) makes getAmount() return 4.5.
     */
    private double entryRate;

    /**
     * Written by setCurrency, updateCurrency and setExtension; getCurrency reads it.
     */
    private String entryUnit;
    /**
     * An int written by setStatus, updateStatus and setIsManager, and read by getStatus.
     */
    private int entryVisibility;
    /**
     * An int written by setPriority, updatePriority and setIsStore, and read by getPriority.
     */
    private int entrySize;
    /**
     * Written by setCategory, updateCategory and setName; getCategory reads it.
     */
    private String entryType;
    /**
     * Written by setNote, updateNote and setRoleGroupId; getNote reads it.
     */
    private String entryNotes;
    /**
     * Written by setLocation, updateLocation and setRoleId; getLocation, getLocationValue and
     * getRoleId all return it.
     */
    private String entryLocation;
    /**
     * Written by setTag, updateTag and setStoreCode; getTag reads it.
     */
    private String entryLabel;
    /**
     * Written by setSource, updateSource and setTeamId; getSource reads it.
     */
    private String entryOrigin;
    /**
     * Written by setRating, updateRating and setUpdateDate; getRating reads it.
     */
    private double entryRating;
    /**
     * Written by setMemo, updateMemo and setUserGroupId; getMemo, getMemoValue and getUserGroupId
     * all return it.
     */
    private String entryMemo;

    /**
     * Set by setAuthor, updateAuthor and setRole and read by getAuthor; it may be null, which
     * notifyAuthor checks.
     */
    private RealmWorkflowRole entryAuthor;

    /**
     * entryTimestamp defaults to construction time. Only updateTimestamp replaces it, and no
     * setter refreshes it.
     */
    public RealmWorkflowRoleGroup() {
        realmSet$entryTimestamp(System.currentTimeMillis());
    }

    /**
     * Deletes the linked RealmWorkflowRole from the Realm rather than just clearing the link, so any other
     * RealmWorkflowRoleGroup linked to the same RealmWorkflowRole loses it too. Must run inside a write transaction, before
     * the RealmWorkflowRoleGroup itself is deleted.
     */
    public void notifyAuthor(){
        // With no RealmWorkflowRole linked this does nothing.
        if (getAuthor() != null){
            // Only the role object is deleted; this entry and its other fields stay as they are.
            getAuthor().deleteFromRealm();
        }
    }

    /**
     * Goes through updateTitle; setCompanyDomain writes the same entryTitle directly through
     * realmSet$entryTitle.
     */
    public  void setTitle(String entryTitle){
        updateTitle(entryTitle);
    }

    public  void setAuthor(RealmWorkflowRole entryAuthor){
        updateAuthor(entryAuthor);
    }

    public  void setAmount(double entryRate){
        updateAmount(entryRate);
    }


    public  void setStatus(int entryVisibility){
        updateStatus(entryVisibility);
    }

    /**
     * Same value as getLocationValue. getMemo likewise returns getMemoValue.
     */
    public String getLocation() {
        return getLocationValue();
    }

    public  void setCurrency(String entryUnit){
        updateCurrency(entryUnit);
    }
    public  void setRating(double entryRating){
        updateRating(entryRating);
    }
    public  void setPriority(int entrySize){
        updatePriority(entrySize);
    }
    public String getMemo() {
        return getMemoValue();
    }
    public  void setCategory(String entryType){
        updateCategory(entryType);
    }
    public  void setNote(String entryNotes){
        updateNote(entryNotes);
    }
    public  void setLocation(String entryLocation){
        updateLocation(entryLocation);
    }
    public  void setTag(String entryLabel){
        updateTag(entryLabel);
    }
    public  void setSource(String entryOrigin){
        updateSource(entryOrigin);
    }
    public  void setMemo(String entryMemo){
        updateMemo(entryMemo);
    }

    /**
     * Besides realmSet$entryTimestamp itself, this is the only way to change the timestamp after
     * construction.
     */
    public void updateTimestamp(long entryTimestamp) {
        realmSet$entryTimestamp(entryTimestamp);
    }

    public void updateAuthor(RealmWorkflowRole entryAuthor) {
        realmSet$entryAuthor(entryAuthor);
    }

    public void updateAmount(double entryRate) {
        realmSet$entryRate(entryRate);
    }

    public void updateStatus(int entryVisibility) {
        realmSet$entryVisibility(entryVisibility);
    }

    public long getTimestamp() {
        return realmGet$entryTimestamp();
    }

    public String getTitle() {
        return realmGet$entryTitle();
    }

    public double getAmount() {
        return realmGet$entryRate();
    }

    public String getCurrency() {
        return realmGet$entryUnit();
    }

    public int getStatus() {
        return realmGet$entryVisibility();
    }

    public int getPriority() {
        return realmGet$entrySize();
    }

    public void updateRating(double entryRating) {
        realmSet$entryRating(entryRating);
    }

    public void updatePriority(int entrySize) {
        realmSet$entrySize(entrySize);
    }

    public void updateTitle(String entryTitle) {
        realmSet$entryTitle(entryTitle);
    }

    public void updateCurrency(String entryUnit) {
        realmSet$entryUnit(entryUnit);
    }

    public String getCategory() {
        return realmGet$entryType();
    }

    public void updateCategory(String entryType) {
        realmSet$entryType(entryType);
    }

    public String getNote() {
        return realmGet$entryNotes();
    }

    public void updateNote(String entryNotes) {
        realmSet$entryNotes(entryNotes);
    }

    public String getLocationValue() {
        return realmGet$entryLocation();
    }

    public void updateLocation(String entryLocation) {
        realmSet$entryLocation(entryLocation);
    }

    public String getTag() {
        return realmGet$entryLabel();
    }

    public void updateTag(String entryLabel) {
        realmSet$entryLabel(entryLabel);
    }

    public String getSource() {
        return realmGet$entryOrigin();
    }

    public void updateSource(String entryOrigin) {
        realmSet$entryOrigin(entryOrigin);
    }

    public double getRating() {
        return realmGet$entryRating();
    }

    public String getMemoValue() {
        return realmGet$entryMemo();
    }

    public void updateMemo(String entryMemo) {
        realmSet$entryMemo(entryMemo);
    }

    /**
     * Returns the linked role or null; notifyAuthor relies on the null case to skip deletion.
     */
    public RealmWorkflowRole getAuthor() {
        return realmGet$entryAuthor();
    }

    // Accessors of RealmWorkflowRoleGroupRealmProxyInterface, the interface its proxy RealmWorkflowRoleGroupRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long realmGet$entryTimestamp() { return entryTimestamp; }
    /**
     * Called by the constructor and updateTimestamp; the value is stored with no check, so zero or
     * a negative long is kept as given.
     */
    @Override public void realmSet$entryTimestamp(long value) { this.entryTimestamp = value; }
    @Override public String realmGet$entryTitle() { return entryTitle; }
    @Override public void realmSet$entryTitle(String value) { this.entryTitle = value; }
    @Override public double realmGet$entryRate() { return entryRate; }
    @Override public void realmSet$entryRate(double value) { this.entryRate = value; }
    @Override public String realmGet$entryUnit() { return entryUnit; }
    @Override public void realmSet$entryUnit(String value) { this.entryUnit = value; }
    @Override public int realmGet$entryVisibility() { return entryVisibility; }
    @Override public void realmSet$entryVisibility(int value) { this.entryVisibility = value; }
    @Override public int realmGet$entrySize() { return entrySize; }
    @Override public void realmSet$entrySize(int value) { this.entrySize = value; }
    @Override public String realmGet$entryType() { return entryType; }
    @Override public void realmSet$entryType(String value) { this.entryType = value; }
    @Override public String realmGet$entryNotes() { return entryNotes; }
    @Override public void realmSet$entryNotes(String value) { this.entryNotes = value; }
    @Override public String realmGet$entryLocation() { return entryLocation; }
    @Override public void realmSet$entryLocation(String value) { this.entryLocation = value; }
    @Override public String realmGet$entryLabel() { return entryLabel; }
    @Override public void realmSet$entryLabel(String value) { this.entryLabel = value; }
    @Override public String realmGet$entryOrigin() { return entryOrigin; }
    @Override public void realmSet$entryOrigin(String value) { this.entryOrigin = value; }
    @Override public double realmGet$entryRating() { return entryRating; }
    @Override public void realmSet$entryRating(double value) { this.entryRating = value; }
    @Override public String realmGet$entryMemo() { return entryMemo; }
    @Override public void realmSet$entryMemo(String value) { this.entryMemo = value; }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowRole realmGet$entryAuthor() { return entryAuthor; }
    @Override public void realmSet$entryAuthor(com.galvinia.soltenor.realm.model.RealmWorkflowRole value) { this.entryAuthor = value; }

    // Column accessors under the names their callers use.
    public String getRoleId() { return realmGet$entryLocation(); }
    public String getUserGroupId() { return realmGet$entryMemo(); }
    /**
     * Writes entryTitle, which getTitle returns.
     */
    public void setCompanyDomain(String value) { realmSet$entryTitle(value); }
    public void setCreateDate(double value) { realmSet$entryRate(value); }
    public void setExtension(String value) { realmSet$entryUnit(value); }
    /**
     * The int goes to entryVisibility, read back by getStatus: setIsManager(1) makes getStatus()
     * return 1.
     */
    public void setIsManager(int value) { realmSet$entryVisibility(value); }
    public void setIsStore(int value) { realmSet$entrySize(value); }
    /**
     * Writes entryType, read back by getCategory.
     */
    public void setName(String value) { realmSet$entryType(value); }
    /**
     * Writes entryAuthor, so a role set here is the one notifyAuthor deletes.
     */
    public void setRole(RealmWorkflowRole value) { realmSet$entryAuthor(value); }
    public void setRoleGroupId(String value) { realmSet$entryNotes(value); }
    public void setRoleId(String value) { realmSet$entryLocation(value); }
    public void setStoreCode(String value) { realmSet$entryLabel(value); }
    /**
     * Writes entryOrigin, read back by getSource.
     */
    public void setTeamId(String value) { realmSet$entryOrigin(value); }
    /**
     * The double goes to entryRating, read back by getRating.
     */
    public void setUpdateDate(double value) { realmSet$entryRating(value); }
    public void setUserGroupId(String value) { realmSet$entryMemo(value); }
}
