/*
 * Pairs text with a checked flag in public fields set at construction.
 */
package com.galvinia.soltenor.event;

public class TextChecked {
    public String text;
    public boolean checked;

    public TextChecked(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }
}
