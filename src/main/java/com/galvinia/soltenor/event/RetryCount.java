/*
 * Wraps a single int retry count in a public field.
 */
package com.galvinia.soltenor.event;

public class RetryCount {
    public int retries;

    public RetryCount(int retries) {
        this.retries = retries;
    }
}
