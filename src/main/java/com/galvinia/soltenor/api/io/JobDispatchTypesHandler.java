/*
 * Converts a downloaded list of report types into rows of the report type table, each row carrying
 * the type's optional linked job type. buildOperations only queues one ContentValues per type in
 * pendingValues and returns an empty list. onBeforeApply writes the queued rows with a single
 * bulkInsert, preApply appends a delete of the whole type table to the operation batch, and
 * onFinished notifies the two report URIs.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchTypesHandler extends DataHandler<List<JobDispatchType>> {

    /**
     * Rows queued by buildRowValues wait here for the bulkInsert in onBeforeApply; rows from every
     * buildOperations call on this instance collect together.
     */
    private List<ContentValues> pendingValues = new ArrayList<>();
    private ObjectMapper mapper = JsonMapperUtils.createMapper();

    public JobDispatchTypesHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<JobDispatchType> syncModel) {
        // A null model yields no operations and queues no rows.
        if (syncModel == null) {
            return new ArrayList<>();
        }

        // This list stays empty, since each type goes into pendingValues instead of into a
        // provider operation.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (JobDispatchType reportType : syncModel) {
            buildRowValues(reportType);
        }

        return operations;
    }

    private void buildRowValues(JobDispatchType reportType) {
        ContentValues v = new ContentValues();

        // The custom fields of the type and of its job type are stored as separate JSON columns.
        String customFields = JsonMapperUtils.toJson(reportType.custom_fields, mapper);

        // Job-type values stay null when the type has no job_type, and the job columns below pass
        // them through nullToEmpty.
        String jobName = null;
        String jobTypeId = null;
        String jobCustomFields = null;
        String jobListFormat = null;
        if (reportType.job_type != null) {
            JobDispatchType.TypeJobType job = reportType.job_type;
            jobCustomFields = JsonMapperUtils.toJson(job.custom_fields, mapper);

            jobName = job.name;
            jobTypeId = job.type_id;
            jobListFormat = job.list_format;
        }

        // The type id, name and the flags is_deleted, allow_job_dispatch and visible_in_app_menu
        // are copied as received, while the job columns and both list formats go through
        // nullToEmpty.
        v.put(SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName(), reportType.type_id);
        v.put(SoltenorContent.JobDispatchReportType.Columns.NAME.getColumnName(), reportType.name);
        v.put(SoltenorContent.JobDispatchReportType.Columns.IS_DELETED.getColumnName(), reportType.is_deleted);
        v.put(SoltenorContent.JobDispatchReportType.Columns.CUSTOM_FIELDS_JSON.getColumnName(), customFields);
        v.put(SoltenorContent.JobDispatchReportType.Columns.JOB_NAME.getColumnName(), CompressUtils.nullToEmpty(jobName));
        v.put(SoltenorContent.JobDispatchReportType.Columns.JOB_TYPE_ID.getColumnName(), CompressUtils.nullToEmpty(jobTypeId));
        v.put(SoltenorContent.JobDispatchReportType.Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName(), CompressUtils.nullToEmpty(jobCustomFields));
        v.put(SoltenorContent.JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName(), reportType.allow_job_dispatch);
        v.put(SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName(), reportType.visible_in_app_menu);
        v.put(SoltenorContent.JobDispatchReportType.Columns.LIST_FORMAT.getColumnName(), CompressUtils.nullToEmpty(reportType.list_format));
        v.put(SoltenorContent.JobDispatchReportType.Columns.JOB_LIST_FORMAT.getColumnName(), CompressUtils.nullToEmpty(jobListFormat));

        // The row is only queued here and reaches the provider in onBeforeApply.
        pendingValues.add(v);
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        super.onBeforeApply(resolver);

        // The provider call is skipped when no types were queued.
        if (!pendingValues.isEmpty()) {
            // All queued rows go in as one bulkInsert on the type content URI, outside the
            // operation batch.
            resolver.bulkInsert(SoltenorContent.JobDispatchReportType.contentUri,
                    pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // delete all entries
        ContentProviderOperation.Builder b = ContentProviderOperation.newDelete(SoltenorContent.JobDispatchReportType.contentUri);
        // With no selection set, this delete is appended after the operations already in the list.
        operations.add(b.build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);

        // Observers of both the grouped-by-type URI and the type URI are notified.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportGroupByTypeUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri, null);
    }

}
