/*
 * Stores one material of a training course as a Realm object with twenty-three fields: text,
 * counts, hours and costs, a link to a RealmTrainingCourseMaterialUserStatus and a creation
 * timestamp. Domain setters go through the realmGet$/realmSet$ methods of the proxy interface.
 * TrainingCourseDetailMaterialRealmInterface exposes the same fields under quiz and course names
 * and reads or writes them directly. A few setters near the end route through those names. One
 * field can therefore be set in up to three ways, and on a plain instance the last write wins
 * whichever name it came through.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingCourseDetailMaterialRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model.
 */
public class RealmTrainingCourseDetailMaterial extends RealmObject implements RealmTrainingCourseDetailMaterialRealmProxyInterface, io.realm.TrainingCourseDetailMaterialRealmInterface {

    /**
     * Also the material id: getMaterialId() reads it, and setMaterialId(String) writes it without
     * going through realmSet$title(String).
     */
    private String title;
    /**
     * notes is also the time limit, stored as a String under either name.
     */
    private String notes;
    private double hours;
    private double cost;
    /**
     * status is also the material's name, so setName(String) and setStatus(String) both write this
     * field.
     */
    private String status;
    /**
     * sortOrder is also the isCompulsory value; setCompulsory(int) reaches it through
     * setIsCompulsory(int).
     */
    private int sortOrder;
    private int priority;
    private String tag;
    /**
     * progress is also the isShowModelAnswers value, written by setShowModelAnswers(int).
     */
    private int progress;
    /**
     * reminderDays is also the isShowPastAttempts value, written by setShowPastAttempts(int).
     */
    private int reminderDays;
    /**
     * reviewCount is also the order value; setOrder(int) and setReviewCount(int) write the same
     * int.
     */
    private int reviewCount;
    private String color;
    private String location;
    private String category;
    private String url;
    private String imagePath;
    /**
     * The only link field; it is also the user status, so setUserStatus and setOwner assign the
     * same reference.
     */
    private RealmTrainingCourseMaterialUserStatus owner;
    /**
     * estimateLow and estimateHigh are also the quiz start and end, and actualHours and score are
     * the display start and end.
     */
    private double estimateLow;
    private double estimateHigh;
    private double actualHours;
    private double score;
    /**
     * revision is also the isAllQuestionsMandatory value, written by setAllQuestionsMandatory(int)
     * through setIsAllQuestionsMandatory(int).
     */
    private int revision;
    /**
     * createdAt is also the record creation time; setDbRecordCreateTime(long) overwrites the
     * constructor's stamp directly.
     */
    private long createdAt;

