/*
 * Stores one training quiz detail as a Realm object. It holds schedule values such as timezone,
 * duration, weekday, hour and reminder minutes, meeting details such as room, building and
 * organizer, four double scores, a RealmList of string tags and a link to a
 * RealmTrainingQuizUserStatus. A field can be reached up to three ways: the domain getters and
 * setters, the realmGet$/realmSet$ and letter accessors, and the QuizRealmProxyInterface methods,
 * whose names differ from the fields they touch. Domain-style methods only forward to the letter
 * or realm accessors, while those accessors and the QuizRealmProxyInterface methods read and write
 * the fields directly.
 */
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

    /**
     * Written by setSequence, realmSet$sequence and setSortOrder; read by J(), getSequence and
     * getRank.
     */
    private int sequence;
    private String label;
    private String timezone;
    /**
     * Written by setDuration(double), realmSet$duration, setWeight and setCreateDate; read by
     * realmGet$duration and getPassScore.
     */
    private double duration;
    private String location;
    private int priority;
    private int repeatCount;
    /**
     * Written by setReminderMinutes, realmSet$reminderMinutes and the int overload
     * setDuration(int); read by getReminderMinutes, realmGet$reminderMinutes and getPosition.
     */
    private int reminderMinutes;
    private int weekday;
    private int hour;
    /**
     * Written by setNotes and setTitle, read by getNotes and getUnit; getTitle reads building, so
     * after setTitle("Intro") getTitle() still returns the building value.
     */
    private String notes;
    private int attendeeCount;
    /**
     * Written by setDressCode, setNote and setMaxScore2; read by realmGet$dressCode, getReason and
     * getMaxScore2.
     */
    private String dressCode;
    /**
     * Written by setSlotCount and setStatus(int); read by realmGet$slotCount and getSortOrder.
     */
    private int slotCount;
    private String agenda;
    private String organizer;
    private String room;
    private String building;
    private String contactName;
    /**
     * Read by C() and getWeight, written by setCostEstimate; setWeight writes duration, so
     * setWeight(4.5) leaves getWeight() unchanged.
     */
    private double costEstimate;
    /**
     * getTags, D() and getOptions return this same reference, and realmSet$tags and setOptions
     * replace it, so a list assigned through one route is seen through the others.
     */
    private RealmList<String> tags;
    /**
     * Read by E(), getConfig and getCategory; written by setConfig, realmSet$config and
     * setCategory.
     */
    private RealmTrainingQuizUserStatus config;
    /**
     * Written by setRating, setAverageScore and setQuizEnd; read by F(), getRating and
     * getMinScore.
     */
    private double rating;
    /**
     * Written by setMaxScore, setScore and setMinScore2; read by G() and getMaxScore.
     */
    private double maxScore;
    /**
     * Written by setMinScore and setUpdateDate; read by H() and getScore, while getMinScore
     * returns rating.
     */
    private double minScore;
    /**
     * Written by setThreshold and setTotalScore; read by I() and getAverageScore.
     */
    private double threshold;
    /**
     * Holds the construction time until setRecordId or realmSet$createdAt replaces it;
     * getCreatedTime and realmGet$createdAt read it.
     */
    private long createdAt;

    /**
     * The context is injected before the createdAt stamp so a Realm proxy is initialised before an
     * accessor runs.
     */
    public RealmTrainingQuizDetail() {
        // On a plain new instance this check is false, so only a proxy subclass has its context
        // injected before the stamp below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public RealmTrainingQuizUserStatus getConfig() { return E(); }
    public void setConfig(RealmTrainingQuizUserStatus config) { realmSet$config(config); }

    public void setTimezone(String timezone) { realmSet$timezone(timezone); }

    /**
     * Overload choice matters: setDuration(30.0) stores 30.0 in duration here, while
     * setDuration(30) with an int literal picks setDuration(int) and stores 30 in reminderMinutes.
     */
    public void setDuration(double duration) { realmSet$duration(duration); }

    public String getLocation() { return realmGet$location(); }

    public void setLocation(String location) { realmSet$location(location); }

    public void setPriority(int priority) { realmSet$priority(priority); }

    public void setRepeatCount(int repeatCount) { realmSet$repeatCount(repeatCount); }

    public int getReminderMinutes() { return realmGet$reminderMinutes(); }

    public void setReminderMinutes(int reminderMinutes) { realmSet$reminderMinutes(reminderMinutes); }

    /**
     * weekday and hour go to realmSet$weekday(int) and realmSet$hour(int) and are stored with no range check.
     */
    public void setWeekday(int weekday) { realmSet$weekday(weekday); }

    public void setHour(int hour) { realmSet$hour(hour); }

    public String getNotes() { return realmGet$notes(); }
    public void setNotes(String notes) { realmSet$notes(notes); }

    public void setAttendeeCount(int attendeeCount) { realmSet$attendeeCount(attendeeCount); }

    public void setDressCode(String dressCode) { realmSet$dressCode(dressCode); }

    public void setSlotCount(int slotCount) { realmSet$slotCount(slotCount); }

    public String getAgenda() { return realmGet$agenda(); }
    public void setAgenda(String agenda) { realmSet$agenda(agenda); }

    public void setOrganizer(String organizer) { realmSet$organizer(organizer); }

    public void setRoom(String room) { realmSet$room(room); }

    public void setBuilding(String building) { realmSet$building(building); }

    public void setContactName(String contactName) { realmSet$contactName(contactName); }

    public void setCostEstimate(double costEstimate) { realmSet$costEstimate(costEstimate); }

    /**
     * tags is null on a plain instance until realmSet$tags(RealmList) assigns it, and that raw parameter does
     * not check for String elements.
     */
    public RealmList<String> getTags() { return D(); }

    public double getRating() { return F(); }

    public void setRating(double rating) { realmSet$rating(rating); }

    public double getMaxScore() { return G(); }

    public void setMaxScore(double maxScore) { realmSet$maxScore(maxScore); }

    /**
     * minScore, maxScore and threshold are stored independently; no ordering among them is
     * enforced here.
     */
    public void setMinScore(double minScore) { realmSet$minScore(minScore); }

    public void setThreshold(double threshold) { realmSet$threshold(threshold); }

    /**
     * sequence is read by J() and written by realmSet$sequence(int).
     */
    public int getSequence() { return J(); }
    public void setSequence(int sequence) { realmSet$sequence(sequence); }

    // Accessors of the generated Realm proxy interface
    @Override public String A() { return building; }
    /**
     * A() above and B() to J() here return building, contactName, costEstimate, tags, config,
     * rating, maxScore, minScore, threshold and sequence in that order, each a direct field read
     * with no setter of the same letter.
     */
    @Override public String B() { return contactName; }
    @Override public double C() { return costEstimate; }
    @Override public RealmList D() { return tags; }
    @Override public RealmTrainingQuizUserStatus E() { return config; }
    @Override public double F() { return rating; }
    @Override public double G() { return maxScore; }
    @Override public double H() { return minScore; }
    @Override public double I() { return threshold; }
    @Override public int J() { return sequence; }
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public void realmSet$tags(RealmList tags) { this.tags = tags; }
    @Override public void realmSet$config(RealmTrainingQuizUserStatus config) { this.config = config; }
    @Override public void realmSet$duration(double duration) { this.duration = duration; }
    @Override public void realmSet$costEstimate(double costEstimate) { this.costEstimate = costEstimate; }
    @Override public void realmSet$rating(double rating) { this.rating = rating; }
    @Override public void realmSet$priority(int priority) { this.priority = priority; }
    @Override public String realmGet$label() { return label; }
    @Override public void realmSet$maxScore(double maxScore) { this.maxScore = maxScore; }
    @Override public void realmSet$repeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    @Override public void realmSet$label(String label) { this.label = label; }
    /**
     * realmGet$createdAt() returns the construction timestamp in epoch milliseconds.
     */
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public void realmSet$minScore(double minScore) { this.minScore = minScore; }
    @Override public void realmSet$reminderMinutes(int reminderMinutes) { this.reminderMinutes = reminderMinutes; }
    @Override public void realmSet$timezone(String timezone) { this.timezone = timezone; }
    @Override public String realmGet$timezone() { return timezone; }
    @Override public void realmSet$threshold(double threshold) { this.threshold = threshold; }
    @Override public void realmSet$weekday(int weekday) { this.weekday = weekday; }
    @Override public void realmSet$location(String location) { this.location = location; }
    @Override public double realmGet$duration() { return duration; }
    @Override public void realmSet$hour(int hour) { this.hour = hour; }
    @Override public void realmSet$notes(String notes) { this.notes = notes; }
    @Override public String realmGet$location() { return location; }
    @Override public void realmSet$attendeeCount(int attendeeCount) { this.attendeeCount = attendeeCount; }
    @Override public void realmSet$dressCode(String dressCode) { this.dressCode = dressCode; }
    @Override public int realmGet$priority() { return priority; }
    @Override public void realmSet$slotCount(int slotCount) { this.slotCount = slotCount; }
    @Override public void realmSet$agenda(String agenda) { this.agenda = agenda; }
    @Override public int realmGet$repeatCount() { return repeatCount; }
    @Override public void realmSet$sequence(int sequence) { this.sequence = sequence; }
    @Override public void realmSet$organizer(String organizer) { this.organizer = organizer; }
    @Override public int realmGet$reminderMinutes() { return reminderMinutes; }
    @Override public void realmSet$room(String room) { this.room = room; }
    @Override public int realmGet$weekday() { return weekday; }
    @Override public void realmSet$building(String building) { this.building = building; }
    @Override public int realmGet$hour() { return hour; }
    @Override public void realmSet$contactName(String contactName) { this.contactName = contactName; }
    @Override public String realmGet$notes() { return notes; }
    @Override public int realmGet$attendeeCount() { return attendeeCount; }
    @Override public String realmGet$dressCode() { return dressCode; }
    @Override public int realmGet$slotCount() { return slotCount; }
    @Override public String realmGet$agenda() { return agenda; }
    @Override public String realmGet$organizer() { return organizer; }
    @Override public String realmGet$room() { return room; }


    // Column accessors under the names their callers use.
    public void setCreateDate(double value) { setWeight(value); }
    /**
     * setCreateDate above stores into duration through setWeight, so setCreateDate(90.0) makes
     * getPassScore() return 90.0; setQuizEnd stores into rating through setAverageScore, and
     * getRating() and getMinScore() return it.
     */
    public void setQuizEnd(double value) { setAverageScore(value); }
    /**
     * Goes through setMinScore to realmSet$minScore, so the value lands in minScore and is read
     * back by getScore() and H().
     */
    public void setUpdateDate(double value) { setMinScore(value); }

    // Columns under the names their callers use.
    public String getMaxScore2() { return getReason(); }
    /**
     * getMaxScore2 above and this setter both use dressCode, through getReason and setNote, so
     * setMaxScore2("x") makes getMaxScore2() return "x".
     */
    public void setMaxScore2(String value) { setNote(value); }
    /**
     * Stores into maxScore through setScore, so setMinScore2(7.0) makes getMaxScore() and G()
     * return 7.0.
     */
    public void setMinScore2(double value) { setScore(value); }

    // Accessors of QuizRealmProxyInterface, the interface its proxy TrainingQuizDetailProxy overrides; each reads or writes the field in the same place.
    @Override public String getDescription() { return label; }
    /**
     * getDescription above and this setter share label with realmGet$label and realmSet$label.
     */
    @Override public void setDescription(String value) { this.label = value; }
    @Override public long getCreatedTime() { return createdAt; }
    /**
     * Replaces the construction stamp in createdAt; setRecordId(5) makes getCreatedTime() and
     * realmGet$createdAt() return 5.
     */
    @Override public void setRecordId(long value) { this.createdAt = value; }
    /**
     * Returns timezone, which setTimezone and setHint write.
     */
    @Override public String getImageUrl() { return timezone; }
    @Override public void setHint(String value) { this.timezone = value; }
    @Override public double getPassScore() { return duration; }
    @Override public void setWeight(double value) { this.duration = value; }
    /**
     * Reads location, which setLocation and setImageUrl write; getImageUrl reads timezone.
     */
    @Override public String getNote() { return location; }
    @Override public void setImageUrl(String value) { this.location = value; }
    @Override public int getRank() { return sequence; }
    @Override public void setSortOrder(int value) { this.sequence = value; }
    @Override public int getStatus() { return priority; }
    @Override public void setLevel(int value) { this.priority = value; }
    @Override public int getIndex() { return repeatCount; }
    @Override public void setAttempts(int value) { this.repeatCount = value; }
    /**
     * Returns reminderMinutes, the field that setDuration(int) and setReminderMinutes write.
     */
    @Override public int getPosition() { return reminderMinutes; }
    @Override public void setDuration(int value) { this.reminderMinutes = value; }
    @Override public int getVersion() { return weekday; }
    @Override public void setRetryLimit(int value) { this.weekday = value; }
    @Override public String getUnit() { return notes; }
    @Override public void setTitle(String value) { this.notes = value; }
    /**
     * Returns hour, which setHour and setCorrectCount write.
     */
    @Override public int getCount() { return hour; }
    @Override public void setCorrectCount(int value) { this.hour = value; }
    @Override public String getReason() { return dressCode; }
    @Override public void setNote(String value) { this.dressCode = value; }
    /**
     * Returns attendeeCount, which setAttendeeCount and setRank write.
     */
    @Override public int getDifficulty() { return attendeeCount; }
    @Override public void setRank(int value) { this.attendeeCount = value; }
    @Override public String getSummary() { return agenda; }
    @Override public void setFooter(String value) { this.agenda = value; }
    /**
     * Returns organizer, which setOrganizer and setTag write.
     */
    @Override public String getKind() { return organizer; }
    @Override public void setTag(String value) { this.organizer = value; }
    @Override public String getToken() { return room; }
    @Override public void setSubtitle(String value) { this.room = value; }
    /**
     * Returns building, which setBuilding and setLabel write; setTitle writes notes.
     */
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
    /**
     * Returns rating, the field written by setRating and setQuizEnd; minScore is read through
     * getScore or H().
     */
    @Override public double getMinScore() { return rating; }
    @Override public void setAverageScore(double value) { this.rating = value; }
    @Override public void setScore(double value) { this.maxScore = value; }
    @Override public double getAverageScore() { return threshold; }
    @Override public void setTotalScore(double value) { this.threshold = value; }
    @Override public int getSortOrder() { return slotCount; }
    /**
     * The int overload writes slotCount, and getSortOrder reads it back.
     */
    @Override public void setStatus(int value) { this.slotCount = value; }
}
