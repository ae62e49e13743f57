package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AaCommRealmPostRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPost (proxy io.realm.AaCommRealmPostRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPost extends RealmObject implements AaCommRealmPostRealmProxyInterface {
    private String postId;
    private long dbRecordCreateTime;
    private int status;
    private java.lang.Double createDate;
    private java.lang.Double updateDate;
    private RealmList<AaCommRealmPostI18n> i18n;
    private int isLikable;
    private RealmList<AaCommRealmPostMediaAttachment> mediaAttachments;
    private java.lang.String title;
    private java.lang.String htmlContent;
    private java.lang.Double displayEnd;
    private java.lang.Double displayStart;
    private java.lang.String companyDomain;
    private int isSharable;
    private java.lang.String authorId;
    private java.lang.String caption;
    private int isNotify;
    private RealmList<AaCommRealmString> categoryIds;
    private RealmList<String> images;
    private int shares;
    private int likes;
    private RealmList<AaCommRealmPostLinkage> linkage;
    private int popularity;
    private java.lang.String shareUrl;
    private int isShowInCalendar;
    private java.lang.Double calendarStart;
    private java.lang.Double calendarEnd;
    private java.lang.String buttonContent;
    private java.lang.String buttonUrl;
    private java.lang.Double advertisementStart;
    private java.lang.Double advertisementEnd;
    private java.lang.Integer isAdvertisement;
    private java.lang.String advertisementBgColor;
    private java.lang.String advertisementTextColor;
    private java.lang.String sortTitle;
    private java.lang.String searchHtmlContentWithoutHtml;

    @Override public String t() { return postId; }
    @Override public void k(java.lang.String value) { this.postId = value; }
    @Override public long u() { return dbRecordCreateTime; }
    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public int v() { return status; }
    @Override public void i(int value) { this.status = value; }
    @Override public java.lang.Double w() { return createDate; }
    @Override public void i(java.lang.Double value) { this.createDate = value; }
    @Override public java.lang.Double x() { return updateDate; }
    @Override public void j(java.lang.Double value) { this.updateDate = value; }
    @Override public RealmList<AaCommRealmPostI18n> y() { return i18n; }
    @Override public void f(RealmList<AaCommRealmPostI18n> value) { this.i18n = value; }
    @Override public int z() { return isLikable; }
    @Override public void j(int value) { this.isLikable = value; }
    @Override public RealmList<AaCommRealmPostMediaAttachment> A() { return mediaAttachments; }
    @Override public void g(RealmList<AaCommRealmPostMediaAttachment> value) { this.mediaAttachments = value; }
    @Override public java.lang.String B() { return title; }
    @Override public void l(java.lang.String value) { this.title = value; }
    @Override public java.lang.String C() { return htmlContent; }
    @Override public void m(java.lang.String value) { this.htmlContent = value; }
    @Override public java.lang.Double D() { return displayEnd; }
    @Override public void k(java.lang.Double value) { this.displayEnd = value; }
    @Override public java.lang.Double E() { return displayStart; }
    @Override public void l(java.lang.Double value) { this.displayStart = value; }
    @Override public java.lang.String F() { return companyDomain; }
    @Override public void n(java.lang.String value) { this.companyDomain = value; }
    @Override public int G() { return isSharable; }
    @Override public void k(int value) { this.isSharable = value; }
    @Override public java.lang.String H() { return authorId; }
    @Override public void o(java.lang.String value) { this.authorId = value; }
    @Override public java.lang.String I() { return caption; }
    @Override public void p(java.lang.String value) { this.caption = value; }
    @Override public int J() { return isNotify; }
    @Override public void l(int value) { this.isNotify = value; }
    @Override public RealmList<AaCommRealmString> K() { return categoryIds; }
    @Override public void h(RealmList<AaCommRealmString> value) { this.categoryIds = value; }
    @Override public RealmList<String> L() { return images; }
    @Override public void i(RealmList<String> value) { this.images = value; }
    @Override public int M() { return shares; }
    @Override public void m(int value) { this.shares = value; }
    @Override public int N() { return likes; }
    @Override public void n(int value) { this.likes = value; }
    @Override public RealmList<AaCommRealmPostLinkage> O() { return linkage; }
    @Override public void j(RealmList<AaCommRealmPostLinkage> value) { this.linkage = value; }
    @Override public int P() { return popularity; }
    @Override public void o(int value) { this.popularity = value; }
    @Override public java.lang.String Q() { return shareUrl; }
    @Override public void q(java.lang.String value) { this.shareUrl = value; }
    @Override public int R() { return isShowInCalendar; }
    @Override public void p(int value) { this.isShowInCalendar = value; }
    @Override public java.lang.Double S() { return calendarStart; }
    @Override public void m(java.lang.Double value) { this.calendarStart = value; }
    @Override public java.lang.Double T() { return calendarEnd; }
    @Override public void n(java.lang.Double value) { this.calendarEnd = value; }
    @Override public java.lang.String U() { return buttonContent; }
    @Override public void r(java.lang.String value) { this.buttonContent = value; }
    @Override public java.lang.String V() { return buttonUrl; }
    @Override public void s(java.lang.String value) { this.buttonUrl = value; }
    @Override public java.lang.Double W() { return advertisementStart; }
    @Override public void o(java.lang.Double value) { this.advertisementStart = value; }
    @Override public java.lang.Double X() { return advertisementEnd; }
    @Override public void p(java.lang.Double value) { this.advertisementEnd = value; }
    @Override public java.lang.Integer Y() { return isAdvertisement; }
    @Override public void b(java.lang.Integer value) { this.isAdvertisement = value; }
    @Override public java.lang.String Z() { return advertisementBgColor; }
    @Override public void t(java.lang.String value) { this.advertisementBgColor = value; }
    @Override public java.lang.String aa() { return advertisementTextColor; }
    @Override public void u(java.lang.String value) { this.advertisementTextColor = value; }
    @Override public java.lang.String ab() { return sortTitle; }
    @Override public void v(java.lang.String value) { this.sortTitle = value; }
    @Override public java.lang.String ac() { return searchHtmlContentWithoutHtml; }
    @Override public void w(java.lang.String value) { this.searchHtmlContentWithoutHtml = value; }

    public String getPostId() { return t(); }
    public void setPostId(String value) { k(value); }
    public int getStatus() { return v(); }
    public void setStatus(int value) { i(value); }
    public void setCreateDate(java.lang.Double value) { i(value); }
    public void setUpdateDate(java.lang.Double value) { j(value); }
    public void setI18n(RealmList<AaCommRealmPostI18n> value) { f(value); }
    public void setIsLikable(int value) { j(value); }
    public void setMediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) { g(value); }
    public java.lang.String getTitle() { return B(); }
    public void setTitle(java.lang.String value) { l(value); }
    public void setHtmlContent(java.lang.String value) { m(value); }
    public void setDisplayEnd(java.lang.Double value) { k(value); }
    public void setDisplayStart(java.lang.Double value) { l(value); }
    public java.lang.String getCompanyDomain() { return F(); }
    public void setCompanyDomain(java.lang.String value) { n(value); }
    public void setIsSharable(int value) { k(value); }
    public void setAuthorId(java.lang.String value) { o(value); }
    public java.lang.String getCaption() { return I(); }
    public void setCaption(java.lang.String value) { p(value); }
    public int getNotify() { return J(); }
    public void setIsNotify(int value) { l(value); }
    public void setCategoryIds(RealmList<AaCommRealmString> value) { h(value); }
    public RealmList<String> getImages() { return L(); }
    public void setImages(RealmList<String> value) { i(value); }
    public int getShares() { return M(); }
    public void setShares(int value) { m(value); }
    public int getLikes() { return N(); }
    public void setLikes(int value) { n(value); }
    public void setLinkage(RealmList<AaCommRealmPostLinkage> value) { j(value); }
    public void setPopularity(int value) { o(value); }
    public void setShareUrl(java.lang.String value) { q(value); }
    public void setIsShowInCalendar(int value) { p(value); }
    public java.lang.Double getCalendarStart() { return S(); }
    public void setCalendarStart(java.lang.Double value) { m(value); }
    public java.lang.Double getCalendarEnd() { return T(); }
    public void setCalendarEnd(java.lang.Double value) { n(value); }
    public void setButtonContent(java.lang.String value) { r(value); }
    public void setButtonUrl(java.lang.String value) { s(value); }
    public void setAdvertisementStart(java.lang.Double value) { o(value); }
    public void setAdvertisementEnd(java.lang.Double value) { p(value); }
    public java.lang.Integer isAdvertisement() { return Y(); }
    public void setIsAdvertisement(java.lang.Integer value) { b(value); }
    public void setAdvertisementBgColor(java.lang.String value) { t(value); }
    public void setAdvertisementTextColor(java.lang.String value) { u(value); }

    // Columns under the names their callers use.
    public RealmList<AaCommRealmString> getAttachments2() { return K(); }
    public int getDuration() { return N(); }
    public RealmList<String> getLabels() { return L(); }
    public String getLocation() { return Q(); }
    public String getNotes() { return C(); }
    public int getPriority2() { return M(); }
    public int getProgress() { return z(); }
    public int getRank2() { return G(); }
    public Double getRating() { return E(); }
    public Double getScore2() { return D(); }
    public int getReminderMinutes() { return J(); }
    public int getSortOrder() { return v(); }
    public String getSource2() { return V(); }
    public RealmList<AaCommRealmPostLinkage> getSubtasks() { return O(); }
    public String getSummary() { return U(); }
    public RealmList<AaCommRealmPostMediaAttachment> getTags2() { return A(); }
    public String getTitle2() { return B(); }
    public Double getTotal2() { return w(); }

    /** Deletes what its lists link to (translations, attachments, categories, linkages and their targets) and empties its image list, before the post is rebuilt. */
    public void deleteChildren() {
        for (AaCommRealmPostLinkage linkage : O()) {
            if (linkage.getAuthor() != null) {
                linkage.getAuthor().getAttachments().deleteAllFromRealm();
                linkage.getAuthor().deleteFromRealm();
            }
        }
        O().deleteAllFromRealm();
        y().deleteAllFromRealm();
        A().deleteAllFromRealm();
        K().deleteAllFromRealm();
        L().clear();
    }
}
