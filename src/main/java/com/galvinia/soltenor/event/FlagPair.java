/*
 * Holds visible and enabled booleans, passed to the constructor in that order.
 */
package com.galvinia.soltenor.event;

public class FlagPair {
    public boolean visible;
    public boolean enabled;

    public FlagPair(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
    }
}
