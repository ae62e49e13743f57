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
    private AaCommRealmPostLinkageTarget target;

    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public void b(AaCommRealmPostLinkageTarget value) { this.target = value; }
    @Override public long d() { return dbRecordCreateTime; }
    @Override public void d(String value) { this.targetType = value; }
    @Override public String e() { return targetType; }
    @Override public void e(String value) { this.targetId = value; }
    @Override public String f() { return targetId; }
    @Override public void f(String value) { this.postId = value; }
    @Override public String g() { return postId; }
    @Override public AaCommRealmPostLinkageTarget h() { return target; }

    public String getTargetType() { return e(); }
    public void setTargetType(String value) { d(value); }
    public String getTargetId() { return f(); }
    public void setTargetId(String value) { e(value); }
    public String getPostId() { return g(); }
    public void setPostId(String value) { f(value); }
    public AaCommRealmPostLinkageTarget getTarget() { return h(); }

    // Columns under the names their callers use.
    public AaCommRealmPostLinkageTarget getAuthor() { return h(); }
    public AaCommRealmPostLinkageTarget getPromotion() { return h(); }
    public String getSubject() { return e(); }
    public void setTargetObject(AaCommRealmPostLinkageTarget value) { b(value); }
}
