/*
 * Wraps one int offset in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class OffsetHolder {
    public int offset;

    public OffsetHolder(int offset) {
        this.offset = offset;
    }
}
