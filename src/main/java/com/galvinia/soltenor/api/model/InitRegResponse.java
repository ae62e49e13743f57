/*
 * Holds a success flag plus recipient and method strings.
 */
package com.galvinia.soltenor.api.model;

@SuppressWarnings("WeakerAccess")
public class InitRegResponse {
    public boolean success;
    public String recipient;
    public String method;
}
