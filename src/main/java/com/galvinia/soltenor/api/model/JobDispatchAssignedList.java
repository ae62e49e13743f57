/*
 * One assigned job, with its timing, accept_status and ids at the top level, the assigner as a
 * contact, the job type, and the linked report. The job and its report each keep their own
 * custom_fields list.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class JobDispatchAssignedList {

    public JobDispatchListContact assigner;

    public List<JobDispatchListCustomField> custom_fields;

    public Report report;

    public int accept_status;

    public double end_time;

    public double start_time;

    public double dispatch_date;

    public String assigner_name;

    public String report_id;

    public String job_id;

    public String assigned_by;

    public String type_id;

    public String worker_id;

    public JobDispatchType type;

    /**
     * Holds both store_id and the store object, and both type_id and the type object, so the same
     * fact is recorded twice.
     */
    public static class Report {

        public String store_id;

        public String type_id;

        public String report_id;

        public double create_date;

        public String report_no;

        public String created_by;

        public String creator_name;

        public List<JobDispatchListCustomField> custom_fields;

        public JobDispatchStore store;

        public JobDispatchType type;
    }
}
