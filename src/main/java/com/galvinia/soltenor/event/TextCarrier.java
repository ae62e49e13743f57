/*
 * Holds one text string, set by the constructor and read through a getter.
 */
package com.galvinia.soltenor.event;

public class TextCarrier {
    private String text;

    public TextCarrier(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
