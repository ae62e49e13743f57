/*
 * Wraps a single int color value in a public mutable field.
 */
package com.galvinia.soltenor.event;

public class ColorHolder {
    public int color;

    public ColorHolder(int color) {
        this.color = color;
    }
}
