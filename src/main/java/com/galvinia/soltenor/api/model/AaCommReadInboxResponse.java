package com.galvinia.soltenor.api.model;

/**
 * Plain holder with one public boolean, is_success, and no behavior.
 */
public class AaCommReadInboxResponse {
    public boolean is_success;
}
