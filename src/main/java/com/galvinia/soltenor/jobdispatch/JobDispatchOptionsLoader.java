/*
 * Finds the store whose store_id equals storeId and the type whose type_id equals typeId among
 * option rows, parsing each row's JSON by its STORE or TYPE key. The first match in a row's list
 * is taken. A later row of the same key replaces it only if that row also holds a match. Names
 * default to "" and custom fields to an empty list, while store and type stay null when not found.
 * Results go to OptionsCallback on the main thread.
 */
package com.galvinia.soltenor.jobdispatch;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JobDispatchOptionsLoader extends AsyncTask<Void, Void, Void> {

    private String typeId;
    private String storeId;
    private Cursor cursor;
    private OptionsCallback listener;
    private ObjectMapper mapper;

    /**
     * Defaults returned when no matching store or type is found.
     */
    private String storeName = "";
    private String typeName = "";
    private List<JobDispatchType.TypeCustomField> customFields = new ArrayList<>();
    private JobDispatchStore store;
    private JobDispatchType type;

    public JobDispatchOptionsLoader(String storeId, String typeId, Cursor cursor,
            OptionsCallback listener) {
        this.cursor = cursor;
        this.listener = listener;
        this.storeId = storeId;
        this.typeId = typeId;
        this.mapper = JsonMapperUtils.createMapper();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            // An empty cursor returns at once, so the callback gets the defaults.
            if (cursor == null || !cursor.moveToFirst()) return null;

            do {
                String optionKey =
                        cursor.getString(JobDispatchQuery.OPTIONS_PROJ_COL.OPTION_KEY.ordinal());
                String json = cursor.getString(JobDispatchQuery.OPTIONS_PROJ_COL.JSON.ordinal());
                parseOption(optionKey, json);

                if (isCancelled()) break;
            } while (cursor.moveToNext());

        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    private void parseOption(String optionKey, String json) throws IOException {
        if ("STORE".equals(optionKey)) {
            List<JobDispatchStore> stores = mapper.readValue(json,
                    new TypeReference<List<JobDispatchStore>>() {});
            for (JobDispatchStore store : stores) {
                // A null storeId never matches. A store with a null store_id makes equals throw,
                // ending the scan through the catch.
                if (store.store_id.equals(storeId)) {
                    this.store = store;
                    this.storeName = store.name;
                    break;
                }
            }
        }
        else if ("TYPE".equals(optionKey)) {
            List<JobDispatchType> types = mapper.readValue(json,
                    new TypeReference<List<JobDispatchType>>() {});
            for (JobDispatchType type : types) {
                if (type.type_id.equals(typeId)) {
                    this.type = type;
                    this.typeName = type.name;
                    // The type's field list replaces the empty default only on a match.
                    this.customFields = type.custom_fields;
                    break;
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        // The listener is used without a null check, so it must be non-null.
        listener.onPostExecute(
                storeName,
                typeName,
                customFields,
                store,
                type
        );
    }

    public interface OptionsCallback {
        public void onPostExecute(String storeName,
                String typeName,
                List<JobDispatchType.TypeCustomField> jobDispatchTypeCustomFields,
                JobDispatchStore jobDispatchStore,
                JobDispatchType jobDispatchType);
    }
}
