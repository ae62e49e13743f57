/*
 * Holds a title and a selected flag; the constructor takes the title first, then the flag.
 */
package com.galvinia.soltenor.event;

public class TitledSelection {
    public boolean selected;
    public String title;

    public TitledSelection(String title, boolean selected) {
        this.selected = selected;
        this.title = title;
    }
}
