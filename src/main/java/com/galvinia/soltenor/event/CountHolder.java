/*
 * Wraps one int count in a public field assigned by the constructor.
 */
package com.galvinia.soltenor.event;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
