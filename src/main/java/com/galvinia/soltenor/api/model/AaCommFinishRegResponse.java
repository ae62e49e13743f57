/*
 * Holds a success flag, a reuse_password flag and a profile_token string.
 */
package com.galvinia.soltenor.api.model;

public class AaCommFinishRegResponse {
    public boolean success;
    public boolean reuse_password;
    public String profile_token;
}
