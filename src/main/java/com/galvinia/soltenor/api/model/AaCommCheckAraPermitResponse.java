/*
 * Plain holder with one public boolean, is_success, and no behavior.
 */
package com.galvinia.soltenor.api.model;

public class AaCommCheckAraPermitResponse {
    public boolean is_success;
}
