/*
 * Stores a list of scheduler time slots. buildOperations only collects one ContentValues per item
 * and returns an empty operation list, so the rows go in through a single bulkInsert in
 * onBeforeApply. preApply adds a delete of every row in the time-slot table to the operation list.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.soltenor.api.model.SchedulerTimeSlotItem;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

public class SchedulerTimeSlotHandler extends DataHandler<List<SchedulerTimeSlotItem>> {
    /**
     * Rows from every buildOperations call of this instance, written together by onBeforeApply.
     */
    private List<ContentValues> pendingValues = new ArrayList<>();

    public SchedulerTimeSlotHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<SchedulerTimeSlotItem> items) {
        // Null input adds no rows; the returned list is empty in every case.
        if (items == null) return new ArrayList<>();

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (SchedulerTimeSlotItem item :
                items) {
            addTimeSlotValues(item);
        }

        return operations;
    }

    private void addTimeSlotValues(SchedulerTimeSlotItem timeSlot) {
        // Fields go into their columns as received, with no null replacement.
        ContentValues values = new ContentValues();

        values.put(SoltenorContent.SchedulerTimeSlot.Columns.TIME_SLOT_ID.getName(), timeSlot.timeslot_id);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.UPDATE_DATE.getName(), timeSlot.update_date);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.CREATE_DATE.getName(), timeSlot.create_date);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.STORE_ID.getName(), timeSlot.store_id);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.START_TIME.getName(), timeSlot.start_time);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.ABBREVIATION.getName(), timeSlot.abbreviation);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.DURATION.getName(), timeSlot.duration);
        values.put(SoltenorContent.SchedulerTimeSlot.Columns.NAME.getName(), timeSlot.name);

        pendingValues.add(values);
    }

    @Override
    protected void onBeforeApply(ContentResolver contentResolver) {
        super.onBeforeApply(contentResolver);
        // No provider call is made when no items were collected.
        if (!pendingValues.isEmpty()) {
            contentResolver.bulkInsert(SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri,
                    pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // This delete is unconditional and has no selection, so it matches every time-slot row,
        // not only the rows for the stores in this response.
        operations.add(ContentProviderOperation.newDelete(SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri).build());
        return operations;
    }
}
