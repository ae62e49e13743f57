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
    private double entryRate;

    private String entryUnit;
    private int entryVisibility;
    private int entrySize;
    private String entryType;
    private String entryNotes;
    private String entryLocation;
    private String entryLabel;
    private String entryOrigin;
    private double entryRating;
    private String entryMemo;

    private RealmWorkflowRole entryAuthor;

    /**
     * entryTimestamp defaults to construction time. Only updateTimestamp replaces it, and no
     * setter refreshes it.
     */
    public RealmWorkflowRoleGroup() {
        a(System.currentTimeMillis());
    }

    /**
     * Deletes the linked RealmWorkflowRole from the Realm rather than just clearing the link, so any other
     * RealmWorkflowRoleGroup linked to the same RealmWorkflowRole loses it too. Must run inside a write transaction, before
     * the RealmWorkflowRoleGroup itself is deleted.
     */
    public void notifyAuthor(){
        // With no RealmWorkflowRole linked this does nothing.
        if (getAuthor() != null){
            getAuthor().deleteFromRealm();
        }
    }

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

    public void updateTimestamp(long entryTimestamp) {
        a(entryTimestamp);
    }

    public void updateAuthor(RealmWorkflowRole entryAuthor) {
        b(entryAuthor);
    }

    public void updateAmount(double entryRate) {
        c(entryRate);
    }

    public void updateStatus(int entryVisibility) {
        c(entryVisibility);
    }

    public long getTimestamp() {
        return d();
    }

    public String getTitle() {
        return e();
    }

    public double getAmount() {
        return f();
    }

    public String getCurrency() {
        return g();
    }

    public int getStatus() {
        return h();
    }

    public int getPriority() {
        return i();
    }

    public void updateRating(double entryRating) {
        d(entryRating);
    }

    public void updatePriority(int entrySize) {
        d(entrySize);
    }

    public void updateTitle(String entryTitle) {
        i(entryTitle);
    }

    public void updateCurrency(String entryUnit) {
        j(entryUnit);
    }

    public String getCategory() {
        return j();
    }

    public void updateCategory(String entryType) {
        k(entryType);
    }

    public String getNote() {
        return k();
    }

    public void updateNote(String entryNotes) {
        l(entryNotes);
    }

    public String getLocationValue() {
        return l();
    }

    public void updateLocation(String entryLocation) {
        m(entryLocation);
    }

    public String getTag() {
        return m();
    }

    public void updateTag(String entryLabel) {
        n(entryLabel);
    }

    public String getSource() {
        return n();
    }

    public void updateSource(String entryOrigin) {
        o(entryOrigin);
    }

    public double getRating() {
        return o();
    }

    public String getMemoValue() {
        return p();
    }

    public void updateMemo(String entryMemo) {
        p(entryMemo);
    }

    public RealmWorkflowRole getAuthor() {
        return q();
    }

    // Accessors of dy, the interface its proxy dx overrides; each reads or writes the field in the same place.
    @Override public long d() { return entryTimestamp; }
    @Override public void a(long value) { this.entryTimestamp = value; }
    @Override public String e() { return entryTitle; }
    @Override public void i(String value) { this.entryTitle = value; }
    @Override public double f() { return entryRate; }
    @Override public void c(double value) { this.entryRate = value; }
    @Override public String g() { return entryUnit; }
    @Override public void j(String value) { this.entryUnit = value; }
    @Override public int h() { return entryVisibility; }
    @Override public void c(int value) { this.entryVisibility = value; }
    @Override public int i() { return entrySize; }
    @Override public void d(int value) { this.entrySize = value; }
    @Override public String j() { return entryType; }
    @Override public void k(String value) { this.entryType = value; }
    @Override public String k() { return entryNotes; }
    @Override public void l(String value) { this.entryNotes = value; }
    @Override public String l() { return entryLocation; }
    @Override public void m(String value) { this.entryLocation = value; }
    @Override public String m() { return entryLabel; }
    @Override public void n(String value) { this.entryLabel = value; }
    @Override public String n() { return entryOrigin; }
    @Override public void o(String value) { this.entryOrigin = value; }
    @Override public double o() { return entryRating; }
    @Override public void d(double value) { this.entryRating = value; }
    @Override public String p() { return entryMemo; }
    @Override public void p(String value) { this.entryMemo = value; }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowRole q() { return entryAuthor; }
    @Override public void b(com.galvinia.soltenor.realm.model.RealmWorkflowRole value) { this.entryAuthor = value; }

    // Column accessors under the names their callers use.
    public String getRoleId() { return l(); }
    public String getUserGroupId() { return p(); }
    public void setCompanyDomain(String value) { i(value); }
    public void setCreateDate(double value) { c(value); }
    public void setExtension(String value) { j(value); }
    public void setIsManager(int value) { c(value); }
    public void setIsStore(int value) { d(value); }
    public void setName(String value) { k(value); }
    public void setRole(RealmWorkflowRole value) { b(value); }
    public void setRoleGroupId(String value) { l(value); }
    public void setRoleId(String value) { m(value); }
    public void setStoreCode(String value) { n(value); }
    public void setTeamId(String value) { o(value); }
    public void setUpdateDate(double value) { d(value); }
    public void setUserGroupId(String value) { p(value); }
}
