/*
 * Carries one profile_token string, which is null until assigned, and nothing else.
 */
package com.galvinia.soltenor.api.model;

public class AaCommValidateProfileTokenOtpResponse {
    public String profile_token;
}
