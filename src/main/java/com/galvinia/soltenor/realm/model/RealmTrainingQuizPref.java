package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmTrainingQuizPrefRealmProxyInterface;

/**
 * Accessors c and d each have a long overload for a time and a String overload for text, so the
 * argument type picks the field. c(long) writes startTime and c(String) writes label, while
 * d(long) writes endTime and d(String) writes note.
 */
public class RealmTrainingQuizPref extends RealmObject implements RealmTrainingQuizPrefRealmProxyInterface {
    private String label;
    private String note;
    private RealmList<Integer> ids;
    private long startTime;
    private long endTime;
    private boolean done;
    private String summary;

    public RealmTrainingQuizPref() {
        // Start and end begin at -1L rather than 0, so a fresh reminder can be told apart from one
        // whose times were set. ids, label, note and summary start as null.
        c(-1L);
        d(-1L);
    }

    public void setNote(String note) {
        d(note);
    }
    public RealmList<Integer> getIds() {
        return l();
    }
    public long getStartTime() {
        return h();
    }
    public void setStartTime(long startTime) {
        c(startTime);
    }
    public long getEndTime() {
        return i();
    }
    public void setEndTime(long endTime) {
        d(endTime);
    }

    public boolean isDone() {
        return j();
    }
    public void setDone(boolean done) {
        b(done);
    }

    public String getSummary() {
        return k();
    }

    public void setSummary(String summary) {
        e(summary);
    }

    @Override
    public void a(RealmList ids) {
        this.ids = ids;
    }

    @Override
    public void b(boolean done) {
        this.done = done;
    }

    @Override
    public void c(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void c(String label) {
        this.label = label;
    }

    @Override
    public void d(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void d(String note) {
        this.note = note;
    }

    @Override
    public void e(String summary) {
        this.summary = summary;
    }

    @Override
    public String f() {
        return label;
    }

    @Override
    public String g() {
        return note;
    }

    @Override
    public long h() {
        return startTime;
    }

    @Override
    public long i() {
        return endTime;
    }

    @Override
    public boolean j() {
        return done;
    }

    @Override
    public String k() {
        return summary;
    }

    @Override
    public RealmList l() {
        return ids;
    }

    // Accessors of dg, the interface its proxy df overrides; each reads or writes the field in the same place.
    @Override public String getPrefVersion() { return label; }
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
    @Override public RealmList<Integer> getOnGoingSelectedFieldOptionIndices() { return ids; }
    @Override public void setOnGoingSelectedFieldOptionIndices(RealmList<Integer> value) { this.ids = value; }
}
