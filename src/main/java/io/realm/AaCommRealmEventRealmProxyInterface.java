/*
 * Declares fourteen get/set pairs, one per event field, using the realmGet$/realmSet$ naming that
 * proxies implement to read and write the backing row.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmEvent, overridden by its proxy AaCommRealmEventRealmProxy.
 */
public interface AaCommRealmEventRealmProxyInterface {
    String realmGet$eventId();
    void realmSet$eventId(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$address();
    void realmSet$address(String value);
    /**
     * startTime, endTime, createDate and updateDate are boxed Double, so a getter may return null
     * and unboxing it would throw.
     */
    Double realmGet$startTime();
    void realmSet$startTime(Double value);
    Double realmGet$endTime();
    void realmSet$endTime(Double value);
    /**
     * visibility is a primitive int, so unlike the Double fields it can never be null.
     */
    int realmGet$visibility();
    void realmSet$visibility(int value);
    String realmGet$url();
    void realmSet$url(String value);
    /**
     * latitude and longitude are held as String, not a number type.
     */
    String realmGet$latitude();
    void realmSet$latitude(String value);
    String realmGet$longitude();
    void realmSet$longitude(String value);
    Double realmGet$createDate();
    void realmSet$createDate(Double value);
    Double realmGet$updateDate();
    void realmSet$updateDate(Double value);
    String realmGet$companyDomain();
    void realmSet$companyDomain(String value);
    String realmGet$note();
    void realmSet$note(String value);
}
