/*
 * Holds one boolean, is_success, and nothing else.
 */
package com.galvinia.soltenor.api.model;

public class SetQrCodeSessionResponse {
    public boolean is_success;
}
