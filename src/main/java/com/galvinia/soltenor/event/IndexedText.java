/*
 * Without a constructor, index defaults to zero and text to null until set.
 */
package com.galvinia.soltenor.event;

public class IndexedText {
    public int index;
    public String text;
}
