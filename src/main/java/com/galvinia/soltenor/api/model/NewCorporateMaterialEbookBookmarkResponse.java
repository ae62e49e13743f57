/*
 * Holds one boolean, is_success, as its only data.
 */
package com.galvinia.soltenor.api.model;

public class NewCorporateMaterialEbookBookmarkResponse {
    public boolean is_success;
}
