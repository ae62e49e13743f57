/*
 * Has two separate booleans, success and device_limit, that are read on their own.
 */
package com.galvinia.soltenor.api.model;

public class RegisterDeviceResponse {
    public boolean success;
    public boolean device_limit;
}
