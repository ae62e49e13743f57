/*
 * Wraps one int height in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class HeightHolder {
    public int height;

    public HeightHolder(int height) {
        this.height = height;
    }
}
