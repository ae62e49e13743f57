/*
 * Single success flag, which is false on a fresh instance until it is assigned.
 */
package com.galvinia.soltenor.api.model;

public class AaCommValidateOtpResponse {
    public boolean success;
}
