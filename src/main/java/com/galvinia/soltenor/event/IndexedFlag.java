/*
 * Pairs an int index with a selected flag in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class IndexedFlag {
    public int index;
    public boolean selected;

    public IndexedFlag(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
}
