package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmPostSummaryLinkageRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostSummaryLinkage (proxy io.realm.AaCommRealmPostSummaryLinkageRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostSummaryLinkage extends RealmObject implements AaCommRealmPostSummaryLinkageRealmProxyInterface {
    private long dbRecordCreateTime;
    private String targetType;
    private String targetId;
    private String postId;
    private Double startTime;
    private Double endTime;

    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public void c(Double value) { this.startTime = value; }
    @Override public long d() { return dbRecordCreateTime; }
    @Override public void d(Double value) { this.endTime = value; }
    @Override public void d(String value) { this.targetType = value; }
    @Override public String e() { return targetType; }
    @Override public void e(String value) { this.targetId = value; }
    @Override public String f() { return targetId; }
    @Override public void f(String value) { this.postId = value; }
    @Override public String g() { return postId; }
    @Override public Double h() { return startTime; }
    @Override public Double i() { return endTime; }

    public String getTargetType() { return e(); }
    public void setTargetType(String value) { d(value); }
    public String getTargetId() { return f(); }
    public void setTargetId(String value) { e(value); }
    public String getPostId() { return g(); }
    public void setPostId(String value) { f(value); }
    public Double getStartTime() { return h(); }
    public void setStartTime(Double value) { c(value); }
    public Double getEndTime() { return i(); }
    public void setEndTime(Double value) { d(value); }

    // Columns under the names their callers use.
    public Double getLatitude() { return h(); }
    public Double getLongitude() { return i(); }
    public String getName() { return e(); }
}
