package com.galvinia.soltenor.chatroom.task;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.collection.SimpleArrayMap;

import com.galvinia.commonutils.CommonLogger;

/**
 * Reads a cursor of (id, number) rows, e.g. attachment id and transfer progress, into a map. A
 * later row for the same id replaces the earlier one.
 */
public class CountMapLoader extends AsyncTask<Void, Void, SimpleArrayMap<String, Integer>> {

    public interface CountMapLoadListener {
        void onPostExecute(SimpleArrayMap<String, Integer> counts);
    }

    private final Cursor cursor;
    private final CountMapLoadListener listener;
    private final boolean closeCursor;

    public CountMapLoader(Cursor cursor, CountMapLoadListener listener, boolean closeCursor) {
        this.cursor = cursor;
        this.listener = listener;
        this.closeCursor = closeCursor;
    }

    @Override
    protected SimpleArrayMap<String, Integer> doInBackground(Void... voids) {
        SimpleArrayMap<String, Integer> counts = new SimpleArrayMap<>();
        try {
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                do {
                    counts.put(cursor.getString(0), cursor.getInt(1));
                } while (!isCancelled() && cursor.moveToNext());
            }
            if (cursor != null && closeCursor) {
                cursor.close();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return counts;
    }

    @Override
    protected void onPostExecute(SimpleArrayMap<String, Integer> counts) {
        listener.onPostExecute(counts);
    }
}
