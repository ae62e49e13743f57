/*
 * Holds a title and a checked flag; the constructor takes the title first.
 */
package com.galvinia.soltenor.event;

public class TitledChoice {
    public boolean checked;
    public String title;

    public TitledChoice(String title, boolean checked) {
        this.checked = checked;
        this.title = title;
    }
}
