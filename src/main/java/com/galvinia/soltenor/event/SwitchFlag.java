/*
 * Wraps a single on boolean in a public, mutable field.
 */
package com.galvinia.soltenor.event;

public class SwitchFlag {
    public boolean on;

    public SwitchFlag(boolean on) {
        this.on = on;
    }
}
