/*
 * Describes one store report row. attachments is a single string rather than a list, and the three
 * remark fields appear both here and in the nested Remark class.
 */
package com.galvinia.soltenor.api.model;

public class StoreReportListResponse {
    public String report_id;
    public String store_id;
    public String attachments;
    public double create_date;
    public String created_by;
    public String category_id;
    public String detail;
    public String priority;
    public String remark1;
    public String remark2;
    public String remark3;
    public String follow_up;
    public String contractor;
    /**
     * target_date and close_date are doubles, while status_no, store_confirmed and complete_status
     * are int codes.
     */
    public double target_date;
    public double close_date;
    public int status_no;
    public int store_confirmed;
    public int complete_status;

    public static class Remark {
        public String remark1;
        public String remark2;
        public String remark3;
    }

}
