/*
 * Reads option rows, using each row's key to pick how its JSON column is parsed. STORE rows become
 * a store list and TYPE rows a type list, each sorted by lowercased name. Rows with other keys are
 * ignored, and a later row with the same key replaces the earlier list. After the loop the names
 * are copied into arrays in sorted order. onPostExecute swaps null lists for empty ones before the
 * callback, but the name arrays are still null when the cursor is empty or an error hits before
 * they are built.
 */
package com.galvinia.soltenor.jobdispatch;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads and pass back Job dispatch STORES and TYPES lists.
 */
public class JobDispatchListLoader extends AsyncTask<Void, Void, Void> {

    private Cursor cursor;
    /**
     * Only its emptiness is read. When it is empty, types flagged visible_in_app_menu == 1 are
     * removed.
     */
    private String filter;
    private ListCallback listener;
    /**
     * One mapper is built per loader and reused for every row.
     */
    private ObjectMapper mapper;
    private List<JobDispatchStore> stores;
    private List<JobDispatchType> types;
    private String[] storeNames;
    private String[] typeNames;

    public JobDispatchListLoader(Cursor cursor, String filter, ListCallback listener) {
        this.cursor = cursor;
        this.listener = listener;
        this.filter = filter;
        this.mapper = JsonMapperUtils.createMapper();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            // moveToFirst returns false on an empty cursor, so the do-while only starts on a real
            // row.
            if (cursor == null || !cursor.moveToFirst()) return null;

            do {
                String optionKey =
                        cursor.getString(JobDispatchQuery.OPTIONS_PROJ_COL.OPTION_KEY.ordinal());
                String json = cursor.getString(JobDispatchQuery.OPTIONS_PROJ_COL.JSON.ordinal());
                parseOption(optionKey, json);

                if (isCancelled()) break;
            } while (cursor.moveToNext());

            // Arrays are built only after the whole cursor was read, from whichever lists were
            // parsed. A list that is still null gives an empty array.
            if (!isCancelled()) {
                storeNames = storeNames(stores);
                typeNames = typeNames(types);
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    private void parseOption(String optionKey, String json) throws IOException {
        if ("STORE".equals(optionKey)) {
            stores = mapper.readValue(json, new TypeReference<List<JobDispatchStore>>() {});
            // A store with a null name makes the comparison throw, which ends the load through the
            // catch in doInBackground.
            Collections.sort(stores,
                    (jd1, jd2) -> compareStores(jd1, jd2));
        }
        else if ("TYPE".equals(optionKey)) {
            types = mapper.readValue(json, new TypeReference<List<JobDispatchType>>() {});

            // Without a filter, exclude types that are visible in the app menu
            List<JobDispatchType> tempTypes = new ArrayList<>();
            // With an empty filter and types X (flag 1) and Y (flag 0), tempTypes holds X and only
            // Y remains. With a filter, tempTypes stays empty and nothing is removed.
            if (TextUtils.isEmpty(filter)) {
                for (JobDispatchType jdType : types) {
                    if (jdType.visible_in_app_menu == 1) {
                        tempTypes.add(jdType);
                    }
                }
            }
            types.removeAll(tempTypes);

            // Sort types by name
            Collections.sort(types,
                    (jd1, jd2) -> compareTypes(jd1, jd2));
        }
    }

    /**
     * toLowerCase uses the default locale, so the order can vary with the device language.
     */
    private static int compareStores(JobDispatchStore jd1, JobDispatchStore jd2) {
        return jd1.name.toLowerCase().compareTo(jd2.name.toLowerCase());
    }
    private static int compareTypes(JobDispatchType jd1, JobDispatchType jd2) {
        return jd1.name.toLowerCase().compareTo(jd2.name.toLowerCase());
    }

    private String[] storeNames(List<JobDispatchStore> stores) {
        if (stores == null) return new String[0];
        String[] names = new String[stores.size()];
        // Position i names stores.get(i), and nullToEmpty keeps null entries out of the array.
        for (int i = 0; i < stores.size(); ++i) names[i] = CompressUtils.nullToEmpty(stores.get(i).name);
        return names;
    }
    private String[] typeNames(List<JobDispatchType> types) {
        if (types == null) return new String[0];
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); ++i) names[i] = CompressUtils.nullToEmpty(types.get(i).name);
        return names;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (listener != null) {
            // The callback always receives non-null lists, though they may be empty.
            if (stores == null) stores = new ArrayList<>();
            if (types == null) types = new ArrayList<>();
            listener.onPostExecute(stores, types, storeNames, typeNames);
        }
    }

    public interface ListCallback {
        public void onPostExecute(List<JobDispatchStore> stores, List<JobDispatchType> types,
                String[] storeNames, String[] typeNames);
    }
}
