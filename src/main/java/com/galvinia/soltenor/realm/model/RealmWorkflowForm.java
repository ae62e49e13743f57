/*
 * Persists one workflow form as a Realm object: scalar columns, links to a type, team and owner,
 * and Realm lists of custom field values, extra field values, stage pictures, labels and
 * attachments. findType, findTeam and findStage resolve the stored ids against a RealmWorkflowPref
 * root: the type by typeId among getSections, the team by teamId among getFolders, and the stage
 * by stageId inside the found type's entries. drainItems and clearLinks delete linked objects, so
 * they run on a managed object inside a write transaction. Several accessor groups reach the same
 * fields under different names, and some getter and setter pairs of one name touch different
 * fields, so trace a name to its field before relying on it.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmWorkflowFormRealmProxyInterface;

import java.util.Objects;

public class RealmWorkflowForm extends RealmObject implements RealmWorkflowFormRealmProxyInterface, io.realm.StageRealmInterface {
    private String title;
    private String subtitle;
    private String summary;
    private String url;
    private String stageId;
    private String typeId;
    /**
     * Written by setAmount2, setAmount, setUpdateDate and realmSet$amount; read by getAmount2, C
     * and getRate, while getAmount reads progress instead.
     */
    private double amount;
    private String teamId;
    private boolean enabled;
    private RealmWorkflowType type;
    /**
     * Written by setProgress, setRate, setCreateDate and realmSet$progress; read by getProgress
     * and getAmount. For example setCreateDate(3.0) makes getAmount() return 3.0 and leaves
     * getAmount2() unchanged.
     */
    private double progress;
    /**
     * Read by getLabels2, M, getTags and getPicTargetGroups; setLabels and realmSet$labels write
     * it.
     */
    private RealmList<String> labels;
    /**
     * Read by getAttachments, O, getLabels and getObserverIds; setTags and realmSet$attachments
     * write it.
     */
    private RealmList<String> attachments;
    private RealmList<RealmWorkflowFormStagePic> stages;
    /**
     * The list drainItems empties and hands back, kept apart from customFields, which clearLinks
     * deletes.
     */
    private RealmList<RealmWorkflowCustomFieldValue> extraFields;
    private boolean archived;
    private boolean pinned;
    private int position;
    /**
     * Written by setColor2, setRemark, setCompanyDomain and realmSet$color; setColor and setFormNo
     * write subtitle instead.
     */
    private String color;
    private RealmWorkflowCreator owner;
    private RealmWorkflowTeam team;
    /**
     * Returned by getEntries, J, getCustomFields and getCustomFieldValues; clearLinks deletes
     * every object in it.
     */
    private RealmList<RealmWorkflowCustomFieldValue> customFields;
    /**
     * Set to the wall-clock time by the constructor; setUpdatedTime and realmSet$createdAt
     * overwrite it.
     */
    private long createdAt;

    public RealmWorkflowForm() {
        realmSet$createdAt(System.currentTimeMillis());
    }

    public RealmWorkflowType findType(RealmWorkflowPref realm) {
        // The key "typeId" is paired with this record's own typeId. findStage treats a null result
        // here as no type.
        return realm.getSections().where().equalTo("typeId", getTypeId()).findFirst();
    }

    public RealmWorkflowTeam findTeam(RealmWorkflowPref realm) {
        // Returns the first team whose teamId equals this form's teamId, or null when none
        // matches; setTeam changes the link but not teamId, so this lookup follows only setTeamId
        // or setEmail.
        return realm.getFolders().where().equalTo("teamId", getTeamId()).findFirst();
    }

    public RealmWorkflowStage findStage(RealmWorkflowPref realm) {
        // Without a type there are no entries to search, so the stage lookup returns null early.
        RealmWorkflowType section = findType(realm);
        if (Objects.isNull(section)) return null;
        // Only the found type's entries are searched, so a stageId that exists only under another
        // type gives null here.
        return section.getEntries().where().equalTo("stageId", getStageId()).findFirst();
    }

    // Moves the extra field values out of this project into a new list
    public RealmList<RealmWorkflowCustomFieldValue> drainItems() {
        // The returned list is built here, apart from this form, so it stays filled after
        // extraFields is emptied below.
        RealmList<RealmWorkflowCustomFieldValue> archivedCardFieldValues = new RealmList<>();
        // The copy must be taken before the clear below, or the returned list would be empty.
        // extraFields must be non-null here, since K().clear() dereferences it.
        archivedCardFieldValues.addAll(K());
        // Emptying extraFields before clearLinks matters: clearLinks deletes every object still in
        // extraFields, so removing the links first leaves the drained values in the Realm for the
        // caller, while customFields, stages and the linked team, type and owner are deleted.
        K().clear();
        clearLinks();
        return archivedCardFieldValues;
    }

    /**
     * The three lists are dereferenced with no null check, so customFields, extraFields and stages
     * must all be set before calling this. Team, type and owner may be null and are then skipped.
     */
    public void clearLinks() {
        // deleteAllFromRealm removes the objects themselves from the Realm, not only this form's
        // references to them; customFields goes first, then extraFields, then stages.
        J().deleteAllFromRealm();
        K().deleteAllFromRealm();
        L().deleteAllFromRealm();
        // deleteFromRealm removes the team object itself, so any other form linked to the same
        // team loses it too; the same holds for type and owner below.
        if (Objects.nonNull(H())) {
            H().deleteFromRealm();
        }
        if (Objects.nonNull(I())) {
            I().deleteFromRealm();
        }
        if (Objects.nonNull(G())) {
            G().deleteFromRealm();
        }
    }

    public String getStageId() {
        return realmGet$stageId();
    }

    public void setStageId(String stageId) {
        realmSet$stageId(stageId);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public double getProgress() {
        return realmGet$progress();
    }

    public void setProgress(double amount) {
        // realmSet$progress(double) writes progress, even though the parameter is named amount. The amount field
        // is written through realmSet$amount(double) by setAmount2.
        realmSet$progress(amount);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor2(String color) {
        realmSet$color(color);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public String getTeamId() {
        // Goes through A, which returns teamId; findTeam queries on this value.
        return A();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    public String getTypeId() {
        // Goes through B, which returns typeId; findType matches it against the typeId key.
        return B();
    }

    public void setTypeId(String typeId) {
        realmSet$typeId(typeId);
    }

    public double getAmount2() {
        // Reads amount through C; getAmount, despite its name, reads progress.
        return C();
    }

    public void setAmount2(double amount) {
        realmSet$amount(amount);
    }

    /**
     * Reads owner, a RealmWorkflowCreator. setTask writes the same field through realmSet$owner(RealmWorkflowCreator).
     */
    public RealmWorkflowCreator getTask() {
        return G();
    }

    /**
     * Writes owner, the same field setCreator and setOwner write; clearLinks deletes the object
     * set here.
     */
    public void setTask(RealmWorkflowCreator owner) {
        realmSet$owner(owner);
    }

    /**
     * Sets only the link; teamId, which findTeam queries, is written separately by setTeamId or
     * setEmail.
     */
    public void setTeam(RealmWorkflowTeam team) {
        realmSet$team(team);
    }

    /**
     * Sets only the link; typeId, used by findType and so by findStage, is written separately by
     * setTypeId or setDescription.
     */
    public void setType(RealmWorkflowType section) {
        realmSet$type(section);
    }

    /**
     * Returns customFields, not extraFields.
     */
    public RealmList<RealmWorkflowCustomFieldValue> getEntries() {
        return J();
    }

    public boolean isEnabled2() {
        return D();
    }

    public void setEnabled2(boolean enabled){
        realmSet$enabled(enabled);
    }

    /**
     * This is the same extraFields list that drainItems empties, written by setArchivedEntries
     * through realmSet$extraFields(RealmList).
     */
    public RealmList<RealmWorkflowCustomFieldValue> getArchivedEntries() {
        return K();
    }

    /**
     * Replaces the list reference; a later drainItems empties whatever list is set here.
     */
    public void setArchivedEntries(RealmList<RealmWorkflowCustomFieldValue> archivedFieldValues){
        realmSet$extraFields(archivedFieldValues);
    }

    public RealmList<RealmWorkflowFormStagePic> getStages() {
        return L();
    }

    public boolean isArchived() {
        return E();
    }

    public void setArchived(boolean archived){
        realmSet$archived(archived);
    }

    public RealmWorkflowForm withSummary(String summary) {
        // Returns this so calls can be chained. The summary is read back through N().
        realmSet$summary(summary);
        return this;
    }

    /**
     * Reads attachments through O, the same field getLabels and getObserverIds return.
     */
    public RealmList<String> getAttachments() {
        return O();
    }

    /**
     * Reads labels through M, the same field getTags and getPicTargetGroups return, unlike
     * getLabels.
     */
    public RealmList<String> getLabels2() {
        return M();
    }

    public boolean isPinned() {
        return F();
    }

    public void setPinned(boolean pinned){
        realmSet$pinned(pinned);
    }

    @Override
    public String A() {
        return teamId;
    }

    @Override
    public String B() {
        return typeId;
    }

    @Override
    public double C() {
        return amount;
    }

    @Override
    public boolean D() {
        return enabled;
    }

    @Override
    public boolean E() {
        return archived;
    }

    @Override
    public boolean F() {
        return pinned;
    }

    @Override
    public RealmWorkflowCreator G() {
        return owner;
    }

    @Override
    public RealmWorkflowTeam H() {
        return team;
    }

    @Override
    public RealmWorkflowType I() {
        return type;
    }

    @Override
    public RealmList J() {
        return customFields;
    }

    @Override
    public RealmList K() {
        return extraFields;
    }

    @Override
    public RealmList L() {
        return stages;
    }

    @Override
    public RealmList M() {
        return labels;
    }

    @Override
    public String N() {
        return summary;
    }

    @Override
    public RealmList O() {
        return attachments;
    }

    /**
     * Called by the constructor; whatever its parameter is named, it writes createdAt, the field
     * getUpdatedTime reads.
     */
    @Override
    public void realmSet$createdAt(long updatedTime) {
        this.createdAt = updatedTime;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$owner(RealmWorkflowCreator person) {
        this.owner = person;
    }

    @Override
    public void realmSet$team(RealmWorkflowTeam folder) {
        this.team = folder;
    }

    @Override
    public void realmSet$type(RealmWorkflowType section) {
        this.type = section;
    }

    @Override
    public void realmSet$customFields(RealmList list) {
        this.customFields = list;
    }

    @Override
    public void realmSet$progress(double progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$extraFields(RealmList list) {
        this.extraFields = list;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$stages(RealmList list) {
        this.stages = list;
    }

    @Override
    public void realmSet$enabled(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void realmSet$labels(RealmList list) {
        this.labels = list;
    }

    /**
     * Writes archived, which isArchived, E and isDeleted read; setIsPic reaches it too.
     */
    @Override
    public void realmSet$archived(boolean deleted) {
        this.archived = deleted;
    }

    @Override
    public void realmSet$attachments(RealmList list) {
        this.attachments = list;
    }

    /**
     * Writes pinned, which isPinned, F and isActive read; setIsTarget reaches it too.
     */
    @Override
    public void realmSet$pinned(boolean active) {
        this.pinned = active;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$stageId(String stageId) {
        this.stageId = stageId;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void realmSet$typeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$stageId() {
        return stageId;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public double realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public int realmGet$position() {
        return position;
    }


    // Column accessors under the names their callers use.
    public RealmWorkflowCreator getCreator() { return getOwner(); }
    public RealmList<RealmWorkflowCustomFieldValue> getCustomFields() { return getCustomFieldValues(); }
    public RealmList<String> getObserverIds() { return getLabels(); }
    public RealmList<String> getPicTargetGroups() { return getTags(); }
    /**
     * Writes stageId through setCode, so findStage then searches for this value; getCode still
     * reads typeId.
     */
    public void setActiveStageId(String value) { setCode(value); }
    public void setCompanyDomain(String value) { setRemark(value); }
    /**
     * The double goes to progress through setRate, so getProgress and getAmount return it: 2.0 set
     * here makes getAmount() return 2.0.
     */
    public void setCreateDate(double value) { setRate(value); }
    public void setCreatedBy(String value) { setAvatarUrl(value); }
    public void setCreator(RealmWorkflowCreator value) { setOwner(value); }
    /**
     * Writes subtitle through setColor, which getNote and getColor2 read, not getColor.
     */
    public void setFormNo(String value) { setColor(value); }
    /**
     * Writes position through setLevel; getLevel and realmGet$position read it back.
     */
    public void setIsDeleted(int value) { setLevel(value); }
    /**
     * Writes amount through setAmount; getAmount2 and getRate return it.
     */
    public void setUpdateDate(double value) { setAmount(value); }

    // Columns under the names their callers use.
    public String getColor2() { return getNote(); }
    public RealmList<RealmWorkflowFormStagePic> getFormStagePics() { return getSteps(); }
    /**
     * Returns title through getRemark, the same value getTitle returns.
     */
    public String getId() { return getRemark(); }
    public RealmList<RealmWorkflowCustomFieldValue> getValues() { return getExtraFieldValues(); }
    public void setValues(RealmList<RealmWorkflowCustomFieldValue> value) { setExtraFieldValues(value); }
    /**
     * Writes archived through setDeleted; isArchived and isDeleted read it.
     */
    public void setIsPic(boolean value) { setDeleted(value); }
    public void setIsTarget(boolean value) { setActive(value); }
    /**
     * Writes summary through setNote; getDescription and N read it back.
     */
    public void setSearchText(String value) { setNote(value); }

    // Accessors of StageRealmInterface, the interface its proxy WorkflowFormRealmProxy overrides; each reads or writes the field in the same place.
    @Override public java.lang.String getRemark() { return title; }
    @Override public void setName(java.lang.String value) { this.title = value; }
    @Override public long getUpdatedTime() { return createdAt; }
    @Override public void setUpdatedTime(long value) { this.createdAt = value; }
    /**
     * Reads stageId, while setAvatarUrl writes url and getEmail reads url, so a value set with
     * setAvatarUrl comes back from getEmail.
     */
    @Override public java.lang.String getAvatarUrl() { return stageId; }
    @Override public void setCode(java.lang.String value) { this.stageId = value; }
    /**
     * Writes color, while getRemark reads title; getColor reads back what this writes.
     */
    @Override public void setRemark(java.lang.String value) { this.color = value; }
    @Override public java.lang.String getEmail() { return url; }
    @Override public void setAvatarUrl(java.lang.String value) { this.url = value; }
    /**
     * Reads progress, while setAmount writes amount, so after setAmount(5.0) getRate() returns 5.0
     * and getAmount() still returns progress.
     */
    @Override public double getAmount() { return progress; }
    @Override public void setRate(double value) { this.progress = value; }
    @Override public java.lang.String getNote() { return subtitle; }
    /**
     * Writes subtitle, while getColor reads color; getNote reads back what this writes.
     */
    @Override public void setColor(java.lang.String value) { this.subtitle = value; }
    @Override public int getLevel() { return position; }
    @Override public void setLevel(int value) { this.position = value; }
    /**
     * Reads teamId, while setName writes title; setEmail writes teamId.
     */
    @Override public java.lang.String getName() { return teamId; }
    @Override public void setEmail(java.lang.String value) { this.teamId = value; }
    /**
     * Reads typeId, while setCode writes stageId; setDescription writes typeId.
     */
    @Override public java.lang.String getCode() { return typeId; }
    @Override public void setDescription(java.lang.String value) { this.typeId = value; }
    @Override public double getRate() { return amount; }
    @Override public void setAmount(double value) { this.amount = value; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public void setEnabled(boolean value) { this.enabled = value; }
    @Override public boolean isDeleted() { return archived; }
    @Override public void setDeleted(boolean value) { this.archived = value; }
    @Override public boolean isActive() { return pinned; }
    @Override public void setActive(boolean value) { this.pinned = value; }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowCreator getOwner() { return owner; }
    @Override public void setOwner(com.galvinia.soltenor.realm.model.RealmWorkflowCreator value) { this.owner = value; }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowTeam getPriority() { return team; }
    @Override public void setPriority(com.galvinia.soltenor.realm.model.RealmWorkflowTeam value) { this.team = value; }
    @Override public com.galvinia.soltenor.realm.model.RealmWorkflowType getStatus() { return type; }
    @Override public void setStatus(com.galvinia.soltenor.realm.model.RealmWorkflowType value) { this.type = value; }
    @Override public RealmList<RealmWorkflowCustomFieldValue> getCustomFieldValues() { return customFields; }
    @Override public void setCustomFieldValues(RealmList<RealmWorkflowCustomFieldValue> value) { this.customFields = value; }
    @Override public RealmList<RealmWorkflowCustomFieldValue> getExtraFieldValues() { return extraFields; }
    @Override public void setExtraFieldValues(RealmList<RealmWorkflowCustomFieldValue> value) { this.extraFields = value; }
    @Override public RealmList<RealmWorkflowFormStagePic> getSteps() { return stages; }
    @Override public void setSteps(RealmList<RealmWorkflowFormStagePic> value) { this.stages = value; }
    @Override public RealmList<String> getTags() { return labels; }
    @Override public void setLabels(RealmList<String> value) { this.labels = value; }
    /**
     * Reads summary, which setNote writes; setDescription writes typeId instead.
     */
    @Override public java.lang.String getDescription() { return summary; }
    @Override public void setNote(java.lang.String value) { this.summary = value; }
    /**
     * Reads attachments, which setTags writes; setLabels writes labels, read back by getTags.
     */
    @Override public RealmList<String> getLabels() { return attachments; }
    @Override public void setTags(RealmList<String> value) { this.attachments = value; }
}
