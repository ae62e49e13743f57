/*
 * Pairs an enabled flag with text; the constructor takes the flag first.
 */
package com.galvinia.soltenor.event;

public class FlaggedText {
    public boolean enabled;
    public String text;

    public FlaggedText(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }
}
