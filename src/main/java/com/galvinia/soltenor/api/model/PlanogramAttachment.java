/*
 * Links one attachment and one pic to a report and a detail entry by id, all as strings.
 */
package com.galvinia.soltenor.api.model;

public class PlanogramAttachment {
    public String report_id;
    public String attachment;
    public String pic;
    public String detail_id;
}
