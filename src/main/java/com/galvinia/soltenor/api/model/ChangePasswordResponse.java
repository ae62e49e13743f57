/*
 * Two flags, success and reuse_password, which are both false on a new instance.
 */
package com.galvinia.soltenor.api.model;

@SuppressWarnings("WeakerAccess")
public class ChangePasswordResponse {
    public boolean success;
    public boolean reuse_password;
}
