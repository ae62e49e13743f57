/*
 * Stores one post as a Realm row: ids, status and flag ints, Double dates for display, calendar
 * and advertisement windows, text and HTML content, counters, and lists linking to translations,
 * media attachments, category strings, image strings and linkages. Interface methods, some named
 * realmGet$ and some named by single letters, each return or set one field, and every public
 * getter and setter forwards to one of them. Many columns are also read under second names.
 * deleteChildren removes the rows the lists point to, walking linkages first so their targets can
 * still be reached.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.AaCommRealmPostRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPost (proxy io.realm.AaCommRealmPostRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPost extends RealmObject implements AaCommRealmPostRealmProxyInterface {
    /**
     * postId is a plain string; nothing here checks it for null or duplicates.
     */
    private String postId;
    private long dbRecordCreateTime;
    /**
     * Stored as an int; getStatus and getSortOrder both return it.
     */
    private int status;
    /**
     * Dates are boxed Doubles, so null means no value; no unit is applied in this class.
     */
    private java.lang.Double createDate;
    private java.lang.Double updateDate;
    /**
     * The four object RealmList fields link to rows of other tables; deleteChildren deletes the
     * rows they link to, not just the list entries.
     */
    private RealmList<AaCommRealmPostI18n> i18n;
    /**
     * Flags such as isLikable, isSharable, isNotify and isShowInCalendar are ints rather than
     * booleans, so callers compare numbers; isAdvertisement is a boxed Integer and may also be
     * null.
     */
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
    /**
     * images holds plain strings, not linked rows, so deleteChildren only clears it.
     */
    private RealmList<String> images;
    /**
     * shares, likes and popularity are plain ints with no bounds checked here.
     */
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
    /**
     * sortTitle and searchHtmlContentWithoutHtml are reached only through their realmGet$ and
     * realmSet$ methods; neither has a public alias.
     */
    private java.lang.String searchHtmlContentWithoutHtml;

    @Override public String realmGet$postId() { return postId; }
    @Override public void realmSet$postId(java.lang.String value) { this.postId = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public int realmGet$status() { return status; }
    @Override public void realmSet$status(int value) { this.status = value; }
    @Override public java.lang.Double realmGet$createDate() { return createDate; }
    @Override public void realmSet$createDate(java.lang.Double value) { this.createDate = value; }
    @Override public java.lang.Double realmGet$updateDate() { return updateDate; }
    @Override public void realmSet$updateDate(java.lang.Double value) { this.updateDate = value; }
    @Override public RealmList<AaCommRealmPostI18n> realmGet$i18n() { return i18n; }
    @Override public void realmSet$i18n(RealmList<AaCommRealmPostI18n> value) { this.i18n = value; }
    @Override public int realmGet$isLikable() { return isLikable; }
    @Override public void realmSet$isLikable(int value) { this.isLikable = value; }
    /**
     * From here several getters carry single-letter names in field order: A() returns
     * mediaAttachments, B() title, C() htmlContent and so on through Z(), which returns
     * advertisementBgColor; their setters keep realmSet$ names.
     */
    @Override public RealmList<AaCommRealmPostMediaAttachment> A() { return mediaAttachments; }
    @Override public void realmSet$mediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) { this.mediaAttachments = value; }
    @Override public java.lang.String B() { return title; }
    @Override public void realmSet$title(java.lang.String value) { this.title = value; }
    @Override public java.lang.String C() { return htmlContent; }
    @Override public void realmSet$htmlContent(java.lang.String value) { this.htmlContent = value; }
    @Override public java.lang.Double D() { return displayEnd; }
    @Override public void realmSet$displayEnd(java.lang.Double value) { this.displayEnd = value; }
    @Override public java.lang.Double E() { return displayStart; }
    @Override public void realmSet$displayStart(java.lang.Double value) { this.displayStart = value; }
    @Override public java.lang.String F() { return companyDomain; }
    @Override public void realmSet$companyDomain(java.lang.String value) { this.companyDomain = value; }
    @Override public int G() { return isSharable; }
    @Override public void realmSet$isSharable(int value) { this.isSharable = value; }
    @Override public java.lang.String H() { return authorId; }
    @Override public void realmSet$authorId(java.lang.String value) { this.authorId = value; }
    @Override public java.lang.String I() { return caption; }
    @Override public void realmSet$caption(java.lang.String value) { this.caption = value; }
    @Override public int J() { return isNotify; }
    @Override public void realmSet$isNotify(int value) { this.isNotify = value; }
    @Override public RealmList<AaCommRealmString> K() { return categoryIds; }
    @Override public void realmSet$categoryIds(RealmList<AaCommRealmString> value) { this.categoryIds = value; }
    @Override public RealmList<String> L() { return images; }
    @Override public void realmSet$images(RealmList<String> value) { this.images = value; }
    @Override public int M() { return shares; }
    @Override public void realmSet$shares(int value) { this.shares = value; }
    @Override public int N() { return likes; }
    @Override public void realmSet$likes(int value) { this.likes = value; }
    @Override public RealmList<AaCommRealmPostLinkage> O() { return linkage; }
    @Override public void realmSet$linkage(RealmList<AaCommRealmPostLinkage> value) { this.linkage = value; }
    @Override public int P() { return popularity; }
    @Override public void realmSet$popularity(int value) { this.popularity = value; }
    @Override public java.lang.String Q() { return shareUrl; }
    @Override public void realmSet$shareUrl(java.lang.String value) { this.shareUrl = value; }
    @Override public int R() { return isShowInCalendar; }
    @Override public void realmSet$isShowInCalendar(int value) { this.isShowInCalendar = value; }
    @Override public java.lang.Double S() { return calendarStart; }
    @Override public void realmSet$calendarStart(java.lang.Double value) { this.calendarStart = value; }
    @Override public java.lang.Double T() { return calendarEnd; }
    @Override public void realmSet$calendarEnd(java.lang.Double value) { this.calendarEnd = value; }
    @Override public java.lang.String U() { return buttonContent; }
    @Override public void realmSet$buttonContent(java.lang.String value) { this.buttonContent = value; }
    @Override public java.lang.String V() { return buttonUrl; }
    @Override public void realmSet$buttonUrl(java.lang.String value) { this.buttonUrl = value; }
    @Override public java.lang.Double W() { return advertisementStart; }
    @Override public void realmSet$advertisementStart(java.lang.Double value) { this.advertisementStart = value; }
    @Override public java.lang.Double X() { return advertisementEnd; }
    @Override public void realmSet$advertisementEnd(java.lang.Double value) { this.advertisementEnd = value; }
    @Override public java.lang.Integer Y() { return isAdvertisement; }
    @Override public void realmSet$isAdvertisement(java.lang.Integer value) { this.isAdvertisement = value; }
    @Override public java.lang.String Z() { return advertisementBgColor; }
    @Override public void realmSet$advertisementBgColor(java.lang.String value) { this.advertisementBgColor = value; }
    /**
     * After Z() the getters return to realmGet$ names for the last three columns.
     */
    @Override public java.lang.String realmGet$advertisementTextColor() { return advertisementTextColor; }
    @Override public void realmSet$advertisementTextColor(java.lang.String value) { this.advertisementTextColor = value; }
    @Override public java.lang.String realmGet$sortTitle() { return sortTitle; }
    @Override public void realmSet$sortTitle(java.lang.String value) { this.sortTitle = value; }
    @Override public java.lang.String realmGet$searchHtmlContentWithoutHtml() { return searchHtmlContentWithoutHtml; }
    @Override public void realmSet$searchHtmlContentWithoutHtml(java.lang.String value) { this.searchHtmlContentWithoutHtml = value; }

    /**
     * Public accessors forward to the interface methods; columns such as authorId, htmlContent and
     * shareUrl have setters here but getters only under an alias or an interface name.
     */
    public String getPostId() { return realmGet$postId(); }
    public void setPostId(String value) { realmSet$postId(value); }
    public int getStatus() { return realmGet$status(); }
    public void setStatus(int value) { realmSet$status(value); }
    public void setCreateDate(java.lang.Double value) { realmSet$createDate(value); }
    public void setUpdateDate(java.lang.Double value) { realmSet$updateDate(value); }
    public void setI18n(RealmList<AaCommRealmPostI18n> value) { realmSet$i18n(value); }
    public void setIsLikable(int value) { realmSet$isLikable(value); }
    public void setMediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) { realmSet$mediaAttachments(value); }
    public java.lang.String getTitle() { return B(); }
    public void setTitle(java.lang.String value) { realmSet$title(value); }
    public void setHtmlContent(java.lang.String value) { realmSet$htmlContent(value); }
    public void setDisplayEnd(java.lang.Double value) { realmSet$displayEnd(value); }
    public void setDisplayStart(java.lang.Double value) { realmSet$displayStart(value); }
    public java.lang.String getCompanyDomain() { return F(); }
    public void setCompanyDomain(java.lang.String value) { realmSet$companyDomain(value); }
    public void setIsSharable(int value) { realmSet$isSharable(value); }
    public void setAuthorId(java.lang.String value) { realmSet$authorId(value); }
    public java.lang.String getCaption() { return I(); }
    public void setCaption(java.lang.String value) { realmSet$caption(value); }
    /**
     * getNotify returns the isNotify int, the same value getReminderMinutes returns.
     */
    public int getNotify() { return J(); }
    public void setIsNotify(int value) { realmSet$isNotify(value); }
    public void setCategoryIds(RealmList<AaCommRealmString> value) { realmSet$categoryIds(value); }
    public RealmList<String> getImages() { return L(); }
    public void setImages(RealmList<String> value) { realmSet$images(value); }
    public int getShares() { return M(); }
    public void setShares(int value) { realmSet$shares(value); }
    public int getLikes() { return N(); }
    public void setLikes(int value) { realmSet$likes(value); }
    public void setLinkage(RealmList<AaCommRealmPostLinkage> value) { realmSet$linkage(value); }
    public void setPopularity(int value) { realmSet$popularity(value); }
    public void setShareUrl(java.lang.String value) { realmSet$shareUrl(value); }
    public void setIsShowInCalendar(int value) { realmSet$isShowInCalendar(value); }
    public java.lang.Double getCalendarStart() { return S(); }
    public void setCalendarStart(java.lang.Double value) { realmSet$calendarStart(value); }
    public java.lang.Double getCalendarEnd() { return T(); }
    public void setCalendarEnd(java.lang.Double value) { realmSet$calendarEnd(value); }
    public void setButtonContent(java.lang.String value) { realmSet$buttonContent(value); }
    public void setButtonUrl(java.lang.String value) { realmSet$buttonUrl(value); }
    public void setAdvertisementStart(java.lang.Double value) { realmSet$advertisementStart(value); }
    public void setAdvertisementEnd(java.lang.Double value) { realmSet$advertisementEnd(value); }
    /**
     * Returns the boxed Integer as is, so it can be null; unboxing it without a check throws
     * NullPointerException.
     */
    public java.lang.Integer isAdvertisement() { return Y(); }
    public void setIsAdvertisement(java.lang.Integer value) { realmSet$isAdvertisement(value); }
    public void setAdvertisementBgColor(java.lang.String value) { realmSet$advertisementBgColor(value); }
    public void setAdvertisementTextColor(java.lang.String value) { realmSet$advertisementTextColor(value); }

    // Columns under the names their callers use.
    public RealmList<AaCommRealmString> getAttachments2() { return K(); }
    public int getDuration() { return N(); }
    public RealmList<String> getLabels() { return L(); }
    public String getLocation() { return Q(); }
    public String getNotes() { return C(); }
    public int getPriority2() { return M(); }
    public int getProgress() { return realmGet$isLikable(); }
    public int getRank2() { return G(); }
    /**
     * getRating returns displayStart and getScore2 displayEnd; getReminderMinutes returns isNotify
     * and getSortOrder status.
     */
    public Double getRating() { return E(); }
    public Double getScore2() { return D(); }
    public int getReminderMinutes() { return J(); }
    public int getSortOrder() { return realmGet$status(); }
    /**
     * getSource2 returns buttonUrl, getSubtasks the linkage list, getSummary buttonContent,
     * getTags2 the mediaAttachments list, getTitle2 title and getTotal2 createDate.
     */
    public String getSource2() { return V(); }
    public RealmList<AaCommRealmPostLinkage> getSubtasks() { return O(); }
    public String getSummary() { return U(); }
    public RealmList<AaCommRealmPostMediaAttachment> getTags2() { return A(); }
    public String getTitle2() { return B(); }
    public Double getTotal2() { return realmGet$createDate(); }

    /** Deletes what its lists link to (translations, attachments, categories, linkages and their targets) and empties its image list, before the post is rebuilt. */
    public void deleteChildren() {
        // Targets are reached only through each linkage, so they are deleted first; once
        // O().deleteAllFromRealm() runs, the linkage rows are gone and their target links can no
        // longer be read. A linkage whose target is null is skipped here and deleted with the rest
        // below.
        for (AaCommRealmPostLinkage linkage : O()) {
            if (linkage.getAuthor() != null) {
                // The target's media attachments go before the target itself, because once the
                // target row is removed its list can no longer be reached. Links to a deleted row
                // read as null, so a second linkage sharing the same target is skipped by the null
                // check.
                linkage.getAuthor().getAttachments().deleteAllFromRealm();
                linkage.getAuthor().deleteFromRealm();
            }
        }
        // Deleting through the list removes the linked rows from their tables, not only the list
        // entries; all of these calls need an open write transaction on a managed post.
        O().deleteAllFromRealm();
        // Translations, media attachments and category rows follow; none of the three is read
        // through another, so their order among themselves does not matter.
        realmGet$i18n().deleteAllFromRealm();
        A().deleteAllFromRealm();
        K().deleteAllFromRealm();
        // images holds strings, so clear() just empties the list; a post with three image strings
        // ends with getImages().size() == 0.
        L().clear();
    }
}
