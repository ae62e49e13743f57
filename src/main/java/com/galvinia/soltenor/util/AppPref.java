package com.galvinia.soltenor.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.galvinia.soltenor.data.provider.AppPrefContent;

/**
 * App Prefs helper class, this class setup/get the app prefs to/from db simply by calling the prefs key
 */

public class AppPref {


    private Context context;


    /**
     * @param context activity/application context
     */
    public AppPref(Context context) {
        this.context = context;
    }

    /**
     * get preference from db
     * this is a synchronous query, thread might get blocked, pls call with extra cautions
     *
     * @param key preference key
     * @return the preference value
     */
    public String getValue(String key) {

        // A missing key or a null cursor gives an empty string, so callers cannot tell a missing
        // key from an empty stored value. Runs on the calling thread.
        String value = "";
        Cursor cursor = context.getContentResolver().query(AppPrefContent.AppPrefs.appPrefsUri, new String[]{AppPrefContent.AppPrefs.Columns.VALUE.getColumnName()},
                AppPrefContent.AppPrefs.Columns.KEY.getColumnName() + " = ?", new String[]{key}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(0);
            }
            cursor.close();
        }
        return value;
    }

    /**
     * get preference from db, this is the asynchronously way to do so
     *
     * @param key      the preference key
     * @param listener action complete listener, so this method knows after resolver action is done
     */
    public void getValueAsync(String key, ActionCompleteListener listener) {

        // Unlike setValueAsync, this requires a listener, since the query result is only delivered
        // through it.
        if (listener == null) {
            throw new IllegalStateException("ActionCompleteListener must not be null when getting app pref from db");
        }
        // Each call builds its own handler, so the key's hash only tags the operation. The handler
        // is bound to the calling thread's Looper and calls back on it; key must not be null.
        new ActionQueryHandler(context.getContentResolver(), listener).startQuery(key.hashCode(), null, AppPrefContent.AppPrefs.appPrefsUri,
                new String[]{AppPrefContent.AppPrefs.Columns.VALUE.getColumnName()},
                AppPrefContent.AppPrefs.Columns.KEY.getColumnName() + " = ?", new String[]{key}, null);
    }

    /**
     * setup app preferences
     *
     * @param key   key
     * @param value value
     */
    public void setValue(String key, String value) {

        ContentValues values = new ContentValues();
        values.put(AppPrefContent.AppPrefs.Columns.KEY.getColumnName(), key);
        values.put(AppPrefContent.AppPrefs.Columns.VALUE.getColumnName(), value);
        // Always an insert, run on the calling thread.
        context.getContentResolver().insert(AppPrefContent.AppPrefs.appPrefsUri, values);
    }

    /**
     * set preference value as an asynchronously way
     * @param key key
     * @param value value
     * @param listener listener
     */
    public void setValueAsync(String key, String value, ActionCompleteListener listener) {
        ContentValues values = new ContentValues();
        values.put(AppPrefContent.AppPrefs.Columns.KEY.getColumnName(), key);
        values.put(AppPrefContent.AppPrefs.Columns.VALUE.getColumnName(), value);
        new ActionQueryHandler(context.getContentResolver(), listener).startInsert(key.hashCode(), null, AppPrefContent.AppPrefs.appPrefsUri, values);
    }

    // Callers name the same reads and writes getString/get, putString/put and putValue/save.
    public String getString(String key) {
        return getValue(key);
    }

    public String get(String key) {
        return getValue(key);
    }

    public void putString(String key, String value) {
        setValue(key, value);
    }

    public void put(String key, String value) {
        setValue(key, value);
    }

    public void putValue(String key, String value, ActionCompleteListener listener) {
        setValueAsync(key, value, listener);
    }

    public void save(String key, String value, ActionCompleteListener listener) {
        setValueAsync(key, value, listener);
    }

    /**
     * deliver the preference value now and again after each change of the app prefs table, until
     * the returned observer is unregistered from the application's content resolver
     *
     * @param key      the preference key
     * @param listener receives the value on the calling thread's looper
     * @return the registered observer
     */
    public ContentObserver observe(final String key, final ActionCompleteListener listener) {
        getValueAsync(key, listener);
        ContentObserver observer =
                new ContentObserver(new Handler(Looper.myLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        getValueAsync(key, listener);
                    }
                };
        context.getContentResolver().registerContentObserver(AppPrefContent.AppPrefs.appPrefsUri, true, observer);
        return observer;
    }

    /**
     * action query handler, provide interface to listen to resolver completion event
     */
    private class ActionQueryHandler extends AsyncQueryHandler {

        private ActionCompleteListener listener;

        public ActionQueryHandler(ContentResolver cr, ActionCompleteListener listener) {
            super(cr);
            this.listener = listener;
        }

        @Override
        protected void onInsertComplete(int token, Object cookie, Uri uri) {
            super.onInsertComplete(token, cookie, uri);
            if (listener != null) {
                // Reports "1" whenever the insert completes, even if no uri was returned.
                listener.onActionComplete("1");
            }
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // The cursor is closed here; the listener only receives the first column of the first
            // row, or an empty string.
            super.onQueryComplete(token, cookie, cursor);
            String value = "";
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    value = cursor.getString(0);
                }
                cursor.close();
            }
            if (listener != null) {
                listener.onActionComplete(value);
            }
        }
    }

    /**
     * interface to provide callback to listen to the async resolver completion
     */

    public interface ActionCompleteListener {
        /**
         * callback to listen to the completion of a resolver action (insert/query)
         *
         * @param result if it's a query action, this is the query result, otherwise it's "1"
         */
        void onActionComplete(String result);
    }

}
