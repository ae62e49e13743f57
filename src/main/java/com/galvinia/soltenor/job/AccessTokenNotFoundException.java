/*
 * Checked exception carrying a fixed message for a missing access token.
 */
package com.galvinia.soltenor.job;

class AccessTokenNotFoundException extends Exception {

    public AccessTokenNotFoundException() {
        super("Access token not found");
    }
}
