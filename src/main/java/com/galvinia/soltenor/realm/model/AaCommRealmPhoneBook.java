/*
 * Stores one entry as a Realm row with an item id, a record creation time, two Double dates, and
 * name, url, phone number, company domain, description and sort-name strings. Only the realmGet$
 * and realmSet$ methods touch fields; each public getter and setter forwards to one of them, so on
 * a managed object they reach the row. Several columns answer to more than one name, while
 * dbRecordCreateTime and sortName have no public accessor.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmPhoneBookRealmProxyInterface;

/**
 * Realm model of table AaCommRealmPhoneBook (proxy io.realm.AaCommRealmPhoneBookRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPhoneBook extends RealmObject implements AaCommRealmPhoneBookRealmProxyInterface {
    private String itemId;
    private long dbRecordCreateTime;
    private java.lang.Double updateDate;
    private java.lang.Double createDate;
    private String name;
    private String url;
    private String phoneNo;
    private String companyDomain;
    private String description;
    private String sortName;

    /**
     * Each realmGet$/realmSet$ pair reads or writes exactly one field of the same name; the public
     * methods below add no checks or conversions.
     */
    @Override public String realmGet$itemId() { return itemId; }
    @Override public void realmSet$itemId(String value) { this.itemId = value; }
    @Override public long realmGet$dbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void realmSet$dbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public Double realmGet$updateDate() { return updateDate; }
    @Override public void realmSet$updateDate(Double value) { this.updateDate = value; }
    @Override public Double realmGet$createDate() { return createDate; }
    @Override public void realmSet$createDate(Double value) { this.createDate = value; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { this.name = value; }
    @Override public String realmGet$url() { return url; }
    @Override public void realmSet$url(String value) { this.url = value; }
    @Override public String realmGet$phoneNo() { return phoneNo; }
    @Override public void realmSet$phoneNo(String value) { this.phoneNo = value; }
    @Override public String realmGet$companyDomain() { return companyDomain; }
    @Override public void realmSet$companyDomain(String value) { this.companyDomain = value; }
    @Override public String realmGet$description() { return description; }
    @Override public void realmSet$description(String value) { this.description = value; }
    @Override public String realmGet$sortName() { return sortName; }
    @Override public void realmSet$sortName(String value) { this.sortName = value; }

    /**
     * Public accessors cover only some columns; updateDate and createDate, for example, can be set
     * here but are read back only through realmGet$.
     */
    public String getItemId() { return realmGet$itemId(); }
    public void setUpdateDate(java.lang.Double value) { realmSet$updateDate(value); }
    public void setCreateDate(java.lang.Double value) { realmSet$createDate(value); }
    public String getName() { return realmGet$name(); }
    public void setName(String value) { realmSet$name(value); }
    public String getUrl() { return realmGet$url(); }
    public void setUrl(String value) { realmSet$url(value); }
    public String getCompanyDomain() { return realmGet$companyDomain(); }
    public void setCompanyDomain(String value) { realmSet$companyDomain(value); }
    public String getDescription() { return realmGet$description(); }
    public void setDescription(String value) { realmSet$description(value); }

    // Columns under the names their callers use.
    public String getCurrency() { return realmGet$name(); }
    public void setCurrency(String value) { realmSet$name(value); }
    /**
     * getPhoneNumber and getSymbol both return phoneNo, which among the public methods only
     * setSymbol writes.
     */
    public String getPhoneNumber() { return realmGet$phoneNo(); }
    public String getSymbol() { return realmGet$phoneNo(); }
    public void setSymbol(String value) { realmSet$phoneNo(value); }
    /**
     * setDiscount writes createDate and setPrice writes updateDate, both Double columns; a null
     * argument stores null.
     */
    public void setDiscount(Double value) { realmSet$createDate(value); }
    public void setPrice(Double value) { realmSet$updateDate(value); }
    public void setLabel(String value) { realmSet$companyDomain(value); }
    public void setTag(String value) { realmSet$description(value); }
    public void setUnit(String value) { realmSet$url(value); }
}
