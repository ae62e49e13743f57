/*
 * Pairs an enabled boolean with a label string in public fields.
 */
package com.galvinia.soltenor.event;

public class FlagLabel {
    public boolean enabled;
    public String label;

    public FlagLabel(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
