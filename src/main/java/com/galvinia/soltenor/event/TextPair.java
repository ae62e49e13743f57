/*
 * Holds two strings, first and second, in public, mutable fields.
 */
package com.galvinia.soltenor.event;

public class TextPair {
    public String first;
    public String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
