/*
 * Holds one category row. Each field is reached through one interface override, and the named
 * accessors further down call those overrides instead of touching the fields. A field can
 * therefore be read under one name and written under another, so the body of each method, not its
 * name, shows which column it touches.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmCategoryRealmProxyInterface;

/**
 * Realm model of table AaCommRealmCategory (proxy io.realm.AaCommRealmCategoryRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmCategory extends RealmObject implements AaCommRealmCategoryRealmProxyInterface {
    private String categoryId;
    private long dbRecordCreateTime;
    private Double createDate;
    private Double updateDate;
    private String name;
    private String iconId;
    private String companyDomain;
    private Integer order;
    private String description;
    private int isMute;
    private boolean isLocalRead;
    private Integer isMandatory;
    private Integer isDefaultSubscribed;
    private String sortName;

    /**
     * Getters and setters here pair by field, not by name. getKey reads categoryId while setKey
     * writes companyDomain, and getRating reads order while setRating writes isDefaultSubscribed.
     */
    @Override public String getKey() { return categoryId; }
    @Override public void setCategory(String value) { this.categoryId = value; }
    @Override public long getTimestamp() { return dbRecordCreateTime; }
    @Override public void setStamp(long value) { this.dbRecordCreateTime = value; }
    @Override public Double getRatio() { return createDate; }
    @Override public void setRatio(Double value) { this.createDate = value; }
    @Override public Double getWeight() { return updateDate; }
    @Override public void setWeight(Double value) { this.updateDate = value; }
    @Override public String getName() { return name; }
    @Override public void setLabel(String value) { this.name = value; }
    /**
     * getDescription returns iconId, which setIconId writes through setNote. The description field
     * is read only through getAuthor.
     */
    @Override public String getDescription() { return iconId; }
    @Override public void setNote(String value) { this.iconId = value; }
    @Override public String getUrl() { return companyDomain; }
    @Override public void setKey(String value) { this.companyDomain = value; }
    @Override public Integer getRating() { return order; }
    @Override public void setQuantity(Integer value) { this.order = value; }
    @Override public String getAuthor() { return description; }
    @Override public void setSource(String value) { this.description = value; }
    @Override public int getVersion() { return isMute; }
    @Override public void setCount(int value) { this.isMute = value; }
    @Override public boolean isActive() { return isLocalRead; }
    @Override public void setActive(boolean value) { this.isLocalRead = value; }
    /**
     * getQuantity reads isMandatory while setQuantity writes order. getPriority reads
     * isDefaultSubscribed while setPriority writes isMandatory.
     */
    @Override public Integer getQuantity() { return isMandatory; }
    @Override public void setPriority(Integer value) { this.isMandatory = value; }
    @Override public Integer getPriority() { return isDefaultSubscribed; }
    @Override public void setRating(Integer value) { this.isDefaultSubscribed = value; }
    @Override public String getCategory() { return sortName; }
    @Override public void setTitle(String value) { this.sortName = value; }

    public void setCreateDate(Double value) { setRatio(value); }
    public void setUpdateDate(Double value) { setWeight(value); }
    public void setName(String value) { setLabel(value); }
    public void setIconId(String value) { setNote(value); }
    public String getCompanyDomain() { return getUrl(); }
    public void setCompanyDomain(String value) { setKey(value); }
    /**
     * order is read through getRating and written through setQuantity. setOrder(3) makes
     * getOrder(), getScore() and getRating() return 3.
     */
    public Integer getOrder() { return getRating(); }
    public void setOrder(Integer value) { setQuantity(value); }
    public void setDescription(String value) { setSource(value); }
    public void setIsMute(int value) { setCount(value); }
    public Integer getIsMandatory() { return getQuantity(); }
    /**
     * Returns the same boxed Integer as getIsMandatory, which is null until a value is set.
     */
    public Integer isMandatory() { return getQuantity(); }
    public void setIsMandatory(Integer value) { setPriority(value); }
    public Integer getIsDefaultSubscribed() { return getPriority(); }
    public void setIsDefaultSubscribed(Integer value) { setRating(value); }

    // Columns under the names their callers use.
    public String getEmail() { return getKey(); }
    public String getFirstName() { return getName(); }
    /**
     * getLevel and setLevel both reach isMute, through getVersion and setCount, the same field
     * setIsMute writes.
     */
    public int getLevel() { return getVersion(); }
    public void setLevel(int value) { setCount(value); }
    /**
     * getRank returns isMandatory, not order. getScore and setScore both use order.
     */
    public Integer getRank() { return getQuantity(); }
    public Integer getScore() { return getRating(); }
    public void setScore(Integer value) { setQuantity(value); }
    public boolean isActive2() { return isActive(); }
    public void setActive2(boolean value) { setActive(value); }
}
