/*
 * Stores the row a post linkage points to, with columns for several kinds of target: times and
 * dates as Doubles, a name, description and url, images and media attachments, promotion,
 * questionnaire and event ids, flags and coordinates. Fifteen getters carry single-letter names
 * A() to O(); the rest use realmGet$ and realmSet$ names, and every public getter and setter
 * forwards to one of them. Many columns are exposed under second names, and some have setters but
 * no getter.
 */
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
    /**
     * startTime and endTime are separate from startDate and expiryDate; all four are boxed Doubles
     * that may be null.
     */
    private Double startTime;
    private Double endTime;
    private String name;
    /**
     * images holds plain strings and mediaAttachments links to attachment rows;
     * AaCommRealmPost.deleteChildren deletes those attachment rows before deleting this target.
     */
    private RealmList<String> images;
    private RealmList<AaCommRealmPostMediaAttachment> mediaAttachments;
    private String promotionId;
    private String description;
    /**
     * Flags are mixed: isRedeemed and answered are booleans, while isDeleted, revisable, isEnabled
     * and visibility are ints.
     */
    private boolean isRedeemed;
    private String questionnaireId;
    private int isDeleted;
    /**
     * questionsJson is kept as a single string; nothing in this class parses it.
     */
    private String questionsJson;
    private Double expiryDate;
    /**
     * answered is a boolean column that both setAnswered and setRead write.
     */
    private boolean answered;
    private Double startDate;
    private int revisable;
    private int isEnabled;
    private String eventId;
    /**
     * longitude and latitude are strings, not numbers; no numeric conversion is done here.
     */
    private String longitude;
    private String url;
    private int visibility;
    private String address;
    private String latitude;

    /**
     * The single-letter getters follow field order from isRedeemed: A() isRedeemed, B()
     * questionnaireId, C() isDeleted, D() questionsJson, E() expiryDate, F() answered, G()
     * startDate, H() revisable, I() isEnabled, J() eventId, K() longitude, L() url, M()
     * visibility, N() address, O() latitude.
     */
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
    /**
     * Setters and the remaining getters are interleaved; each still reads or writes exactly one
     * field of the matching name.
     */
    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public void realmSet$images(RealmList<String> value) { this.images = value; }
    @Override public void realmSet$isRedeemed(boolean value) { this.isRedeemed = value; }
    @Override public void realmSet$mediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) { this.mediaAttachments = value; }
    @Override public void realmSet$answered(boolean value) { this.answered = value; }
    @Override public void realmSet$isDeleted(int value) { this.isDeleted = value; }
    @Override public void realmSet$revisable(int value) { this.revisable = value; }
    @Override public void realmSet$isEnabled(int value) { this.isEnabled = value; }
    @Override public void realmSet$updateDate(Double value) { this.updateDate = value; }
    @Override public void realmSet$visibility(int value) { this.visibility = value; }
    @Override public void realmSet$createDate(Double value) { this.createDate = value; }
    @Override public void realmSet$startTime(Double value) { this.startTime = value; }
    @Override public void realmSet$endTime(Double value) { this.endTime = value; }
    @Override public void realmSet$expiryDate(Double value) { this.expiryDate = value; }
    @Override public void realmSet$name(String value) { this.name = value; }
    @Override public void realmSet$startDate(Double value) { this.startDate = value; }
    @Override public void realmSet$promotionId(String value) { this.promotionId = value; }
    @Override public void realmSet$description(String value) { this.description = value; }
    @Override public void realmSet$questionnaireId(String value) { this.questionnaireId = value; }
    @Override public void realmSet$questionsJson(String value) { this.questionsJson = value; }
    @Override public void realmSet$eventId(String value) { this.eventId = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$longitude(String value) { this.longitude = value; }
    @Override public Double realmGet$updateDate() { return updateDate; }
    @Override public void realmSet$url(String value) { this.url = value; }
    @Override public Double realmGet$createDate() { return createDate; }
    @Override public void realmSet$address(String value) { this.address = value; }
    @Override public Double realmGet$startTime() { return startTime; }
    @Override public void realmSet$latitude(String value) { this.latitude = value; }
    @Override public Double realmGet$endTime() { return endTime; }
    @Override public String realmGet$name() { return name; }
    @Override public RealmList<String> realmGet$images() { return images; }
    @Override public RealmList<AaCommRealmPostMediaAttachment> realmGet$mediaAttachments() { return mediaAttachments; }
    @Override public String realmGet$promotionId() { return promotionId; }
    @Override public String realmGet$description() { return description; }

    /**
     * Public setters often come in pairs for one column: setIsRedeemed and setRedeemed both write
     * isRedeemed, setIsDeleted and setDeleted write isDeleted, and setIsEnabled and setEnabled
     * write isEnabled.
     */
    public void setUpdateDate(Double value) { realmSet$updateDate(value); }
    public void setCreateDate(Double value) { realmSet$createDate(value); }
    public Double getStartTime() { return realmGet$startTime(); }
    public void setStartTime(Double value) { realmSet$startTime(value); }
    public Double getEndTime() { return realmGet$endTime(); }
    public void setEndTime(Double value) { realmSet$endTime(value); }
    public String getName() { return realmGet$name(); }
    public void setName(String value) { realmSet$name(value); }
    public RealmList<String> getImages() { return realmGet$images(); }
    public void setImages(RealmList<String> value) { realmSet$images(value); }
    public void setMediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value) { realmSet$mediaAttachments(value); }
    public void setPromotionId(String value) { realmSet$promotionId(value); }
    public String getDescription() { return realmGet$description(); }
    public void setDescription(String value) { realmSet$description(value); }
    public void setIsRedeemed(boolean value) { realmSet$isRedeemed(value); }
    public void setRedeemed(boolean value) { realmSet$isRedeemed(value); }
    public void setQuestionnaireId(String value) { realmSet$questionnaireId(value); }
    public void setIsDeleted(int value) { realmSet$isDeleted(value); }
    public void setDeleted(int value) { realmSet$isDeleted(value); }
    public void setExpiryDate(Double value) { realmSet$expiryDate(value); }
    public void setAnswered(boolean value) { realmSet$answered(value); }
    public void setStartDate(Double value) { realmSet$startDate(value); }
    public void setRevisable(int value) { realmSet$revisable(value); }
    /**
     * Returns an int, not a boolean, so callers compare it with a number.
     */
    public int isEnabled() { return I(); }
    public void setIsEnabled(int value) { realmSet$isEnabled(value); }
    public void setEnabled(int value) { realmSet$isEnabled(value); }
    public void setEventId(String value) { realmSet$eventId(value); }
    public String getLongitude() { return K(); }
    public void setLongitude(String value) { realmSet$longitude(value); }
    public String getUrl() { return L(); }
    public void setUrl(String value) { realmSet$url(value); }
    public int getVisibility() { return M(); }
    public void setVisibility(int value) { realmSet$visibility(value); }
    public String getAddress() { return N(); }
    public void setAddress(String value) { realmSet$address(value); }
    public String getLatitude() { return O(); }
    public void setLatitude(String value) { realmSet$latitude(value); }

    // Columns under the names their callers use.
    public Double getAltitude() { return realmGet$startTime(); }
    public Double getSpeed() { return realmGet$endTime(); }
    public Double getAmount() { return G(); }
    public Double getRating() { return E(); }
    /**
     * getAttachments returns the mediaAttachments list that deleteChildren empties from the
     * database, getAuthor returns description and getBody promotionId.
     */
    public RealmList<AaCommRealmPostMediaAttachment> getAttachments() { return realmGet$mediaAttachments(); }
    public String getAuthor() { return realmGet$description(); }
    public String getBody() { return realmGet$promotionId(); }
    /**
     * getLocation returns eventId, isArchived answered, getSortOrder revisable, getTags images and
     * getTitle name.
     */
    public String getLocation() { return J(); }
    public boolean isArchived() { return F(); }
    public int getSortOrder() { return H(); }
    public RealmList<String> getTags() { return realmGet$images(); }
    public String getTitle() { return realmGet$name(); }
    /**
     * isPinned and setPinned read and write isRedeemed, so setPinned(true) is the same write as
     * setIsRedeemed(true).
     */
    public boolean isPinned() { return A(); }
    public void setPinned(boolean value) { realmSet$isRedeemed(value); }
    /**
     * setQuestions writes questionsJson, which is read back only through D() and getUserId.
     */
    public void setQuestions(String value) { realmSet$questionsJson(value); }

    // Columns under the names their callers use.
    public String getUserId() { return D(); }
    public String getPublisherId() { return B(); }
    /**
     * setRead writes answered, the same column isArchived reads, so setRead(true) makes
     * isArchived() return true.
     */
    public void setRead(boolean value) { realmSet$answered(value); }
}
