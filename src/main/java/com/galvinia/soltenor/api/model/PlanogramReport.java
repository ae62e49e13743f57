/*
 * Groups a report's ids and domain, its submit time as a double, its attachment list, and its
 * metadata kept as one raw string.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class PlanogramReport {
    public String report_id;
    public String user_id;
    public String company_domain;
    public double submit_date;
    public List<PlanogramAttachment> attachments;
    public String meta_data;
}
