package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;

/**
 * Accessors for the five stored fields, used by bf and its copy methods.
 */
public interface AaCommRealmPostLinkageRealmProxyInterface {
    // dbRecordCreateTime
    public void a(long value);
    // target
    public void b(AaCommRealmPostLinkageTarget value);
    public long d();
    // targetType
    public void d(String value);
    public String e();
    // targetId
    public void e(String value);
    public String f();
    // postId
    public void f(String value);
    public String g();
    public AaCommRealmPostLinkageTarget h();
}
