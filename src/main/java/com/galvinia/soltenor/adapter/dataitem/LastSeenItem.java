package com.galvinia.soltenor.adapter.dataitem;

/**
 * A day of the scheduler's week view, by its time in milliseconds.
 */
public class LastSeenItem {
    public long timestamp;
}
