package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmTrainingQuizDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Large Realm model. Getters past z continue as uppercase A to J, and a letter shared by a getter
 * and setters rarely maps to one field.
 */
public class RealmTrainingQuizDetail extends RealmObject implements RealmTrainingQuizDetailRealmProxyInterface, io.realm.QuizRealmProxyInterface {

    private int sequence;
    private String label;
    private String timezone;
    private double duration;
    private String location;
    private int priority;
    private int repeatCount;
    private int reminderMinutes;
    private int weekday;
    private int hour;
    private String notes;
    private int attendeeCount;
    private String dressCode;
    private int slotCount;
    private String agenda;
    private String organizer;
    private String room;
    private String building;
    private String contactName;
    private double costEstimate;
    private RealmList<String> tags;
    private RealmTrainingQuizUserStatus config;
    private double rating;
    private double maxScore;
    private double minScore;
    private double threshold;
    private long createdAt;

    /**
     * The context is injected before the createdAt stamp so a Realm proxy is initialised before an
     * accessor runs.
     */
    public RealmTrainingQuizDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public RealmTrainingQuizUserStatus getConfig() { return E(); }
    public void setConfig(RealmTrainingQuizUserStatus config) { b(config); }

    public void setTimezone(String timezone) { k(timezone); }

    public void setDuration(double duration) { g(duration); }

    public String getLocation() { return n(); }

    public void setLocation(String location) { l(location); }

    /**
     * i(int) writes priority, but an argument like 3.0 would pick i(double) and set rating
     * instead.
     */
    public void setPriority(int priority) { i(priority); }

    public void setRepeatCount(int repeatCount) { j(repeatCount); }

    public int getReminderMinutes() { return q(); }

    /**
     * k has three setters: k(int) reminderMinutes, k(double) minScore and k(String) timezone. k()
     * reads createdAt.
     */
    public void setReminderMinutes(int reminderMinutes) { k(reminderMinutes); }

    /**
     * weekday and hour go to l(int) and m(int) and are stored with no range check.
     */
    public void setWeekday(int weekday) { l(weekday); }

    public void setHour(int hour) { m(hour); }

    public String getNotes() { return t(); }
    public void setNotes(String notes) { m(notes); }

    public void setAttendeeCount(int attendeeCount) { n(attendeeCount); }

    public void setDressCode(String dressCode) { n(dressCode); }

    public void setSlotCount(int slotCount) { o(slotCount); }

    public String getAgenda() { return x(); }
    public void setAgenda(String agenda) { o(agenda); }

    public void setOrganizer(String organizer) { p(organizer); }

    public void setRoom(String room) { q(room); }

    public void setBuilding(String building) { r(building); }

    public void setContactName(String contactName) { s(contactName); }

    public void setCostEstimate(double costEstimate) { h(costEstimate); }

    /**
     * tags is null on a plain instance until a(RealmList) assigns it, and that raw parameter does
     * not check for String elements.
     */
    public RealmList<String> getTags() { return D(); }

    public double getRating() { return F(); }

    public void setRating(double rating) { i(rating); }

    public double getMaxScore() { return G(); }

    public void setMaxScore(double maxScore) { j(maxScore); }

    /**
     * minScore, maxScore and threshold are stored independently; no ordering among them is
     * enforced here.
     */
    public void setMinScore(double minScore) { k(minScore); }

    public void setThreshold(double threshold) { l(threshold); }

    /**
     * sequence is read by J() and written by p(int), while p() reads repeatCount and p(String)
     * writes organizer.
     */
    public int getSequence() { return J(); }
    public void setSequence(int sequence) { p(sequence); }

