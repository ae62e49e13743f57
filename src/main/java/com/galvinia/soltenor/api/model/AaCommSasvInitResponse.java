/*
 * Plain holder of a status, a success flag, an int fail_count, a sasv_id and a fail_reason.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSasvInitResponse {
    public String status;
    public boolean success;
    public int fail_count;
    public String sasv_id;
    public String fail_reason;
}
