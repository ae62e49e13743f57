/*
 * Holds one public boolean, is_duplicated, which stays false until set.
 */
package com.galvinia.soltenor.api.model;

public class AaCommCheckChangeAccountInfoResponse {
    public boolean is_duplicated;
}
