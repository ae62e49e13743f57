/*
 * Holds an int count fixed at construction and readable only through a getter.
 */
package com.galvinia.soltenor.event;

public class TallyCounter {
    private int count;

    public TallyCounter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
