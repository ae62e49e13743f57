/*
 * Formats and compares timestamps that may arrive in either seconds or milliseconds. formatDate
 * and the same-day, yesterday, same-month and this-year checks first pass values through toMillis,
 * which treats anything at or below MILLIS_THRESHOLD as seconds. Formatting uses SimpleDateFormat
 * with the English locale. Unless a zone is given, both formatting and the Calendar checks use the
 * default time zone.
 */
package com.galvinia.commonutils.date;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    private static DateTextFilter filter = new DateTextFilter();

    public static String formatDate(long time, String format) {
        // A null zone leaves the formatter on the default time zone.
        return formatDate(time, format, Locale.ENGLISH, null);
    }

    public static String formatDate(long time, String formatExpr, Locale locale, TimeZone tz) {
        final SimpleDateFormat formatter = new SimpleDateFormat(formatExpr, locale);
        if (tz != null) {
            formatter.setTimeZone(tz);
        }
        return formatter.format(new Date(toMillis(time)));
    }

    // just now, minutes ago, time of today, yesterday, [date]
    public static String getRelativeTimeString(Context context, long now, long then, int q_justNow, int q_yesterday, int q_minsAgo) {
        // Both times are normalized first, so a seconds value and a millis value can be mixed. If
        // then is later than now, the difference is negative and falls into the just-now branch.
        // Example: a difference of 150,000 ms gives 2 minutes for the q_minsAgo plural.
        long nowMillis = toMillis(now);
        long thenMillis = toMillis(then);
        long diffMillis = nowMillis - thenMillis;
        if (diffMillis < HOUR_MILLIS / 60) {
            // if < 1 min
            return context.getString(q_justNow);
        } else if (diffMillis < HOUR_MILLIS) {
            // < 1 hour
            int minutes = (int) (diffMillis / (HOUR_MILLIS / 60) % 60);
            return context.getResources().getQuantityString(q_minsAgo, minutes, minutes);
        } else if (isSameDay(nowMillis, thenMillis)) {
            // this day
            return DateTimeUtils.formatDate(thenMillis, DateFormats.formatTimeOnlyAmPm());
        } else if (isYesterday(nowMillis, thenMillis)) {
            return context.getString(q_yesterday);
        }
        return formatDate(thenMillis, DateFormats.formatDayMonthShortYear());
    }

    // convert millis to seconds
    public static long toSeconds(long timestamp) {
        // Integer division drops the milliseconds, so 1,700,000,000,999 becomes 1,700,000,000.
        // Values at or below the threshold are returned as already being seconds.
        if (timestamp > DateTimeUtils.MILLIS_THRESHOLD) {
            return timestamp / 1000;
        }
        return timestamp;
    }

    public static boolean isSameDay(long now, long then) {
        long t1 = toMillis(now);
        long t2 = toMillis(then);
        SimpleDateFormat df = new SimpleDateFormat(DateFormats.formatCompactDayMonthYear(), Locale.ENGLISH);
        String d1 = df.format(new Date(t1));
        String d2 = df.format(new Date(t2));
        return d1.equals(d2);
    }

    public static boolean isYesterday(long now, long then) {
        long t1 = toMillis(now);
        long t2 = toMillis(then);
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(t1);
        // Moving now back one day before comparing handles year ends: a now of 1 January 2024
        // matches a then on 31 December 2023.
        c1.add(Calendar.DAY_OF_YEAR, -1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(t2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(long now, long then) {
        long t1 = toMillis(now);
        long t2 = toMillis(then);
        SimpleDateFormat df = new SimpleDateFormat(DateFormats.formatMonthYearCompact(), Locale.ENGLISH);
        String d1 = df.format(new Date(t1));
        String d2 = df.format(new Date(t2));
        return d1.equals(d2);
    }

    public static boolean isThisYear(long time) {
        // Compares with the year of the current clock, not with a passed-in now.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(time));
        return year == then.get(Calendar.YEAR);
    }

    public static int daysBetween(long time1, long time2) {
        // Takes raw milliseconds without calling toMillis and counts both ends. Equal times give
        // 1, and times 1.5 days apart give ceil(1.5) + 1 = 3.
        return (int) (Math.ceil((time2 - time1) * 1.0f / DAY_MILLIS)) + 1;
    }

    public static DateTextFilter getFilter() {
        return filter;
    }

    // *** Time based constants
    private static final long HOUR_MILLIS = 3600 * 1000L;
    /**
     * HOUR_MILLIS / 60 is one minute (60,000 ms), the limit for just now.
     */
    private static final long DAY_MILLIS = HOUR_MILLIS * 24;
    // timestamps above this value are taken as millis, the rest as seconds
    private static final long MILLIS_THRESHOLD = 10000000000L;

    // convert seconds to millis if needed
    public static long toMillisDouble(double timestamp) {
        // Fractional seconds keep their fraction, so 1,700,000,000.5 becomes 1,700,000,000,500 ms.
        // Values above the threshold are truncated to whole millis.
        long millis = (long) timestamp;
        if (timestamp <= MILLIS_THRESHOLD) {
            millis = (long) (timestamp * 1000L);
        }
        return millis;
    }

    /** The server's timestamps come as (fractional) seconds: same as toMillisDouble. */
    public static long toMillis(double timestamp) {
        return toMillisDouble(timestamp);
    }

    public static long toMillis(long timestamp) {
        // 1,700,000,000 is at or below 10,000,000,000, so it becomes 1,700,000,000,000 ms;
        // 1,700,000,000,000 is above it and comes back unchanged.
        if (timestamp <= MILLIS_THRESHOLD) {
            return timestamp * 1000L;
        }
        return timestamp;
    }

    public static long toSecondsDouble(double timestamp) {
        // Above the threshold the value is taken as millis and divided by 1000; otherwise it is
        // truncated as seconds, so 12.9 gives 12.
        long seconds = (long) timestamp;
        if (timestamp > MILLIS_THRESHOLD) {
            seconds = (long) (timestamp / 1000);
        }
        return seconds;
    }

    // convert seconds to millis
    public static long secondsToMillis(long seconds) {
        return seconds * 1000L;
    }
}
