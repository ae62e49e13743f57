/*
 * Pairs a name with an enabled flag in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class NameFlag {
    public String name;
    public boolean enabled;

    public NameFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
