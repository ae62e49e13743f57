package com.galvinia.soltenor.event;

/**
 * A location picked on the map: the chat (or request marker) it was picked for, its address and
 * coordinates.
 */
public class LocationInputEvent {
    public String chatId;
    public String address;
    public double latitude;
    public double longitude;

    public LocationInputEvent(String chatId, String address, double latitude, double longitude) {
        this.chatId = chatId;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
