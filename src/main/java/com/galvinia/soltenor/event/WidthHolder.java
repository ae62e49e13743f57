/*
 * Wraps one int width in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class WidthHolder {
    public int width;

    public WidthHolder(int width) {
        this.width = width;
    }
}
