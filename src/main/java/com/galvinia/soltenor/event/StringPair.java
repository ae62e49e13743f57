/*
 * Holds two strings, first and second, in public fields set by the constructor.
 */
package com.galvinia.soltenor.event;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
