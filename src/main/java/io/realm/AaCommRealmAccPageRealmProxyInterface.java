/*
 * Declares the getter and setter pairs for the seven stored fields, through which the proxy's
 * static copy and insert helpers read any AaCommRealmAccPage.
 */
package io.realm;

public interface AaCommRealmAccPageRealmProxyInterface {
    public String getItemId();

    public void setItemId(String value);

    public long getDbRecordCreateTime();

    public void setDbRecordCreateTime(long value);

    public String getName();

    public void setName(String value);

    public String getUrl();

    public void setUrl(String value);

    public String getImageId();

    public void setImageId(String value);

    public String getCompanyDomain();

    public void setCompanyDomain(String value);

    public int getOrder();

    public void setOrder(int value);
}
