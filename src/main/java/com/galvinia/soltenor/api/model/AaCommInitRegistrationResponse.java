package com.galvinia.soltenor.api.model;

/**
 * Holds a success flag plus method, recipient and user_name strings.
 */
public class AaCommInitRegistrationResponse {
    public boolean success;
    public String method;
    public String recipient;
    public String user_name;
}
