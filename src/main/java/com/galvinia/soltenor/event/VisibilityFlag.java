/*
 * Wraps one visible boolean in a public, mutable field.
 */
package com.galvinia.soltenor.event;

public class VisibilityFlag {
    public boolean visible;

    public VisibilityFlag(boolean visible) {
        this.visible = visible;
    }
}
