package com.galvinia.soltenor.api.model;

/**
 * Plain holder with one public boolean, is_success, and no behavior.
 */
public class AaCommPostButtonResponse {
    public boolean is_success;
}
