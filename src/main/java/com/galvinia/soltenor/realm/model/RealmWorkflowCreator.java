/*
 * Holds twenty-seven fields as one Realm object, and the constructor stamps createdAt in
 * milliseconds. Most setters go through realmSet$ methods, but twelve string fields are written by
 * the one-letter methods A(String) to L(String), one field each, and are mostly read back through
 * realmGet$. The caller-named setters at the end store into these same fields, so a value set
 * under one name is read under another. For example, setName and setDescription both land in
 * description, and getName returns it.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowCreatorRealmProxyInterface;

/**
 * B(String) sets description while B() returns nickname.
 */
public class RealmWorkflowCreator extends RealmObject implements RealmWorkflowCreatorRealmProxyInterface {
    private String title;
    private String subtitle;
    private double size;
    private int status;
    private String imageUrl;
    private String detailUrl;
    private String shareUrl;
    private String thumbUrl;
    private String summary;
    private String description;
    /**
     * K(String) writes this field for setAddress and setUserId, and A() returns it.
     */
    private String address;
    private String city;
    private String region;
    private String country;
    /**
     * A(String) writes this field for setAuthor and setMobile, and realmGet$author returns it; A()
     * returns address instead.
     */
    private String author;
    /**
     * L(String) writes this field for setNickname and setUserName, and B() is its reader in this
     * class.
     */
    private String nickname;
    private String note;
    private String category;
    private String source;
    private String zipCode;
    private String tag;
    private int priority;
    private int level;
    private double score;
    private double weight;
    private int rank;
    private long createdAt;

    public RealmWorkflowCreator() {
        realmSet$createdAt(System.currentTimeMillis());
    }

    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setScore(double score) {
        realmSet$score(score);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setDetailUrl(String detailUrl) {
        realmSet$detailUrl(detailUrl);
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        realmSet$thumbUrl(thumbUrl);
    }

    public void setShareUrl(String shareUrl) {
        realmSet$shareUrl(shareUrl);
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public void setAuthor(String author) {
        A(author);
    }

    public String getDescription() {
        // Reads description through realmGet$description(), because B() returns nickname even though B(String) writes
        // description.
        return realmGet$description();
    }

    /**
     * Goes through B(String), the same path setName takes, so the two setters overwrite each
     * other's value.
     */
    public void setDescription(String description) {
        B(description);
    }

    public void setSummary(String summary) {
        C(summary);
    }

    public void setNote(String note) {
        D(note);
    }

    public void setWeight(double weight) {
        realmSet$weight(weight);
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setCategory(String category) {
        E(category);
    }

    public void setTag(String tag) {
        F(tag);
    }

    public void setRegion(String region) {
        G(region);
    }

    public void setCity(String city) {
        H(city);
    }

    public void setCountry(String country) {
        I(country);
    }

    public void setZipCode(String zipCode) {
        J(zipCode);
    }

    public void setSize(double size) {
        realmSet$size(size);
    }

    public void setAddress(String address) {
        K(address);
    }

    public void setNickname(String nickname) {
        L(nickname);
    }

    /**
     * A string stored with A(String) does not come back here; this returns address, which only
     * K(String) writes.
     */
    @Override
    public String A() {
        return this.address;
    }

    @Override
    public void A(String author) {
        this.author = author;
    }

    @Override
    public String B() {
        return this.nickname;
    }

    @Override
    public void B(String description) {
        this.description = description;
    }

    @Override
    public void C(String summary) {
        this.summary = summary;
    }

    @Override
    public void D(String note) {
        this.note = note;
    }

    @Override
    public void E(String category) {
        this.category = category;
    }

    @Override
    public void F(String tag) {
        this.tag = tag;
    }

    @Override
    public void G(String region) {
        this.region = region;
    }

    @Override
    public void H(String city) {
        this.city = city;
    }

    @Override
    public void I(String country) {
        this.country = country;
    }

    @Override
    public void J(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public void K(String address) {
        this.address = address;
    }

    @Override
    public void L(String nickname) {
        this.nickname = nickname;
    }

    /**
     * createdAt is written here, separate from A(String), which sets author.
     */
    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$score(double score) {
        this.score = score;
    }

    /**
     * Returns score, not the weight or priority that the e setters write.
     */
    @Override
    public double realmGet$score() {
        return score;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$size(double size) {
        this.size = size;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public String realmGet$detailUrl() {
        return detailUrl;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public String realmGet$shareUrl() {
        return shareUrl;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$detailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public void realmSet$shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns size, which setSize and setUpdateDate both write; a fresh object gives 0.0.
     */
    @Override
    public double realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    // Column accessors under the names their callers use.
    public void setAccType(int value) { realmSet$priority(value); }
    public void setCompanyDomain(String value) { realmSet$title(value); }
    /**
     * Stores into score, so realmGet$score returns this value and setScore overwrites it.
     */
    public void setCreateDate(double value) { realmSet$score(value); }
    public void setCrewNo(String value) { realmSet$subtitle(value); }
    /**
     * Writes status as a plain int with no check, and realmGet$status reads it back.
     */
    public void setDeleted(int value) { realmSet$status(value); }
    public void setDepartmentCode(String value) { realmSet$detailUrl(value); }
    public void setDepartmentName(String value) { realmSet$imageUrl(value); }
    public void setEmail(String value) { realmSet$thumbUrl(value); }
    public void setJobCode(String value) { realmSet$shareUrl(value); }
    public void setJobTitle(String value) { realmSet$source(value); }
    /**
     * Writes rank, the same int setRank stores, and realmGet$rank reads it.
     */
    public void setLocked(int value) { realmSet$rank(value); }
    /**
     * Calls A(String), so the value lands in author and is read by realmGet$author, not by A().
     */
    public void setMobile(String value) { A(value); }
    /**
     * Writes description through B(String), and getName reads it back through
     * realmGet$description().
     */
    public void setName(String value) { B(value); }
    public void setPic(String value) { C(value); }
    public void setPublicMessage(String value) { D(value); }
    /**
     * Stores into weight alongside setWeight, and realmGet$weight reads it.
     */
    public void setRegistrationDate(double value) { realmSet$weight(value); }
    public void setRegistrationState(int value) { realmSet$level(value); }
    public void setSecondFactor(String value) { E(value); }
    public void setStaffId(String value) { F(value); }
    /**
     * Writes region through G(String), where setRegion also writes, and realmGet$region reads it.
     */
    public void setStaffName(String value) { G(value); }
    public void setStoreCode(String value) { H(value); }
    public void setStoreName(String value) { I(value); }
    /**
     * Writes size, so realmGet$size returns it and setSize overwrites it.
     */
    public void setUpdateDate(double value) { realmSet$size(value); }
    /**
     * Calls K(String), so the value lands in address and A() returns it.
     */
    public void setUserId(String value) { K(value); }
    /**
     * Calls L(String), so the value lands in nickname and B() returns it.
     */
    public void setUserName(String value) { L(value); }

    // Columns under the names their callers use.
    public String getName() { return realmGet$description(); }
}
