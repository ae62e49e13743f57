/*
 * Wraps one text string in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
