package io.realm;

/**
 * Realm表映射成类对象，实现{@link ct}的接口数据模型。
 *
 */
public interface RealmTrainingCourseMaterialUserStatusRealmProxyInterface {

    /**
     * Every object handled by ct is cast to this interface, so each must implement it.
     */
    public String a();

    public long b();

    public int c();

    public double d();

    public String e();

    public void b(String materialId);

    public void a(long dbRecordCreateTime);

    public void b(int status);

    public void b(double updateDate);

    public void c(String userId);

}
