/*
 * Pairs a name with an int position, both set by the constructor.
 */
package com.galvinia.soltenor.event;

public class NamedIndex {
    public String name;
    public int position;

    public NamedIndex(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
