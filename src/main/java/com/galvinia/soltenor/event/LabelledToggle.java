/*
 * Pairs a label with an enabled flag, both public and mutable.
 */
package com.galvinia.soltenor.event;

public class LabelledToggle {
    public String label;
    public boolean enabled;

    public LabelledToggle(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
