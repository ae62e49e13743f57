/*
 * Same two fields as AaCommScanOctopusResponse, but this class does not implement Serializable.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSecondFactorOctopus {
    public String octopus_no;
    public String name;
}
