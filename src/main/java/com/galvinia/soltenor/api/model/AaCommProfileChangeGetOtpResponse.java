package com.galvinia.soltenor.api.model;

/**
 * Holds both an is_success and a success flag, plus method and recipient strings.
 */
public class AaCommProfileChangeGetOtpResponse {
    public boolean is_success;
    public boolean success;
    public String method;
    public String recipient;
}
