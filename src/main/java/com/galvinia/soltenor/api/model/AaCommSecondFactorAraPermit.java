/*
 * Same four permit strings as AaCommScanAraPermitResponse, but this class does not implement
 * Serializable.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSecondFactorAraPermit {
    public String permit_no;
    public String name;
    public String company;
    public String expiry_date;
}
