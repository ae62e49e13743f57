package com.galvinia.soltenor.api.model;

/**
 * Holds a success flag with method and recipient strings.
 */
public class AaCommRequestProfileTokenResponse {
    public boolean success;
    public String method;
    public String recipient;
}
