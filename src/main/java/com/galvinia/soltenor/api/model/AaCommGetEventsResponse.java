/*
 * Event data holder. Times, dates and coordinates are kept as strings, so callers must parse them,
 * and visibility is the only int.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetEventsResponse {
    public String event_id;
    public String name;
    public String description;
    public String address;
    public String start_time;
    public String end_time;
    public int visibility;
    public String url;
    public String latitude;
    public String longitude;
    public String create_date;
    public String update_date;
    public String company_domain;
}
