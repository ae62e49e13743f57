/*
 * Extends the preference content provider so its SQLCipher database is opened with a key from
 * SecurityHelper, and adds a static way to wipe that database's data. resetDatabase acquires a
 * client for this provider's authority and takes the in-process provider instance. It opens the
 * database through getDatabase and passes it to clearTables, which empties each user table but
 * keeps the schema. Failures along this path are logged, not thrown, while getDatabase logs and
 * rethrows on its own.
 */
package com.galvinia.soltenor.data;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.securityutils.SecurityHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.AppPrefProvider;
import com.crashlytics.android.Crashlytics;

import net.sqlcipher.database.SQLiteDatabase;

public class CustomAppPrefProvider extends AppPrefProvider {

    @Override
    protected String getDatabasePassword() {
        // Supplies the password the base provider asks for when it opens its encrypted database;
        // the key is obtained per context.
        return SecurityHelper.getDbKey(getContext());
    }

    public void clearTables(SQLiteDatabase db) {
        // Deletes all rows of every non-system table, keeping the schema
        Cursor c = null;
        try {
            // sqlite_master lists every table, including SQLite's internal ones, so the loop below
            // has to filter them out.
            c = db.rawQuery("SELECT name FROM sqlite_master WHERE type == 'table'", null);
            if (c == null || !c.moveToFirst()) {
                return;
            }
            do {
                String tableName = c.getString(0);
                // Any name containing "sqlite_" is skipped, not only names starting with it, so
                // internal tables such as sqlite_sequence are never deleted from.
                if (!tableName.contains("sqlite_")){
                    CommonLogger.logInfo("clear db table: "+tableName);
                    db.execSQL("DELETE FROM " + tableName);
                }
            } while (c.moveToNext());
        } catch (Exception e) {
            // No transaction wraps the deletes, so tables emptied before a failure stay emptied.
            CommonLogger.logException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns null when the resolver throws, so callers must check for null and release the client
     * after use.
     */
    private static ContentProviderClient acquireClient() {
        try {
            return SoltenorApp.getInstance().getContentResolver()
                    .acquireContentProviderClient("com.hkgcommunity.provider.AppPrefProvider");
        } catch (Exception e) {
            CommonLogger.logException(e);
            return null;
        }
    }

    public static void resetDatabase() {
        ContentProviderClient client = null;
        try {
            client = acquireClient();
            if (client != null) {
                // getLocalContentProvider returns the instance only when the provider runs in this
                // process, otherwise null; the cast assumes the registered provider is this
                // subclass.
                CustomAppPrefProvider provider = (CustomAppPrefProvider) client.getLocalContentProvider();
                if (provider != null) {
                    provider.clearTables(provider.getDatabase(SoltenorApp.getInstance()));
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        } finally {
            if (client != null) {
                // Released in finally so the client is given back even when clearing throws.
                client.release();
            }
        }
    }

    @Override
    public synchronized SQLiteDatabase getDatabase(Context context) {
        try {
            return super.getDatabase(context);
        } catch (Exception e) {
            CommonLogger.logException(e);
            Crashlytics.logException(e);
            throw e;
        }
    }
}
