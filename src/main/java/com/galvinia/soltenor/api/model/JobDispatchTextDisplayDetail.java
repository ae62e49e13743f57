/*
 * Holds a single description string, which is null until assigned.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchTextDisplayDetail {

    public String description;
}
