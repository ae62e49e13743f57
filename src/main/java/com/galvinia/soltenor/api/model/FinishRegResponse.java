/*
 * Same two flags as ChangePasswordResponse, success and reuse_password, which are both false by
 * default.
 */
package com.galvinia.soltenor.api.model;

@SuppressWarnings("WeakerAccess")
public class FinishRegResponse {
    public boolean success;
    public boolean reuse_password;
}
