/*
 * Holds text and a shown flag; the constructor takes the text first.
 */
package com.galvinia.soltenor.event;

public class ShownText {
    public boolean shown;
    public String text;

    public ShownText(String text, boolean shown) {
        this.shown = shown;
        this.text = text;
    }
}
