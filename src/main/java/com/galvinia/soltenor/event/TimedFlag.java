/*
 * Pairs a pinned flag with a long timestamp in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class TimedFlag {
    public boolean pinned;
    public long timestamp;

    public TimedFlag(boolean pinned, long timestamp) {
        this.pinned = pinned;
        this.timestamp = timestamp;
    }
}
