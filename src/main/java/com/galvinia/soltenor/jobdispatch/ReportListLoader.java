/*
 * Builds one JobDispatchItem per report row on a background thread and passes the list, in cursor
 * order, to ReportCallback on the main thread. Ids, times, flags and raw JSON strings are copied
 * straight from columns. The store name and type are read from JSON columns through
 * JobDispatchUtils with a shared mapper. applyStyle turns the raw accept status into a status
 * text, a color and an index. An exception ends the loop, but the items already added are still
 * delivered.
 */
package com.galvinia.soltenor.jobdispatch;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.JobDispatchItem;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class ReportListLoader extends AsyncTask<Void, Void, Void> {

    private Cursor cursor;
    private ReportCallback listener;
    private ObjectMapper mapper;
    /**
     * Never null, so the callback gets an empty list when nothing loads.
     */
    private List<JobDispatchItem> items = new ArrayList<>();

    public ReportListLoader(Cursor cursor, ReportCallback listener) {
        this.cursor = cursor;
        this.mapper = JsonMapperUtils.createMapper();
        this.listener = listener;
    }

    /**
     * mapAcceptStatus yields one index, used in both id arrays and stored as reportStatus. If it
     * returns 2, the text is getStatusTextIds()[2] and the color getStatusColorIds()[2]. Both
     * arrays must be long enough for every index it can return.
     */
    private void applyStyle(JobDispatchItem item, int acceptStatusValue) {
        int statusIndex = JobDispatchUtils.mapAcceptStatus(acceptStatusValue);
        int statusTextId = JobDispatchUtils.getStatusTextIds()[statusIndex];
        int statusColor = JobDispatchUtils.getStatusColorIds()[statusIndex];

        item.statusText = statusTextId;
        item.statusColor = statusColor;
        item.reportStatus = statusIndex;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            // The count check ensures moveToFirst lands on a row before the do-while reads it.
            if (cursor == null || cursor.getCount() <= 0) return null;

            cursor.moveToFirst();
            do {
                JobDispatchItem item = new JobDispatchItem();
                String storeJson = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL
                        .STORE_JSON.ordinal());
                String typeJson = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL
                        .TYPE_JSON.ordinal());
                int acceptStatusValue =
                        cursor.getInt(JobDispatchQuery.REPORT_LIST_PROJ_COL.JOB_ACCEPT_STATUS.ordinal());
                // A null result is handled below by giving empty type name and remarks.
                JobDispatchType jobDispatchType = JobDispatchUtils.parseType(typeJson, mapper);

                item.reportId = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.REPORT_ID.ordinal());
                item.typeId = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.TYPE_ID.ordinal());
                item.jobId = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.JOB_ID.ordinal());
                // Times are kept as the raw doubles from the cursor, with no conversion.
                item.reportTime = cursor.getDouble(JobDispatchQuery.REPORT_LIST_PROJ_COL.CREATE_DATE.ordinal());
                item.jobDispatchTime = cursor.getDouble(JobDispatchQuery.REPORT_LIST_PROJ_COL.JOB_DISPATCH_DATE.ordinal());
                item.refId = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.REPORT_NUM.ordinal());
                // Only the value 1 marks the row as a job dispatch.
                item.isJobDispatch = cursor.getInt(JobDispatchQuery.REPORT_LIST_PROJ_COL.IS_ASSIGNED_LIST_ITEM.ordinal()) == 1;

                item.storeName = JobDispatchUtils.getStoreName(storeJson, mapper);
                item.typeName = jobDispatchType == null ? "" : jobDispatchType.name;
                // Remarks take the type's list_format.
                item.remarks = jobDispatchType == null ? "" : jobDispatchType.list_format;
                item.storeId = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.STORE_ID.ordinal());
                // The report and job custom-field JSON are stored unparsed on the item.
                item.fallbackFieldsJson = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL
                        .CUSTOM_FIELDS_JSON.ordinal());
                item.fieldsJson = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL
                        .JOB_CUSTOM_FIELDS_JSON.ordinal());
                item.draftJson = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.DRAFT_JSON.ordinal());
                item.creator = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.CREATOR_NAME.ordinal());
                item.assigner = cursor.getString(JobDispatchQuery.REPORT_LIST_PROJ_COL.ASSIGNER_NAME.ordinal());

                // Runs after all fields are set, and only changes the status fields.
                applyStyle(item, acceptStatusValue);
                items.add(item);

                // A cancel keeps the current row; AsyncTask then skips onPostExecute.
                if (isCancelled()) break;
            } while (cursor.moveToNext());

        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (listener != null)
            listener.onItemsLoaded(items);
    }

    public interface ReportCallback {
        public void onItemsLoaded(List<JobDispatchItem> items);
    }
}
