/*
 * Pairs a label string with an enabled boolean in public fields.
 */
package com.galvinia.soltenor.event;

public class LabelEnabled {
    public String label;
    public boolean enabled;

    public LabelEnabled(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
