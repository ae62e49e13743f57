/*
 * Pairs text with an enabled flag in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class TextEnabled {
    public String text;
    public boolean enabled;

    public TextEnabled(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
