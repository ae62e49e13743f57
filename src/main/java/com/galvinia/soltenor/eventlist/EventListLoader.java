/*
 * Reads every row of an event cursor on a background thread and turns each row into a
 * LocationItem, then hands the whole list to a ResultListener on the main thread. Each item gets
 * its coordinates through parseCoordinate, a start–end time range string, and its start day
 * formatted as day/month/year. The selected flag is true only when an item's day differs from the
 * item just before it, so the cursor's row order decides where the flags fall. An exception ends
 * the loop, but the items already added are still delivered.
 */
package com.galvinia.soltenor.eventlist;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.dataitem.LocationItem;
import com.galvinia.soltenor.projection.EventQuery;

import java.util.ArrayList;
import java.util.List;

public class EventListLoader extends AsyncTask<Void, Void, Void> {

    private Cursor cursor;
    private ResultListener listener;
    /**
     * Starts empty so the listener gets an empty list, not null, when the cursor is null or empty
     * or the first row fails.
     */
    private List<LocationItem> events = new ArrayList<>();

    public EventListLoader(Cursor cursor, ResultListener listener) {
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {

            if (cursor == null || cursor.getCount() <= 0) return null;

            LocationItem item;
            // Holds the previous item's day. With formatted days A, A, B the selected flags come
            // out true, false, true.
            String prevDate = "";
            // The count check above ensures there is a first row to move to before the do-while
            // reads it.
            cursor.moveToFirst();

            do {
                item = new LocationItem();
                item.id = cursor.getString(EventQuery.EVENT_LIST_PROJ_COL.NAME.ordinal());
                item.title = cursor.getString(EventQuery.EVENT_LIST_PROJ_COL.EVENT_ID.ordinal());
                item.latitude = parseCoordinate(EventQuery.EVENT_LIST_PROJ_COL.LAT.ordinal());
                item.longitude = parseCoordinate(EventQuery.EVENT_LIST_PROJ_COL.LNG.ordinal());
                item.address = cursor.getString(EventQuery.EVENT_LIST_PROJ_COL.ADDRESS.ordinal());
                item.city = cursor.getString(EventQuery.EVENT_LIST_PROJ_COL.DESCRIPTION.ordinal());
                // district carries the start and end, each converted by toMillisDouble and
                // formatted with the same time/date pattern, joined by " - ".
                item.district = formatTimeRange(
                        cursor.getDouble(EventQuery.EVENT_LIST_PROJ_COL.START_TIME.ordinal()),
                        cursor.getDouble(EventQuery.EVENT_LIST_PROJ_COL.END_TIME.ordinal()));
                // placeId holds only the start day, which is the key compared against prevDate
                // below.
                item.placeId = formatDate(cursor.getDouble(EventQuery.EVENT_LIST_PROJ_COL.START_TIME.ordinal()));

                // We need to show date header for each item where item date is not the same as prev
                item.selected = !item.placeId.equals(prevDate);

                events.add(item);
                prevDate = item.placeId;

                // Checked after the add, so the row being read when cancel arrives is still kept.
                if (isCancelled()) break;
            } while (cursor.moveToNext());
        }
        catch (Exception e) {CommonLogger.logException(e);}

        return null;
    }

    /**
     * Converts the stored double with toMillisDouble before formatting, as formatTimeRange does.
     */
    private String formatDate(double millisDouble) {
        return DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(millisDouble), "dd/MM/yyyy");
    }

    public static interface ResultListener {
        public void onEventsLoaded(List<LocationItem> events);
    }

    private String formatTimeRange(double startMillis, double endMillis) {
        long start = DateTimeUtils.toMillisDouble(startMillis);
        long end = DateTimeUtils.toMillisDouble(endMillis);
        return DateTimeUtils.formatDate(start, DateFormats.formatTimeSlashDate()) +
                " - " +
                DateTimeUtils.formatDate(end, DateFormats.formatTimeSlashDate());
    }

    /**
     * Null or empty text maps to -1. Otherwise the real column is read as a number: its text form
     * keeps only six significant digits.
     */
    private double parseCoordinate(int column) {
        return TextUtils.isEmpty(cursor.getString(column)) ? -1 : cursor.getDouble(column);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // A null listener means the loaded list is dropped.
        if (listener != null)
            listener.onEventsLoaded(events);
    }
}
