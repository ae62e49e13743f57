/*
 * Holds int width and height, set by the constructor in that order.
 */
package com.galvinia.soltenor.event;

public class SizeHolder {
    public int width;
    public int height;

    public SizeHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
