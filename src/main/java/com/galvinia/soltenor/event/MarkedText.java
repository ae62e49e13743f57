/*
 * Holds text and a marked flag; the constructor takes the text first, then the flag.
 */
package com.galvinia.soltenor.event;

public class MarkedText {
    public boolean marked;
    public String text;

    public MarkedText(String text, boolean marked) {
        this.marked = marked;
        this.text = text;
    }
}
