/*
 * Carries a single camelCase isSuccess flag.
 */
package com.galvinia.soltenor.api.model;

public class SendMessageResponse {
    public boolean isSuccess;
}
