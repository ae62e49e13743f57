/*
 * Scheduler helpers that convert "year-month-day" strings and "year-month" keys to epoch millis in
 * the default time zone, and back again. They also build row text and alternating row colors.
 * Parsing splits on "-" and calls Integer.parseInt, so malformed input throws.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;
import com.hkgcommunity.R;

import java.util.Calendar;
import java.util.Map;

public class SchedulerDateUtils {

    /**
     * Joins the descriptions in the map's iteration order, one per line. An empty map gives "".
     */
    public static String joinEntries(Map<String, TimeSlotData> items) {
        StringBuilder builder = new StringBuilder();
        for (TimeSlotData data: items.values()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(data.getDescription());
        }
        return builder.toString();
    }

    public static long parseDateToMillis(String date) {
        if (TextUtils.isEmpty(date)) return 0;

        String[] pieces = date.split("-");

        Calendar cal = Calendar.getInstance();
        // Zeroing first clears the hour, minute, second and millisecond, which set(y, m, d) would
        // otherwise keep from the current time. The result is local midnight; the string month
        // "03" becomes Calendar index 2.
        cal.setTimeInMillis(0);
        cal.set(Integer.parseInt(pieces[0]), Integer.parseInt(pieces[1]) - 1, Integer.parseInt(pieces[2]));
        return cal.getTimeInMillis();
    }

    public static String toYearMonth(String date) {
        if (TextUtils.isEmpty(date)) return "";

        String[] pieces = date.split("-");
        return pieces[0] + "-" + pieces[1];
    }

    public static long lastDayOfMonthMillis(String yearMonth) {
        if (TextUtils.isEmpty(yearMonth)) return 0;

        String[] pieces = yearMonth.split("-");

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(Integer.parseInt(pieces[0]), Integer.parseInt(pieces[1]) - 1, 1);
        // With the day set to 1, getActualMaximum returns that month's length, for example 29 for
        // February in a leap year. The result is local midnight of the month's last day.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    public static String formatDate(long timeInMillis) {
        return DateTimeUtils.formatDate(timeInMillis, "yyyy-MM-dd");
    }

    /**
     * Even indices use the first row color and odd indices the second, so rows alternate.
     */
    public static int getRowBackgroundColor(Context context, int index) {
        return ActivityCompat.getColor(context, (index % 2 == 0) ? R.color.scheduler_week_view_item_row_bg_1 : R.color.scheduler_week_view_item_row_bg_2);
    }
}
