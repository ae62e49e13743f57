/*
 * Pairs a name with a long timestamp in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class NamedTimestamp {
    public String name;
    public long timestamp;

    public NamedTimestamp(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

}
