/*
 * Holds enabled and checked booleans, passed to the constructor in that order.
 */
package com.galvinia.soltenor.event;

public class StatePair {
    public boolean enabled;
    public boolean checked;

    public StatePair(boolean enabled, boolean checked) {
        this.enabled = enabled;
        this.checked = checked;
    }
}
