/*
 * Location data held as lat and lng strings plus an address, all kept as text.
 */
package com.galvinia.soltenor.api.model;

public class BasePlanogramData {
    public String lat;
    public String lng;
    public String address;
}
