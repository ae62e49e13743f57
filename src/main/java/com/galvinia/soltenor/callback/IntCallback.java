package com.galvinia.soltenor.callback;

/**
 * <p>Callback with a single int parameter</p>
 */
public interface IntCallback {
    /**
     * Receives one int; what the value means is up to the caller.
     */
    void accept(int value);
}
