/*
 * Carries only a report_id string.
 */
package com.galvinia.soltenor.api.model;

public class ReportMessageResponse {
    public String report_id;
}
