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

    @Override public String c() { return itemId; }
    @Override public void f(String value) { this.itemId = value; }
    @Override public long d() { return dbRecordCreateTime; }
    @Override public void a(long value) { this.dbRecordCreateTime = value; }
    @Override public Double e() { return updateDate; }
    @Override public void c(Double value) { this.updateDate = value; }
    @Override public Double f() { return createDate; }
    @Override public void d(Double value) { this.createDate = value; }
    @Override public String g() { return name; }
    @Override public void g(String value) { this.name = value; }
    @Override public String h() { return url; }
    @Override public void h(String value) { this.url = value; }
    @Override public String i() { return phoneNo; }
    @Override public void i(String value) { this.phoneNo = value; }
    @Override public String j() { return companyDomain; }
    @Override public void j(String value) { this.companyDomain = value; }
    @Override public String k() { return description; }
    @Override public void k(String value) { this.description = value; }
    @Override public String l() { return sortName; }
    @Override public void l(String value) { this.sortName = value; }

    public String getItemId() { return c(); }
    public void setUpdateDate(java.lang.Double value) { c(value); }
    public void setCreateDate(java.lang.Double value) { d(value); }
    public String getName() { return g(); }
    public void setName(String value) { g(value); }
    public String getUrl() { return h(); }
    public void setUrl(String value) { h(value); }
    public String getCompanyDomain() { return j(); }
    public void setCompanyDomain(String value) { j(value); }
    public String getDescription() { return k(); }
    public void setDescription(String value) { k(value); }

    // Columns under the names their callers use.
    public String getCurrency() { return g(); }
    public void setCurrency(String value) { g(value); }
    public String getPhoneNumber() { return i(); }
    public String getSymbol() { return i(); }
    public void setSymbol(String value) { i(value); }
    public void setDiscount(Double value) { d(value); }
    public void setPrice(Double value) { c(value); }
    public void setLabel(String value) { j(value); }
    public void setTag(String value) { k(value); }
    public void setUnit(String value) { h(value); }
}
