/*
 * Holds an is_success flag and an int named save, with no behavior.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSavePostResponse {
    public boolean is_success;
    public int save;
}
