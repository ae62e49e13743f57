package io.realm;

/**
 * Realm模型表字段属性访问入口
 */
public interface AaCommRealmJargonRealmProxyInterface {

    /**
     * 字段 主键
     */
    String getItemId();
    /**
     * In the proxy implementation, a managed object throws here once construction has finished,
     * because itemId is the primary key.
     */
    void setItemId(String itemId);

    /**
     * 字段 记录创建时间
     */
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long dbRecordCreateTime);

    /**
     * 字段 更新时间
     */
    Double getUpdateDate();
    void setUpdateDate(Double updateDate);

    /**
     * 字段 创建时间
     */
    Double getCreateDate();
    void setCreateDate(Double createDate);

    /**
     * 字段 名称
     */
    String getName();
    void setName(String name);

    /**
     * 字段 公司域名
     */
    String getCompanyDomain();
    void setCompanyDomain(String companyDomain);

    /**
     * 字段 描述
     */
    String getDescription();
    void setDescription(String description);

    /**
     * 字段 排序名称
     */
    String getSortName();
    void setSortName(String sortName);
}
