/*
 * Holds only the report_id string and no other fields.
 */
package com.galvinia.soltenor.api.model;

public class PlanogramSubmitReportResponse {
    public String report_id;
}
