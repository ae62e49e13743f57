/*
 * Wraps one value string in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
