/*
 * Carries a single success flag and nothing more.
 */
package com.galvinia.soltenor.api.model;

public class ValidateOtpResponse {
    public boolean success;
}
