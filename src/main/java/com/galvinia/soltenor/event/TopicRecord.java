/*
 * Holds a key set by the constructor; title and timestamp are filled in later through setters and
 * stay null and zero until then.
 */
package com.galvinia.soltenor.event;

public class TopicRecord {
    public String key;
    public String title;
    public long timestamp;

    public TopicRecord(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
