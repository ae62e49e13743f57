/*
 * Holds a title, name, position and size; the constructor takes title, name, position, size,
 * unlike the field declaration order.
 */
package com.galvinia.soltenor.event;

public class ItemRecord {
    public String title;
    public int position;
    public String name;
    public int size;

    public ItemRecord(String title, String name, int position, int size) {
        this.title = title;
        this.position = position;
        this.name = name;
        this.size = size;
    }
}
