/*
 * One report with its type, store, creator and custom_fields, plus the job_dispatch list of jobs.
 * Each JobDispatch entry carries its own custom_fields, times and accept_status, kept separate
 * from the fields of the report.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class JobDispatchList {

    public List<JobDispatchListCustomField> custom_fields;

    public JobDispatchStore store;

    public JobDispatchType type;

    public int is_deleted;

    public int is_dispatchable;

    public double create_date;

    public List<JobDispatch> job_dispatch;

    public String company_domain;

    public String type_id;

    public JobDispatchListContact creator;

    public String report_id;

    public String report_no;

    public String created_by;

    public String creator_name;

    public String store_id;

    /**
     * Has the same fields as the top level of JobDispatchAssignedList, minus the assigner, report
     * and type objects.
     */
    public static class JobDispatch {

        public List<JobDispatchListCustomField> custom_fields;

        public double end_time;

        public double start_time;

        public double dispatch_date;

        public String assigner_name;

        public String report_id;

        public String job_id;

        public String assigned_by;

        public String type_id;

        public String worker_id;

        public int accept_status;
    }
}
