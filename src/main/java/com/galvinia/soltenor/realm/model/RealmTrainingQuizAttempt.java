/*
 * Stores a quiz attempt record as a Realm object with ten scalar fields, two lists, a link to a
 * RealmTrainingQuizType and a creation timestamp. Domain setters write through the
 * realmGet$/realmSet$ methods. A second block exposes the same fields under other names such as
 * title, code, sections, questions and summary, and reads or writes them directly. The getters
 * after the proxy methods route through that second block. Because both paths share fields,
 * writing under one name on a plain instance changes what every alias of that field returns.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmTrainingQuizAttemptRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model holding two lists and a RealmTrainingQuizType link. None are initialised in the constructor, so
 * on a plain instance their getters return null until they are assigned.
 */
public class RealmTrainingQuizAttempt extends RealmObject implements RealmTrainingQuizAttemptRealmProxyInterface {

    /**
     * slug has no domain accessor; it is read and written as the title through getTitle() and
     * setTitle(String), besides realmGet$slug().
     */
    private String slug;
    private double budget;
    /**
     * notes is written by setOwnerName(String) and read back as the code through getCode().
     */
    private String notes;
    private String region;
    /**
     * description is public, so code outside this class can set it without any accessor; it is
     * also the label.
     */
    public String description;
    /**
     * timezone, website, contactEmail and contactPhone are also the subtitle, owner, category and
     * locale.
     */
    private String timezone;
    private String website;
    private double rate;
    private String contactEmail;
    private String contactPhone;
    /**
     * contacts is also the sections list and milestones the questions list; getFields() and
     * getResults() return them in turn.
     */
    private RealmList<RealmTrainingQuizField> contacts;
    private RealmList<RealmTrainingQuizCustomField> milestones;
    /**
     * settings is also the summary, which getPassingCriteria() returns.
     */
    private RealmTrainingQuizType settings;
    private long createdAt;

