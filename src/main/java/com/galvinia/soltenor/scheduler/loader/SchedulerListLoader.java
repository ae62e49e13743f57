/*
 * Turns each scheduler list row into a ChatGroupItem on a background thread and hands the list to
 * the callback. The item's id, name and avatarUrl receive the row's start date, end date and
 * schedule id in that order, so readers of the list must treat those fields that way. Errors are
 * logged, and rows read before a failure are still delivered.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.ChatGroupItem;
import com.galvinia.soltenor.projection.SchedulerQuery;

import java.util.ArrayList;
import java.util.List;

public class SchedulerListLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    private List<ChatGroupItem> items;
    private Callback callback;

    public SchedulerListLoader(Cursor cursor, Callback callback) {
        this.items = new ArrayList<>();
        this.cursor = cursor;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadItems(params);
    }

    protected Void loadItems(Void... voids) {
        try {
            // A null or empty cursor yields an empty list.
            if ( cursor != null && cursor.getCount() > 0 ) {
                cursor.moveToFirst();
                do {
                    ChatGroupItem item = new ChatGroupItem();
                    item.id = cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.START_DATE.ordinal());
                    item.name = cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.END_DATE.ordinal());
                    item.avatarUrl = cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.SCHEDULE_ID.ordinal());
                    items.add(item);
                } while( ! isCancelled() && cursor.moveToNext() );
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onItemsLoaded(items);
        }
    }

    public interface Callback {
        void onItemsLoaded(List<ChatGroupItem> items);
    }
}
