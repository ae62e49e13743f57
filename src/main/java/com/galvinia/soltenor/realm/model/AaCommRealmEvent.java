/*
 * Holds one calendar event. Each column has a realmGet$/realmSet$ pair that reads or writes its
 * field directly. Every public getter and setter calls one of these pairs, so several differently
 * named methods can reach the same column. The pair called decides the column, not the method
 * name: getUrl reads url, while setUrl writes latitude and setColor3 writes url.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.AaCommRealmEventRealmProxyInterface;

/**
 * Realm model of table AaCommRealmEvent (proxy io.realm.AaCommRealmEventRealmProxy). A calendar event, with the columns CalendarEventSync fills.
 */
public class AaCommRealmEvent extends RealmObject implements AaCommRealmEventRealmProxyInterface {
    private String eventId;
    private String name;
    private String description;
    private String address;
    private Double startTime;
    private Double endTime;
    private int visibility;
    private String url;
    private String latitude;
    private String longitude;
    private Double createDate;
    private Double updateDate;
    private String companyDomain;
    /** The user's own note for the event (AddEventNoteDialogFragment); kept on the device, the server never sends it. */
    private String note;

    /**
     * eventId is read under two names: getTitle returns the same value as getEventId. Only
     * setEventId writes it.
     */
    @Override public String realmGet$eventId() { return eventId; }
    @Override public void realmSet$eventId(String value) { this.eventId = value; }
    public String getEventId() { return realmGet$eventId(); }
    public String getTitle() { return realmGet$eventId(); }
    public void setEventId(String value) { realmSet$eventId(value); }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { this.name = value; }
    public String getName() { return realmGet$name(); }
    /**
     * getDescription and setDescription both use name, not the description field. After
     * setDescription("x"), getName() returns "x". The description field is reached only through
     * getIcon and setIcon.
     */
    public String getDescription() { return realmGet$name(); }
    public void setName(String value) { realmSet$name(value); }
    public void setDescription(String value) { realmSet$name(value); }
    @Override public String realmGet$description() { return description; }
    @Override public void realmSet$description(String value) { this.description = value; }
    public String getIcon() { return realmGet$description(); }
    public void setIcon(String value) { realmSet$description(value); }
    @Override public String realmGet$address() { return address; }
    @Override public void realmSet$address(String value) { this.address = value; }
    public String getAddress() { return realmGet$address(); }
    public void setAddress(String value) { realmSet$address(value); }
    /**
     * setExtra and setAddress write the same address field, and only getAddress reads it.
     */
    public void setExtra(String value) { realmSet$address(value); }
    @Override public Double realmGet$startTime() { return startTime; }
    @Override public void realmSet$startTime(Double value) { this.startTime = value; }
    public Double getStartTime() { return realmGet$startTime(); }
    /**
     * startTime is a boxed Double, so getStartTime and getRate return null until it is set. After
     * setRate(12.5), getStartTime() returns 12.5.
     */
    public Double getRate() { return realmGet$startTime(); }
    public void setStartTime(Double value) { realmSet$startTime(value); }
    public void setRate(Double value) { realmSet$startTime(value); }
    @Override public Double realmGet$endTime() { return endTime; }
    @Override public void realmSet$endTime(Double value) { this.endTime = value; }
    public Double getEndTime() { return realmGet$endTime(); }
    /**
     * getWeight and setWeight share endTime with getEndTime and setEndTime.
     */
    public Double getWeight() { return realmGet$endTime(); }
    public void setEndTime(Double value) { realmSet$endTime(value); }
    public void setWeight(Double value) { realmSet$endTime(value); }
    @Override public int realmGet$visibility() { return visibility; }
    @Override public void realmSet$visibility(int value) { this.visibility = value; }
    /**
     * visibility is a primitive int, so it reads 0 until set. getPriority and getType return the
     * same value.
     */
    public int getVisibility() { return realmGet$visibility(); }
    public int getPriority() { return realmGet$visibility(); }
    public void setVisibility(int value) { realmSet$visibility(value); }
    public void setPriority(int value) { realmSet$visibility(value); }
    @Override public String realmGet$url() { return url; }
    @Override public void realmSet$url(String value) { this.url = value; }
    /**
     * url is written only by setColor3. setUrl below writes latitude, so setUrl("a") leaves getUrl
     * unchanged and makes getLatitude return "a".
     */
    public String getUrl() { return realmGet$url(); }
    public void setColor3(String value) { realmSet$url(value); }
    @Override public String realmGet$latitude() { return latitude; }
    @Override public void realmSet$latitude(String value) { this.latitude = value; }
    public String getLatitude() { return realmGet$latitude(); }
    public void setLatitude(String value) { realmSet$latitude(value); }
    public void setUrl(String value) { realmSet$latitude(value); }
    @Override public String realmGet$longitude() { return longitude; }
    @Override public void realmSet$longitude(String value) { this.longitude = value; }
    public String getLongitude() { return realmGet$longitude(); }
    public void setLongitude(String value) { realmSet$longitude(value); }
    /**
     * setOwner writes longitude, the same field setLongitude writes.
     */
    public void setOwner(String value) { realmSet$longitude(value); }
    @Override public Double realmGet$createDate() { return createDate; }
    @Override public void realmSet$createDate(Double value) { this.createDate = value; }
    public Double getCreateDate() { return realmGet$createDate(); }
    public void setCreateDate(Double value) { realmSet$createDate(value); }
    /**
     * setMax writes createDate while getMin reads updateDate. A value given to setMax comes back
     * through getCreateDate, not getMin.
     */
    public void setMax(Double value) { realmSet$createDate(value); }
    @Override public Double realmGet$updateDate() { return updateDate; }
    @Override public void realmSet$updateDate(Double value) { this.updateDate = value; }
    public Double getUpdateDate() { return realmGet$updateDate(); }
    public Double getMin() { return realmGet$updateDate(); }
    public void setUpdateDate(Double value) { realmSet$updateDate(value); }
    public void setMin(Double value) { realmSet$updateDate(value); }
    @Override public String realmGet$companyDomain() { return companyDomain; }
    @Override public void realmSet$companyDomain(String value) { this.companyDomain = value; }
    public String getCompanyDomain() { return realmGet$companyDomain(); }
    public void setCompanyDomain(String value) { realmSet$companyDomain(value); }
    /**
     * setStatus stores its String in companyDomain, replacing whatever setCompanyDomain wrote
     * before.
     */
    public void setStatus(String value) { realmSet$companyDomain(value); }
    @Override public String realmGet$note() { return note; }
    @Override public void realmSet$note(String value) { this.note = value; }
    public void setNote(String value) { realmSet$note(value); }

    // Columns under the names their callers use.
    public String getNote() { return realmGet$note(); }
    /**
     * Another reader of visibility, always equal to getVisibility and getPriority.
     */
    public int getType() { return realmGet$visibility(); }
}
