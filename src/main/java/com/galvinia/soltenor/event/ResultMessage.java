/*
 * Holds a success flag and a message; the constructor takes the message first, then the flag.
 */
package com.galvinia.soltenor.event;

public class ResultMessage {
    public boolean success;
    public String message;

    public ResultMessage(String message, boolean success) {
        this.success = success;
        this.message = message;
    }
}
