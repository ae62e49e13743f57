/*
 * Pairs a success flag with a message; unlike ResultMessage, the constructor takes the flag first.
 */
package com.galvinia.soltenor.event;

public class StatusMessage {
    public boolean success;
    public String message;

    public StatusMessage(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