    // Accessors of the generated Realm proxy interface
    @Override public String A() { return building; }
    @Override public String B() { return contactName; }
    @Override public double C() { return costEstimate; }
    @Override public RealmList D() { return tags; }
    @Override public RealmTrainingQuizUserStatus E() { return config; }
    @Override public double F() { return rating; }
    @Override public double G() { return maxScore; }
    @Override public double H() { return minScore; }
    @Override public double I() { return threshold; }
    @Override public int J() { return sequence; }
    @Override public void a(long t) { this.createdAt = t; }
    @Override public void a(RealmList tags) { this.tags = tags; }
    @Override public void b(RealmTrainingQuizUserStatus config) { this.config = config; }
    @Override public void g(double duration) { this.duration = duration; }
    @Override public void h(double costEstimate) { this.costEstimate = costEstimate; }
    @Override public void i(double rating) { this.rating = rating; }
    @Override public void i(int priority) { this.priority = priority; }
    @Override public String j() { return label; }
    @Override public void j(double maxScore) { this.maxScore = maxScore; }
    @Override public void j(int repeatCount) { this.repeatCount = repeatCount; }
    @Override public void j(String label) { this.label = label; }
    /**
     * k() returns the construction timestamp in epoch milliseconds.
     */
    @Override public long k() { return createdAt; }
    @Override public void k(double minScore) { this.minScore = minScore; }
    @Override public void k(int reminderMinutes) { this.reminderMinutes = reminderMinutes; }
    @Override public void k(String timezone) { this.timezone = timezone; }
    @Override public String l() { return timezone; }
    @Override public void l(double threshold) { this.threshold = threshold; }
    @Override public void l(int weekday) { this.weekday = weekday; }
    @Override public void l(String location) { this.location = location; }
    @Override public double m() { return duration; }
    @Override public void m(int hour) { this.hour = hour; }
    @Override public void m(String notes) { this.notes = notes; }
    @Override public String n() { return location; }
    @Override public void n(int attendeeCount) { this.attendeeCount = attendeeCount; }
    @Override public void n(String dressCode) { this.dressCode = dressCode; }
    @Override public int o() { return priority; }
    @Override public void o(int slotCount) { this.slotCount = slotCount; }
    @Override public void o(String agenda) { this.agenda = agenda; }
    @Override public int p() { return repeatCount; }
    @Override public void p(int sequence) { this.sequence = sequence; }
    @Override public void p(String organizer) { this.organizer = organizer; }
    @Override public int q() { return reminderMinutes; }
    @Override public void q(String room) { this.room = room; }
    @Override public int r() { return weekday; }
    @Override public void r(String building) { this.building = building; }
    @Override public int s() { return hour; }
    @Override public void s(String contactName) { this.contactName = contactName; }
    @Override public String t() { return notes; }
    @Override public int u() { return attendeeCount; }
    @Override public String v() { return dressCode; }
    @Override public int w() { return slotCount; }
    @Override public String x() { return agenda; }
    @Override public String y() { return organizer; }
    @Override public String z() { return room; }


    // Column accessors under the names their callers use.
    public void setCreateDate(double value) { setWeight(value); }
    public void setQuizEnd(double value) { setAverageScore(value); }
    public void setUpdateDate(double value) { setMinScore(value); }

    // Columns under the names their callers use.
    public String getMaxScore2() { return getReason(); }
    public void setMaxScore2(String value) { setNote(value); }
    public void setMinScore2(double value) { setScore(value); }

    // Accessors of QuizRealmProxyInterface, the interface its proxy TrainingQuizDetailProxy overrides; each reads or writes the field in the same place.
    @Override public String getDescription() { return label; }
    @Override public void setDescription(String value) { this.label = value; }
    @Override public long getCreatedTime() { return createdAt; }
    @Override public void setRecordId(long value) { this.createdAt = value; }
    @Override public String getImageUrl() { return timezone; }
    @Override public void setHint(String value) { this.timezone = value; }
    @Override public double getPassScore() { return duration; }
    @Override public void setWeight(double value) { this.duration = value; }
    @Override public String getNote() { return location; }
    @Override public void setImageUrl(String value) { this.location = value; }
    @Override public int getRank() { return sequence; }
    @Override public void setSortOrder(int value) { this.sequence = value; }
    @Override public int getStatus() { return priority; }
    @Override public void setLevel(int value) { this.priority = value; }
    @Override public int getIndex() { return repeatCount; }
    @Override public void setAttempts(int value) { this.repeatCount = value; }
    @Override public int getPosition() { return reminderMinutes; }
    @Override public void setDuration(int value) { this.reminderMinutes = value; }
    @Override public int getVersion() { return weekday; }
    @Override public void setRetryLimit(int value) { this.weekday = value; }
    @Override public String getUnit() { return notes; }
    @Override public void setTitle(String value) { this.notes = value; }
    @Override public int getCount() { return hour; }
    @Override public void setCorrectCount(int value) { this.hour = value; }
    @Override public String getReason() { return dressCode; }
    @Override public void setNote(String value) { this.dressCode = value; }
    @Override public int getDifficulty() { return attendeeCount; }
    @Override public void setRank(int value) { this.attendeeCount = value; }
    @Override public String getSummary() { return agenda; }
    @Override public void setFooter(String value) { this.agenda = value; }
    @Override public String getKind() { return organizer; }
    @Override public void setTag(String value) { this.organizer = value; }
    @Override public String getToken() { return room; }
    @Override public void setSubtitle(String value) { this.room = value; }
    @Override public String getTitle() { return building; }
    @Override public void setLabel(String value) { this.building = value; }
    @Override public String getSubtitle() { return contactName; }
    @Override public void setUnit(String value) { this.contactName = value; }
    @Override public double getScore() { return minScore; }
    @Override public RealmList<String> getOptions() { return tags; }
    @Override public void setOptions(RealmList<String> value) { this.tags = value; }
    @Override public com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus getCategory() { return config; }
    @Override public void setCategory(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus value) { this.config = value; }
    @Override public double getWeight() { return costEstimate; }
    @Override public double getMinScore() { return rating; }
    @Override public void setAverageScore(double value) { this.rating = value; }
    @Override public void setScore(double value) { this.maxScore = value; }
    @Override public double getAverageScore() { return threshold; }
    @Override public void setTotalScore(double value) { this.threshold = value; }
    @Override public int getSortOrder() { return slotCount; }
    @Override public void setStatus(int value) { this.slotCount = value; }
}
