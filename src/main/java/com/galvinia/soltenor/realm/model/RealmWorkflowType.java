package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * setSortOrder writes setupOrder, setColorValue setupAccent, setDescription setupDetails and
 * setOwner setupOwner. getDescription, getIcon and getSubtitle return the matching Value getters.
 */
public class RealmWorkflowType extends RealmObject implements io.realm.RealmWorkflowTypeRealmProxyInterface {
    private long setupTimestamp;
    
    private String setupName;
    
    private String setupDetails;
    
    private String setupIcon;

    private String setupCode;

    private String setupSlug;

    private int setupOrder;

    private int setupAccent;

    private String setupSubtitle;

    private RealmWorkflowTeamTemplate setupOwner;

    private RealmList<RealmWorkflowStage> setupPages;

    private RealmList<RealmWorkflowCustomField> setupTasks;

    private String setupIntro;

    private RealmList<String> setupTags;

    public RealmWorkflowType() {
        a(System.currentTimeMillis());
    }

    /**
     * Order matters: the owner is deleted and each RealmWorkflowStage's own lists are cleared before the pages
     * go, because deleted objects can't be read. Deleting the owner removes that RealmWorkflowTeamTemplate for
     * every RealmWorkflowType linked to it. Needs a write transaction.
     */
    public void clearChildren() {
        if (getOwner() != null) {
            getOwner().deleteFromRealm();
        }
        for (RealmWorkflowStage page : getEntries()) {
            page.clearChildren();
        }

        getEntries().deleteAllFromRealm();
        getTasksValue().deleteAllFromRealm();
    }

    public  void setName(String setupName){
        updateName(setupName);
    }

    public String getDescription(){
        return getDescriptionValue();
    }


    /**
     * Also stores a lowercased copy as the label, e.g. "Weekly Sync" gives "weekly sync", and null
     * gives "". Lowercasing uses the default locale.
     */
    public void setDescription(String setupDetails){
        updateDescription(setupDetails);
        setLabel(setupDetails == null ? "" : setupDetails.toLowerCase());
    }

    public String getIcon(){
        return getIconValue();
    }

    public void setIcon(String setupIcon){
        updateIcon(setupIcon);
    }

    public void setCode(String setupCode) {
        updateCode(setupCode);
    }

    public void setSlug(String setupSlug){
        updateSlug(setupSlug);
    }

    public void setSortOrder(int order){
        updateSortOrder(order);
    }

    public void setColorValue(int colorValue){
        updateColorValue(colorValue);
    }

    public String getSubtitle() {
        return getSubtitleValue();
    }

    public void setSubtitle(String setupSubtitle){
        updateSubtitle(setupSubtitle);
    }

    public void setOwner(RealmWorkflowTeamTemplate setupOwner){
        updateOwner(setupOwner);
    }

    /**
     * Returns the RealmWorkflowStage list. getTasks is the separate task list.
     */
    public RealmList<RealmWorkflowStage> getEntries() {
        return getEntriesValue();
    }

    public RealmList<RealmWorkflowCustomField> getTasks() {
        return getTasksValue();
    }

    /**
     * Returns this so calls can be chained.
     */
    public RealmWorkflowType setLabel(String setupIntro){
        updateLabel(setupIntro);
        return this;
    }


    public RealmList<String> getTags() {
        return getTagsValue();
    }

    public void updateTimestamp(long setupTimestamp) {
        a(setupTimestamp);
    }

    public void updateEntries(RealmList<RealmWorkflowStage> setupPages) {
        a(setupPages);
    }

    public void updateOwner(RealmWorkflowTeamTemplate setupOwner) {
        b(setupOwner);
    }

    public void updateTasks(RealmList<RealmWorkflowCustomField> setupTasks) {
        b(setupTasks);
    }

    public void updateSortOrder(int setupOrder) {
        c(setupOrder);
    }

    public void updateName(String setupName) {
        h(setupName);
    }

    /**
     * Writes only setupDetails and leaves the label at its old value. setDescription is the call
     * that keeps both in step.
     */
    public void updateDescription(String setupDetails) {
        i(setupDetails);
    }

