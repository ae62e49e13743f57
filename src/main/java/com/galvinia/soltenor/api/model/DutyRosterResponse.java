/*
 * Record with an id, a pic, a status, a company_id, and create and update dates stored as doubles.
 */
package com.galvinia.soltenor.api.model;

public class DutyRosterResponse {
    public String record_id;
    public String pic;
    public double create_date;
    public double update_date;
    public String status;
    public String company_id;
}
