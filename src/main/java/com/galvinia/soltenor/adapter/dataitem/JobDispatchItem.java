/*
 * Flat holder for one report or dispatched job: ids and names of its type and store, JSON strings
 * for its fields, fallback fields and draft, the creator and assigner, two times held as doubles,
 * and status values kept as ints.
 */
package com.galvinia.soltenor.adapter.dataitem;

/**
 * A row of the job dispatch and store report lists.
 */
public class JobDispatchItem {
    public String reportId;
    public String jobId;
    public String typeId;
    public String typeName;
    public String storeId;
    public String storeName;
    public String refId;
    public String remarks;
    public String fieldsJson;
    public String fallbackFieldsJson;
    public String draftJson;
    public String creator;
    public String assigner;
    public double reportTime;
    public double jobDispatchTime;
    public boolean isJobDispatch;
    public int dispatchRestriction;
    public int reportStatus;
    public int statusText;
    public int statusColor;
}
