/*
 * Holds int start and end values, taken by the constructor in that order.
 */
package com.galvinia.soltenor.event;

public class RangeBounds {
    public int start;
    public int end;

    public RangeBounds(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
