/*
 * Holds one boolean, is_success, as its whole content.
 */
package com.galvinia.soltenor.api.model;

public class ReadNewsResponse {
    public boolean is_success;
}
