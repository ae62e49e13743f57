package com.galvinia.soltenor.api.model;

/**
 * Describes a named timeslot with an abbreviation. start_time and duration are strings, so any
 * time arithmetic needs parsing first.
 */
public class SchedulerTimeSlotItem {
    public String timeslot_id;
    public String store_id;
    public String name;
    public String abbreviation;
    public String start_time;
    public String duration;
    public double create_date;
    public double update_date;
}
