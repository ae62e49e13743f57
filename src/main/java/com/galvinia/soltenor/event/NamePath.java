/*
 * Holds a name string and a path string in public fields.
 */
package com.galvinia.soltenor.event;

public class NamePath {
    public String name;
    public String path;

    public NamePath(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
