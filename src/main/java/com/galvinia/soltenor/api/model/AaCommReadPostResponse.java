package com.galvinia.soltenor.api.model;

/**
 * Holds an is_success flag and an int read count.
 */
public class AaCommReadPostResponse {
    public boolean is_success;
    public int read;
}
