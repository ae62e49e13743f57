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
    public String reportNum;
    public String refId;
    public String listFormat;
    public String remarks;
    public String fieldsJson;
    public String fallbackFieldsJson;
    public String customFieldsJson;
    public String jobCustomFieldsJson;
    public String draftJson;
    public String creator;
    public String creatorName;
    public String assigner;
    public String assignerName;
    public double createDate;
    public double jobDispatchDate;
    public long reportTime;
    public long jobDispatchTime;
    public boolean assigned;
    public boolean isJobDispatch;
    public int dispatchRestriction;
    public int reportStatus;
    public int statusIndex;
    public int statusText;
    public int statusTextId;
    public int statusColor;
    public int statusColorId;
}