    public void updateIcon(String setupIcon) {
        j(setupIcon);
    }

    public void updateCode(String setupCode) {
        k(setupCode);
    }

    public void updateSlug(String setupSlug) {
        l(setupSlug);
    }

    public void updateSubtitle(String setupSubtitle) {
        m(setupSubtitle);
    }

    public void updateColorValue(int setupAccent) {
        d(setupAccent);
    }

    public void updateLabel(String setupIntro) {
        n(setupIntro);
    }

    public void updateTags(RealmList<String> setupTags) {
        c(setupTags);
    }

    public long getTimestamp() {
        return h();
    }

    public String getName() {
        return i();
    }

    public String getDescriptionValue() {
        return j();
    }

    public String getIconValue() {
        return k();
    }

    public String getCode() {
        return l();
    }

    public String getSlug() {
        return m();
    }

    public int getSortOrder() {
        return n();
    }

    public int getColorValue() {
        return o();
    }

    public String getSubtitleValue() {
        return p();
    }

    public RealmWorkflowTeamTemplate getOwner() {
        return q();
    }

    public RealmList<RealmWorkflowStage> getEntriesValue() {
        return r();
    }

    public RealmList<RealmWorkflowCustomField> getTasksValue() {
        return s();
    }

    public String getLabel() {
        return t();
    }

    public RealmList<String> getTagsValue() {
        return u();
    }

    // Accessors of ek, the interface its proxy ej overrides; each reads or writes the field in the same place.
    @Override public long h() { return setupTimestamp; }
    @Override public void a(long value) { this.setupTimestamp = value; }
    @Override public String i() { return setupName; }
    @Override public void h(String value) { this.setupName = value; }
    @Override public String j() { return setupDetails; }
    @Override public void i(String value) { this.setupDetails = value; }
    @Override public String k() { return setupIcon; }
    @Override public void j(String value) { this.setupIcon = value; }
    @Override public String l() { return setupCode; }
    @Override public void k(String value) { this.setupCode = value; }
    @Override public String m() { return setupSlug; }
    @Override public void l(String value) { this.setupSlug = value; }
    @Override public int n() { return setupOrder; }
    @Override public void c(int value) { this.setupOrder = value; }
    @Override public int o() { return setupAccent; }
    @Override public void d(int value) { this.setupAccent = value; }
    @Override public String p() { return setupSubtitle; }
    @Override public void m(String value) { this.setupSubtitle = value; }
    @Override public RealmWorkflowTeamTemplate q() { return setupOwner; }
    @Override public void b(RealmWorkflowTeamTemplate value) { this.setupOwner = value; }
    @Override public RealmList<RealmWorkflowStage> r() { return setupPages; }
    @Override public void a(RealmList<RealmWorkflowStage> value) { this.setupPages = value; }
    @Override public RealmList<RealmWorkflowCustomField> s() { return setupTasks; }
    @Override public void b(RealmList<RealmWorkflowCustomField> value) { this.setupTasks = value; }
    @Override public String t() { return setupIntro; }
    @Override public void n(String value) { this.setupIntro = value; }
    @Override public RealmList<String> u() { return setupTags; }
    @Override public void c(RealmList<String> value) { this.setupTags = value; }

    // Column accessors under the names their callers use.
    public RealmList<RealmWorkflowCustomField> getCustomFields() { return s(); }
    public RealmList<String> getEnabledTeamIds() { return u(); }
    public RealmList<RealmWorkflowStage> getStages() { return r(); }
    public void setCompanyDomain(String value) { l(value); }
    public void setFormNoFormat(String value) { h(value); }
    public void setListFormat(String value) { m(value); }
    public void setTeamTemplate(RealmWorkflowTeamTemplate value) { b(value); }
    public void setTemplateId(String value) { k(value); }
    public void setTypeId(String value) { j(value); }
    public void setVisibleInAppMenu(int value) { d(value); }
    public void setVisibleToMember(int value) { c(value); }

    // Columns under the names their callers use.
    public String getId() { return k(); }
    public RealmList<RealmWorkflowStage> getPages() { return r(); }
    public RealmList<String> getTeamIds() { return u(); }
}
