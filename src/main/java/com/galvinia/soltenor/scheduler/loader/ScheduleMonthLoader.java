/*
 * Gathers the distinct year-month keys from the start and end dates of each schedule row and maps
 * each key to a localised month-year label, in the background. A TreeMap keeps the keys in
 * ascending string order, so the labels come out sorted when the keys share a fixed-width layout.
 * Errors are logged, and the partial map is delivered.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.projection.SchedulerQuery;
import com.galvinia.soltenor.util.SchedulerDateUtils;
import com.galvinia.soltenor.util.LanguageHelper;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ScheduleMonthLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    /**
     * Each key is the result of toYearMonth and each value is the formatted label.
     */
    private Map<String, String> monthLabels;
    private Callback callback;

    public ScheduleMonthLoader(Cursor cursor, Callback callback) {
        monthLabels = new TreeMap<>();

        this.cursor = cursor;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadMonths(params);
    }

    protected Void loadMonths(Void... voids) {
        try {
            if ( cursor != null && cursor.getCount() > 0 ) {
                readMonths(cursor);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    private void readMonths(Cursor cursor) {
        cursor.moveToFirst();
        do {
            String sDate = cursor.getString(SchedulerQuery.SCHEDULE_MONTH_PROJ_COL.START_DATE.ordinal());
            String eDate = cursor.getString(SchedulerQuery.SCHEDULE_MONTH_PROJ_COL.END_DATE.ordinal());
            // Both ends of each row are added, so a schedule crossing months contributes both
            // months, but months lying strictly between its start and end are not added.
            addMonth(sDate);
            addMonth(eDate);
        } while ( ! isCancelled() && cursor.moveToNext() );
    }

    private void addMonth(String date) {
        String yearMonth = SchedulerDateUtils.toYearMonth(date);
        // The check avoids formatting again for a month already seen.
        if ( monthLabels.get(yearMonth) != null ) {
            return;
        }
        // The Chinese locale is used only when LanguageHelper reports Chinese; otherwise English
        // is used.
        Locale locale = LanguageHelper.isChinese() ? Locale.CHINESE : Locale.ENGLISH;
        String label = DateTimeUtils.formatDate(SchedulerDateUtils.parseDateToMillis(date), DateFormats.formatMonthYear(), locale, null);

        monthLabels.put(yearMonth, label);
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onMonthsLoaded(monthLabels);
        }
    }

    public interface Callback {
        void onMonthsLoaded(Map<String, String> monthMap);
    }
}
