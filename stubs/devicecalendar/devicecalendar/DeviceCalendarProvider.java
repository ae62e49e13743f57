// Stand-in for the device's calendar provider (stubs/devicecalendar; the platform's calendar app provides
// CalendarContract's "com.android.calendar" authority, Robolectric has none): the calendars and events tables
// in a SQLite database of the process's life. A test installs it where the app reaches the device calendar
// (install), with the calendars the device holds.
package devicecalendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

public final class DeviceCalendarProvider extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers the provider for CalendarContract's authority; the device holds one primary, visible calendar of this name. */
    public static DeviceCalendarProvider install(String calendarName) {
        ProviderInfo info = new ProviderInfo();
        info.authority = CalendarContract.AUTHORITY;
        DeviceCalendarProvider provider = Robolectric.buildContentProvider(DeviceCalendarProvider.class).create(info).get();
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarName);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarName);
        calendar.put(CalendarContract.Calendars.NAME, calendarName);
        calendar.put(CalendarContract.Calendars.IS_PRIMARY, 1);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        provider.db.insert("Calendars", null, calendar);
        return provider;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, calendar_displayName TEXT,"
                + " name TEXT, calendar_color INTEGER, isPrimary INTEGER, visible INTEGER)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, description TEXT,"
                + " dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, eventEndTimezone TEXT)");
        return true;
    }

    private static String table(Uri uri) {
        return "calendars".equals(uri.getPathSegments().get(0)) ? "Calendars" : "Events";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
