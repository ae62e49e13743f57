package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmWorkflowCreatorRealmProxyInterface;

/**
 * Lower and upper case letters name separate accessors, so a(long) sets createdAt while A() reads
 * address. Getters and setters sharing a letter almost never share a field. For example, t(String)
 * sets title but t() returns category, and B(String) sets description while B() returns nickname.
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
    private String address;
    private String city;
    private String region;
    private String country;
    private String author;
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
        a(System.currentTimeMillis());
    }

    public void setPriority(int priority) {
        // An int argument picks e(int) and sets priority. e(double) sets weight instead, and e()
        // reads score.
        e(priority);
    }

    public void setTitle(String title) {
        // t(String) sets title, but t() returns category. Title is read through d().
        t(title);
    }

    public void setScore(double score) {
        // d(double) sets score, while d() returns title. Score and weight are read through e() and
        // r().
        d(score);
    }

    public void setSubtitle(String subtitle) {
        u(subtitle);
    }

    public void setStatus(int status) {
        // An int argument picks f(int), which sets status. f(double) sets size, and f() reads
        // subtitle.
        f(status);
    }

    public void setDetailUrl(String detailUrl) {
        v(detailUrl);
    }

    public void setImageUrl(String imageUrl) {
        w(imageUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        x(thumbUrl);
    }

    public void setShareUrl(String shareUrl) {
        y(shareUrl);
    }

    public void setSource(String source) {
        z(source);
    }

    public void setRank(int rank) {
        g(rank);
    }

    public void setAuthor(String author) {
        A(author);
    }

    public String getDescription() {
        // Reads description through o(), because B() returns nickname even though B(String) writes
        // description.
        return o();
    }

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
        e(weight);
    }

    public void setLevel(int level) {
        h(level);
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
        // The double argument picks f(double), which sets size. Size is read back through z().
        f(size);
    }

    public void setAddress(String address) {
        K(address);
    }

    public void setNickname(String nickname) {
        L(nickname);
    }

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
    public void a(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long b() {
        return this.createdAt;
    }

    @Override
    public int c() {
        return priority;
    }

    @Override
    public String d() {
        return title;
    }

    @Override
    public void d(double score) {
        this.score = score;
    }

    /**
     * Returns score, not the weight or priority that the e setters write.
     */
    @Override
    public double e() {
        return score;
    }

    @Override
    public void e(double weight) {
        this.weight = weight;
    }

    @Override
    public void e(int priority) {
        this.priority = priority;
    }

    @Override
    public String f() {
        return subtitle;
    }

    @Override
    public void f(double size) {
        this.size = size;
    }

    @Override
    public void f(int status) {
        this.status = status;
    }

    @Override
    public int g() {
        return status;
    }

    @Override
    public void g(int rank) {
        this.rank = rank;
    }

    @Override
    public String h() {
        return detailUrl;
    }

    @Override
    public void h(int level) {
        this.level = level;
    }

    @Override
    public String i() {
        return imageUrl;
    }

    @Override
    public String j() {
        return thumbUrl;
    }

    @Override
    public String k() {
        return shareUrl;
    }

    @Override
    public String l() {
        return source;
    }

    @Override
    public int m() {
        return rank;
    }

    @Override
    public String n() {
        return author;
    }

    @Override
    public String o() {
        return description;
    }

    @Override
    public String p() {
        return summary;
    }

    @Override
    public String q() {
        return note;
    }

    @Override
    public double r() {
        return weight;
    }

    @Override
    public int s() {
        return level;
    }

    @Override
    public String t() {
        return category;
    }

    @Override
    public void t(String title) {
        this.title = title;
    }

    @Override
    public String u() {
        return tag;
    }

    @Override
    public void u(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String v() {
        return region;
    }

    @Override
    public void v(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    @Override
    public String w() {
        return city;
    }

    @Override
    public void w(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String x() {
        return country;
    }

    @Override
    public void x(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String y() {
        return zipCode;
    }

    @Override
    public void y(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public double z() {
        return size;
    }

    @Override
    public void z(String source) {
        this.source = source;
    }

    // Column accessors under the names their callers use.
    public void setAccType(int value) { e(value); }
    public void setCompanyDomain(String value) { t(value); }
    public void setCreateDate(double value) { d(value); }
    public void setCrewNo(String value) { u(value); }
    public void setDeleted(int value) { f(value); }
    public void setDepartmentCode(String value) { v(value); }
    public void setDepartmentName(String value) { w(value); }
    public void setEmail(String value) { x(value); }
    public void setJobCode(String value) { y(value); }
    public void setJobTitle(String value) { z(value); }
    public void setLocked(int value) { g(value); }
    public void setMobile(String value) { A(value); }
    public void setName(String value) { B(value); }
    public void setPic(String value) { C(value); }
    public void setPublicMessage(String value) { D(value); }
    public void setRegistrationDate(double value) { e(value); }
    public void setRegistrationState(int value) { h(value); }
    public void setSecondFactor(String value) { E(value); }
    public void setStaffId(String value) { F(value); }
    public void setStaffName(String value) { G(value); }
    public void setStoreCode(String value) { H(value); }
    public void setStoreName(String value) { I(value); }
    public void setUpdateDate(double value) { f(value); }
    public void setUserId(String value) { K(value); }
    public void setUserName(String value) { L(value); }

    // Columns under the names their callers use.
    public String getName() { return o(); }
}
