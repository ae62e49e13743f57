/*
 * Holds one label string, set only by the constructor and read through a getter.
 */
package com.galvinia.soltenor.event;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
