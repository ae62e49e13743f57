/*
 * Carries a single expanded boolean in a public, mutable field.
 */
package com.galvinia.soltenor.event;

public class ExpandedFlag {
    public boolean expanded;

    public ExpandedFlag(boolean expanded) {
        this.expanded = expanded;
    }
}
