/*
 * Describes a schedule for one store: its date range and submission window as strings, the users'
 * entries, the nested store, and the per-user submission limits.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class SchedulesItem {
    public String schedule_id;
    public String name;
    public String store_id;
    public String start_date;
    public String end_date;
    public double create_date;
    public double update_date;
    public List<SchedulerEntryItem> entries;
    public String submission_start;
    public String submission_end;
    /**
     * Every limit is a String, so it needs parsing before you compare it with a count; as text,
     * "10" sorts before "9".
     */
    public String max_user_submission;
    public String max_user_submission_by_day;
    public String max_user_submission_absence;
    public String max_user_submission_absence_by_day;
    public SchedulerStoreItem store;
}
