/*
 * Links a user to a schedule and a timeslot on a date. date is a string while the create and
 * update times are doubles, and the availability and approval states are int codes.
 */
package com.galvinia.soltenor.api.model;

public class SchedulerEntryItem {
    public String entry_id;
    public String user_id;
    public String schedule_id;
    public String timeslot_id;
    public double create_date;
    public double update_date;
    public String date;
    public int availability_state;
    public int approval_state;
}
