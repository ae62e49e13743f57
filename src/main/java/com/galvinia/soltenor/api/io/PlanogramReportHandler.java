/*
 * Turns planogram reports into one insert each on the report URI, storing the report id, the
 * submit date as text and a JSON blob that wraps metadata and attachments. preApply appends a
 * delete on the same URI to the operation list it receives.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.PlanogramReport;
import com.galvinia.soltenor.api.model.PlanogramReportStoreData;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class PlanogramReportHandler extends DataHandler<List<PlanogramReport>> {

    public PlanogramReportHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<PlanogramReport> data) {
        if (data == null) {
            return new ArrayList<ContentProviderOperation>();
        }
        List<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder;
        // Created once per buildOperations call and shared by every report in it.
        ObjectMapper mapper = JsonMapperUtils.createMapper();
        for (PlanogramReport item : data) {
            builder = ContentProviderOperation.newInsert(SoltenorContent.PlanogramReport.planogramReportUri);
            builder.withValue(SoltenorContent.PlanogramReport.Columns.REPORT_ID.getName(), item.report_id);
            // Double.toString switches to scientific notation at 10^7 and above, so 1500000000.0
            // is stored as "1.5E9".
            builder.withValue(SoltenorContent.PlanogramReport.Columns.SUBMIT_DATE.getName(), Double.toString(item.submit_date));
            try {
                PlanogramReportStoreData storeData = new PlanogramReportStoreData();
                storeData.metaDataJson = item.meta_data;
                // Attachments are serialized here first, so the outer JSON holds them as one
                // escaped JSON string, while meta_data is copied into the wrapper as it is.
                storeData.attachmentsJson = mapper.writeValueAsString(item.attachments);
                String json = mapper.writeValueAsString(storeData);
                builder.withValue(SoltenorContent.PlanogramReport.Columns.ADDITIONAL_DATA_JSON.getName(), json);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            ops.add(builder.build());
        }
        return ops;
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.PlanogramReport.planogramReportUri);
        operations.add(builder.build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        // Adds nothing beyond the base behaviour.
        super.onFinished(resolver);
    }
}
