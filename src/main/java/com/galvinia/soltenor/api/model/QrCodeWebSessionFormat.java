/*
 * Carries a single session_id string and nothing else.
 */
package com.galvinia.soltenor.api.model;

public class QrCodeWebSessionFormat {
    public String session_id;
}
