/*
 * Turns a list of store report responses into rows of the store report table. buildOperations
 * builds no provider operations. Instead, addResponse converts each response into a ContentValues
 * row and holds it in pendingValues, and onBeforeApply writes all of those rows with one
 * bulkInsert. preApply appends a delete of the whole store report URI to the batch. onFinished
 * tells observers of the store report list URI to reload and posts a StartMarker on the app event
 * bus.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.StoreReport;
import com.galvinia.soltenor.event.StartMarker;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class StoreReportListHandler extends DataHandler<List<StoreReportListResponse>> {

    /**
     * Rows that addResponse builds and onBeforeApply inserts. The list lives as long as the
     * handler, so every call to buildOperations adds to the same list.
     */
    private ArrayList<ContentValues> pendingValues = new ArrayList<>();
    /**
     * Created once per handler and reused to serialize the remark object of every response.
     */
    private ObjectMapper mapper;

    public StoreReportListHandler(Context c) {
        super(c);
        mapper = JsonMapperUtils.createMapper();
    }

    @Override protected List<ContentProviderOperation>  buildOperations(List<StoreReportListResponse> jsonItems) {

        // A null response list yields no operations and adds no rows.
        if (jsonItems == null) return new ArrayList<>();

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        for (StoreReportListResponse r : jsonItems){
            addResponse(r);
        }

        // This list is always empty, because the rows travel through pendingValues and bulkInsert
        // rather than through the operation batch.
        return ops;
    }

    private void addResponse(StoreReportListResponse resp){

        ContentValues cv = new ContentValues();

        // The three remark fields are packed into one JSON object, which is stored in the single
        // REMARKS_JSON column.
        StoreReportListResponse.Remark remark = new StoreReportListResponse.Remark();
        remark.remark1 = CompressUtils.nullToEmpty(resp.remark1);
        remark.remark2 = CompressUtils.nullToEmpty(resp.remark2);
        remark.remark3 = CompressUtils.nullToEmpty(resp.remark3);

        String remarkJson = JsonMapperUtils.toJson(remark,mapper);

        cv.put(StoreReport.Columns.FOLLOW_UP.getColumnName(),CompressUtils.nullToEmpty(resp.follow_up));
        cv.put(StoreReport.Columns.CONTRACTOR.getColumnName(),CompressUtils.nullToEmpty(resp.contractor));
        // The dates, statuses, report id and store confirmation are put as they arrive, so they
        // can be stored as null. The string fields pass through nullToEmpty first.
        cv.put(StoreReport.Columns.CREATE_DATE.getColumnName(),resp.create_date);
        cv.put(StoreReport.Columns.STORE_ID.getColumnName(),CompressUtils.nullToEmpty(resp.store_id));
        cv.put(StoreReport.Columns.TARGET_DATE.getColumnName(),resp.target_date);
        cv.put(StoreReport.Columns.ATTACHMENTS.getColumnName(),CompressUtils.nullToEmpty(resp.attachments));
        cv.put(StoreReport.Columns.DETAIL.getColumnName(),CompressUtils.nullToEmpty(resp.detail));
        cv.put(StoreReport.Columns.CREATED_BY.getColumnName(),CompressUtils.nullToEmpty(resp.created_by));
        cv.put(StoreReport.Columns.PRIORITY.getColumnName(),CompressUtils.nullToEmpty(resp.priority));
        cv.put(StoreReport.Columns.COMPLETE_STATUS.getColumnName(),resp.complete_status);
        cv.put(StoreReport.Columns.CLOSE_DATE.getColumnName(),resp.close_date);
        cv.put(StoreReport.Columns.CATEGORY_ID.getColumnName(),CompressUtils.nullToEmpty(resp.category_id));
        cv.put(StoreReport.Columns.STATUS_NO.getColumnName(),resp.status_no);
        cv.put(StoreReport.Columns.REPORT_ID.getColumnName(),resp.report_id);
        cv.put(StoreReport.Columns.REMARKS_JSON.getColumnName(),remarkJson);
        cv.put(StoreReport.Columns.STORE_CONFIRMED.getColumnName(),resp.store_confirmed);

        pendingValues.add(cv);
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        super.onBeforeApply(resolver);

        // Skipped when nothing was collected, so an empty or null response list triggers no
        // insert.
        if (pendingValues.size() > 0){
            resolver.bulkInsert(StoreReport.contentUri,pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }

    }

    @Override protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> ops) {
        //to clean database from previous data before applying new ones
        ops.add(ContentProviderOperation.newDelete(StoreReport.contentUri).build());
        return ops;
    }

    @Override protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);
        // Observers of the store report list URI are told to reload. The null observer argument
        // means no observer is excluded from the notification.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.storeReportLargeUri, null);

        // A new StartMarker goes to the listeners on the app event bus after every finished store
        // report sync.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new StartMarker());

    }

}
