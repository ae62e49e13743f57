/*
 * Wraps a single sasv_id string and holds no other state or behavior.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSecondFactorSasv {
    public String sasv_id;
}
