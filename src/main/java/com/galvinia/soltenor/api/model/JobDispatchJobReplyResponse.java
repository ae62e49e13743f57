/*
 * Reply record with an accept_status, start, end and dispatch times as doubles, and worker and
 * report ids.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchJobReplyResponse {

    public int accept_status;

    public double end_time;

    public double start_time;

    public double dispatch_date;

    public String worker_id;

    public String report_id;
}