    /**
     * The context is injected before the accessor call that stamps createdAt with epoch
     * milliseconds.
     */
    public RealmTrainingQuizAttempt() {
        // Only a managed proxy subclass takes this branch.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$createdAt(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setOwnerName(String ownerName) { realmSet$notes(ownerName); }

    /**
     * realmSet$budget(double) writes budget; it is read back through realmGet$budget().
     */
    public void setBudget(double budget) { realmSet$budget(budget); }

    /**
     * region is also the note, read back through getNote().
     */
    public void setRegion(String region) { realmSet$region(region); }

    public void setTimezone(String timezone) { realmSet$timezone(timezone); }

    /**
     * rate is also the rating: after setRate(4.5), getRating() returns 4.5.
     */
    public void setRate(double rate) { realmSet$rate(rate); }

    public void setContactEmail(String contactEmail) { realmSet$contactEmail(contactEmail); }

    public void setContactPhone(String contactPhone) { realmSet$contactPhone(contactPhone); }

    public void setWebsite(String website) { realmSet$website(website); }

    /**
     * Writes through realmSet$description(String); setLabel(String) and setDescription2(String)
     * reach the same field.
     */
    public void setDescription(String description) { realmSet$description(description); }

    /**
     * contacts is written by realmSet$contacts(RealmList) and milestones by realmSet$milestones(RealmList). Both take raw lists, so
     * passing the wrong list to either still compiles.
     */
    public RealmList<RealmTrainingQuizField> getContacts() { return realmGet$contacts(); }

    /**
     * Returns null on a plain instance until realmSet$milestones or setQuestions assigns a list.
     */
    public RealmList<RealmTrainingQuizCustomField> getMilestones() { return realmGet$milestones(); }

    public RealmTrainingQuizType getSettings() { return realmGet$settings(); }

    /**
     * The link is stored as given; setSummary writes the same field.
     */
    public void setSettings(RealmTrainingQuizType settings) { realmSet$settings(settings); }

    public String getDescription() { return realmGet$description(); }

    // Accessors of the generated Realm proxy interface
    @Override public void realmSet$createdAt(long t) { this.createdAt = t; }
    @Override public void realmSet$contacts(RealmList contacts) { this.contacts = contacts; }
    @Override public void realmSet$settings(RealmTrainingQuizType settings) { this.settings = settings; }
    @Override public void realmSet$milestones(RealmList milestones) { this.milestones = milestones; }
    @Override public void realmSet$budget(double budget) { this.budget = budget; }
    @Override public void realmSet$rate(double rate) { this.rate = rate; }
    @Override public String realmGet$slug() { return slug; }
    /**
     * realmGet$createdAt() returns the construction timestamp in epoch milliseconds.
     */
    @Override public long realmGet$createdAt() { return createdAt; }
    @Override public String realmGet$notes() { return notes; }
    @Override public double realmGet$budget() { return budget; }
    @Override public void realmSet$slug(String slug) { this.slug = slug; }
    @Override public String realmGet$region() { return region; }
    /**
     * The value lands in notes whichever of setOwnerName(String), setCode(String) or this method
     * supplies it.
     */
    @Override public void realmSet$notes(String ownerName) { this.notes = ownerName; }
    @Override public String realmGet$timezone() { return timezone; }
    @Override public void realmSet$region(String region) { this.region = region; }
    @Override public double realmGet$rate() { return rate; }
    @Override public void realmSet$timezone(String timezone) { this.timezone = timezone; }
    @Override public String realmGet$contactEmail() { return contactEmail; }
    @Override public void realmSet$contactEmail(String contactEmail) { this.contactEmail = contactEmail; }
    @Override public String realmGet$contactPhone() { return contactPhone; }
    @Override public void realmSet$contactPhone(String contactPhone) { this.contactPhone = contactPhone; }
    @Override public String realmGet$website() { return website; }
    @Override public void realmSet$website(String website) { this.website = website; }
    @Override public String realmGet$description() { return description; }
    @Override public void realmSet$description(String description) { this.description = description; }
    @Override public RealmList realmGet$contacts() { return contacts; }
    @Override public RealmList realmGet$milestones() { return milestones; }
    @Override public RealmTrainingQuizType realmGet$settings() { return settings; }


    // Columns under the names their callers use.
    public RealmList<RealmTrainingQuizField> getFields() { return getSections(); }
    /**
     * getResults() goes through getQuestions(), so on a plain instance it returns the milestones
     * list.
     */
    public RealmList<RealmTrainingQuizCustomField> getResults() { return getQuestions(); }
    public RealmTrainingQuizType getPassingCriteria() { return getSummary(); }
    /**
     * Same effect as setDescription(String).
     */
    public void setDescription2(String value) { setDescription(value); }

    // Accessors of RealmTrainingQuizAttemptRealmProxyInterface, the interface its proxy RealmTrainingQuizAttemptRealmProxy overrides; each reads or writes the field in the same place.
    @Override public String getTitle() { return slug; }
    @Override public void setTitle(String value) { this.slug = value; }
    @Override public long getRevision() { return createdAt; }
    /**
     * setRevision(long) overwrites createdAt, so after it runs realmGet$createdAt() no longer
     * returns the construction timestamp.
     */
    @Override public void setRevision(long value) { this.createdAt = value; }
    @Override public String getCode() { return notes; }
    @Override public void setCode(String value) { this.notes = value; }
    @Override public double getWeight() { return budget; }
    @Override public void setWeight(double value) { this.budget = value; }
    @Override public String getNote() { return region; }
    @Override public void setNote(String value) { this.region = value; }
    @Override public String getLabel() { return description; }
    @Override public void setLabel(String value) { this.description = value; }
    @Override public double getRating() { return rate; }
    @Override public void setRating(double value) { this.rate = value; }
    @Override public String getSubtitle() { return timezone; }
    @Override public void setSubtitle(String value) { this.timezone = value; }
    @Override public String getOwner() { return website; }
    /**
     * owner here is the website String, not a link.
     */
    @Override public void setOwner(String value) { this.website = value; }
    @Override public String getCategory() { return contactEmail; }
    @Override public void setCategory(String value) { this.contactEmail = value; }
    @Override public String getLocale() { return contactPhone; }
    @Override public void setLocale(String value) { this.contactPhone = value; }
    @Override public RealmList<RealmTrainingQuizField> getSections() { return contacts; }
    /**
     * Assigns the list directly, to the same field that realmSet$contacts(RealmList) writes.
     */
    @Override public void setSections(RealmList<RealmTrainingQuizField> value) { this.contacts = value; }
    @Override public RealmList<RealmTrainingQuizCustomField> getQuestions() { return milestones; }
    @Override public void setQuestions(RealmList<RealmTrainingQuizCustomField> value) { this.milestones = value; }
    @Override public RealmTrainingQuizType getSummary() { return settings; }
    /**
     * setSummary and realmSet$settings both write settings, so getSettings(), getSummary() and
     * getPassingCriteria() all return the last one assigned.
     */
    @Override public void setSummary(RealmTrainingQuizType value) { this.settings = value; }
}
