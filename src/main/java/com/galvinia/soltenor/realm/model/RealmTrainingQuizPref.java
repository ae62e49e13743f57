/*
 * Stores a label, a note, a list of integer ids, a start time, an end time, a done flag and a
 * summary as one Realm object. The public getters and setters go through the realmGet$/realmSet$
 * methods, which read and write the private fields. The proxy-interface accessors at the end touch
 * those same fields directly, so a value written by one path can be read back by the other. The
 * constructor sets both times to -1, and every other field keeps its Java default until a setter
 * writes it.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmTrainingQuizPrefRealmProxyInterface;

public class RealmTrainingQuizPref extends RealmObject implements RealmTrainingQuizPrefRealmProxyInterface {
    private String label;
    private String note;
    /**
     * Null on a fresh object until realmSet$ids or setOnGoingSelectedFieldOptionIndices assigns a
     * list, so getIds() can return null.
     */
    private RealmList<Integer> ids;
    /**
     * Holds -1 from the constructor until setStartTime, realmSet$startTime or
     * setOnGoingQuizStartTimeMs writes it; all three store into this one long.
     */
    private long startTime;
    private long endTime;
    /**
     * False by default; isDone, realmGet$done and getIsOnGoingQuizScaled all return this same
     * flag.
     */
    private boolean done;
    private String summary;

    public RealmTrainingQuizPref() {
        // Start and end begin at -1L rather than 0, so a fresh reminder can be told apart from one
        // whose times were set. ids, label, note and summary start as null.
        realmSet$startTime(-1L);
        realmSet$endTime(-1L);
    }

    /**
     * There is no getNote here; the note comes back through realmGet$note() or getOnGoingQuizId().
     */
    public void setNote(String note) {
        realmSet$note(note);
    }
    /**
     * Returns the list object held in ids rather than a new one, so adding to the result changes
     * what later calls see.
     */
    public RealmList<Integer> getIds() {
        return realmGet$ids();
    }
    public long getStartTime() {
        return realmGet$startTime();
    }
    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }
    public long getEndTime() {
        return realmGet$endTime();
    }
    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    public boolean isDone() {
        return realmGet$done();
    }
    public void setDone(boolean done) {
        realmSet$done(done);
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    @Override
    public void realmSet$ids(RealmList ids) {
        this.ids = ids;
    }

    @Override
    public void realmSet$done(boolean done) {
        this.done = done;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public boolean realmGet$done() {
        return done;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public RealmList realmGet$ids() {
        return ids;
    }

    // Accessors of RealmTrainingQuizPrefRealmProxyInterface, the interface its proxy RealmTrainingQuizPrefRealmProxy overrides; each reads or writes the field in the same place.
    @Override public String getPrefVersion() { return label; }
    /**
     * getPrefVersion and setPrefVersion share label with realmGet$label and realmSet$label; the
     * class has no plain getLabel or setLabel.
     */
    @Override public void setPrefVersion(String value) { this.label = value; }
    @Override public String getOnGoingQuizId() { return note; }
    @Override public void setOnGoingQuizId(String value) { this.note = value; }
    @Override public long getOnGoingQuizStartTimeMs() { return startTime; }
    @Override public void setOnGoingQuizStartTimeMs(long value) { this.startTime = value; }
    @Override public long getOnGoingQuizEndTimeMs() { return endTime; }
    @Override public void setOnGoingQuizEndTimeMs(long value) { this.endTime = value; }
    @Override public boolean getIsOnGoingQuizScaled() { return done; }
    @Override public void setIsOnGoingQuizScaled(boolean value) { this.done = value; }
    @Override public String getOnGoingCourseName() { return summary; }
    @Override public void setOnGoingCourseName(String value) { this.summary = value; }
    /**
     * Hands back the same reference that getIds() returns, so changes made through either are
     * visible through both.
     */
    @Override public RealmList<Integer> getOnGoingSelectedFieldOptionIndices() { return ids; }
    @Override public void setOnGoingSelectedFieldOptionIndices(RealmList<Integer> value) { this.ids = value; }
}
