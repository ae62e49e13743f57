/*
 * Stores scheduler entries from a response list as rows of the scheduler entry table.
 * buildOperations only turns each item into ContentValues kept in pendingValues and returns an
 * empty operation list, so the rows are written by a single bulkInsert in onBeforeApply. When
 * clearExisting is true, preApply appends a delete of the active account's entries. onFinished
 * notifies two provider URIs with a null observer.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.galvinia.soltenor.api.model.SchedulerEntryItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SchedulerEntryHandler extends DataHandler<List<SchedulerEntryItem>> {
    /**
     * Rows gathered across every buildOperations call of this instance and written together in
     * onBeforeApply.
     */
    private List<ContentValues> pendingValues = new ArrayList<>();
    private boolean clearExisting;

    public SchedulerEntryHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<SchedulerEntryItem> items) {
        // Null input adds no rows; the returned list is empty in every case.
        if (items == null) return new ArrayList<>();

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (SchedulerEntryItem item :
                items) {
            addEntryValues(item);
        }

        return operations;
    }

    private void addEntryValues(SchedulerEntryItem entry) {
        // Each item field goes straight into its matching column, with no null replacement.
        ContentValues values = new ContentValues();

        values.put(SoltenorContent.SchedulerEntry.Columns.UPDATE_DATE.getName(), entry.update_date);
        values.put(SoltenorContent.SchedulerEntry.Columns.TIME_SLOT_ID.getName(), entry.timeslot_id);
        values.put(SoltenorContent.SchedulerEntry.Columns.CREATE_DATE.getName(), entry.create_date);
        values.put(SoltenorContent.SchedulerEntry.Columns.APPROVAL_STATE.getName(), entry.approval_state);
        values.put(SoltenorContent.SchedulerEntry.Columns.AVAILABILITY_STATE.getName(), entry.availability_state);
        values.put(SoltenorContent.SchedulerEntry.Columns.SCHEDULE_ID.getName(), entry.schedule_id);
        values.put(SoltenorContent.SchedulerEntry.Columns.ENTRY_ID.getName(), entry.entry_id);
        values.put(SoltenorContent.SchedulerEntry.Columns.DATE.getName(), entry.date);
        values.put(SoltenorContent.SchedulerEntry.Columns.USER_ID.getName(), entry.user_id);

        pendingValues.add(values);
    }

    @Override
    protected void onBeforeApply(ContentResolver contentResolver) {
        super.onBeforeApply(contentResolver);
        // Skips the provider call when no item was collected.
        if (!pendingValues.isEmpty()) {
            contentResolver.bulkInsert(SoltenorContent.SchedulerEntry.schedulerEntryUri,
                    pendingValues.toArray(new ContentValues[pendingValues.size()]));
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // The delete matches only rows whose USER_ID equals the active account id.
        if (clearExisting) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.SchedulerEntry.schedulerEntryUri);
            builder.withSelection(SoltenorContent.SchedulerEntry.Columns.USER_ID.getName() + " = ?", new String[]{SessionManager.getInstance().getActiveAccountId()});
            operations.add(builder.build());
        }

        return operations;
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
