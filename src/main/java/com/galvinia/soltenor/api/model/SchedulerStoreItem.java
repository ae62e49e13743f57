package com.galvinia.soltenor.api.model;

import java.util.List;

/**
 * Describes a store with its flags and the timeslots it offers; each timeslot repeats the store_id
 * it belongs to.
 */
public class SchedulerStoreItem {
    public String store_id;
    public String name;
    public String extension;
    public double create_date;
    public double update_date;
    public String store_code;
    public int is_store;
    public int is_manager;
    public List<SchedulerTimeSlotItem> schedule_timeslots;
}
