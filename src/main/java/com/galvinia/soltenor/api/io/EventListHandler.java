/*
 * Replaces the stored event list with the received events. preApply queues a delete of every event
 * row, which DataHandler applies first. buildOperations then converts each event into
 * ContentValues held in pendingValues and returns an empty operation list. The rows are written by
 * a single bulk insert in onBeforeApply, and onFinished notifies observers of the large event URI.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.EventItemResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

public class EventListHandler extends DataHandler<List<EventItemResponse>> {

    public EventListHandler(Context context) {
        super(context);
    }

    /**
     * Filled by addEventValues during buildOperations and consumed by onBeforeApply.
     */
    private ArrayList<ContentValues> pendingValues = new ArrayList<>();

    @Override
    protected List<ContentProviderOperation> buildOperations(List<EventItemResponse> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        // This list stays empty, so the second batch applies no operations and every event is
        // inserted through pendingValues instead; four events give zero operations and one bulk
        // insert of four rows.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (EventItemResponse item : data) {
            addEventValues(item);
        }
        return operations;
    }

    private void addEventValues(EventItemResponse item) {
        ContentValues values = new ContentValues();

        // Create and update dates are stored as Double values; the remaining fields are strings
        // passed through CompressUtils.nullToEmpty.
        values.put(SoltenorContent.Event.Columns.UPDATE_DATE.getName(), Double.valueOf(item.update_date));
        values.put(SoltenorContent.Event.Columns.CREATE_DATE.getName(), Double.valueOf(item.create_date));
        values.put(SoltenorContent.Event.Columns.NAME.getName(), CompressUtils.nullToEmpty(item.name));
        values.put(SoltenorContent.Event.Columns.EVENT_ID.getName(), CompressUtils.nullToEmpty(item.event_id));
        values.put(SoltenorContent.Event.Columns.START_TIME.getName(), CompressUtils.nullToEmpty(item.start_time));
        values.put(SoltenorContent.Event.Columns.END_TIME.getName(), CompressUtils.nullToEmpty(item.end_time));
        values.put(SoltenorContent.Event.Columns.LAT.getName(), CompressUtils.nullToEmpty(item.latitude));
        values.put(SoltenorContent.Event.Columns.LNG.getName(), CompressUtils.nullToEmpty(item.longitude));
        values.put(SoltenorContent.Event.Columns.ADDRESS.getName(), CompressUtils.nullToEmpty(item.address));
        values.put(SoltenorContent.Event.Columns.DESCRIPTION.getName(), CompressUtils.nullToEmpty(item.description));

        pendingValues.add(values);
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        super.onBeforeApply(resolver);
        // A null or empty response skips the insert, which leaves the event table empty after the
        // delete.
        if (!pendingValues.isEmpty()) {
            resolver.bulkInsert(
                SoltenorContent.Event.eventUri,
                pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        operations.add(ContentProviderOperation.newDelete(SoltenorContent.Event.eventUri).build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);
        // Reached only when both batches and the bulk insert completed without an exception.
        resolver.notifyChange(
            CustomSoltenorProvider.ProviderUris.eventLargeUri, null);
    }
}
