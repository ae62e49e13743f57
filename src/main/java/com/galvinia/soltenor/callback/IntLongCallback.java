package com.galvinia.soltenor.callback;

/**
 * <p>Callback with an int and a long parameter</p>
 */
public interface IntLongCallback {
    /**
     * Receives an int and a long; callers define what each holds.
     */
    void accept(int value, long l);
}
