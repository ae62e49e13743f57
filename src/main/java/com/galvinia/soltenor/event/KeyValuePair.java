/*
 * Holds a string key and a string value in public fields.
 */
package com.galvinia.soltenor.event;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
