package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;

/**
 * Accessors for the five stored fields, used by AaCommRealmPostLinkageRealmProxy and its copy methods.
 */
public interface AaCommRealmPostLinkageRealmProxyInterface {
    // dbRecordCreateTime
    public void realmSet$dbRecordCreateTime(long value);
    // target
    public void realmSet$target(AaCommRealmPostLinkageTarget value);
    public long realmGet$dbRecordCreateTime();
    // targetType
    public void realmSet$targetType(String value);
    public String realmGet$targetType();
    // targetId
    public void realmSet$targetId(String value);
    public String realmGet$targetId();
    // postId
    public void realmSet$postId(String value);
    public String realmGet$postId();
    public AaCommRealmPostLinkageTarget realmGet$target();
}
