/*
 * Holds an is_success flag and an int share, which starts at zero.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSharePostResponse {
    public boolean is_success;
    public int share;
}
