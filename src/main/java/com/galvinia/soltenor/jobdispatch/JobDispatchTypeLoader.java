/*
 * Reads only the first row of a types cursor on a background thread. It takes an allow flag and
 * two JSON lists of custom fields, one for reports and one for jobs, and passes all three to
 * TypeCallback on the main thread. Each JSON list is parsed in its own try, so a failure leaves
 * that list at its empty default and does not affect the other.
 */
package com.galvinia.soltenor.jobdispatch;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class JobDispatchTypeLoader extends AsyncTask<Void, Void, Void> {

    private Cursor cursor;
    private TypeCallback listener;

    /**
     * Empty defaults kept when the cursor is null or empty or a parse throws before assignment.
     */
    private List<JobDispatchType.TypeCustomField> customFields = new ArrayList<>();
    private List<JobDispatchType.TypeCustomField> jobCustomFields = new ArrayList<>();
    /**
     * Stays false when the cursor is null or empty.
     */
    private boolean allowJobDispatch;

    public JobDispatchTypeLoader(Cursor cursor, TypeCallback listener) {
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (cursor == null || !cursor.moveToFirst()) return null;

        // Only the value 1 gives true; 0 or 2 give false.
        allowJobDispatch = cursor.getInt(JobDispatchQuery.TYPES_PROJ_COL
                .ALLOW_JOB_DISPATCH.ordinal()) == 1;

        // Parse report custom fields
        try {
            String json = cursor.getString(JobDispatchQuery.TYPES_PROJ_COL
                    .CUSTOM_FIELDS_JSON.ordinal());
            // A new mapper is made for each parse.
            customFields = JsonMapperUtils.createMapper()
                    .readValue(json, new TypeReference<List<JobDispatchType.TypeCustomField>>() {});
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }

        // Parse job custom fields
        try {
            String json = cursor.getString(JobDispatchQuery.TYPES_PROJ_COL
                    .JOB_CUSTOM_FIELDS_JSON.ordinal());
            jobCustomFields = JsonMapperUtils.createMapper()
                    .readValue(json, new TypeReference<List<JobDispatchType.TypeCustomField>>() {});
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (listener != null) {
            listener.onPostExecute(customFields, jobCustomFields, allowJobDispatch);
        }
    }

    public interface TypeCallback {
        public void onPostExecute(List<JobDispatchType.TypeCustomField> reportCustomFields,
                List<JobDispatchType.TypeCustomField> jobCustomFields, boolean allowJobDispatch);
    }
}
