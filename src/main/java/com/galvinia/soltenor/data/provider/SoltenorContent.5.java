package com.galvinia.soltenor.data.provider;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Base for the table classes nested inside it. It holds the provider's base URI.
 */
public abstract class SoltenorContent {
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    /**
     * Holds the schema upgrade steps for the jobDispatchReport table.
     */
    public static final class JobDispatchReport extends SoltenorContent {
        /**
         * Log tag, the simple class name JobDispatchReport.
         */
        private static final String TAG = SoltenorContent.JobDispatchReport.class.getSimpleName();

        /**
         * Called when the database needs to be upgraded. Rebuilds the table
         * step by step, copying the existing rows into each new schema.
         * 
         * @param db
         *            The database.
         * @param oldVersion
         *            The old database version.
         * @param newVersion
         *            The new database version.
         */
        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Tables older than 33 have no copy step, so the table is dropped and rebuilt and
            // every row is discarded. The return also skips the version check at the end.
            if (oldVersion < 33) {
                // The message warns that the rows below this version are not kept.
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                // IF EXISTS lets this run even when the table was never created.
                db.execSQL("DROP TABLE IF EXISTS jobDispatchReport;");
                createTable(db);
                return;
            }

            if (oldVersion < 37) {
                // Versions 33 to 36 enter here. Each step creates jobDispatchReport_tmp without IF
                // NOT EXISTS, so that name must be free on entry; the drop and rename that end
                // each step leave it free for the next one. This step adds JOB_TYPE_ID, JOB_ID and
                // JOB_CUSTOM_FIELDS_JSON after the first 19 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // INSERT ... SELECT with no column list fills the new table by position. The
                // selected values must follow the CREATE order above, and their count must equal
                // its 22 columns: 19 copied plus 3 literals. SQLite rejects the statement if the
                // counts differ.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + "'', '', '' FROM jobDispatchReport;");

                // The old table must be dropped before the rename, because the rename cannot take
                // the name jobDispatchReport while it is still in use.
                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                // Setting oldVersion to this step's target lets the following blocks run in turn.
                // A table at 35 passes through the 37, 38, 61, 65 and 66 steps in one call, in
                // that order.
                oldVersion = 37;
            }

            if (oldVersion < 38) {
                // Adds IS_DELETED and IS_DISPATCHABLE after the 22 columns of the previous step,
                // for 24 in all.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 22 columns are copied and two literals follow, 22 + 2 = 24. Every
                // existing row starts with -1 in IS_DELETED and IS_DISPATCHABLE.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + "-1, -1 FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 38;
            }

            if (oldVersion < 61) {
                // Any table at a version from 38 to 60 gets only this step before the later ones.
                // It adds DRAFT_JSON, for 25 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 24 columns are copied, and DRAFT_JSON is filled with '' in every
                // existing row, 24 + 1 = 25.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + "'' FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 61;
            }

            if (oldVersion < 65) {
                // Tables at 61 to 64 start here. This step adds SEARCH_CONTENT, for 26 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + Columns.SEARCH_CONTENT.getName() + " " + Columns.SEARCH_CONTENT.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 25 columns are copied, and SEARCH_CONTENT is filled with '', 25 + 1 =
                // 26.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + "'' FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 65;
            }

            if (oldVersion < 66) {
                // Adds CREATOR_NAME, ASSIGNED_BY, ASSIGNER_NAME and ASSIGNER_JSON after
                // SEARCH_CONTENT, for 30 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + Columns.SEARCH_CONTENT.getName() + " " + Columns.SEARCH_CONTENT.getType() + ", "
                        + Columns.CREATOR_NAME.getName() + " " + Columns.CREATOR_NAME.getType() + ", "
                        + Columns.ASSIGNED_BY.getName() + " " + Columns.ASSIGNED_BY.getType() + ", "
                        + Columns.ASSIGNER_NAME.getName() + " " + Columns.ASSIGNER_NAME.getType() + ", "
                        + Columns.ASSIGNER_JSON.getName() + " " + Columns.ASSIGNER_JSON.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 26 columns are copied, and the four new columns get '' each, 26 + 4 =
                // 30. The literals fill those columns in CREATE order.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + Columns.SEARCH_CONTENT.getName() + " " + Columns.SEARCH_CONTENT.getType() + ", "
                        + "'', '', '', '' FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 66;
            }

            // After the steps, oldVersion is 66 if it started below 66, and unchanged otherwise.
            // When it is below newVersion, newVersion is lowered to match, so a target above the
            // last step passes with no error. For example, an upgrade from 40 to 70 runs the 61,
            // 65 and 66 steps and ends quietly at 66.
            if (oldVersion < newVersion) {
                newVersion = oldVersion;
            }
            // This throws only when oldVersion ends above newVersion. For example, a call from 70
            // to 68 runs no step, leaves 70 above 68, and reports version 68 in the message.
            if (newVersion != oldVersion) {
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }
    }
}
