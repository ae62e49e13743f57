package com.galvinia.soltenor.api.model;

/**
 * Plain holder with a single public boolean, success, and no behavior.
 */
public class AaCommSasvAddResponse {
    public boolean success;
}
