/*
 * Converts a downloaded list of assigned job dispatches into rows of the job dispatch report
 * table, one ContentValues per item, each flagged as an assigned-list item. buildOperations does
 * not build provider operations: it fills the shared pendingValues list and returns an empty list.
 * onBeforeApply writes the queued rows with one bulkInsert, preApply appends a delete of stored
 * assigned-list rows to the operation batch, and onFinished notifies two report URIs. Report-level
 * columns come from the item's nested report object, and job columns come from the item itself.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.JobDispatchAssignedList;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JobDispatchFieldFormatter;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchAssignedListHandler extends DataHandler<List<JobDispatchAssignedList>> {

    /**
     * Rows built by buildRowValues wait here until onBeforeApply passes them to bulkInsert;
     * because the list belongs to the instance, rows from every buildOperations call on this
     * handler collect together.
     */
    private List<ContentValues> pendingValues = new ArrayList<>();
    /**
     * A single mapper is reused for every JSON conversion this handler performs.
     */
    private ObjectMapper mapper = JsonMapperUtils.createMapper();

    public JobDispatchAssignedListHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<JobDispatchAssignedList> syncModel) {
        // A null model yields no operations and queues no rows.
        if (syncModel == null) {
            return new ArrayList<>();
        }

        // This list stays empty, since each item's data goes into pendingValues instead of into a
        // provider operation.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (JobDispatchAssignedList reportType : syncModel) {
            buildRowValues(reportType);
        }
        return operations;
    }

    private void buildRowValues(JobDispatchAssignedList report) {
        ContentValues v = new ContentValues();

        // Report-level values default to null, or 0 for the date, so an item whose nested report
        // is null still yields a complete row.
        String reportCustomFields = null;
        String reportStore = null;

        double reportCreateDatetime = 0;
        String reportStoreId = null;
        String reportTypeId = null;
        String reportCreatedBy = null;
        String reportReportNo = null;
        String reportCreatorName = null;

        if (report.report != null) {

            // The nested custom fields and store are stored as JSON text, and the custom fields
            // text also feeds the report formatter below.
            reportCustomFields = JsonMapperUtils.toJson(report.report.custom_fields, mapper);
            reportStore = JsonMapperUtils.toJson(report.report.store, mapper);

            reportCreateDatetime = report.report.create_date;
            reportStoreId = report.report.store_id;
            reportTypeId = report.report.type_id;
            reportCreatedBy = report.report.created_by;
            reportReportNo = report.report.report_no;
            reportCreatorName = report.report.creator_name;
        }

        String reportType = JsonMapperUtils.toJson(report.type, mapper);
        String jobDispatchCustomFields = JsonMapperUtils.toJson(report.custom_fields, mapper);
        String reportAssigner = JsonMapperUtils.toJson(report.assigner, mapper);

        // create_date is stored as received, without the toSecondsDouble conversion that
        // JobDispatchListHandler applies.
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName(), reportCreateDatetime);
        v.put(SoltenorContent.JobDispatchReport.Columns.STORE_ID.getName(), CompressUtils.nullToEmpty(reportStoreId));
        v.put(SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName(), CompressUtils.nullToEmpty(reportTypeId));
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATED_BY.getName(), CompressUtils.nullToEmpty(reportCreatedBy));
        v.put(SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName(), CompressUtils.nullToEmpty(report.report_id));
        v.put(SoltenorContent.JobDispatchReport.Columns.REPORT_NUM.getName(), CompressUtils.nullToEmpty(reportReportNo));
        // No creator or dispatch-history JSON is taken from the item: CREATOR_JSON gets
        // nullToEmpty of a null string and JOB_DISPATCH_JSON gets an empty string.
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATOR_JSON.getName(), CompressUtils.nullToEmpty((String) null));
        v.put(SoltenorContent.JobDispatchReport.Columns.CUSTOM_FIELDS_JSON.getName(), reportCustomFields);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_DISPATCH_JSON.getName(), "");
        v.put(SoltenorContent.JobDispatchReport.Columns.TYPE_JSON.getName(), reportType);
        v.put(SoltenorContent.JobDispatchReport.Columns.STORE_JSON.getName(), reportStore);
        // The value 1 marks a row from the assigned list; the delete in preApply selects on this
        // flag, and JobDispatchListHandler writes 0 here.
        v.put(SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName(), 1);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName(), report.accept_status);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_START_TIME.getName(), report.start_time);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_DISPATCH_DATE.getName(), report.dispatch_date);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_WORKER_ID.getName(), report.worker_id);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_END_TIME.getName(), report.end_time);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_TYPE_ID.getName(), report.type_id);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName(), report.job_id);
        v.put(SoltenorContent.JobDispatchReport.Columns.JOB_CUSTOM_FIELDS_JSON.getName(), jobDispatchCustomFields);
        // Assigned rows are always written as not deleted and not dispatchable, whereas
        // JobDispatchListHandler copies both flags from the server.
        v.put(SoltenorContent.JobDispatchReport.Columns.IS_DELETED.getName(), 0);
        v.put(SoltenorContent.JobDispatchReport.Columns.IS_DISPATCHABLE.getName(), 0);
        v.put(SoltenorContent.JobDispatchReport.Columns.CREATOR_NAME.getName(), CompressUtils.nullToEmpty(reportCreatorName));
        v.put(SoltenorContent.JobDispatchReport.Columns.ASSIGNED_BY.getName(), CompressUtils.nullToEmpty(report.assigned_by));
        v.put(SoltenorContent.JobDispatchReport.Columns.ASSIGNER_NAME.getName(), CompressUtils.nullToEmpty(report.assigner_name));
        v.put(SoltenorContent.JobDispatchReport.Columns.ASSIGNER_JSON.getName(), CompressUtils.nullToEmpty(reportAssigner));

        // The false formatter reads the report's custom fields with the report's type id, and the
        // true formatter reads the item's own custom fields with its type_id.
        JobDispatchFieldFormatter reportFormatter = new JobDispatchFieldFormatter(context, false, reportCustomFields, reportTypeId);
        JobDispatchFieldFormatter jobDispatchFormatter = new JobDispatchFieldFormatter(context, true, jobDispatchCustomFields, report.type_id);

        // separate both parts with a space only when the first part is not empty
        StringBuilder searchContent = new StringBuilder();
        searchContent.append(reportFormatter.toDisplayText());
        // Example: report text "Store A" and job text "Urgent" give "Store A Urgent", while an
        // empty report text gives just "Urgent".
        searchContent.append(searchContent.length() > 0 ? " " : "")
                .append(jobDispatchFormatter.toDisplayText());

        v.put(SoltenorContent.JobDispatchReport.Columns.SEARCH_CONTENT.getName(), searchContent.toString());

        // The row is only queued here and reaches the provider in onBeforeApply.
        pendingValues.add(v);
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        super.onBeforeApply(resolver);

        // The provider call is skipped when no rows were queued, as with a null or empty model.
        if (!pendingValues.isEmpty()) {
            // All queued rows go in as one bulkInsert on the report content URI, outside the
            // operation batch.
            resolver.bulkInsert(SoltenorContent.JobDispatchReport.contentUri,
                    pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {

        // delete stored assigned-list rows, except those with accept status -9998
        ContentProviderOperation.Builder b = ContentProviderOperation.newDelete(SoltenorContent.JobDispatchReport.contentUri);
        // Column names come from the Columns enum, and both values are literal in the SQL, so
        // withSelection receives null arguments.
        String select = new StringBuilder()
                .append(SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName()).append(" = 1")
                .append(" AND ")
                .append(SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName()).append(" <> -9998")
                .toString();
        b.withSelection(select, null);
        // The delete is appended after any operations already in the batch.
        operations.add(b.build());

        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);

        // Observers of both the grouped-by-type URI and the type URI are notified, with no
        // observer excluded.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportGroupByTypeUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri, null);
    }

}
