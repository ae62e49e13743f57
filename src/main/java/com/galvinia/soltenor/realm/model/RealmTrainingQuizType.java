/*
 * Stores sixteen fields as one Realm object: several strings, two doubles, six ints and a creation
 * time. Each public setter writes through its realmSet$ method and each realmGet$ method returns
 * its field. The proxy-interface accessors at the end read and write those same fields under other
 * names, so a value stored through one path is seen through the others. The constructor stamps
 * createdAt, and every other field keeps its Java default (null, 0 or 0.0) until set. Among the
 * plain getters only getMemo exists; the other fields are read through realmGet$ or the interface
 * names.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmTrainingQuizTypeRealmProxyInterface;

public class RealmTrainingQuizType extends RealmObject implements RealmTrainingQuizTypeRealmProxyInterface {
    private String title;
    /**
     * setWidth, realmSet$width and setCreateDate all write this double, and getCreateDate returns
     * it.
     */
    private double width;
    /**
     * setHeight, realmSet$height and setUpdateDate all write this double, and getUpdateDate
     * returns it.
     */
    private double height;
    private String color;
    /**
     * Kept as a plain int with no range check; setRank and setIsCompulsory both write it, so any
     * int value is stored as given.
     */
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
    /**
     * realmSet$createdAt and setDbRecordCreateTime can both replace the timestamp taken at
     * construction.
     */
    private long createdAt;

    public RealmTrainingQuizType() {
        // createdAt holds System.currentTimeMillis() from construction, and realmGet$createdAt() reads it.
        realmSet$createdAt(System.currentTimeMillis());
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setWidth(double width) {
        realmSet$width(width);
    }

    public void setHeight(double height) {
        realmSet$height(height);
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public void setWeight(int weight) {
        realmSet$weight(weight);
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    /**
     * Returns the same string as getPassingRatio() and getPassingRate(), because all three end at
     * the memo field.
     */
    public String getMemo() {
        return realmGet$memo();
    }

    public void setMemo(String memo) {
        // memo is written by realmSet$memo(String) but read by realmGet$memo(), while realmSet$remark(String) writes remark instead.
        realmSet$memo(memo);
    }

    /**
     * remark is read back through realmGet$remark() or getTotalMark(); there is no getRemark.
     */
    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setHint(String hint) {
        realmSet$hint(hint);
    }

    public void setPrefix(String prefix) {
        realmSet$prefix(prefix);
    }

    public void setSuffix(String suffix) {
        realmSet$suffix(suffix);
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$width(double width) {
        this.width = width;
    }

    @Override
    public double realmGet$width() {
        return this.width;
    }

    @Override
    public void realmSet$height(double height) {
        this.height = height;
    }

    @Override
    public double realmGet$height() {
        return this.height;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public int realmGet$rank() {
        return this.rank;
    }

    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }

    @Override
    public int realmGet$weight() {
        return this.weight;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    /**
     * Returns icon, although realmSet$title(String) writes title.
     */
    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$level() {
        return this.level;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public String realmGet$memo() {
        return this.memo;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public String realmGet$remark() {
        return this.remark;
    }

    @Override
    public void realmSet$hint(String hint) {
        this.hint = hint;
    }

    @Override
    public String realmGet$hint() {
        return this.hint;
    }

    @Override
    public void realmSet$prefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String realmGet$prefix() {
        return this.prefix;
    }

    @Override
    public void realmSet$suffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String realmGet$suffix() {
        return this.suffix;
    }


    // Columns under the names their callers use.
    public String getPassingRate() { return getPassingRatio(); }

    // Accessors of RealmTrainingQuizTypeRealmProxyInterface, the interface its proxy RealmTrainingQuizTypeRealmProxy overrides; each reads or writes the field in the same place.
    @Override public long getDbRecordCreateTime() { return createdAt; }
    @Override public void setDbRecordCreateTime(long value) { this.createdAt = value; }
    /**
     * Returns title exactly as stored by setTitle or setTimeLimit. No parsing is done, so a fresh
     * object gives null.
     */
    @Override public String getTimeLimit() { return title; }
    @Override public void setTimeLimit(String value) { this.title = value; }
    /**
     * Returns width, the double that setWidth stores; a fresh object gives 0.0.
     */
    @Override public double getCreateDate() { return width; }
    @Override public void setCreateDate(double value) { this.width = value; }
    @Override public double getUpdateDate() { return height; }
    @Override public void setUpdateDate(double value) { this.height = value; }
    @Override public String getName() { return color; }
    @Override public void setName(String value) { this.color = value; }
    /**
     * Returns the rank int unchanged, 0 on a fresh object; no conversion to a boolean happens
     * here.
     */
    @Override public int getIsCompulsory() { return rank; }
    @Override public void setIsCompulsory(int value) { this.rank = value; }
    @Override public int getMaxAttempt() { return weight; }
    @Override public void setMaxAttempt(int value) { this.weight = value; }
    @Override public String getDescription() { return icon; }
    @Override public void setDescription(String value) { this.icon = value; }
    /**
     * Reads level, which setLevel and realmSet$level also write; 0 until one of them runs.
     */
    @Override public int getIsShowModelAnswers() { return level; }
    @Override public void setIsShowModelAnswers(int value) { this.level = value; }
    @Override public int getIsShowPastAttempts() { return sequence; }
    @Override public void setIsShowPastAttempts(int value) { this.sequence = value; }
    @Override public int getOrder() { return score; }
    @Override public void setOrder(int value) { this.score = value; }
    /**
     * getPassingRate() delegates here, so both names yield memo, which is null until setMemo or
     * setPassingRatio runs.
     */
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
