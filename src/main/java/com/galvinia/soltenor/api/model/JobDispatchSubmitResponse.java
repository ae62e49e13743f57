/*
 * Report record with status ints, dates stored as doubles, text fields such as remarks, priority
 * and contractor, and attachments held as a single string.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchSubmitResponse {

    public int complete_status;

    public String follow_up;

    public int is_deleted;

    public double create_date;

    public String report_id;

    public double close_date;

    public String company_domain;

    public String remark1;

    public double target_date;

    public String report_no;

    public String store_id;

    public String detail;

    public String attachments;

    public String priority;

    public String remark2;

    public String contractor;

    public String created_by;

    public String type_id;

    public int status_no;

    /**
     * These field names start with capitals, so Contractor here is a different name from
     * contractor above, and no field in this class uses this type.
     */
    public static class CustomField {
        public String Contractor;

        public String Cost;
    }
}
