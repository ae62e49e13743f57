package com.galvinia.soltenor.data.provider;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds the provider's base URI and the per-table nested types. The contacts schema rules live in
 * Contacts.
 */
public abstract class SoltenorContent {

    /**
     * Content URIs for every table are expected to build on this authority. Changing it breaks any
     * URI that clients have already stored or hard-coded.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    /**
     * Migration rules for the contacts table. Each upgrade step rebuilds the whole table rather
     * than altering it in place.
     */
    public static final class Contacts extends SoltenorContent {

        private static final String TAG = Contacts.class.getSimpleName();

        // Migrates the contacts table step by step, recreating it whenever a column is added.
        static void upgradeSchema(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Versions below 1 are not migrated at all. The table is dropped and rebuilt, so every
            // existing contact row is lost.
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion
                        + ", data will be lost!");

                // IF EXISTS lets this branch also run on a database that never had a contacts
                // table, without throwing.
                db.execSQL("DROP TABLE IF EXISTS contacts;");
                // The table built here is taken as already current. That is why none of the
                // numbered steps below run after it.
                createTable(db);
                // Returning here also skips the final version check. A database coming from below
                // 1 is never compared with newVersion.
                return;
            }

            // Rebuild step that brings the table to the version 31 layout, which adds
            // DEVICE_COUNT. Every later step follows the same order: create the temporary table,
            // copy the rows, drop the old table, rename. The copy must come before the drop, or
            // the rows are gone.
            if (oldVersion < 31) {
                final String TABLE_NAME = "contacts";
                // All steps share one temporary name. Each step ends by renaming it away, so the
                // name is free again for the next step. CREATE TABLE has no IF NOT EXISTS, so a
                // leftover contacts_tmp table makes this statement throw.
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                // The column order here is the contract for the INSERT below. UNIQUE on ID with ON
                // CONFLICT REPLACE also applies while rows are copied in: a row whose ID repeats
                // replaces the one copied before it, so the copy can end with fewer rows than the
                // source.
                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The INSERT names no target columns, so SQLite matches the selected values to the
                // new table by position. The SELECT must list the old columns in exactly the
                // CREATE order above. The trailing literal fills the column this step adds. The
                // word after each column name acts only as a result alias and does not change
                // which value lands where.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        "-1" + " " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                // The old table is dropped only after the copy has finished. Its name must be free
                // before the rename on the next line can take it.
                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Advancing oldVersion lets the next step run against the layout this step just
                // produced. For example, a database at 20 passes through 31, 34, 36, 50, 57 and 71
                // in turn, which means six full rebuilds.
                oldVersion = 31;
            }

            // Rebuild step to the version 34 layout, which adds JOB_FUNCTION after DEVICE_COUNT.
            // This step assumes the version 31 columns already exist. It only works because the
            // step above ran first or the database was already at 31 or later.
            if (oldVersion < 34) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // Existing rows get an empty string, not NULL, in JOB_FUNCTION. DEVICE_COUNT is
                // now copied from the old table instead of being filled with a literal.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        "'' " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 34 layout as reached for the steps that follow.
                oldVersion = 34;
            }

            // Rebuild step to the version 36 layout, which adds SKYPE_ID as the last column. The
            // CREATE and SELECT lists must still line up one to one, with the new column last.
            if (oldVersion < 36) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The copied values stop at JOB_FUNCTION. The closing empty-string literal becomes
                // SKYPE_ID for every existing row.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        "'' " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 36 layout as reached for the steps that follow.
                oldVersion = 36;
            }

            // Rebuild step to the version 50 layout. It adds two columns at once, USER_STATE and
            // then USER_STATE_EXPIRED_AT, so the SELECT needs two literals in that order.
            if (oldVersion < 50) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The two empty strings at the end fill USER_STATE and USER_STATE_EXPIRED_AT by
                // position. Dropping one would leave the SELECT a column short, and the INSERT
                // would fail.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        "'', '' " + /* new field values */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 50 layout as reached for the steps that follow.
                oldVersion = 50;
            }

            // Rebuild step to the version 57 layout, which adds STORE_NAME after the two user
            // state columns.
            if (oldVersion < 57) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // Existing rows get an empty STORE_NAME. USER_STATE and USER_STATE_EXPIRED_AT are
                // now copied from the old table.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        "'' " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 57 layout as reached for the last step.
                oldVersion = 57;
            }

            // Rebuild step to the version 71 layout, which adds DELETED with DEFAULT 0. This is
            // the newest layout any step produces. A database at 71 or later skips every step.
            if (oldVersion < 71) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", " +
                        Columns.DELETED.getName() + " " + Columns.DELETED.getType() + " DEFAULT 0, " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The explicit -1 overrides the column's DEFAULT 0. Every row that existed before
                // this step ends with DELETED = -1, while a row inserted later without DELETED
                // gets 0. Code that reads DELETED may see either value.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", " +
                        "-1" + " " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                // The old table is dropped only after the copy, so that the rename below can take
                // its name.
                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // After this line, oldVersion is at least 71 whenever any step ran.
                oldVersion = 71;
            }

            // None of the steps look at newVersion. oldVersion can therefore end above the
            // requested version. Here finalVersion is newVersion when the steps stopped short of
            // it; otherwise it is where the steps actually ended.
            int finalVersion = (oldVersion < newVersion) ? newVersion : oldVersion;
            // The check fails only when the database ended above the requested version. From 40 to
            // 71: the steps end at 71, which matches, so it passes. From 30 to 80: the steps end
            // at 71, finalVersion is 80, so it passes. From 30 to 60: the steps end at 71, so it
            // throws. From 75 to 72: no step runs, finalVersion stays 75, so it throws.
            if (finalVersion != newVersion) {
                // When this throws, the rebuild steps above have already run on the database.
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }
    }
}
