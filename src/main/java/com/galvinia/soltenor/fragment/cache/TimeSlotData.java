/*
 * Holds one time slot as plain fields set one by one. Three accessors serve display: the short
 * label and the label both return the abbreviation, the description returns the formatted range,
 * and the colour comes back as a resource id.
 */
package com.galvinia.soltenor.fragment.cache;

/**
 * One scheduler time slot as TimeSlotLoader reads it: its abbreviation is the short label of a
 * calendar cell, its formatted time range the description, its colour a colour resource id.
 */
public class TimeSlotData {
    private String timeSlotId;
    private String abbreviation;
    private String duration;
    private String name;
    private String startTime;
    /**
     * Read back through getColorRes, so it holds a colour resource id rather than a colour value.
     */
    private int color;
    private String timeRange;

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getColorRes() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The value stored here is what getDescription returns, not the duration or start time.
     */
    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getDescription() {
        return timeRange;
    }

    /**
     * Returns the abbreviation, the same value as getLabel.
     */
    public String getShortLabel() {
        return abbreviation;
    }

    public String getLabel() {
        return abbreviation;
    }
}
