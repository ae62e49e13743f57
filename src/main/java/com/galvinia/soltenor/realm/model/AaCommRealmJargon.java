/*
 * Stores one record as a Realm row: an item id, a record creation time, two Double dates, and
 * name, company domain, description and sort-name strings. The alias methods below forward to the
 * interface accessors, so callers using either set of names reach the same column.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmJargonRealmProxyInterface;

/**
 * Realm model of table AaCommRealmJargon (proxy io.realm.AaCommRealmJargonRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmJargon extends RealmObject implements AaCommRealmJargonRealmProxyInterface {
    private String itemId;
    private long dbRecordCreateTime;
    private Double updateDate;
    private Double createDate;
    private String name;
    private String companyDomain;
    private String description;
    private String sortName;

    @Override public String getItemId() { return itemId; }
    @Override public void setItemId(String itemId) { this.itemId = itemId; }
    @Override public long getDbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void setDbRecordCreateTime(long dbRecordCreateTime) { this.dbRecordCreateTime = dbRecordCreateTime; }
    @Override public Double getUpdateDate() { return updateDate; }
    @Override public void setUpdateDate(Double updateDate) { this.updateDate = updateDate; }
    @Override public Double getCreateDate() { return createDate; }
    @Override public void setCreateDate(Double createDate) { this.createDate = createDate; }
    @Override public String getName() { return name; }
    @Override public void setName(String name) { this.name = name; }
    @Override public String getCompanyDomain() { return companyDomain; }
    @Override public void setCompanyDomain(String companyDomain) { this.companyDomain = companyDomain; }
    @Override public String getDescription() { return description; }
    @Override public void setDescription(String description) { this.description = description; }
    @Override public String getSortName() { return sortName; }
    @Override public void setSortName(String sortName) { this.sortName = sortName; }

    // Columns under the names their callers use.
    public String getCity() { return getName(); }
    public void setCity(String value) { setName(value); }
    public String getRegion() { return getDescription(); }
    public void setRegion(String value) { setDescription(value); }
    /**
     * These setters have no matching alias getter: setCountry writes companyDomain, setLatitude
     * writes updateDate and setLongitude writes createDate, so a value set by setLatitude(1.5)
     * reads back only through getUpdateDate(), as 1.5.
     */
    public void setCountry(String value) { setCompanyDomain(value); }
    public void setLatitude(Double value) { setUpdateDate(value); }
    public void setLongitude(Double value) { setCreateDate(value); }
}
