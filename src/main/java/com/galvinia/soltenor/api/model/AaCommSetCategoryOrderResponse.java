/*
 * Carries only an is_success flag, which is false on a new instance until it is assigned.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSetCategoryOrderResponse {
    public boolean is_success;
}
