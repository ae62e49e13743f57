package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public abstract class SoltenorContent {

    /**
     * Each table's content URI is this base plus "/" and the table name.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");
    
    public static final class JobDispatchReportType extends SoltenorContent {
        
        /**
         * Uri.parse receives the base URI's string form joined to the table name.
         */
        public final static Uri contentUri = Uri.parse(CONTENT_URI + "/" + "jobDispatchReportType");
        private static final String TAG = JobDispatchReportType.class.getSimpleName();

        /**
         * Not instantiable; the class only holds static table helpers and its column definitions.
         */
        private JobDispatchReportType(){};
        
        public static void createTable(SQLiteDatabase db) {
            // _id is an integer PRIMARY KEY, so SQLite assigns it when an insert omits it, as
            // getInsertStatement does. UNIQUE(TypeId) ON CONFLICT REPLACE makes inserting an
            // existing TypeId delete the old row and add a new one, so that row's _id changes.
            db.execSQL("CREATE TABLE " + "jobDispatchReportType" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                    + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                    + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                    + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                    + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                    + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                    + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", "
                    + Columns.LIST_FORMAT.getColumnName() + " " + Columns.LIST_FORMAT.getColumnType() + ", "
                    + Columns.JOB_LIST_FORMAT.getColumnName() + " " + Columns.JOB_LIST_FORMAT.getColumnType() + ", PRIMARY KEY "
                    + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * Upgrades the table from a given version to another
         * @param db The database instance to use
         * @param oldVersion The version to upgrade from
         * @param newVersion The version to upgrade to
         */
        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Tracks the schema version the table has reached so far. Each step that runs advances
            // it, and the final check compares it to newVersion.
            int upgradedTo = oldVersion;
            // Below version 33 there is no copy path. The table is dropped and rebuilt empty, and
            // the method returns before the version check at the end.
            if (upgradedTo < 33) {
                // Logged at info level only; nothing stops the drop that follows.
                Log.i(TAG, "Upgrading from version " + upgradedTo + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "jobDispatchReportType" + ";");
                createTable(db);
                return;
            }
            // The steps run cumulatively and in ascending order. A database at 35 passes through
            // the 37, 52 and 64 rebuilds in turn, each reading the table the previous step
            // produced.
            if (upgradedTo < 37) {
                db.execSQL("CREATE TABLE " + "jobDispatchReportType_tmp" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", PRIMARY KEY "
                        + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
                
                // INSERT ... SELECT copies by position, not by name, so the select list must
                // follow the new table's column order. Each "name type" pair only aliases the
                // column as its type name. The three trailing '' literals fill JobName, JobTypeId
                // and JobCustomFieldsJson for copied rows.
                db.execSQL("INSERT INTO  " + "jobDispatchReportType_tmp" + " SELECT " + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", '', '', '' FROM " + "jobDispatchReportType" + ";");
                
                // The old table must be dropped before the rename, because the rename target name
                // is still taken until then. Doing both also leaves the _tmp name free for the
                // next step's CREATE TABLE, which has no IF NOT EXISTS.
                db.execSQL("DROP TABLE " + "jobDispatchReportType" + ";");
                db.execSQL("ALTER TABLE " + "jobDispatchReportType_tmp" + " RENAME TO " + "jobDispatchReportType" + ";");
                // Recording 37 lets the next block run, since 37 < 52.
                upgradedTo = 37;
            }
            if (upgradedTo < 52) {
                db.execSQL("CREATE TABLE " + "jobDispatchReportType_tmp" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                        + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", PRIMARY KEY "
                        + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
                
                // The two -1 literals fill AllowJobDispatch and VisibleInAppMenu for rows copied
                // from before version 52. Readers of these flags must expect -1 as well as the
                // values written through bindValues.
                db.execSQL("INSERT INTO  " + "jobDispatchReportType_tmp" + " SELECT " + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", -1, -1 FROM " + "jobDispatchReportType" + ";");
                
                db.execSQL("DROP TABLE " + "jobDispatchReportType" + ";");
                db.execSQL("ALTER TABLE " + "jobDispatchReportType_tmp" + " RENAME TO " + "jobDispatchReportType" + ";");
                // Recording 52 lets the 64 step run next.
                upgradedTo = 52;
            }
            if (upgradedTo < 64) {
                db.execSQL("CREATE TABLE " + "jobDispatchReportType_tmp" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                        + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", "
                        + Columns.LIST_FORMAT.getColumnName() + " " + Columns.LIST_FORMAT.getColumnType() + ", "
                        + Columns.JOB_LIST_FORMAT.getColumnName() + " " + Columns.JOB_LIST_FORMAT.getColumnType() + ", PRIMARY KEY "
                        + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
                
                // The two '' literals fill ListFormat and JobListFormat. The result has the same
                // columns, in the same order, as createTable. Both must change together, or fresh
                // installs and upgraded installs will differ.
                db.execSQL("INSERT INTO  " + "jobDispatchReportType_tmp" + " SELECT " + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                        + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", '', '' FROM " + "jobDispatchReportType" + ";");
                
                db.execSQL("DROP TABLE " + "jobDispatchReportType" + ";");
                db.execSQL("ALTER TABLE " + "jobDispatchReportType_tmp" + " RENAME TO " + "jobDispatchReportType" + ";");
                // Any newVersion below 64 now fails the final check, because this is the highest
                // step.
                upgradedTo = 64;
            }
            // Fails only when the table ends up newer than the requested version
            if ((upgradedTo < newVersion ? newVersion : upgradedTo) != newVersion) {
                // The check above reduces to max(upgradedTo, newVersion) != newVersion. For
                // example, old 40 and new 50: the steps still run up to 64, max(64, 50) = 64 !=
                // 50, so this throws after the schema has already changed. Old 70 and new 70 runs
                // no step and passes.
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }
        
        /**
         * Returns the INSERT statement to use with compiled SQL statements for this table
         * @return The SQL string
         */
        static String getInsertStatement() {
            // _id is left out so SQLite assigns it. The twelve placeholders match the twelve named
            // columns and the twelve binds in bindValues. Adding a column means changing all
            // three.
            return "INSERT INTO jobDispatchReportType ( "
                    + Columns.TYPE_ID.getColumnName() + ", " + Columns.NAME.getColumnName() + ", "
                    + Columns.CUSTOM_FIELDS_JSON.getColumnName() + ", " + Columns.IS_DELETED.getColumnName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getColumnName() + ", " + Columns.JOB_NAME.getColumnName() + ", "
                    + Columns.JOB_TYPE_ID.getColumnName() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + ", "
                    + Columns.ALLOW_JOB_DISPATCH.getColumnName() + ", " + Columns.VISIBLE_IN_APP_MENU.getColumnName() + ", "
                    + Columns.LIST_FORMAT.getColumnName() + ", " + Columns.JOB_LIST_FORMAT.getColumnName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * Bind the ContentValues to a SQL query
         * @param statement The query to which bind
         * @param values The ContentValues used as a source
         */
        static void bindValues(SQLiteStatement statement, ContentValues values) {
            // SQLite bind indexes start at 1. Each bind must follow the column order in
            // getInsertStatement, or values land in the wrong columns.
            int index = 1;
            
            String value = values.getAsString(Columns.TYPE_ID.getColumnName());
            // A missing or null text value is stored as an empty string, never as SQL NULL.
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.NAME.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.CUSTOM_FIELDS_JSON.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            // getAsLong returns a Long, so IsDeleted must be present and convertible to a number.
            // Unboxing a null Long throws a NullPointerException. The same holds for
            // AllowJobDispatch and VisibleInAppMenu below.
            statement.bindLong(index++, values.getAsLong(Columns.IS_DELETED.getColumnName()));
            
            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_NAME.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_TYPE_ID.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            statement.bindLong(index++, values.getAsLong(Columns.ALLOW_JOB_DISPATCH.getColumnName()));
            statement.bindLong(index++, values.getAsLong(Columns.VISIBLE_IN_APP_MENU.getColumnName()));
            
            value = values.getAsString(Columns.LIST_FORMAT.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_LIST_FORMAT.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
        }
        
        /**
         * Holds each column's SQL name and type. The enum order is not used by any statement here.
         * The column order that matters is the one written out in createTable and the upgrade
         * steps.
         */
        public enum Columns {

            _ID("_id", "integer"),
            TYPE_ID("TypeId", "text"),
            NAME("Name", "text"),
            CUSTOM_FIELDS_JSON("CustomFieldsJson", "text"),
            /**
             * Integer column, bound with bindLong; migrations from before 52 do not touch it.
             */
            IS_DELETED("IsDeleted", "integer"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            JOB_NAME("JobName", "text"),
            JOB_TYPE_ID("JobTypeId", "text"),
            JOB_CUSTOM_FIELDS_JSON("JobCustomFieldsJson", "text"),
            /**
             * Filled with -1 by the version 52 migration for rows that already existed.
             */
            ALLOW_JOB_DISPATCH("AllowJobDispatch", "integer"),
            VISIBLE_IN_APP_MENU("VisibleInAppMenu", "integer"),
            LIST_FORMAT("ListFormat", "text"),
            JOB_LIST_FORMAT("JobListFormat", "text");

            /**
             * The name of the table's column
             */
            private final String mName;

            /**
             * The type of the table's column
             */
            private final String mType;

            private Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getColumnName() {
                return mName;
            }

            public String getColumnType() {
                return mType;
            }
        }
    }

    public static final class JobDispatchReport extends SoltenorContent {
        
        public final static Uri contentUri = Uri.parse(CONTENT_URI + "/" + "jobDispatchReport");
        private static final String TAG = JobDispatchReport.class.getSimpleName();

        /**
         * Not instantiable; only static helpers live here.
         */
        private JobDispatchReport(){};
        
        public static void createTable(SQLiteDatabase db) {
            // Only _id is constrained here. No other column is declared unique, so inserting a row
            // with an existing ReportId adds a second row rather than replacing the first.
            db.execSQL("CREATE TABLE " + "jobDispatchReport" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                    + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.IS_ASSIGNED_LIST_ITEM.getColumnName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getColumnType()
                    + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", "
                    + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType()
                    + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.CREATOR_JSON.getColumnName() + " " + Columns.CREATOR_JSON.getColumnType() + ", "
                    + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                    + Columns.JOB_DISPATCH_JSON.getColumnName() + " " + Columns.JOB_DISPATCH_JSON.getColumnType() + ", "
                    + Columns.TYPE_JSON.getColumnName() + " " + Columns.TYPE_JSON.getColumnType() + ", "
                    + Columns.STORE_JSON.getColumnName() + " " + Columns.STORE_JSON.getColumnType() + ", "
                    + Columns.REPORT_NUM.getColumnName() + " " + Columns.REPORT_NUM.getColumnType() + ", "
                    + Columns.JOB_ACCEPT_STATUS.getColumnName() + " " + Columns.JOB_ACCEPT_STATUS.getColumnType() + ", "
                    + Columns.JOB_START_TIME.getColumnName() + " " + Columns.JOB_START_TIME.getColumnType() + ", "
                    + Columns.JOB_DISPATCH_DATE.getColumnName() + " " + Columns.JOB_DISPATCH_DATE.getColumnType() + ", "
                    + Columns.JOB_WORKER_ID.getColumnName() + " " + Columns.JOB_WORKER_ID.getColumnType() + ", "
                    + Columns.JOB_END_TIME.getColumnName() + " " + Columns.JOB_END_TIME.getColumnType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType()
                    + ", " + Columns.JOB_ID.getColumnName() + " " + Columns.JOB_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", "
                    + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", " + Columns.IS_DISPATCHABLE.getColumnName() + " " + Columns.IS_DISPATCHABLE.getColumnType()
                    + ", " + Columns.DRAFT_JSON.getColumnName() + " " + Columns.DRAFT_JSON.getColumnType()
                    + ", " + Columns.SEARCH_CONTENT.getColumnName() + " " + Columns.SEARCH_CONTENT.getColumnType()
                    + ", " + Columns.CREATOR_NAME.getColumnName() + " " + Columns.CREATOR_NAME.getColumnType()
                    + ", " + Columns.ASSIGNED_BY.getColumnName() + " " + Columns.ASSIGNED_BY.getColumnType()
                    + ", " + Columns.ASSIGNER_NAME.getColumnName() + " " + Columns.ASSIGNER_NAME.getColumnType()
                    + ", " + Columns.ASSIGNER_JSON.getColumnName() + " " + Columns.ASSIGNER_JSON.getColumnType()
                    + ", PRIMARY KEY "
                    + "(" + Columns._ID.getColumnName() + "));");
        }
    }

}
