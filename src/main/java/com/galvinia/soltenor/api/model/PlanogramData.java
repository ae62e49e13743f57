/*
 * Adds country, comment, client_code and pos strings to the fields it inherits from
 * BasePlanogramData.
 */
package com.galvinia.soltenor.api.model;

public class PlanogramData extends BasePlanogramData {
    public String country;
    public String comment;
    public String client_code;
    public String pos;
}
