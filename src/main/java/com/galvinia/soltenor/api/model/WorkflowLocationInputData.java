/*
 * A location entry: address text plus lat and lng as doubles.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowLocationInputData {
    public String address;
    public double lat;
    public double lng;
}
