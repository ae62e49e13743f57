/*
 * Pairs a name string with an enabled boolean in public fields.
 */
package com.galvinia.soltenor.event;

public class NameToggle {
    public String name;
    public boolean enabled;

    public NameToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
