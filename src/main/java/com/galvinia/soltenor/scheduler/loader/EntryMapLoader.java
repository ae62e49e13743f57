/*
 * Reads scheduler entry rows into a map keyed by date on a background thread and hands the map to
 * the callback. Each row becomes a day entry holding the date, time-slot id and user id. Errors
 * are logged, and whatever was read is still delivered.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.fragment.cache.DayEntry;
import com.galvinia.soltenor.projection.SchedulerQuery;

import java.util.HashMap;
import java.util.Map;

public class EntryMapLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    /**
     * A HashMap keeps no order, so callers cannot rely on the iteration order.
     */
    private Map<String, DayEntry> entries;
    private Callback callback;

    public EntryMapLoader(Cursor cursor, Callback callback) {
        entries = new HashMap<>();
        this.cursor = cursor;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadEntries(params);
    }

    protected Void loadEntries(Void... voids) {
        try {
            if ( cursor != null && cursor.getCount() > 0 ) {
                readEntries(cursor);
            }
        } catch(Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    private void readEntries(Cursor cursor) {
        cursor.moveToFirst();
        do {
            DayEntry entry = new DayEntry();
            entry.setDate(cursor.getString(SchedulerQuery.ENTRY_PROJ_COL.DATE.ordinal()));
            entry.setTimeSlotId(cursor.getString(SchedulerQuery.ENTRY_PROJ_COL.TIME_SLOT_ID.ordinal()));
            entry.setUserId(cursor.getString(SchedulerQuery.ENTRY_PROJ_COL.USER_ID.ordinal()));
            // Rows that share a date overwrite each other, so each date keeps only the last row
            // read; a null date is accepted as a HashMap key.
            entries.put(entry.getDate(), entry);
        } while( ! isCancelled() && cursor.moveToNext() );
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onEntriesLoaded(entries);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    public interface Callback {
        void onEntriesLoaded(Map<String, DayEntry> entries);
    }

}
