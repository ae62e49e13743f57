/*
 * Holds enabled and selected booleans, but the constructor takes selected first, then enabled.
 */
package com.galvinia.soltenor.event;

public class ToggleFlags {
    public boolean enabled;
    public boolean selected;

    public ToggleFlags(boolean selected, boolean enabled) {
        this.enabled = enabled;
        this.selected = selected;
    }
}
