/*
 * Reads and writes the device calendar through the CalendarContract content provider: inserting an
 * event, checking for or deleting events by a description substring, and listing calendar ids.
 * Each public method first checks the WRITE_CALENDAR permission and a non-null resolver, and
 * returns a neutral value (0, false or null) without touching the provider when either is missing.
 * The calendar queries share the projection in CalendarQuery, whose enum ordinals give the column
 * index read from the cursor.
 */
package com.galvinia.soltenor.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CommonLogger;

import java.util.TimeZone;

/**
 * Aa Comm Calendar Util
 */

public class AaCommCalendarUtil {

    private ContentResolver contentResolver;
    private Context context;

    public AaCommCalendarUtil(Context context) {
        contentResolver = context.getContentResolver();
        this.context = context;
    }

    /**
     * Only WRITE_CALENDAR is checked, even before the read queries, and a denial is logged as a
     * warning on every call.
     */
    private boolean hasCalendarPermission() {
        boolean hasPermission = false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;

        }
        if (!hasPermission) {
            CommonLogger.logWarn("Write calendar permission is not granted");
        }
        return hasPermission;
    }

    /**
     * Returns the new event's row id, taken from the last path segment of the inserted Uri. It
     * returns 0 without permission or resolver, when the insert yields null, or when that segment
     * is not a number. timeZone must be non-null because its id is read for both the start and end
     * time zone columns.
     */
    public long insertEvent(int calendarId, String title, String description, long startTimeMillis, long endTimeMillis, TimeZone timeZone) {

        long eventId = 0;
        if (hasCalendarPermission() && contentResolver != null) {

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.EVENT_END_TIMEZONE, timeZone.getID());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());

            // Start and end are stored as epoch milliseconds in DTSTART and DTEND exactly as
            // given, with no check that the end follows the start.
            values.put(CalendarContract.Events.DTSTART, startTimeMillis);
            values.put(CalendarContract.Events.DTEND, endTimeMillis);

            Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);

            if (uri != null) {
                try {
                    eventId = Long.parseLong(uri.getLastPathSegment());
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }

        }

        return eventId;
    }

    public boolean eventExists(String description) {
        if (hasCalendarPermission() && contentResolver != null) {

            Cursor cursor = null;
            boolean exists = false;
            try {
                // Matching is a substring LIKE test, so description "abc" also matches an event
                // described as "xabcx", and any % or _ inside the text acts as a wildcard.
                cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID,
                                CalendarContract.Events.DESCRIPTION, CalendarContract.Events.TITLE},
                        CalendarContract.Events.DESCRIPTION + " like ?", new String[]{"%" + description + "%"}, null);

                if (cursor != null) {
                    // The event counts as existing when at least one row matches; the cursor is
                    // closed in finally even if reading the count throws.
                    if (cursor.getCount() > 0) {
                        exists = true;
                    }

                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return exists;
        }
        return false;
    }

    public int deleteEventsByDescription(String description) {
        if (hasCalendarPermission() && contentResolver != null) {
            // Deletes every event whose description contains the text, using the same LIKE pattern
            // as eventExists, and returns the number of rows removed.
            return contentResolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.DESCRIPTION + " like ?", new String[]{"%" + description + "%"});
        }

        return 0;
    }

    private Cursor queryPrimaryCalendars() {
        // Keeps calendars that are both primary and visible, ordered by ascending _ID so the
        // returned ids come out in id order.
        return contentResolver.query(CalendarContract.Calendars.CONTENT_URI, CalendarQuery.projection,
                CalendarContract.Calendars.IS_PRIMARY + " = " + 1 + " AND " + CalendarContract.Calendars.VISIBLE + " = " + 1, null, CalendarContract.Calendars._ID + " ASC");
    }

    private Cursor queryVisibleCalendars() {
        return contentResolver.query(CalendarContract.Calendars.CONTENT_URI, CalendarQuery.projection, CalendarContract.Calendars.VISIBLE + " = " + 1, null, CalendarContract.Calendars._ID + " ASC");
    }

    /**
     * @return the ids of the primary visible calendars, or of all visible calendars if the primary query fails;
     * null if there is no permission or no calendar is found
     */
    public int[] getCalendarIds() {
        int[] calendarIds = null;
        if (hasCalendarPermission() && contentResolver != null) {

            // calendar_displayName name calendar_color account_name
            // _id
            Cursor cursor = queryPrimaryCalendars();
            // The fallback to all visible calendars runs only when this cursor is null; a primary
            // query that returns zero rows leaves calendarIds null with no fallback.
            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    // The array is sized from getCount, so with three matching rows it holds three
                    // ids filled in cursor order; the do-while is reached only after the count
                    // check, so the first row exists.
                    calendarIds = new int[cursor.getCount()];
                    int index = 0;
                    cursor.moveToFirst();
                    do {
                        int calendarId = cursor.getInt(CalendarQuery.PROJ_COL.ID.ordinal());
                        calendarIds[index] = calendarId;
                        index++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                // the primary calendar query failed, fall back to all visible calendars
                cursor = queryVisibleCalendars();
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        calendarIds = new int[cursor.getCount()];
                        int index = 0;
                        cursor.moveToFirst();
                        do {
                            int calendarId = cursor.getInt(CalendarQuery.PROJ_COL.ID.ordinal());
                            calendarIds[index] = calendarId;
                            index++;
                        } while (cursor.moveToNext());

                    }

                    cursor.close();
                }
            }

        }


        return calendarIds;
    }

    /**
     * projection and PROJ_COL must stay in the same order, because each enum ordinal is used as
     * the cursor column index, so ID at ordinal 0 reads _ID.
     */
    static class CalendarQuery {

        private static String[] projection = {
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.CALENDAR_COLOR
        };

        enum PROJ_COL {
            ID,
            ACCOUNT_NAME,
            CALENDAR_DISPLAY_NAME,
            NAME,
            CALENDAR_COLOR
        }
    }
}
