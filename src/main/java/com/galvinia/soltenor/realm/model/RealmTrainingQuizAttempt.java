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

    private String slug;
    private double budget;
    private String notes;
    private String region;
    public String description;
    private String timezone;
    private String website;
    private double rate;
    private String contactEmail;
    private String contactPhone;
    private RealmList<RealmTrainingQuizField> contacts;
    private RealmList<RealmTrainingQuizCustomField> milestones;
    private RealmTrainingQuizType settings;
    private long createdAt;

    /**
     * The context is injected before the accessor call that stamps createdAt with epoch
     * milliseconds.
     */
    public RealmTrainingQuizAttempt() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(System.currentTimeMillis());
    }

    // Domain-style accessors
    public void setOwnerName(String ownerName) { i(ownerName); }

    /**
     * c(double) is the only c overload; budget is read back through h().
     */
    public void setBudget(double budget) { c(budget); }

    public void setRegion(String region) { j(region); }

    public void setTimezone(String timezone) { k(timezone); }

    public void setRate(double rate) { d(rate); }

    public void setContactEmail(String contactEmail) { l(contactEmail); }

    public void setContactPhone(String contactPhone) { m(contactPhone); }

    public void setWebsite(String website) { n(website); }

    public void setDescription(String description) { o(description); }

    /**
     * contacts is written by a(RealmList) and milestones by b(RealmList). Both take raw lists, so
     * passing the wrong list to either still compiles.
     */
    public RealmList<RealmTrainingQuizField> getContacts() { return p(); }

    public RealmList<RealmTrainingQuizCustomField> getMilestones() { return q(); }

    public RealmTrainingQuizType getSettings() { return r(); }

    /**
     * b(RealmTrainingQuizType) and b(RealmList) share a letter and are told apart only by parameter type.
     */
    public void setSettings(RealmTrainingQuizType settings) { b(settings); }

    public String getDescription() { return o(); }

    // Accessors of the generated Realm proxy interface
    @Override public void a(long t) { this.createdAt = t; }
    @Override public void a(RealmList contacts) { this.contacts = contacts; }
    @Override public void b(RealmTrainingQuizType settings) { this.settings = settings; }
    @Override public void b(RealmList milestones) { this.milestones = milestones; }
    @Override public void c(double budget) { this.budget = budget; }
    @Override public void d(double rate) { this.rate = rate; }
    @Override public String e() { return slug; }
    /**
     * f() returns the construction timestamp in epoch milliseconds.
     */
    @Override public long f() { return createdAt; }
    @Override public String g() { return notes; }
    @Override public double h() { return budget; }
    @Override public void h(String slug) { this.slug = slug; }
    @Override public String i() { return region; }
    @Override public void i(String ownerName) { this.notes = ownerName; }
    @Override public String j() { return timezone; }
    @Override public void j(String region) { this.region = region; }
    @Override public double k() { return rate; }
    @Override public void k(String timezone) { this.timezone = timezone; }
    @Override public String l() { return contactEmail; }
    @Override public void l(String contactEmail) { this.contactEmail = contactEmail; }
    @Override public String m() { return contactPhone; }
    @Override public void m(String contactPhone) { this.contactPhone = contactPhone; }
    @Override public String n() { return website; }
    @Override public void n(String website) { this.website = website; }
    @Override public String o() { return description; }
    @Override public void o(String description) { this.description = description; }
    @Override public RealmList p() { return contacts; }
    @Override public RealmList q() { return milestones; }
    @Override public RealmTrainingQuizType r() { return settings; }


    // Columns under the names their callers use.
    public RealmList<RealmTrainingQuizField> getFields() { return getSections(); }
    public RealmList<RealmTrainingQuizCustomField> getResults() { return getQuestions(); }
    public RealmTrainingQuizType getPassingCriteria() { return getSummary(); }
    public void setDescription2(String value) { setDescription(value); }

    // Accessors of cw, the interface its proxy cv overrides; each reads or writes the field in the same place.
    @Override public String getTitle() { return slug; }
    @Override public void setTitle(String value) { this.slug = value; }
    @Override public long getRevision() { return createdAt; }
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
    @Override public void setOwner(String value) { this.website = value; }
    @Override public String getCategory() { return contactEmail; }
    @Override public void setCategory(String value) { this.contactEmail = value; }
    @Override public String getLocale() { return contactPhone; }
    @Override public void setLocale(String value) { this.contactPhone = value; }
    @Override public RealmList<RealmTrainingQuizField> getSections() { return contacts; }
    @Override public void setSections(RealmList<RealmTrainingQuizField> value) { this.contacts = value; }
    @Override public RealmList<RealmTrainingQuizCustomField> getQuestions() { return milestones; }
    @Override public void setQuestions(RealmList<RealmTrainingQuizCustomField> value) { this.milestones = value; }
    @Override public RealmTrainingQuizType getSummary() { return settings; }
    @Override public void setSummary(RealmTrainingQuizType value) { this.settings = value; }
}
