package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public abstract class SoltenorContent {

    /**
     * Base URI for the provider. Each table's URI appends its table name as a path segment, for
     * example ".../jobDispatchReport".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");
    public static final class JobDispatchReport extends SoltenorContent {

        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/jobDispatchReport");

        /**
         * Each constant pairs an SQL column name with its declared type. The name is concatenated
         * unquoted into SQL text, so it must stay a plain identifier. Renaming it changes which
         * stored column every statement refers to.
         */
        public enum Columns {
            _ID("_id", "integer"),
            REPORT_ID("ReportId", "text"),
            IS_ASSIGNED_LIST_ITEM("IsAssignedListItem", "integer"),
            STORE_ID("StoreId", "text"),
            CREATE_DATE("CreateDate", "text"),
            TYPE_ID("TypeId", "text"),
            CREATED_BY("CreatedBy", "text"),
            CREATOR_JSON("CreatorJson", "text"),
            CUSTOM_FIELDS_JSON("CustomFieldsJson", "text"),
            JOB_DISPATCH_JSON("JobDispatchJson", "text"),
            TYPE_JSON("TypeJson", "text"),
            STORE_JSON("StoreJson", "text"),
            REPORT_NUM("ReportNum", "text"),
            JOB_ACCEPT_STATUS("JobAcceptStatus", "integer"),
            JOB_START_TIME("JobStartTime", "text"),
            JOB_DISPATCH_DATE("JobDispatchDate", "text"),
            JOB_WORKER_ID("JobWorkerId", "text"),
            JOB_END_TIME("JobEndTime", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            JOB_TYPE_ID("JobTypeId", "text"),
            JOB_ID("JobId", "text"),
            JOB_CUSTOM_FIELDS_JSON("JobCustomFieldsJson", "text"),
            IS_DELETED("IsDeleted", "integer"),
            IS_DISPATCHABLE("IsDispatchable", "integer"),
            DRAFT_JSON("DraftJson", "text"),
            SEARCH_CONTENT("SearchContent", "text"),
            CREATOR_NAME("CreatorName", "text"),
            ASSIGNED_BY("AssignedBy", "text"),
            ASSIGNER_NAME("AssignerName", "text"),
            ASSIGNER_JSON("AssignerJson", "text");

            private final String mName;
            private final String mType;

            Columns(final String name, final String type) {
                mName = name;
                mType = type;
            }
            /**
             * @return the name
             */
            public String getName() {
                return mName;
            }
            /**
             * @return the type
             */
            public String getType() {
                return mType;
            }
        };


        /* package */ static String getInsertStatement() {
            // The column list and the 29 placeholders must match the bind indexes in bindValues in
            // both order and count. _id is not listed, so this insert never writes it. Adding a
            // column means adding its name here, one more "?", and a bind call with the next
            // index.
            return "INSERT INTO jobDispatchReport ( " +
                    Columns.REPORT_ID.getName() + ", " +
                    Columns.IS_ASSIGNED_LIST_ITEM.getName() + ", " +
                    Columns.STORE_ID.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.TYPE_ID.getName() + ", " +
                    Columns.CREATED_BY.getName() + ", " +
                    Columns.CREATOR_JSON.getName() + ", " +
                    Columns.CUSTOM_FIELDS_JSON.getName() + ", " +
                    Columns.JOB_DISPATCH_JSON.getName() + ", " +
                    Columns.TYPE_JSON.getName() + ", " +
                    Columns.STORE_JSON.getName() + ", " +
                    Columns.REPORT_NUM.getName() + ", " +
                    Columns.JOB_ACCEPT_STATUS.getName() + ", " +
                    Columns.JOB_START_TIME.getName() + ", " +
                    Columns.JOB_DISPATCH_DATE.getName() + ", " +
                    Columns.JOB_WORKER_ID.getName() + ", " +
                    Columns.JOB_END_TIME.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + ", " +
                    Columns.JOB_TYPE_ID.getName() + ", " +
                    Columns.JOB_ID.getName() + ", " +
                    Columns.JOB_CUSTOM_FIELDS_JSON.getName() + ", " +
                    Columns.IS_DELETED.getName() + ", " +
                    Columns.IS_DISPATCHABLE.getName() + ", " +
                    Columns.DRAFT_JSON.getName() + ", " +
                    Columns.SEARCH_CONTENT.getName() + ", " +
                    Columns.CREATOR_NAME.getName() + ", " +
                    Columns.ASSIGNED_BY.getName() + ", " +
                    Columns.ASSIGNER_NAME.getName() + ", " +
                    Columns.ASSIGNER_JSON.getName() +
                    " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
                    ")";
        }

        /* package */ static void bindValues(SQLiteStatement insertStatement, ContentValues values) {
            String value = values.getAsString(Columns.REPORT_ID.getName());
            // Text columns never bind NULL. A missing key is stored as an empty string instead.
            insertStatement.bindString(1, value == null ? "" : value);

            // getAsLong returns a Long that is unboxed here, so a missing or unconvertible value
            // throws NullPointerException. Unlike the text columns, the four integer columns
            // (indexes 2, 13, 22 and 23) get no default and must be present in values.
            insertStatement.bindLong(2, values.getAsLong(Columns.IS_ASSIGNED_LIST_ITEM.getName()));

            value = values.getAsString(Columns.STORE_ID.getName());
            insertStatement.bindString(3, value == null ? "" : value);

            value = values.getAsString(Columns.CREATE_DATE.getName());
            insertStatement.bindString(4, value == null ? "" : value);

            value = values.getAsString(Columns.TYPE_ID.getName());
            insertStatement.bindString(5, value == null ? "" : value);

            value = values.getAsString(Columns.CREATED_BY.getName());
            insertStatement.bindString(6, value == null ? "" : value);

            value = values.getAsString(Columns.CREATOR_JSON.getName());
            insertStatement.bindString(7, value == null ? "" : value);

            value = values.getAsString(Columns.CUSTOM_FIELDS_JSON.getName());
            insertStatement.bindString(8, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_DISPATCH_JSON.getName());
            insertStatement.bindString(9, value == null ? "" : value);

            value = values.getAsString(Columns.TYPE_JSON.getName());
            insertStatement.bindString(10, value == null ? "" : value);

            value = values.getAsString(Columns.STORE_JSON.getName());
            insertStatement.bindString(11, value == null ? "" : value);

            value = values.getAsString(Columns.REPORT_NUM.getName());
            insertStatement.bindString(12, value == null ? "" : value);

            insertStatement.bindLong(13, values.getAsLong(Columns.JOB_ACCEPT_STATUS.getName()));

            value = values.getAsString(Columns.JOB_START_TIME.getName());
            insertStatement.bindString(14, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_DISPATCH_DATE.getName());
            insertStatement.bindString(15, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_WORKER_ID.getName());
            insertStatement.bindString(16, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_END_TIME.getName());
            insertStatement.bindString(17, value == null ? "" : value);

            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            insertStatement.bindString(18, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_TYPE_ID.getName());
            insertStatement.bindString(19, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_ID.getName());
            insertStatement.bindString(20, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_CUSTOM_FIELDS_JSON.getName());
            insertStatement.bindString(21, value == null ? "" : value);

            insertStatement.bindLong(22, values.getAsLong(Columns.IS_DELETED.getName()));
            insertStatement.bindLong(23, values.getAsLong(Columns.IS_DISPATCHABLE.getName()));

            value = values.getAsString(Columns.DRAFT_JSON.getName());
            insertStatement.bindString(24, value == null ? "" : value);

            value = values.getAsString(Columns.SEARCH_CONTENT.getName());
            insertStatement.bindString(25, value == null ? "" : value);

            value = values.getAsString(Columns.CREATOR_NAME.getName());
            insertStatement.bindString(26, value == null ? "" : value);

            value = values.getAsString(Columns.ASSIGNED_BY.getName());
            insertStatement.bindString(27, value == null ? "" : value);

            value = values.getAsString(Columns.ASSIGNER_NAME.getName());
            insertStatement.bindString(28, value == null ? "" : value);

            value = values.getAsString(Columns.ASSIGNER_JSON.getName());
            insertStatement.bindString(29, value == null ? "" : value);
        }
    }


    public static final class JobDispatchReportOption extends SoltenorContent {
        private static final String tag = JobDispatchReportOption.class.getSimpleName();
        public static final Uri jobDispatchReportOptionUri = Uri.parse(CONTENT_URI + "/jobDispatchReportOption");

        /**
         * This class holds only static members, so the private constructor keeps it from being
         * instantiated.
         */
        private JobDispatchReportOption() {
            super();
        }

        public enum Columns {
            _ID("_id", "integer"),
            OPTION_KEY("OptionKey", "text"),
            JSON("Json", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(final String name, final String type) {
                mName = name;
                mType = type;
            }

            /**
             * @return the columnName
             */
            public String getName() {
                return mName;
            }
            /**
             * @return the columnType
             */
            public String getType() {
                return mType;
            }
        };

        public static void createTable(final SQLiteDatabase database) {
            // Because _id is declared "integer" with a table-level PRIMARY KEY, it is the SQLite
            // rowid alias, so inserts that omit it get a fresh id. UNIQUE on OptionKey with ON
            // CONFLICT REPLACE means inserting an existing key deletes the old row and inserts the
            // new one. The row then gets a new _id, and only the bound columns survive.
            database.execSQL(
                    "CREATE TABLE jobDispatchReportOption (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.OPTION_KEY.getName() + " " + Columns.OPTION_KEY.getType() + ", " +
                    Columns.JSON.getName() + " " + Columns.JSON.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), UNIQUE (" + Columns.OPTION_KEY.getName() + ") ON CONFLICT REPLACE " +
                    ");"
            );
        }


        static void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // Any database older than schema 33 has this table dropped and rebuilt empty. The
            // early return skips the downgrade check below.
            if (oldVersion < 33) {
                Log.i(tag, "Upgrading from version " +
                        oldVersion + " to " +
                        newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS jobDispatchReportOption;");
                JobDispatchReportOption.createTable(db);

                return;
            }

            // Downgrades are not supported
            if ((oldVersion < newVersion ? newVersion : oldVersion) != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }

        /* package */ static String getInsertStatement() {
            return "INSERT INTO jobDispatchReportOption ( " +
                    Columns.OPTION_KEY.getName() + ", " +
                    Columns.JSON.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() +
                    " ) VALUES (?, ?, ?" +
                    ")";
        }

        /* package */ static void bindValues(SQLiteStatement insertStatement, ContentValues values) {
            // Binds in the order of getInsertStatement: 1 OptionKey, 2 Json, 3 AdditionalDataJson.
            // Since a missing key becomes an empty string, all rows inserted without a key share
            // that one key and replace each other.
            String value = values.getAsString(Columns.OPTION_KEY.getName());
            insertStatement.bindString(1, value == null ? "" : value);

            value = values.getAsString(Columns.JSON.getName());
            insertStatement.bindString(2, value == null ? "" : value);

            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            insertStatement.bindString(3, value == null ? "" : value);
        }
    }


    public static final class StoreReportOption extends SoltenorContent {
        private static final String tag = StoreReportOption.class.getSimpleName();
        public static final Uri storeReportOptionUri = Uri.parse(CONTENT_URI + "/storeReportOption");

        private StoreReportOption() {
            super();
        }

        /**
         * The accessors here are getColumnName and getColumnType, not getName and getType as in
         * the other Columns enums.
         */
        public enum Columns {

            _ID("_id", "integer"),
            OPTION_KEY("OptionKey", "text"),
            JSON("Json", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(final String columnName, final String columnType) {
                mName = columnName;
                mType = columnType;
            }
            /**
             * @return the columnName
             */
            public String getColumnName() {
                return mName;
            }
            /**
             * @return the columnType
             */
            public String getColumnType() {
                return mType;
            }
        };

        public static void createTable(final SQLiteDatabase database) {
            database.execSQL(
                "CREATE TABLE storeReportOption (" +
                    Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", " +
                    Columns.OPTION_KEY.getColumnName() + " " + Columns.OPTION_KEY.getColumnType() + ", " +
                    Columns.JSON.getColumnName() + " " + Columns.JSON.getColumnType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " +
                    "PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.OPTION_KEY.getColumnName() + ") ON CONFLICT REPLACE " +
                ");"
            );
        }


        static void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // Only an old version below 1 (zero or negative) rebuilds this table. From version 1
            // up, existing rows are kept.
            if (oldVersion < 1) {
                Log.i(tag, "Upgrading from version " +
                        oldVersion + " to " +
                        newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS storeReportOption;");
                StoreReportOption.createTable(db);

                return;
            }

            // Downgrades are not supported
            if ((oldVersion < newVersion ? newVersion : oldVersion) != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }

        /* package */ static String getInsertStatement() {
            // Column order must match bind indexes 1 to 3 in bindValues. _id is omitted so the
            // rowid alias assigns it.
            return "INSERT INTO storeReportOption ( " +
                    Columns.OPTION_KEY.getColumnName() + ", " +
                    Columns.JSON.getColumnName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getColumnName() +
                " ) VALUES (?, ?, ?)";
        }

        /* package */ static void bindValues(SQLiteStatement insertStatement, ContentValues values) {
            String value = values.getAsString(Columns.OPTION_KEY.getColumnName());
            insertStatement.bindString(1, value == null ? "" : value);

            value = values.getAsString(Columns.JSON.getColumnName());
            insertStatement.bindString(2, value == null ? "" : value);

            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getColumnName());
            insertStatement.bindString(3, value == null ? "" : value);
        }
    }
}
