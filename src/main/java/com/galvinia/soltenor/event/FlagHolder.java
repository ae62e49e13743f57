/*
 * Wraps one boolean flag in a public field set by the constructor.
 */
package com.galvinia.soltenor.event;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
