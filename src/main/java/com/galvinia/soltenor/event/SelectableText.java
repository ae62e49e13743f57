/*
 * Pairs text with a selected flag in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class SelectableText {
    public String text;
    public boolean selected;

    public SelectableText(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
