package com.galvinia.soltenor.fragment.cache;

/**
 * One scheduler entry: a user's time slot on a date ("yyyy-MM-dd"). KeyedCache files it by date,
 * then by user.
 */
public class DayEntry {
    private String date;
    private String timeSlotId;
    private String userId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBucketKey() {
        return date;
    }

    public String getListKey() {
        return userId;
    }
}
