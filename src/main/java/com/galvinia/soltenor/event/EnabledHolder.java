/*
 * Wraps one enabled boolean in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class EnabledHolder {
    public boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
