/*
 * Stores the store report option lists as four rows of a key and JSON table. buildOperations
 * serializes the stores, categories, priorities and status numbers of one options response to
 * JSON. It then adds one insert per list, keyed STORE, CATEGORY, PRIORITY and STATUS_NO. preApply
 * appends a delete of the whole option table to the same batch.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;

import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent.StoreReportOption;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class StoreReportOptionHandler extends DataHandler<StoreReportOptionsResponse> {

    public StoreReportOptionHandler(Context c) {
        super(c);
    }

    @Override protected List<ContentProviderOperation>  buildOperations(StoreReportOptionsResponse jsonItems) {

        // With no response, no option rows are inserted.
        if (jsonItems == null) return new ArrayList<>();

        // A new mapper is made on every call, and each of the four lists becomes one JSON string.
        ObjectMapper mapper = JsonMapperUtils.createMapper();

        String storesJson     = JsonMapperUtils.toJson(jsonItems.stores,mapper);
        String categoriesJson = JsonMapperUtils.toJson(jsonItems.categories,mapper);
        String prioritiesJson = JsonMapperUtils.toJson(jsonItems.priority,mapper);
        String statusJson     = JsonMapperUtils.toJson(jsonItems.status_no,mapper);

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        addOption(ops,"STORE",storesJson);
        addOption(ops,"CATEGORY",categoriesJson);
        addOption(ops,"PRIORITY",prioritiesJson);
        addOption(ops,"STATUS_NO",statusJson);

        return ops;
    }

    /**
     * Adds one insert into the option table for the given key and its JSON, for example key
     * CATEGORY with the serialized category list.
     */
    private void addOption(List<ContentProviderOperation> ops,String optionKey,String json){

        ContentProviderOperation.Builder b = ContentProviderOperation.newInsert(StoreReportOption.storeReportOptionUri);
        b.withValue(StoreReportOption.Columns.OPTION_KEY.getColumnName(), optionKey);
        b.withValue(StoreReportOption.Columns.JSON.getColumnName(), json);
        ops.add(b.build());
    }

    @Override protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> ops) {
        //to clean database from previous data before applying new ones
        ops.add(ContentProviderOperation.newDelete(StoreReportOption.storeReportOptionUri).build());
        return ops;
    }

    @Override protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);
    }

}
