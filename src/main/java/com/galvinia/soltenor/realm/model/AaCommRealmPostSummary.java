package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AaCommRealmPostSummaryRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostSummary (proxy io.realm.AaCommRealmPostSummaryRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostSummary extends RealmObject implements AaCommRealmPostSummaryRealmProxyInterface {
    private String postId;
    private long dbRecordCreateTime;
    private Double createDate;
    private Double updateDate;
    private int isLikable;
    private String title;
    private Double displayEnd;
    private Double displayStart;
    private int isSharable;
    private String caption;
    private RealmList<AaCommRealmString> categoryIds;
    private RealmList<String> images;
    private int shares;
    private int likes;
    private RealmList<AaCommRealmPostSummaryLinkage> linkage;
    private int popularity;
    private String shareUrl;
    private int isShowInCalendar;
    private Double calendarStart;
    private Double calendarEnd;
    private Double advertisementStart;
    private Double advertisementEnd;
    private Integer isAdvertisement;
    private String advertisementBgColor;
    private String advertisementTextColor;
    private String sortTitle;

    @Override public Double A() { return displayStart; }
    @Override public int B() { return isSharable; }
    @Override public String C() { return caption; }
    @Override public RealmList<AaCommRealmString> D() { return categoryIds; }
    @Override public RealmList<String> E() { return images; }
    @Override public int F() { return shares; }
    @Override public int G() { return likes; }
    @Override public RealmList<AaCommRealmPostSummaryLinkage> H() { return linkage; }
    @Override public int I() { return popularity; }
    @Override public String J() { return shareUrl; }
    @Override public int K() { return isShowInCalendar; }
    @Override public Double L() { return calendarStart; }
    @Override public Double M() { return calendarEnd; }
    @Override public Double N() { return advertisementStart; }
    @Override public Double O() { return advertisementEnd; }
    @Override public Integer P() { return isAdvertisement; }
    @Override public String Q() { return advertisementBgColor; }
    @Override public String R() { return advertisementTextColor; }
    @Override public String S() { return sortTitle; }
    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public void b(Integer value) { this.isAdvertisement = value; }
    @Override public void d(RealmList<AaCommRealmString> value) { this.categoryIds = value; }
    @Override public void e(RealmList<String> value) { this.images = value; }
    @Override public void f(RealmList<AaCommRealmPostSummaryLinkage> value) { this.linkage = value; }
    @Override public void f(String value) { this.postId = value; }
    @Override public void g(int value) { this.isLikable = value; }
    @Override public void g(String value) { this.title = value; }
    @Override public void h(int value) { this.isSharable = value; }
    @Override public void h(String value) { this.caption = value; }
    @Override public void i(int value) { this.shares = value; }
    @Override public void i(Double value) { this.createDate = value; }
    @Override public void i(String value) { this.shareUrl = value; }
    @Override public void j(int value) { this.likes = value; }
    @Override public void j(Double value) { this.updateDate = value; }
    @Override public void j(String value) { this.advertisementBgColor = value; }
    @Override public void k(int value) { this.popularity = value; }
    @Override public void k(Double value) { this.displayEnd = value; }
    @Override public void k(String value) { this.advertisementTextColor = value; }
    @Override public void l(int value) { this.isShowInCalendar = value; }
    @Override public void l(Double value) { this.displayStart = value; }
    @Override public void l(String value) { this.sortTitle = value; }
    @Override public void m(Double value) { this.calendarStart = value; }
    @Override public void n(Double value) { this.calendarEnd = value; }
    @Override public void o(Double value) { this.advertisementStart = value; }
    @Override public void p(Double value) { this.advertisementEnd = value; }
    @Override public String t() { return postId; }
    @Override public long u() { return dbRecordCreateTime; }
    @Override public Double v() { return createDate; }
    @Override public Double w() { return updateDate; }
    @Override public int x() { return isLikable; }
    @Override public String y() { return title; }
    @Override public Double z() { return displayEnd; }

    public String getPostId() { return t(); }
    public void setPostId(String value) { f(value); }
    public void setCreateDate(Double value) { i(value); }
    public void setUpdateDate(Double value) { j(value); }
    public void setIsLikable(int value) { g(value); }
    public String getTitle() { return y(); }
    public void setTitle(String value) { g(value); }
    public void setDisplayEnd(Double value) { k(value); }
    public void setDisplayStart(Double value) { l(value); }
    public void setIsSharable(int value) { h(value); }
    public String getCaption() { return C(); }
    public void setCaption(String value) { h(value); }
    public void setCategoryIds(RealmList<AaCommRealmString> value) { d(value); }
    public RealmList<String> getImages() { return E(); }
    public void setImages(RealmList<String> value) { e(value); }
    public int getShares() { return F(); }
    public void setShares(int value) { i(value); }
    public int getLikes() { return G(); }
    public void setLikes(int value) { j(value); }
    public void setLinkage(RealmList<AaCommRealmPostSummaryLinkage> value) { f(value); }
    public void setPopularity(int value) { k(value); }
    public void setShareUrl(String value) { i(value); }
    public void setIsShowInCalendar(int value) { l(value); }
    public Double getCalendarStart() { return L(); }
    public void setCalendarStart(Double value) { m(value); }
    public Double getCalendarEnd() { return M(); }
    public void setCalendarEnd(Double value) { n(value); }
    public void setAdvertisementStart(Double value) { o(value); }
    public void setAdvertisementEnd(Double value) { p(value); }
    public Integer isAdvertisement() { return P(); }
    public void setIsAdvertisement(Integer value) { b(value); }
    public void setAdvertisementBgColor(String value) { j(value); }
    public void setAdvertisementTextColor(String value) { k(value); }

    // Columns under the names their callers use.
    public Integer getCode() { return P(); }
    public String getColor() { return J(); }
    public String getDescription() { return y(); }
    public String getIcon() { return R(); }
    public String getNotes() { return Q(); }
    public RealmList<AaCommRealmString> getLabels() { return D(); }
    public RealmList<AaCommRealmPostSummaryLinkage> getLocations() { return H(); }
    public Double getMaxBudget() { return L(); }
    public Double getMinBudget() { return M(); }
    public int getMemberCount() { return F(); }
    public String getName() { return t(); }
    public String getOwner() { return C(); }
    public int getPriority() { return x(); }
    public Double getProgress() { return A(); }
    public int getRank() { return B(); }
    public RealmList<String> getTags() { return E(); }
    public int getTaskCount() { return G(); }
    public int getVersion() { return K(); }

    /** Deletes what its lists link to (categories and linkages) and empties its image list, before the post is rebuilt. */
    public void deleteChildren() {
        H().deleteAllFromRealm();
        D().deleteAllFromRealm();
        E().clear();
    }
}
