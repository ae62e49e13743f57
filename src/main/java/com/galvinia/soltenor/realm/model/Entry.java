package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Setter names differ from the fields they write: setAmount writes entryRate, setStatus
 * entryVisibility, setCurrency entryUnit, setPriority entrySize, setCategory entryType, setNote
 * entryNotes, setTag entryLabel and setSource entryOrigin.
 */
public class Entry extends RealmObject {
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

    private Author entryAuthor;

    /**
     * entryTimestamp defaults to construction time. Only updateTimestamp replaces it, and no
     * setter refreshes it.
     */
    public Entry() {
        entryTimestamp =  System.currentTimeMillis();
    }

    /**
     * Deletes the linked Author from the Realm rather than just clearing the link, so any other
     * Entry linked to the same Author loses it too. Must run inside a write transaction, before
     * the Entry itself is deleted.
     */
    public void notifyAuthor(){
        // With no Author linked this does nothing.
        if (getAuthor() != null){
            getAuthor().deleteFromRealm();
        }
    }

    public  void setTitle(String entryTitle){
        updateTitle(entryTitle);
    }

    public  void setAuthor(Author entryAuthor){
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
        this.entryTimestamp = entryTimestamp;
    }

    public void updateAuthor(Author entryAuthor) {
        this.entryAuthor = entryAuthor;
    }

    public void updateAmount(double entryRate) {
        this.entryRate = entryRate;
    }

    public void updateStatus(int entryVisibility) {
        this.entryVisibility = entryVisibility;
    }

    public long getTimestamp() {
        return entryTimestamp;
    }

    public String getTitle() {
        return entryTitle;
    }

    public double getAmount() {
        return entryRate;
    }

    public String getCurrency() {
        return entryUnit;
    }

    public int getStatus() {
        return entryVisibility;
    }

    public int getPriority() {
        return entrySize;
    }

    public void updateRating(double entryRating) {
        this.entryRating = entryRating;
    }

    public void updatePriority(int entrySize) {
        this.entrySize = entrySize;
    }

    public void updateTitle(String entryTitle) {
        this.entryTitle = entryTitle;
    }

    public void updateCurrency(String entryUnit) {
        this.entryUnit = entryUnit;
    }

    public String getCategory() {
        return entryType;
    }

    public void updateCategory(String entryType) {
        this.entryType = entryType;
    }

    public String getNote() {
        return entryNotes;
    }

    public void updateNote(String entryNotes) {
        this.entryNotes = entryNotes;
    }

    public String getLocationValue() {
        return entryLocation;
    }

    public void updateLocation(String entryLocation) {
        this.entryLocation = entryLocation;
    }

    public String getTag() {
        return entryLabel;
    }

    public void updateTag(String entryLabel) {
        this.entryLabel = entryLabel;
    }

    public String getSource() {
        return entryOrigin;
    }

    public void updateSource(String entryOrigin) {
        this.entryOrigin = entryOrigin;
    }

    public double getRating() {
        return entryRating;
    }

    public String getMemoValue() {
        return entryMemo;
    }

    public void updateMemo(String entryMemo) {
        this.entryMemo = entryMemo;
    }

    public Author getAuthor() {
        return entryAuthor;
    }
}
