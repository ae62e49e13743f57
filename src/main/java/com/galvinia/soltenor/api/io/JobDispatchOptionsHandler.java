/*
 * Stores the store and type option lists from the dispatch options response as two rows of the
 * report option table. Each row holds one list as JSON under the key "STORE" or "TYPE".
 * buildOperations builds the two inserts, preApply appends a delete of the whole option table to
 * the operation list, and onFinished notifies the two report URIs.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;

import com.galvinia.soltenor.api.model.JobDispatchOptionsResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchOptionsHandler extends DataHandler<JobDispatchOptionsResponse> {


    public JobDispatchOptionsHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(JobDispatchOptionsResponse syncModel) {
        // A null response returns no inserts.
        if (syncModel == null) {
            return new ArrayList<>();
        }

        // A new mapper is created on each call, because this handler keeps no fields.
        ObjectMapper mapper = JsonMapperUtils.createMapper();
        String storeJson = JsonMapperUtils.toJson(syncModel.stores, mapper);
        String typeJson = JsonMapperUtils.toJson(syncModel.types, mapper);

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // Each response produces exactly two insert operations, whatever the sizes of its lists.
        addOptionInsert(operations, "STORE", storeJson);
        addOptionInsert(operations, "TYPE", typeJson);

        return operations;
    }

    /**
     * Each insert sets only the key column and the JSON column.
     */
    private void addOptionInsert(List<ContentProviderOperation> operations, String key, String json) {
        ContentProviderOperation.Builder b = ContentProviderOperation
                .newInsert(SoltenorContent.JobDispatchReportOption.jobDispatchReportOptionUri);
        b.withValue(SoltenorContent.JobDispatchReportOption.Columns.OPTION_KEY.getName(), key);
        b.withValue(SoltenorContent.JobDispatchReportOption.Columns.JSON.getName(), json);
        operations.add(b.build());
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // delete all from table
        ContentProviderOperation.Builder b = ContentProviderOperation.newDelete(SoltenorContent.JobDispatchReportOption.jobDispatchReportOptionUri);
        // No selection is set, so the delete matches every row in the option table, and it is
        // appended after the operations already in the list.
        operations.add(b.build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);

        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportGroupByTypeUri, null);
        // Observers of both the grouped-by-type URI and the type URI are notified.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri, null);
    }

}
