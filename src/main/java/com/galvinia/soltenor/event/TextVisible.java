/*
 * Pairs text with a visible flag in public fields set by the constructor.
 */
package com.galvinia.soltenor.event;

public class TextVisible {
    public String text;
    public boolean visible;

    public TextVisible(String text, boolean visible) {
        this.text = text;
        this.visible = visible;
    }
}
