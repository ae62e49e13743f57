/*
 * Wraps a single int limit in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class LimitHolder {
    public int limit;

    public LimitHolder(int limit) {
        this.limit = limit;
    }
}
