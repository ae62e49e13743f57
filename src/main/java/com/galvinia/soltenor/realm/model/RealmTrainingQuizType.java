package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizTypeRealmProxyInterface;

/**
 * Setters reach fields only through the one-letter accessors, and letters are shared across types.
 * i(int) is sequence and i(String) is title, j(int) is score and j(String) is color, so an
 * argument of the other type writes another field.
 */
public class RealmTrainingQuizType extends RealmObject implements RealmTrainingQuizTypeRealmProxyInterface {
    private String title;
    private double width;
    private double height;
    private String color;
    private int rank;
    private int weight;
    private String icon;
    private int level;
    private int sequence;
    private int score;
    private String memo;
    private String remark;
    private String hint;
    private String prefix;
    private String suffix;
    private long createdAt;

    public RealmTrainingQuizType() {
        // createdAt holds System.currentTimeMillis() from construction, and b() reads it.
        a(System.currentTimeMillis());
    }

    public void setTitle(String title) {
        i(title);
    }

    public void setWidth(double width) {
        c(width);
    }

    public void setHeight(double height) {
        d(height);
    }

    public void setColor(String color) {
        j(color);
    }

    public void setRank(int rank) {
        f(rank);
    }

    public void setWeight(int weight) {
        g(weight);
    }

    public void setIcon(String icon) {
        k(icon);
    }

    public void setLevel(int level) {
        h(level);
    }

    public void setSequence(int sequence) {
        // An int picks i(int), which sets sequence. i() with no arguments reads icon.
        i(sequence);
    }

    public void setScore(int score) {
        j(score);
    }

    public String getMemo() {
        return m();
    }

    public void setMemo(String memo) {
        // memo is written by l(String) but read by m(), while m(String) writes remark instead.
        l(memo);
    }

    public void setRemark(String remark) {
        m(remark);
    }

    public void setHint(String hint) {
        n(hint);
    }

    public void setPrefix(String prefix) {
        o(prefix);
    }

    public void setSuffix(String suffix) {
        p(suffix);
    }

    @Override
    public void a(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long b() {
        return this.createdAt;
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public void c(double width) {
        this.width = width;
    }

    @Override
    public double d() {
        return this.width;
    }

    @Override
    public void d(double height) {
        this.height = height;
    }

    @Override
    public double e() {
        return this.height;
    }

    @Override
    public String f() {
        return this.color;
    }

    @Override
    public void f(int rank) {
        this.rank = rank;
    }

    @Override
    public int g() {
        return this.rank;
    }

    @Override
    public void g(int weight) {
        this.weight = weight;
    }

    @Override
    public int h() {
        return this.weight;
    }

    @Override
    public void h(int level) {
        this.level = level;
    }

    /**
     * Returns icon, although i(String) writes title.
     */
    @Override
    public String i() {
        return this.icon;
    }

    @Override
    public void i(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void i(String title) {
        this.title = title;
    }

    @Override
    public int j() {
        return this.level;
    }

    @Override
    public void j(int score) {
        this.score = score;
    }

    /**
     * A String picks this overload and sets color. j(int) sets score, and j() reads level.
     */
    @Override
    public void j(String color) {
        this.color = color;
    }

    @Override
    public int k() {
        return this.sequence;
    }

    @Override
    public void k(String icon) {
        this.icon = icon;
    }

    @Override
    public int l() {
        return this.score;
    }

    @Override
    public void l(String memo) {
        this.memo = memo;
    }

    @Override
    public String m() {
        return this.memo;
    }

    @Override
    public void m(String remark) {
        this.remark = remark;
    }

    @Override
    public String n() {
        return this.remark;
    }

    @Override
    public void n(String hint) {
        this.hint = hint;
    }

    @Override
    public String o() {
        return this.hint;
    }

    @Override
    public void o(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String p() {
        return this.prefix;
    }

    @Override
    public void p(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String q() {
        return this.suffix;
    }


    // Columns under the names their callers use.
    public String getPassingRate() { return getPassingRatio(); }

    // Accessors of di, the interface its proxy dh overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    @Override public String getTimeLimit() { return title; }
    @Override public void setTimeLimit(String value) { this.title = value; }
    @Override public double getCreateDate() { return width; }
    @Override public void setCreateDate(double value) { this.width = value; }
    @Override public double getUpdateDate() { return height; }
    @Override public void setUpdateDate(double value) { this.height = value; }
    @Override public String getName() { return color; }
    @Override public void setName(String value) { this.color = value; }
    @Override public int getIsCompulsory() { return rank; }
    @Override public void setIsCompulsory(int value) { this.rank = value; }
    @Override public int getMaxAttempt() { return weight; }
    @Override public void setMaxAttempt(int value) { this.weight = value; }
    @Override public String getDescription() { return icon; }
    @Override public void setDescription(String value) { this.icon = value; }
    @Override public int getIsShowModelAnswers() { return level; }
    @Override public void setIsShowModelAnswers(int value) { this.level = value; }
    @Override public int getIsShowPastAttempts() { return sequence; }
    @Override public void setIsShowPastAttempts(int value) { this.sequence = value; }
    @Override public int getOrder() { return score; }
    @Override public void setOrder(int value) { this.score = value; }
    @Override public String getPassingRatio() { return memo; }
    @Override public void setPassingRatio(String value) { this.memo = value; }
    @Override public String getTotalMark() { return remark; }
    @Override public void setTotalMark(String value) { this.remark = value; }
    @Override public String getType() { return hint; }
    @Override public void setType(String value) { this.hint = value; }
    @Override public String getTypeId() { return prefix; }
    @Override public void setTypeId(String value) { this.prefix = value; }
    @Override public String getCourseId() { return suffix; }
    @Override public void setCourseId(String value) { this.suffix = value; }
}