    /**
     * The object context is injected before the timestamp write so a Realm proxy is ready before
     * any accessor runs.
     */
    public RealmTrainingCourseDetailMaterial() {
        // Only a managed proxy subclass passes this check; a plain new instance goes straight to
        // the timestamp.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // createdAt holds epoch milliseconds from construction time; only realmSet$createdAt(long) changes it.
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public String getTitle() { return realmGet$title(); }

    /**
     * The notes written here are what getTimeLimit() returns on a plain instance.
     */
    public void setNotes(String notes) { realmSet$notes(notes); }

    /**
     * hours is the create date too: after setHours(3.0), getCreateDate() returns 3.0.
     */
    public void setHours(double hours) { realmSet$hours(hours); }

    /**
     * cost is the update date too, read back by getUpdateDate().
     */
    public void setCost(double cost) { realmSet$cost(cost); }

    /**
     * status is read through realmGet$status() but written through realmSet$status(String).
     */
    public String getStatus() { return realmGet$status(); }

    /**
     * Writes the same field that setName(String) writes, so the later of the two calls decides
     * what getName() and getStatus() return.
     */
    public void setStatus(String v) { realmSet$status(v); }

    /**
     * The sortOrder set here is what getIsCompulsory() returns.
     */
    public void setSortOrder(int sortOrder) { realmSet$sortOrder(sortOrder); }

    /**
     * priority is also the maximum-attempt value, read back through getMaxAttempt().
     */
    public void setPriority(int priority) { realmSet$priority(priority); }

    /**
     * tag is also the description, which getDescription() returns.
     */
    public void setTag(String tag) { realmSet$tag(tag); }

    /**
     * The value is stored as given, with no range check.
     */
    public void setProgress(int progress) { realmSet$progress(progress); }

    public void setReminderDays(int reminderDays) { realmSet$reminderDays(reminderDays); }

    public void setReviewCount(int reviewCount) { realmSet$reviewCount(reviewCount); }

    /**
     * color is also the passing ratio, held as a String; setPassingRatio(String) writes it too.
     */
    public void setColor(String color) { realmSet$color(color); }

    /**
     * location is also the total mark, likewise a String.
     */
    public void setLocation(String location) { realmSet$location(location); }

    /**
     * category and url are also the type and the type id.
     */
    public void setCategory(String category) { realmSet$category(category); }

    public void setUrl(String url) { realmSet$url(url); }

    /**
     * imagePath is also the course id that getCourseId() reads.
     */
    public void setImagePath(String imagePath) { realmSet$imagePath(imagePath); }

    /**
     * owner links to a RealmTrainingCourseMaterialUserStatus; on a plain instance, null simply leaves the link empty.
     */
    public void setOwner(RealmTrainingCourseMaterialUserStatus owner) { realmSet$owner(owner); }

    public void setEstimateLow(double estimateLow) { realmSet$estimateLow(estimateLow); }

    public void setEstimateHigh(double estimateHigh) { realmSet$estimateHigh(estimateHigh); }

    public void setActualHours(double actualHours) { realmSet$actualHours(actualHours); }

    public void setScore(double score) { realmSet$score(score); }

    /**
     * revision goes to realmSet$revision(int); realmSet$score(double) is score and realmSet$tag(String) is tag.
     */
    public void setRevision(int revision) { realmSet$revision(revision); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    /**
     * Stores the reference as given; getUserStatus() returns the same reference.
     */
    @Override public void realmSet$owner(RealmTrainingCourseMaterialUserStatus owner) { this.owner = owner; }
    @Override public String realmGet$title() { return title; }
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public String realmGet$notes() { return notes; }
    @Override public double realmGet$hours() { return hours; }
    @Override public double realmGet$cost() { return cost; }
    @Override public void realmSet$hours(double hours) { this.hours = hours; }
    @Override public void realmSet$sortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$cost(double cost) { this.cost = cost; }
    @Override public void realmSet$priority(int priority) { this.priority = priority; }
    @Override public int realmGet$sortOrder() { return sortOrder; }
    @Override public void realmSet$estimateLow(double estimateLow) { this.estimateLow = estimateLow; }
    @Override public void realmSet$progress(int progress) { this.progress = progress; }
    @Override public void realmSet$title(String title) { this.title = title; }
    @Override public int realmGet$priority() { return priority; }
    @Override public void realmSet$estimateHigh(double estimateHigh) { this.estimateHigh = estimateHigh; }
    @Override public void realmSet$reminderDays(int reminderDays) { this.reminderDays = reminderDays; }
    @Override public void realmSet$notes(String notes) { this.notes = notes; }
    @Override public String realmGet$tag() { return tag; }
    @Override public void realmSet$actualHours(double actualHours) { this.actualHours = actualHours; }
    @Override public void realmSet$reviewCount(int reviewCount) { this.reviewCount = reviewCount; }
    @Override public void realmSet$status(String status) { this.status = status; }
    @Override public int realmGet$progress() { return progress; }
    @Override public void realmSet$score(double score) { this.score = score; }
    @Override public void realmSet$revision(int revision) { this.revision = revision; }
    @Override public void realmSet$tag(String tag) { this.tag = tag; }
    @Override public int realmGet$reminderDays() { return reminderDays; }
    @Override public void realmSet$color(String color) { this.color = color; }
    @Override public int realmGet$reviewCount() { return reviewCount; }
    @Override public void realmSet$location(String location) { this.location = location; }
    @Override public String realmGet$color() { return color; }
    @Override public void realmSet$category(String category) { this.category = category; }
    @Override public String realmGet$location() { return location; }
    @Override public void realmSet$url(String url) { this.url = url; }
    @Override public String realmGet$category() { return category; }
    @Override public void realmSet$imagePath(String imagePath) { this.imagePath = imagePath; }
    @Override public String realmGet$url() { return url; }
    @Override public String realmGet$imagePath() { return imagePath; }
    @Override public RealmTrainingCourseMaterialUserStatus realmGet$owner() { return owner; }
    @Override public double realmGet$estimateLow() { return estimateLow; }
    @Override public double realmGet$estimateHigh() { return estimateHigh; }
    @Override public double realmGet$actualHours() { return actualHours; }
    @Override public double realmGet$score() { return score; }
    @Override public int realmGet$revision() { return revision; }


    // Column accessors under the names their callers use.
    public void setAllQuestionsMandatory(int value) { setIsAllQuestionsMandatory(value); }
    /**
     * Each of these setters calls the interface setter, which writes the underlying field
     * directly; for example setCompulsory(1) leaves sortOrder at 1.
     */
    public void setCompulsory(int value) { setIsCompulsory(value); }
    public void setShowModelAnswers(int value) { setIsShowModelAnswers(value); }
    public void setShowPastAttempts(int value) { setIsShowPastAttempts(value); }

    // Accessors of TrainingCourseDetailMaterialRealmInterface, the interface its proxy TrainingCourseDetailMaterialRealmProxy overrides; each reads or writes the field in the same place.
    @Override public String getMaterialId() { return title; }
    /**
     * Like every accessor in this block, it touches the field directly rather than through
     * realmSet$title(String).
     */
    @Override public void setMaterialId(String value) { this.title = value; }
    @Override public long getDbRecordCreateTime() { return createdAt; }
    /**
     * Replaces the constructor's epoch-millisecond stamp in createdAt.
     */
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getTimeLimit() { return notes; }
    @Override public void setTimeLimit(String value) { this.notes = value; }
    @Override public double getCreateDate() { return hours; }
    @Override public void setCreateDate(double value) { this.hours = value; }
    @Override public double getUpdateDate() { return cost; }
    @Override public void setUpdateDate(double value) { this.cost = value; }
    @Override public String getName() { return status; }
    @Override public void setName(String value) { this.status = value; }
    @Override public int getIsCompulsory() { return sortOrder; }
    @Override public void setIsCompulsory(int value) { this.sortOrder = value; }
    @Override public int getMaxAttempt() { return priority; }
    @Override public void setMaxAttempt(int value) { this.priority = value; }
    @Override public String getDescription() { return tag; }
    @Override public void setDescription(String value) { this.tag = value; }
    @Override public int getIsShowModelAnswers() { return progress; }
    @Override public void setIsShowModelAnswers(int value) { this.progress = value; }
    @Override public int getIsShowPastAttempts() { return reminderDays; }
    @Override public void setIsShowPastAttempts(int value) { this.reminderDays = value; }
    @Override public int getOrder() { return reviewCount; }
    @Override public void setOrder(int value) { this.reviewCount = value; }
    @Override public String getPassingRatio() { return color; }
    @Override public void setPassingRatio(String value) { this.color = value; }
    @Override public String getTotalMark() { return location; }
    @Override public void setTotalMark(String value) { this.location = value; }
    @Override public String getType() { return category; }
    @Override public void setType(String value) { this.category = value; }
    @Override public String getTypeId() { return url; }
    @Override public void setTypeId(String value) { this.url = value; }
    @Override public String getCourseId() { return imagePath; }
    @Override public void setCourseId(String value) { this.imagePath = value; }
    @Override public RealmTrainingCourseMaterialUserStatus getUserStatus() { return owner; }
    @Override public void setUserStatus(RealmTrainingCourseMaterialUserStatus value) { this.owner = value; }
    @Override public double getQuizStart() { return estimateLow; }
    @Override public void setQuizStart(double value) { this.estimateLow = value; }
    @Override public double getQuizEnd() { return estimateHigh; }
    @Override public void setQuizEnd(double value) { this.estimateHigh = value; }
    @Override public double getDisplayStart() { return actualHours; }
    @Override public void setDisplayStart(double value) { this.actualHours = value; }
    @Override public double getDisplayEnd() { return score; }
    @Override public void setDisplayEnd(double value) { this.score = value; }
    @Override public int getIsAllQuestionsMandatory() { return revision; }
    /**
     * Shares revision with realmSet$revision(int), so setRevision(2) makes
     * getIsAllQuestionsMandatory() return 2.
     */
    @Override public void setIsAllQuestionsMandatory(int value) { this.revision = value; }
}
