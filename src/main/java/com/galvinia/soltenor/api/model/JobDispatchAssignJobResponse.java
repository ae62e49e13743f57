/*
 * Holds an int accept_status and a dispatch_date stored as a double.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchAssignJobResponse {

    public int accept_status;

    public double dispatch_date;
}
