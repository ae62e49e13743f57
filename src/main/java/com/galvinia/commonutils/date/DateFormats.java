/*
 * Supplies SimpleDateFormat pattern strings, not formatted dates. Each named method returns a
 * fixed pattern, which format passes through the shared DateTextFilter; formatFullDateTimeSeconds
 * instead returns its literal directly. DateTimeUtils hands these patterns to SimpleDateFormat.
 * Several methods give identical patterns: for example, the four methods yielding yyyy-MM-dd
 * produce the same output.
 */
package com.galvinia.commonutils.date;

public class DateFormats {

    public static String formatDateTimeLong() {
        return format("HH:mm, MMM dd, yyyy");
    }

    public static String formatTimeAmPm() {
        // Uses the twelve-hour clock with a marker, so 14:05 renders as 02:05 PM in the English
        // locale.
        return format("hh:mm aa");
    }

    public static String formatWeekdayDayMonthYear() {
        return format("EEE, d MMM yyyy");
    }

    public static String formatIsoDateTimeAmPm() {
        return format("yyyy-MM-dd hh:mm aa");
    }

    public static String formatDayMonthShortYear() {
        // getRelativeTimeString uses this for dates older than yesterday; 5 March 2024 gives 5 Mar
        // 24.
        return format("d MMM yy");
    }

    public static String formatTimeOnlyAmPm() {
        return format("hh:mm aa");
    }

    public static String formatWeekdayMonthDayYearTime() {
        return format("EEE, MMM dd, yyyy hh:mm aa");
    }

    public static String formatDotDateTime24() {
        return format("dd.MM.yyyy HH:mm");
    }

    public static String formatTimeMonthDayYear24() {
        return format("HH:mm, MMM dd yyyy");
    }

    public static String formatCompactDayMonthYear() {
        // isSameDay compares dates as these strings. For example, 5 March 2024 becomes 50324 and
        // 15 March 2024 becomes 150324.
        return format("dMMyy");
    }

    public static String formatLongMonthDateTime() {
        return format("dd MMMM yyyy h:mmaa");
    }

    public static String formatChineseDateTime() {
        // The am/pm marker comes before the unpadded hour; with Locale.ENGLISH, 14:05 gives
        // PM2:05.
        return format("yyyy年M月d日 aah:mm");
    }

    public static String formatFullWeekdayDateTime() {
        return format("EEEE, MMMM dd, yyyy hh:mm aa");
    }

    public static String formatFullWeekdayChineseDateTime() {
        return format("EEEE, yyyy年M月d日 aah:mm");
    }

    public static String formatIsoDateTime24() {
        return format("yyyy-MM-dd HH:mm");
    }

    public static String formatIsoDateTime24Alt() {
        return format("yyyy-MM-dd HH:mm");
    }

    public static String formatIsoDate() {
        return format("yyyy-MM-dd");
    }

    public static String formatTime24() {
        return format("HH:mm");
    }

    public static String formatIsoDateAlt() {
        return format("yyyy-MM-dd");
    }

    public static String formatTimeWithSeconds() {
        return format("HH:mm:ss");
    }

    public static String formatMonthYear() {
        return format("MMM yyyy");
    }

    public static String formatTimeSlashDate() {
        return format("HH:mm dd/MM/yyyy");
    }

    public static String formatSlashDateTime() {
        return format("dd/MM/yyyy, HH:mm");
    }

    public static String formatSlashDateTimeAlt() {
        return format("dd/MM/yyyy, HH:mm");
    }

    public static String formatIsoDateTimeShort() {
        return format("yyyy-MM-dd HH:mm");
    }

    public static String formatIsoDateOnly() {
        return format("yyyy-MM-dd");
    }

    public static String formatTimeOnly() {
        return format("HH:mm");
    }

    public static String formatIsoDateAlt2() {
        return format("yyyy-MM-dd");
    }

    public static String formatFileStampDateTime() {
        return format("yyyyMMdd_HHmm");
    }

    public static String formatIsoDateTimeSeconds() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatMonthYearCompact() {
        // isSameMonth compares dates as these strings; March 2024 gives 0324.
        return format("MMyy");
    }

    /**
     * Takes a pattern, not a date, and returns whatever the filter makes of it.
     */
    public static String format(String date) {
        return DateTimeUtils.getFilter().normalize(date);
    }

    /**
     * Bypasses the filter.
     */
    public static String formatFullDateTimeSeconds() {
        return "dd/MM/yyyy HH:mm:ss";
    }
}
