package com.galvinia.soltenor.adapter.dataitem;

/**
 * A row of the event list, with the place of the event.
 */
public class LocationItem {
    public String id;
    public String title;
    public String address;
    public String city;
    public String district;
    public String placeId;
    public double latitude;
    public double longitude;
    public boolean selected;
}
