/*
 * Pairs a name with a selected flag, both public and mutable.
 */
package com.galvinia.soltenor.event;

public class NameSelected {
    public String name;
    public boolean selected;

    public NameSelected(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
