/*
 * Stores one linkage of a post as a Realm row: the post id, a target type and id, start and end
 * times as nullable Doubles, and a record creation time. Public getters and setters wrap the
 * realmGet$/realmSet$ pairs that the proxy interface declares. A few extra getters read the same
 * columns under other names.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmPostSummaryLinkageRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostSummaryLinkage (proxy io.realm.AaCommRealmPostSummaryLinkageRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostSummaryLinkage extends RealmObject implements AaCommRealmPostSummaryLinkageRealmProxyInterface {
    /**
     * Has only its realmGet$/realmSet$ pair and no public accessor; being a primitive long, it
     * reads 0 until set.
     */
    private long dbRecordCreateTime;
    private String targetType;
    private String targetId;
    private String postId;
    /**
     * Boxed Doubles that can be null. getLatitude and getLongitude return them unchanged, so a
     * caller unboxing to double must check for null first.
     */
    private Double startTime;
    private Double endTime;

    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public void realmSet$startTime(Double value) { this.startTime = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$endTime(Double value) { this.endTime = value; }
    @Override public void realmSet$targetType(String value) { this.targetType = value; }
    @Override public String realmGet$targetType() { return targetType; }
    @Override public void realmSet$targetId(String value) { this.targetId = value; }
    @Override public String realmGet$targetId() { return targetId; }
    @Override public void realmSet$postId(String value) { this.postId = value; }
    @Override public String realmGet$postId() { return postId; }
    @Override public Double realmGet$startTime() { return startTime; }
    @Override public Double realmGet$endTime() { return endTime; }

    public String getTargetType() { return realmGet$targetType(); }
    public void setTargetType(String value) { realmSet$targetType(value); }
    public String getTargetId() { return realmGet$targetId(); }
    public void setTargetId(String value) { realmSet$targetId(value); }
    public String getPostId() { return realmGet$postId(); }
    public void setPostId(String value) { realmSet$postId(value); }
    public Double getStartTime() { return realmGet$startTime(); }
    public void setStartTime(Double value) { realmSet$startTime(value); }
    public Double getEndTime() { return realmGet$endTime(); }
    public void setEndTime(Double value) { realmSet$endTime(value); }

    // Columns under the names their callers use.
    public Double getLatitude() { return realmGet$startTime(); }
    /**
     * Reads endTime, just as getLatitude reads startTime, so setEndTime changes this value.
     */
    public Double getLongitude() { return realmGet$endTime(); }
    /**
     * Reads the targetType column, the same value that getTargetType returns.
     */
    public String getName() { return realmGet$targetType(); }
}
