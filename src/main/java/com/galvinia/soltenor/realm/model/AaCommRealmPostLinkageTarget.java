package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AaCommRealmPostLinkageTargetRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostLinkageTarget (proxy io.realm.AaCommRealmPostLinkageTargetRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostLinkageTarget extends RealmObject implements AaCommRealmPostLinkageTargetRealmProxyInterface {
    private long dbRecordCreateTime;
    private Double updateDate;
    private Double createDate;
    private Double startTime;
    private Double endTime;
    private String name;
    private RealmList<String> images;
    private RealmList<AaCommRealmPostMediaAttachment> mediaAttachments;
    private String promotionId;
    private String description;
    private boolean isRedeemed;
    private String questionnaireId;
    private int isDeleted;
    private String questionsJson;
    private Double expiryDate;
    private boolean answered;
    private Double startDate;
    private int revisable;
    private int isEnabled;
    private String eventId;
    private String longitude;
    private String url;
    private int visibility;
    private String address;
    private String latitude;

    @Override public boolean A() { return isRedeemed; }
    @Override public String B() { return questionnaireId; }
    @Override public int C() { return isDeleted; }
    @Override public String D() { return questionsJson; }
    @Override public Double E() { return expiryDate; }
    @Override public boolean F() { return answered; }
    @Override public Double G() { return startDate; }
    @Override public int H() { return revisable; }
    @Override public int I() { return isEnabled; }
    @Override public String J() { return eventId; }
    @Override public String K() { return longitude; }
    @Override public String L() { return url; }
    @Override public int M() { return visibility; }
    @Override public String N() { return address; }
    @Override public String O() { return latitude; }
    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public void c(RealmList<String> value) { this.images = value; }
    @Override public void c(boolean value) { this.isRedeemed = value; }
    @Override public void d(RealmList<AaCommRealmPostMediaAttachment> value) { this.mediaAttachments = value; }
    @Override public void d(boolean value) { this.answered = value; }
    @Override public void e(int value) { this.isDeleted = value; }
    @Override public void f(int value) { this.revisable = value; }
    @Override public void g(int value) { this.isEnabled = value; }
    @Override public void g(Double value) { this.updateDate = value; }
    @Override public void h(int value) { this.visibility = value; }
    @Override public void h(Double value) { this.createDate = value; }
    @Override public void i(Double value) { this.startTime = value; }
    @Override public void j(Double value) { this.endTime = value; }
    @Override public void k(Double value) { this.expiryDate = value; }
    @Override public void k(String value) { this.name = value; }
    @Override public void l(Double value) { this.startDate = value; }
    @Override public void l(String value) { this.promotionId = value; }
    @Override public void m(String value) { this.description = value; }
    @Override public void n(String value) { this.questionnaireId = value; }
    @Override public void o(String value) { this.questionsJson = value; }
    @Override public void p(String value) { this.eventId = value; }
    @Override public long q() { return dbRecordCreateTime; }
    @Override public void q(String value) { this.longitude = value; }
    @Override public Double r() { return updateDate; }
    @Override public void r(String value) { this.url = value; }
    @Override public Double s() { return createDate; }
    @Override public void s(String value) { this.address = value; }
    @Override public Double t() { return startTime; }
    @Override public void t(String value) { this.latitude = value; }
    @Override public Double u() { return endTime; }
    @Override public String v() { return name; }
    @Override public RealmList<String> w() { return images; }
    @Override public RealmList<AaCommRealmPostMediaAttachment> x() { return mediaAttachments; }
    @Override public String y() { return promotionId; }
    @Override public String z() { return description; }

    public void setUpdateDate(Double value) { g(value); }
    public void setCreateDate(Double value) { h(value); }
    public Double getStartTime() { return t(); }
    public void setStartTime(Double value) { i(value); }
    public Double getEndTime() { return u(); }
    public void setEndTime(Double value) { j(value); }
    public String getName() { return v(); }
    public void setName(String value) { k(value); }
    public RealmList<String> getImages() { return w(); }
    public void setImages(RealmList<String> value) { c(value); }
    public void setMediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) { d(value); }
    public void setPromotionId(String value) { l(value); }
    public String getDescription() { return z(); }
    public void setDescription(String value) { m(value); }
    public void setIsRedeemed(boolean value) { c(value); }
    public void setRedeemed(boolean value) { c(value); }
    public void setQuestionnaireId(String value) { n(value); }
    public void setIsDeleted(int value) { e(value); }
    public void setDeleted(int value) { e(value); }
    public void setExpiryDate(Double value) { k(value); }
    public void setAnswered(boolean value) { d(value); }
    public void setStartDate(Double value) { l(value); }
    public void setRevisable(int value) { f(value); }
    public int isEnabled() { return I(); }
    public void setIsEnabled(int value) { g(value); }
    public void setEnabled(int value) { g(value); }
    public void setEventId(String value) { p(value); }
    public String getLongitude() { return K(); }
    public void setLongitude(String value) { q(value); }
    public String getUrl() { return L(); }
    public void setUrl(String value) { r(value); }
    public int getVisibility() { return M(); }
    public void setVisibility(int value) { h(value); }
    public String getAddress() { return N(); }
    public void setAddress(String value) { s(value); }
    public String getLatitude() { return O(); }
    public void setLatitude(String value) { t(value); }

    // Columns under the names their callers use.
    public Double getAltitude() { return t(); }
    public Double getSpeed() { return u(); }
    public Double getAmount() { return G(); }
    public Double getRating() { return E(); }
    public RealmList<AaCommRealmPostMediaAttachment> getAttachments() { return x(); }
    public String getAuthor() { return z(); }
    public String getBody() { return y(); }
    public String getLocation() { return J(); }
    public boolean isArchived() { return F(); }
    public int getSortOrder() { return H(); }
    public RealmList<String> getTags() { return w(); }
    public String getTitle() { return v(); }
    public boolean isPinned() { return A(); }
    public void setPinned(boolean value) { c(value); }
    public void setQuestions(String value) { o(value); }

    // Columns under the names their callers use.
    public String getUserId() { return D(); }
    public String getPublisherId() { return B(); }
    public void setRead(boolean value) { d(value); }
}
