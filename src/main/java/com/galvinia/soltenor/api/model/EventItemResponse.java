/*
 * Event data in which the coordinates and the start and end times are strings, while the create
 * and update dates are doubles.
 */
package com.galvinia.soltenor.api.model;

public class EventItemResponse {
    public String event_id;
    public String name;
    public String description;
    public String address;
    public String latitude;
    public String longitude;
    public String start_time;
    public String end_time;
    public double create_date;
    public double update_date;
}
