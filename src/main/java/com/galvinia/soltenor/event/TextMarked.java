/*
 * Pairs text with a marked flag; both fields are public and mutable.
 */
package com.galvinia.soltenor.event;

public class TextMarked {
    public String text;
    public boolean marked;

    public TextMarked(String text, boolean marked) {
        this.text = text;
        this.marked = marked;
    }
}
