/*
 * Declares a get and set pair for each of ten stored fields: seven strings, one primitive long and
 * two boxed Double dates, with each pair sharing one value type.
 */
package io.realm;

/**
 * Accessors for each column, implemented by AaCommRealmPhoneBookRealmProxy.
 */
public interface AaCommRealmPhoneBookRealmProxyInterface {

    // itemId
    public String realmGet$itemId();
    public void realmSet$itemId(String value);

    // dbRecordCreateTime
    public long realmGet$dbRecordCreateTime();
    /**
     * A primitive long, so unlike updateDate and createDate this field has no null value.
     */
    public void realmSet$dbRecordCreateTime(long value);

    // updateDate
    public Double realmGet$updateDate();
    /**
     * Boxed Double, so null can be passed and returned here, as with createDate.
     */
    public void realmSet$updateDate(Double value);

    // createDate
    public Double realmGet$createDate();
    public void realmSet$createDate(Double value);

    // name
    public String realmGet$name();
    public void realmSet$name(String value);

    // url
    public String realmGet$url();
    public void realmSet$url(String value);

    // phoneNo
    public String realmGet$phoneNo();
    public void realmSet$phoneNo(String value);

    // companyDomain
    public String realmGet$companyDomain();
    public void realmSet$companyDomain(String value);

    // description
    public String realmGet$description();
    public void realmSet$description(String value);

    // sortName
    public String realmGet$sortName();
    public void realmSet$sortName(String value);

}
