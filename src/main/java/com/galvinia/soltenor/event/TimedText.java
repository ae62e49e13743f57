/*
 * Pairs text with a long timestamp in public fields set at construction.
 */
package com.galvinia.soltenor.event;

public class TimedText {
    public String text;
    public long timestamp;

    public TimedText(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }
}
