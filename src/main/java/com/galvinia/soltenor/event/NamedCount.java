/*
 * Pairs a name string with an int count in public fields.
 */
package com.galvinia.soltenor.event;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
