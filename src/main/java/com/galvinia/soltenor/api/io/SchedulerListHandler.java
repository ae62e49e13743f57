/*
 * Replaces scheduler data from a list of schedules, each of which may carry its entries and its
 * store's time slots. buildOperations turns every schedule, entry and time slot into ContentValues
 * held in three lists. For each schedule that has entries or time slots, it queues a delete of the
 * stored entries for that schedule id, or of the stored slots for that store id. The three lists
 * are bulk-inserted in onApplied, not in onBeforeApply as in the other handlers. setClearAll makes
 * preApply append deletes of all three tables, and onFinished notifies two entry URIs.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.api.model.SchedulerEntryItem;
import com.galvinia.soltenor.api.model.SchedulerTimeSlotItem;
import com.galvinia.soltenor.api.model.SchedulesItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

public class SchedulerListHandler extends DataHandler<List<SchedulesItem>> {
    /**
     * Pending rows per table, filled during buildOperations; each list is written by one
     * bulkInsert in onApplied.
     */
    private List<ContentValues> schedulePendingValues = new ArrayList<>();
    private List<ContentValues> entryPendingValues = new ArrayList<>();
    private List<ContentValues> timeSlotPendingValues = new ArrayList<>();
    /**
     * Set only through setClearAll; defaults to false.
     */
    private boolean clearAll;

    public SchedulerListHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<SchedulesItem> items) {
        // Null input gives an empty list and queues no rows.
        if (items == null) return new ArrayList<>();

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (SchedulesItem item :
                items) {
            addScheduleValues(item, operations);
        }

        return operations;
    }

    private void addScheduleValues(SchedulesItem item, List<ContentProviderOperation> operations) {
        ContentValues values = new ContentValues();

        // Most fields pass through CompressUtils.nullToEmpty, while the update and create dates go
        // in as received.
        values.put(SoltenorContent.Scheduler.Columns.MAX_USER_SUBMISSION_BY_DAY.getName(), CompressUtils.nullToEmpty(item.max_user_submission_by_day));
        values.put(SoltenorContent.Scheduler.Columns.UPDATE_DATE.getName(), item.update_date);
        values.put(SoltenorContent.Scheduler.Columns.CREATE_DATE.getName(), item.create_date);
        values.put(SoltenorContent.Scheduler.Columns.NAME.getName(), CompressUtils.nullToEmpty(item.name));
        values.put(SoltenorContent.Scheduler.Columns.END_DATE.getName(), CompressUtils.nullToEmpty(item.end_date));
        values.put(SoltenorContent.Scheduler.Columns.SUBMISSION_START.getName(), CompressUtils.nullToEmpty(item.submission_start));
        values.put(SoltenorContent.Scheduler.Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName(), CompressUtils.nullToEmpty(item.max_user_submission_absence_by_day));
        values.put(SoltenorContent.Scheduler.Columns.SCHEDULE_ID.getName(), CompressUtils.nullToEmpty(item.schedule_id));
        values.put(SoltenorContent.Scheduler.Columns.MAX_USER_SUBMISSION.getName(), CompressUtils.nullToEmpty(item.max_user_submission));
        values.put(SoltenorContent.Scheduler.Columns.MAX_USER_SUBMISSION_ABSENCE.getName(), CompressUtils.nullToEmpty(item.max_user_submission_absence));
        values.put(SoltenorContent.Scheduler.Columns.SUBMISSION_END.getName(), CompressUtils.nullToEmpty(item.submission_end));
        values.put(SoltenorContent.Scheduler.Columns.START_DATE.getName(), CompressUtils.nullToEmpty(item.start_date));
        values.put(SoltenorContent.Scheduler.Columns.STORE_ID.getName(), CompressUtils.nullToEmpty(item.store_id));

        schedulePendingValues.add(values);

        // Without an entries list, the schedule's stored entries are left alone; an empty list
        // still queues their delete but adds no rows.
        if (item.entries != null) {
            queueEntryReplace(item.schedule_id, item.entries, operations);
        }

        // Time slots are keyed by the schedule's store_id, so each schedule naming the same store
        // queues its own delete and adds its own slot rows.
        if (item.store != null && item.store.schedule_timeslots != null) {
            queueTimeSlotReplace(item.store_id, item.store.schedule_timeslots, operations);
        }
    }

    /**
     * Queues a delete of every entry row for scheduleId as an operation, and collects one row per
     * entry for the later bulk insert.
     */
    private void queueEntryReplace(String scheduleId, List<SchedulerEntryItem> entries, List<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.SchedulerEntry.schedulerEntryUri);
        builder.withSelection(SoltenorContent.SchedulerEntry.Columns.SCHEDULE_ID.getName() + " = ?", new String[]{scheduleId});
        operations.add(builder.build());

        for (SchedulerEntryItem entry : entries) {
            ContentValues values = new ContentValues();
            values.put(SoltenorContent.SchedulerEntry.Columns.UPDATE_DATE.getName(), entry.update_date);
            values.put(SoltenorContent.SchedulerEntry.Columns.TIME_SLOT_ID.getName(), CompressUtils.nullToEmpty(entry.timeslot_id));
            values.put(SoltenorContent.SchedulerEntry.Columns.CREATE_DATE.getName(), entry.create_date);
            values.put(SoltenorContent.SchedulerEntry.Columns.APPROVAL_STATE.getName(), entry.approval_state);
            values.put(SoltenorContent.SchedulerEntry.Columns.AVAILABILITY_STATE.getName(), entry.availability_state);
            values.put(SoltenorContent.SchedulerEntry.Columns.SCHEDULE_ID.getName(), CompressUtils.nullToEmpty(entry.schedule_id));
            values.put(SoltenorContent.SchedulerEntry.Columns.ENTRY_ID.getName(), CompressUtils.nullToEmpty(entry.entry_id));
            values.put(SoltenorContent.SchedulerEntry.Columns.DATE.getName(), CompressUtils.nullToEmpty(entry.date));
            values.put(SoltenorContent.SchedulerEntry.Columns.USER_ID.getName(), CompressUtils.nullToEmpty(entry.user_id));

            entryPendingValues.add(values);
        }
    }

    /**
     * Queues a delete of every time-slot row for storeId as an operation, and collects one row per
     * slot for the later bulk insert.
     */
    private void queueTimeSlotReplace(String storeId, List<SchedulerTimeSlotItem> timeSlots, List<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri);
        builder.withSelection(SoltenorContent.SchedulerTimeSlot.Columns.STORE_ID.getName() + " = ?", new String[]{storeId});
        operations.add(builder.build());

        for (SchedulerTimeSlotItem timeSlot : timeSlots) {
            ContentValues values = new ContentValues();
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.UPDATE_DATE.getName(), timeSlot.update_date);
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.TIME_SLOT_ID.getName(), CompressUtils.nullToEmpty(timeSlot.timeslot_id));
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.CREATE_DATE.getName(), timeSlot.create_date);
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.STORE_ID.getName(), CompressUtils.nullToEmpty(timeSlot.store_id));
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.START_TIME.getName(), CompressUtils.nullToEmpty(timeSlot.start_time));
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.ABBREVIATION.getName(), CompressUtils.nullToEmpty(timeSlot.abbreviation));
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.DURATION.getName(), CompressUtils.nullToEmpty(timeSlot.duration));
            values.put(SoltenorContent.SchedulerTimeSlot.Columns.NAME.getName(), CompressUtils.nullToEmpty(timeSlot.name));

            timeSlotPendingValues.add(values);
        }
    }

    @Override
    protected void onApplied(ContentResolver contentResolver) {
        super.onApplied(contentResolver);

        // Each table is bulk-inserted only when it has rows, in this order: schedules, then
        // entries, then time slots.
        if (!schedulePendingValues.isEmpty()) {
            contentResolver.bulkInsert(SoltenorContent.Scheduler.schedulerUri,
                    schedulePendingValues.toArray(new ContentValues[schedulePendingValues.size()]));
        }

        if (!entryPendingValues.isEmpty()) {
            contentResolver.bulkInsert(SoltenorContent.SchedulerEntry.schedulerEntryUri,
                    entryPendingValues.toArray(new ContentValues[entryPendingValues.size()]));
        }

        if (!timeSlotPendingValues.isEmpty()) {
            contentResolver.bulkInsert(SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri,
                    timeSlotPendingValues.toArray(new ContentValues[timeSlotPendingValues.size()]));
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // These deletes carry no selection, so they match every row of each table.
        if (clearAll) {
            operations.add(ContentProviderOperation.newDelete(SoltenorContent.Scheduler.schedulerUri).build());
            operations.add(ContentProviderOperation.newDelete(SoltenorContent.SchedulerEntry.schedulerEntryUri).build());
            operations.add(ContentProviderOperation.newDelete(SoltenorContent.SchedulerTimeSlot.schedulerTimeSlotUri).build());
        }

        return operations;
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public SchedulerListHandler setClearAll(boolean value) {
        this.clearAll = value;
        return this;
    }

    @Override
    protected void onFinished(ContentResolver contentResolver) {
        super.onFinished(contentResolver);
        // Passing a null observer means every registered observer of each URI is told about the
        // change.
        contentResolver.notifyChange(CustomSoltenorProvider.ProviderUris.schedulerEntryTimeSlotUri, null);
        contentResolver.notifyChange(CustomSoltenorProvider.ProviderUris.schedulerEntryContactsUri, null);
    }
}
