/*
 * Stores one link from a post to a target as a Realm row: target type and id strings, the post id,
 * a record creation time and a direct link to one target row. Every public getter and setter
 * forwards to one realmGet$ or realmSet$ method, and getTarget, getAuthor and getPromotion all
 * return the same linked target.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmPostLinkageRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPostLinkage (proxy io.realm.AaCommRealmPostLinkageRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostLinkage extends RealmObject implements AaCommRealmPostLinkageRealmProxyInterface {
    private long dbRecordCreateTime;
    private String targetType;
    private String targetId;
    private String postId;
    /**
     * target is an object link; targetId and targetType are stored separately, and this class does
     * nothing to keep them in step with it.
     */
    private AaCommRealmPostLinkageTarget target;

    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public void realmSet$target(AaCommRealmPostLinkageTarget value) { this.target = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$targetType(String value) { this.targetType = value; }
    @Override public String realmGet$targetType() { return targetType; }
    @Override public void realmSet$targetId(String value) { this.targetId = value; }
    @Override public String realmGet$targetId() { return targetId; }
    @Override public void realmSet$postId(String value) { this.postId = value; }
    @Override public String realmGet$postId() { return postId; }
    @Override public AaCommRealmPostLinkageTarget realmGet$target() { return target; }

    public String getTargetType() { return realmGet$targetType(); }
    public void setTargetType(String value) { realmSet$targetType(value); }
    public String getTargetId() { return realmGet$targetId(); }
    public void setTargetId(String value) { realmSet$targetId(value); }
    public String getPostId() { return realmGet$postId(); }
    public void setPostId(String value) { realmSet$postId(value); }
    public AaCommRealmPostLinkageTarget getTarget() { return realmGet$target(); }

    // Columns under the names their callers use.
    public AaCommRealmPostLinkageTarget getAuthor() { return realmGet$target(); }
    public AaCommRealmPostLinkageTarget getPromotion() { return realmGet$target(); }
    public String getSubject() { return realmGet$targetType(); }
    public void setTargetObject(AaCommRealmPostLinkageTarget value) { realmSet$target(value); }
}
