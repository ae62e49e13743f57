/*
 * Works out the date span and store ids for a scheduler view in the background. With no month, the
 * span runs from the earliest start to the latest end found among the cursor's rows. With a month,
 * the span is that whole month and the row dates are ignored. Store ids are collected from every
 * row either way, and the callback receives start, end and ids together.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.projection.SchedulerQuery;
import com.galvinia.soltenor.util.SchedulerDateUtils;

import java.util.ArrayList;
import java.util.List;

public class SchedulerRangeLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    /**
     * Stays null when no row has a usable start date and no month was given.
     */
    private String startDate;
    private String endDate;
    private List<String> storeIds;
    private Callback callback;
    private String month;
    /**
     * Fixed at construction; a null or empty month counts as no month.
     */
    private boolean hasMonth;

    public SchedulerRangeLoader(Cursor cursor, String month, Callback callback) {
        storeIds = new ArrayList<>();
        this.cursor = cursor;
        this.callback = callback;
        this.month = month;
        hasMonth = ! TextUtils.isEmpty(month);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadRange(params);
    }

    protected Void loadRange(Void... voids) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                readRange(cursor);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // Runs outside the try block, so the month span is set even when reading the cursor
        // failed.
        fillMonthRange();
        return null;
    }


    private void readRange(Cursor cursor) {
        cursor.moveToFirst();
        do {
            String sDate = cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.START_DATE.ordinal());
            String eDate = cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.END_DATE.ordinal());
            // Only ten-character strings take part, which keeps the string comparison in
            // earlierDate and laterDate in line with date order for a fixed-width, zero-padded
            // layout.
            if ( sDate != null && sDate.length() == 10 && ! hasMonth ) {
                startDate = earlierDate(sDate, this.startDate);
            }
            if ( eDate != null && eDate.length() == 10 && ! hasMonth ) {
                endDate = laterDate(eDate, this.endDate);
            }
            // Store ids may repeat across rows and may be null.
            storeIds.add(cursor.getString(SchedulerQuery.SCHEDULER_LIST_PROJ_COL.STORE_ID.ordinal()));
        } while ( ! isCancelled() && cursor.moveToNext() );
    }

    private String earlierDate(String newDate, String oldDate) {
        if ( TextUtils.isEmpty(newDate) ) {
            return oldDate;
        }
        if( TextUtils.isEmpty(oldDate) ) {
            return newDate;
        }
        // Equal strings return the new value, which is the same text.
        return newDate.compareTo(oldDate) > 0 ? oldDate : newDate;
    }

    private String laterDate(String newDate, String oldDate) {
        if ( TextUtils.isEmpty(newDate) ) {
            return oldDate;
        }
        if( TextUtils.isEmpty(oldDate) ) {
            return newDate;
        }

        return newDate.compareTo(oldDate) <= 0 ? oldDate : newDate;
    }

    private void fillMonthRange() {
        if ( ! hasMonth ) {
            return;
        }

        // The first day is formed by appending -01 to the month string, so the month must already
        // be in the year-month form that the dates use.
        startDate = month + "-01";
        endDate = SchedulerDateUtils.formatDate(SchedulerDateUtils.lastDayOfMonthMillis(month));
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onRangeLoaded(startDate, endDate, storeIds);
        }
    }

    public interface Callback {
        void onRangeLoaded(String startDate, String endDate, List<String> storeIds);
    }
}
