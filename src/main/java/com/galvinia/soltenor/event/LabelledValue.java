/*
 * Holds a label string and a value string in public fields.
 */
package com.galvinia.soltenor.event;

public class LabelledValue {
    public String label;
    public String value;

    public LabelledValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
