/*
 * Location input held as double lat and lng values plus an address string.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchLocationInputData {

    public double lat;

    public double lng;

    public String address;

}
