package io.realm;

/**
 * Realm表映射成类对象，实现{@link RealmTrainingCourseMaterialUserStatusRealmProxy}的接口数据模型。
 *
 */
public interface RealmTrainingCourseMaterialUserStatusRealmProxyInterface {

    /**
     * Every object handled by RealmTrainingCourseMaterialUserStatusRealmProxy is cast to this interface, so each must implement it.
     */
    public String realmGet$displayName();

    public long realmGet$createdAt();

    public int realmGet$role();

    public double realmGet$rating();

    public String realmGet$bio();

    public void realmSet$displayName(String materialId);

    public void realmSet$createdAt(long dbRecordCreateTime);

    public void realmSet$role(int status);

    public void realmSet$rating(double updateDate);

    public void realmSet$bio(String userId);

}
