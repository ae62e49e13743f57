/*
 * Converts a downloaded list of job dispatch reports into report table rows flagged as not
 * assigned-list items. For each report, buildRowValues copies the report columns directly and
 * fills the job columns from the dispatch with the greatest dispatch_date, which
 * pickLatestDispatch selects, then queues the row in pendingValues. buildOperations returns a
 * single delete of stored unassigned rows, onApplied bulk inserts the queued rows, and onFinished
 * notifies the two report URIs.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.JobDispatchList;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JobDispatchFieldFormatter;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchListHandler extends DataHandler<List<JobDispatchList>> {

    /**
     * Rows queued by buildRowValues wait here for the bulkInsert in onApplied; items from every
     * buildOperations call on this instance collect together.
     */
    private List<ContentValues> pendingValues = new ArrayList<>();
    private ObjectMapper mapper = JsonMapperUtils.createMapper();

    public JobDispatchListHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<JobDispatchList> syncModel) {
        // A null model returns no operations, so even the delete below is not issued and stored
        // rows remain.
        if (syncModel == null) {
            return new ArrayList<>();
        }

        // Rows are queued before the delete is built and are written separately in onApplied, not
        // added to the returned list.
        for (JobDispatchList reportType : syncModel) {
            buildRowValues(reportType);
        }

        List<ContentProviderOperation> operations = new ArrayList<>();

        // delete stored non-assigned rows, except those with accept status -9998
        ContentProviderOperation.Builder b = ContentProviderOperation.newDelete(SoltenorContent.JobDispatchReport.contentUri);
        // Both values are literal in the SQL, so withSelection receives null arguments; an empty
        // but non-null model still returns this delete and so clears stored unassigned rows.
        String select = new StringBuilder()
                .append(SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName()).append(" = 0")
                .append(" AND ")
                .append(SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName()).append(" <> -9998")
                .toString();
        b.withSelection(select, null);
        operations.add(b.build());

        return operations;
    }

    private void buildRowValues(JobDispatchList report) {
        ContentValues v = new ContentValues();

        // The creator, custom fields, full dispatch list, type and store objects are each stored
        // as JSON text in their own column.
        String reportCreator = JsonMapperUtils.toJson(report.creator, mapper);
        String reportCustomFields = JsonMapperUtils.toJson(report.custom_fields, mapper);
        String reportJobDispatch = JsonMapperUtils.toJson(report.job_dispatch, mapper);
        String reportType = JsonMapperUtils.toJson(report.type, mapper);
        String reportStore = JsonMapperUtils.toJson(report.store, mapper);


        // These defaults apply to a report with no dispatch: accept status -9999, zero times and
        // null ids. Such a row is still written, and because -9999 is not -9998 it falls under the
        // next sync's delete.
        int jobAcceptStatus = -9999;
        double jobStartTime = 0;
        double jobDispatchDate = 0;
        double jobEndTime = 0;
        String jobWorkerId = null;
        String jobCustomFields = null;

        String jobTypeId = null;
        String jobId = null;
        String jobDispatchAssignedBy = null;
        String jobDispatchAssignerName = null;

        // Only the latest dispatch fills the job columns, while the full list is still stored in
        // JOB_DISPATCH_JSON.
        JobDispatchList.JobDispatch latest = pickLatestDispatch(report.job_dispatch);
        if (latest != null) {
            jobAcceptStatus = latest.accept_status;
            jobStartTime = latest.start_time;
            jobDispatchDate = latest.dispatch_date;
            jobEndTime = latest.end_time;
            jobWorkerId = latest.worker_id;
            // The dispatch's custom fields are turned into JSON text, which the job formatter
            // below also reads.
            jobCustomFields = JsonMapperUtils.toJson(latest.custom_fields, mapper);

            jobTypeId = latest.type_id;
            jobId = latest.job_id;
            jobDispatchAssignedBy = latest.assigned_by;
            jobDispatchAssignerName = latest.assigner_name;
        }


        v.put(SoltenorContent.JobDispatchReport.Columns.IS_DISPATCHABLE.getName(), report.is_dispatchable);
        v.put(SoltenorContent.JobDispatchReport.Columns.IS_DELETED.getName(), report.is_deleted);
        // create_date, and the dispatch date below, pass through toSecondsDouble, while start and
        // end times are stored as given.
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName(), DateTimeUtils.toSecondsDouble(report.create_date));
        v.put(SoltenorContent.JobDispatchReport.Columns.STORE_ID.getName(), CompressUtils.nullToEmpty(report.store_id));
        v.put(SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName(), CompressUtils.nullToEmpty(report.type_id));
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATED_BY.getName(), CompressUtils.nullToEmpty(report.created_by));
        v.put(SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName(), CompressUtils.nullToEmpty(report.report_id));
        v.put(SoltenorContent.JobDispatchReport.Columns.REPORT_NUM.getName(), CompressUtils.nullToEmpty(report.report_no));
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATOR_JSON.getName(), reportCreator);
        v.put(SoltenorContent.JobDispatchReport.Columns.CUSTOM_FIELDS_JSON.getName(), reportCustomFields);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_DISPATCH_JSON.getName(), reportJobDispatch);
        v.put(SoltenorContent.JobDispatchReport.Columns.TYPE_JSON.getName(), reportType);
        v.put(SoltenorContent.JobDispatchReport.Columns.STORE_JSON.getName(), reportStore);
        // The value 0 marks a row from this list, and the delete in buildOperations selects on it.
        v.put(SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName(), 0);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName(), jobAcceptStatus);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_START_TIME.getName(), jobStartTime);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_DISPATCH_DATE.getName(), DateTimeUtils.toSecondsDouble(jobDispatchDate));
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_WORKER_ID.getName(), CompressUtils.nullToEmpty(jobWorkerId));
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_END_TIME.getName(), jobEndTime);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_CUSTOM_FIELDS_JSON.getName(), CompressUtils.nullToEmpty(jobCustomFields));
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_TYPE_ID.getName(), CompressUtils.nullToEmpty(jobTypeId));
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName(), CompressUtils.nullToEmpty(jobId));
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATOR_NAME.getName(), CompressUtils.nullToEmpty(report.creator_name));
        v.put(SoltenorContent.JobDispatchReport.Columns.ASSIGNED_BY.getName(), CompressUtils.nullToEmpty(jobDispatchAssignedBy));
        v.put(SoltenorContent.JobDispatchReport.Columns.ASSIGNER_NAME.getName(), CompressUtils.nullToEmpty(jobDispatchAssignerName));
        // No assigner JSON is taken from this list, so the column gets nullToEmpty of a null
        // string.
        v.put(SoltenorContent.JobDispatchReport.Columns.ASSIGNER_JSON.getName(), CompressUtils.nullToEmpty((String) null));

        JobDispatchFieldFormatter reportFormatter = new JobDispatchFieldFormatter(context, false, reportCustomFields, report.type_id);
        // The job formatter uses the latest dispatch's custom fields and type id, both of which
        // are null when the report has no dispatch.
        JobDispatchFieldFormatter jobDispatchFormatter = new JobDispatchFieldFormatter(context, true, jobCustomFields, jobTypeId);

        // separate both parts with a space only when the first part is not empty
        StringBuilder searchContent = new StringBuilder();
        searchContent.append(reportFormatter.toDisplayText());
        // Example: an empty report text and job text "Night shift" give "Night shift", and two
        // empty texts give an empty string.
        searchContent.append(searchContent.length() > 0 ? " " : "")
                .append(jobDispatchFormatter.toDisplayText());

        v.put(SoltenorContent.JobDispatchReport.Columns.SEARCH_CONTENT.getName(), searchContent.toString());

        pendingValues.add(v);
    }

    /**
     * Returns the dispatch with the largest dispatch_date, or null when the list is null or empty.
     */
    private JobDispatchList.JobDispatch pickLatestDispatch(List<JobDispatchList.JobDispatch> dispatches) {
        if (dispatches == null || dispatches.isEmpty()) {
            return null;
        }

        JobDispatchList.JobDispatch currentLatest = null;

        for (JobDispatchList.JobDispatch dispatch : dispatches) {
            // The strict greater-than keeps the earliest of equal dates, so for dates 5, 9, 9 the
            // first 9 wins. Each element is dereferenced, so the list must contain no null
            // entries.
            if (currentLatest == null || dispatch.dispatch_date > currentLatest.dispatch_date) {
                currentLatest = dispatch;
            }
        }

        return currentLatest;
    }

    @Override
    protected void onApplied(ContentResolver resolver) {
        super.onApplied(resolver);

        // The provider call is skipped when nothing was queued.
        if (!pendingValues.isEmpty()) {
            // All queued rows are written by one bulkInsert on the report content URI, outside the
            // operation batch.
            resolver.bulkInsert(SoltenorContent.JobDispatchReport.contentUri,
                    pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);

        // Observers of both the grouped-by-type URI and the type URI are notified.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportGroupByTypeUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri, null);
    }

}
