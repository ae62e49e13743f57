/*
 * Stores a post summary as a Realm row. It holds ids and a title, several time ranges as nullable
 * Doubles, flags and counters as ints, colours and a share URL as strings, and three lists:
 * category rows, image strings and linkage rows. Getters read through one-letter accessors A() to
 * S() or through realmGet$ methods, and setters write through realmSet$ methods. All of these
 * override the proxy interface, so one call path serves both unmanaged and managed objects. A
 * second set of getters exposes the same columns under other names, and deleteChildren empties the
 * three lists before the post is rebuilt.
 */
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
    /**
     * Has only its realmGet$/realmSet$ pair and no public getter or setter, so code outside the
     * proxy interface cannot set it through this class; sortTitle is likewise missing a public
     * setter.
     */
    private long dbRecordCreateTime;
    /**
     * The time columns are boxed Doubles, so each can be null. Unboxing an unset one into a
     * double, for example through getCalendarStart, throws NullPointerException.
     */
    private Double createDate;
    private Double updateDate;
    /**
     * isLikable, isSharable and isShowInCalendar are ints, not booleans, and this class stores
     * whatever value it is given without checking it.
     */
    private int isLikable;
    private String title;
    private Double displayEnd;
    private Double displayStart;
    private int isSharable;
    private String caption;
    /**
     * categoryIds links to AaCommRealmString rows, while images holds plain string values.
     * deleteChildren relies on this difference: it deletes the rows behind categoryIds but only
     * clears the images list.
     */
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
    /**
     * The only nullable integer column. isAdvertisement() and getCode() can therefore return null,
     * and assigning the result to an int throws NullPointerException.
     */
    private Integer isAdvertisement;
    private String advertisementBgColor;
    private String advertisementTextColor;
    private String sortTitle;

    /**
     * The columns from displayStart to sortTitle are read through these one-letter accessors, in
     * field order from A to S. The remaining columns are read through the realmGet$ methods
     * further down. Every public getter goes through one of the two sets.
     */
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
    /**
     * There is one realmSet$ for each of the 26 columns, listed in no particular order; each
     * public setter below calls one of them.
     */
    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public void realmSet$isAdvertisement(Integer value) { this.isAdvertisement = value; }
    @Override public void realmSet$categoryIds(RealmList<AaCommRealmString> value) { this.categoryIds = value; }
    @Override public void realmSet$images(RealmList<String> value) { this.images = value; }
    @Override public void realmSet$linkage(RealmList<AaCommRealmPostSummaryLinkage> value) { this.linkage = value; }
    @Override public void realmSet$postId(String value) { this.postId = value; }
    @Override public void realmSet$isLikable(int value) { this.isLikable = value; }
    @Override public void realmSet$title(String value) { this.title = value; }
    @Override public void realmSet$isSharable(int value) { this.isSharable = value; }
    @Override public void realmSet$caption(String value) { this.caption = value; }
    @Override public void realmSet$shares(int value) { this.shares = value; }
    @Override public void realmSet$createDate(Double value) { this.createDate = value; }
    @Override public void realmSet$shareUrl(String value) { this.shareUrl = value; }
    @Override public void realmSet$likes(int value) { this.likes = value; }
    @Override public void realmSet$updateDate(Double value) { this.updateDate = value; }
    @Override public void realmSet$advertisementBgColor(String value) { this.advertisementBgColor = value; }
    @Override public void realmSet$popularity(int value) { this.popularity = value; }
    @Override public void realmSet$displayEnd(Double value) { this.displayEnd = value; }
    @Override public void realmSet$advertisementTextColor(String value) { this.advertisementTextColor = value; }
    @Override public void realmSet$isShowInCalendar(int value) { this.isShowInCalendar = value; }
    @Override public void realmSet$displayStart(Double value) { this.displayStart = value; }
    @Override public void realmSet$sortTitle(String value) { this.sortTitle = value; }
    @Override public void realmSet$calendarStart(Double value) { this.calendarStart = value; }
    @Override public void realmSet$calendarEnd(Double value) { this.calendarEnd = value; }
    @Override public void realmSet$advertisementStart(Double value) { this.advertisementStart = value; }
    @Override public void realmSet$advertisementEnd(Double value) { this.advertisementEnd = value; }
    @Override public String realmGet$postId() { return postId; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public Double realmGet$createDate() { return createDate; }
    @Override public Double realmGet$updateDate() { return updateDate; }
    @Override public int realmGet$isLikable() { return isLikable; }
    @Override public String realmGet$title() { return title; }
    @Override public Double realmGet$displayEnd() { return displayEnd; }

    public String getPostId() { return realmGet$postId(); }
    public void setPostId(String value) { realmSet$postId(value); }
    public void setCreateDate(Double value) { realmSet$createDate(value); }
    public void setUpdateDate(Double value) { realmSet$updateDate(value); }
    public void setIsLikable(int value) { realmSet$isLikable(value); }
    public String getTitle() { return realmGet$title(); }
    public void setTitle(String value) { realmSet$title(value); }
    public void setDisplayEnd(Double value) { realmSet$displayEnd(value); }
    public void setDisplayStart(Double value) { realmSet$displayStart(value); }
    public void setIsSharable(int value) { realmSet$isSharable(value); }
    /**
     * Reads caption through C(), as getOwner does.
     */
    public String getCaption() { return C(); }
    public void setCaption(String value) { realmSet$caption(value); }
    public void setCategoryIds(RealmList<AaCommRealmString> value) { realmSet$categoryIds(value); }
    public RealmList<String> getImages() { return E(); }
    public void setImages(RealmList<String> value) { realmSet$images(value); }
    public int getShares() { return F(); }
    public void setShares(int value) { realmSet$shares(value); }
    public int getLikes() { return G(); }
    public void setLikes(int value) { realmSet$likes(value); }
    public void setLinkage(RealmList<AaCommRealmPostSummaryLinkage> value) { realmSet$linkage(value); }
    public void setPopularity(int value) { realmSet$popularity(value); }
    public void setShareUrl(String value) { realmSet$shareUrl(value); }
    public void setIsShowInCalendar(int value) { realmSet$isShowInCalendar(value); }
    public Double getCalendarStart() { return L(); }
    public void setCalendarStart(Double value) { realmSet$calendarStart(value); }
    public Double getCalendarEnd() { return M(); }
    public void setCalendarEnd(Double value) { realmSet$calendarEnd(value); }
    public void setAdvertisementStart(Double value) { realmSet$advertisementStart(value); }
    public void setAdvertisementEnd(Double value) { realmSet$advertisementEnd(value); }
    /**
     * Unlike the other getters, this one keeps its column's name without a get prefix. It returns
     * Integer, so a null column comes back as null rather than 0.
     */
    public Integer isAdvertisement() { return P(); }
    public void setIsAdvertisement(Integer value) { realmSet$isAdvertisement(value); }
    public void setAdvertisementBgColor(String value) { realmSet$advertisementBgColor(value); }
    public void setAdvertisementTextColor(String value) { realmSet$advertisementTextColor(value); }

    // Columns under the names their callers use.
    public Integer getCode() { return P(); }
    /**
     * Each alias calls the same accessor as a plain getter, so both always see one value. For
     * example, getTags and getImages both return E(), the images list, and getMemberCount equals
     * getShares through F(). The aliases only read; writes go through the setters above.
     */
    public String getColor() { return J(); }
    public String getDescription() { return realmGet$title(); }
    public String getIcon() { return R(); }
    public String getNotes() { return Q(); }
    public RealmList<AaCommRealmString> getLabels() { return D(); }
    public RealmList<AaCommRealmPostSummaryLinkage> getLocations() { return H(); }
    public Double getMaxBudget() { return L(); }
    public Double getMinBudget() { return M(); }
    public int getMemberCount() { return F(); }
    public String getName() { return realmGet$postId(); }
    public String getOwner() { return C(); }
    public int getPriority() { return realmGet$isLikable(); }
    /**
     * Returns displayStart through A(); it is a Double and can be null.
     */
    public Double getProgress() { return A(); }
    public int getRank() { return B(); }
    public RealmList<String> getTags() { return E(); }
    public int getTaskCount() { return G(); }
    /**
     * Returns isShowInCalendar through K(), an int that is 0 on an unmanaged object until set.
     */
    public int getVersion() { return K(); }

    /** Deletes what its lists link to (categories and linkages) and empties its image list, before the post is rebuilt. */
    public void deleteChildren() {
        // deleteAllFromRealm removes the linked rows from the Realm itself, not just from this
        // list, so any other object linking to the same rows loses them too. It works only on a
        // managed list inside a write transaction, and a null list field makes this line throw
        // NullPointerException.
        H().deleteAllFromRealm();
        D().deleteAllFromRealm();
        // Images are string values rather than linked rows, so there is nothing to delete; clear()
        // empties the list in place.
        E().clear();
    }
}
