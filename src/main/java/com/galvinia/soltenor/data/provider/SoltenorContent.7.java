package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Base for the table definitions. Each nested class owns one table's schema, its upgrade steps,
 * and the insert statement with its bindings.
 */
public abstract class SoltenorContent {

    // The content URI for the top-level of this provider
    public static final Uri CONTENT_URI = Uri.parse( "content://com.hkgcommunity.provider.SoltenorProvider" );

    /**
     * StoreReport Table Definition
     */
    public static final class StoreReport extends SoltenorContent {
        private static final String logTag = StoreReport.class.getSimpleName();
        /**
         * The table's URI is the provider root with the table name appended as a path segment.
         */
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/storeReport");

        private StoreReport() {
            super();
        }

        /**
         * Constant order follows the column order in createTable. Names and types are spliced
         * straight into SQL, so a renamed constant changes the schema.
         */
        public enum Columns {
            _ID("_id", "integer"),
            REPORT_ID("ReportId", "text"),
            FOLLOW_UP("FollowUp", "text"),
            CONTRACTOR("Contractor", "text"),
            STORE_ID("StoreId", "text"),
            CREATE_DATE("CreateDate", "text"),
            TARGET_DATE("TargetDate", "text"),
            ATTACHMENTS("Attachments", "text"),
            DETAIL("Detail", "text"),
            CREATED_BY("CreatedBy", "text"),
            PRIORITY("Priority", "text"),
            COMPLETE_STATUS("CompleteStatus", "integer"),
            CLOSE_DATE("CloseDate", "text"),
            CATEGORY_ID("CategoryId", "text"),
            STATUS_NO("StatusNo", "integer"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            REMARKS_JSON("RemarksJson", "text"),
            STORE_CONFIRMED("StoreConfirmed", "integer");

            private final String mName;
            private final String mType;

            Columns( String inName, String inType ) {
                mName = inName;
                mType = inType;
            }

            public String getColumnName() {
                return mName;
            }

            public String getColumnType() {
                return mType;
            }
        };

        public static void createTable( SQLiteDatabase db ) {
            // ReportId is UNIQUE ON CONFLICT REPLACE, so inserting an existing ReportId deletes
            // the old row and inserts the new one. Because _id is not supplied, SQLite assigns it
            // again and it need not stay the same.
            db.execSQL( "CREATE TABLE storeReport (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", " + Columns.STORE_CONFIRMED.getColumnName() + " " + Columns.STORE_CONFIRMED.getColumnType() +", PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.REPORT_ID.getColumnName() + ") ON CONFLICT REPLACE );" );
        }


        /**
         * Steps run in ascending order, and each raises version so the next one applies. For
         * example, oldVersion 27 gets the version-29 rebuild and then the version-30 rebuild.
         */
        static void upgradeTable( SQLiteDatabase db, int oldVersion, final int newVersion ) {
            int version = oldVersion;
            // Versions below 1 keep no data. The table is dropped and recreated at the current
            // schema, and the return skips the later steps.
            if ( version < 1 ) {
                Log.i( logTag, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!" );
                db.execSQL( "DROP TABLE IF EXISTS storeReport;" );
                createTable(db);
                return;
            }

            // The version-29 schema adds RemarksJson. The table is rebuilt by create, copy, drop
            // and rename, in that order, so rows survive in the new layout.
            if( version < 29 ) {
                db.execSQL( "CREATE TABLE storeReport_tmp (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.REPORT_ID.getColumnName() + ") ON CONFLICT REPLACE );" );
                // INSERT ... SELECT matches columns by position. Each "name type" pair in the
                // SELECT list reads as a column with an alias, so only the order counts. The
                // trailing '' fills RemarksJson for every copied row.
                db.execSQL( "INSERT INTO  storeReport_tmp SELECT " + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", '' FROM storeReport;" );
                // The old table must be dropped before the rename, or storeReport_tmp cannot take
                // its name.
                db.execSQL( "DROP TABLE storeReport;" );
                db.execSQL( "ALTER TABLE storeReport_tmp RENAME TO storeReport;" );
                version = 29;
            }

            // The version-30 schema adds StoreConfirmed, again through a full rebuild.
            if( version < 30 ) {
                db.execSQL( "CREATE TABLE storeReport_tmp (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", " + Columns.STORE_CONFIRMED.getColumnName() + " " + Columns.STORE_CONFIRMED.getColumnType() + ", PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.REPORT_ID.getColumnName() + ") ON CONFLICT REPLACE );" );
                // Existing rows get -1 in StoreConfirmed. New rows get whatever bindValues
                // supplies.
                db.execSQL( "INSERT INTO  storeReport_tmp SELECT " + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", -1 FROM storeReport;" );
                db.execSQL( "DROP TABLE storeReport;" );
                db.execSQL( "ALTER TABLE storeReport_tmp RENAME TO storeReport;" );
                version = 30;
            }

            // This throws whenever the steps leave version above newVersion. For example,
            // oldVersion 31 with newVersion 30 throws. So does oldVersion 28 with newVersion 29,
            // because both steps run and version ends at 30. A newVersion above 30 with no
            // matching step passes silently.
            if ( version > newVersion ) {
                throw new IllegalStateException( "Error upgrading the database to version " + newVersion );
            }
        }

        /**
         * _id is left out, so SQLite assigns it. The 17 placeholders map in order to the bind
         * indices 1 to 17 in bindValues.
         */
        static String getInsertSql() {
            return "INSERT INTO storeReport ( " + Columns.REPORT_ID.getColumnName() + ", " + Columns.FOLLOW_UP.getColumnName() + ", " + Columns.CONTRACTOR.getColumnName() + ", " + Columns.STORE_ID.getColumnName() + ", " + Columns.CREATE_DATE.getColumnName() + ", " + Columns.TARGET_DATE.getColumnName() + ", " + Columns.ATTACHMENTS.getColumnName() + ", " + Columns.DETAIL.getColumnName() + ", " + Columns.CREATED_BY.getColumnName() + ", " + Columns.PRIORITY.getColumnName() + ", " + Columns.COMPLETE_STATUS.getColumnName() + ", " + Columns.CLOSE_DATE.getColumnName() + ", " + Columns.CATEGORY_ID.getColumnName() + ", " + Columns.STATUS_NO.getColumnName() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + ", " + Columns.REMARKS_JSON.getColumnName() + ", " + Columns.STORE_CONFIRMED.getColumnName() + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * Missing or null text values are bound as an empty string, so this path never writes NULL
         * into a text column. CompleteStatus, StatusNo and StoreConfirmed must be present and
         * convertible to a long. getAsLong returns null otherwise, and unboxing that null for
         * bindLong throws a NullPointerException.
         */
        static void bindValues( SQLiteStatement insertStmt, ContentValues values ) {
        String tmpReportId = values.getAsString(StoreReport.Columns.REPORT_ID.getColumnName());
        insertStmt.bindString(1, tmpReportId == null ? "" : tmpReportId);

        String tmpFollowUp = values.getAsString(StoreReport.Columns.FOLLOW_UP.getColumnName());
        insertStmt.bindString(2, tmpFollowUp == null ? "" : tmpFollowUp);

        String tmpContractor = values.getAsString(StoreReport.Columns.CONTRACTOR.getColumnName());
        insertStmt.bindString(3, tmpContractor == null ? "" : tmpContractor);

        String tmpStoreId = values.getAsString(StoreReport.Columns.STORE_ID.getColumnName());
        insertStmt.bindString(4, tmpStoreId == null ? "" : tmpStoreId);

        String tmpCreateDate = values.getAsString(StoreReport.Columns.CREATE_DATE.getColumnName());
        insertStmt.bindString(5, tmpCreateDate == null ? "" : tmpCreateDate);

        String tmpTargetDate = values.getAsString(StoreReport.Columns.TARGET_DATE.getColumnName());
        insertStmt.bindString(6, tmpTargetDate == null ? "" : tmpTargetDate);

        String tmpAttachments = values.getAsString(StoreReport.Columns.ATTACHMENTS.getColumnName());
        insertStmt.bindString(7, tmpAttachments == null ? "" : tmpAttachments);

        String tmpDetail = values.getAsString(StoreReport.Columns.DETAIL.getColumnName());
        insertStmt.bindString(8, tmpDetail == null ? "" : tmpDetail);

        String tmpCreatedBy = values.getAsString(StoreReport.Columns.CREATED_BY.getColumnName());
        insertStmt.bindString(9, tmpCreatedBy == null ? "" : tmpCreatedBy);

        String tmpPriority = values.getAsString(StoreReport.Columns.PRIORITY.getColumnName());
        insertStmt.bindString(10, tmpPriority == null ? "" : tmpPriority);

        // Index 11 has to match the position of CompleteStatus in getInsertSql. The same holds for
        // every index in this method.
        insertStmt.bindLong( 11, values.getAsLong(StoreReport.Columns.COMPLETE_STATUS.getColumnName()) );

        String tmpCloseDate = values.getAsString(StoreReport.Columns.CLOSE_DATE.getColumnName());
        insertStmt.bindString(12, tmpCloseDate == null ? "" : tmpCloseDate);

        String tmpCategoryId = values.getAsString(StoreReport.Columns.CATEGORY_ID.getColumnName());
        insertStmt.bindString(13, tmpCategoryId == null ? "" : tmpCategoryId);

        insertStmt.bindLong( 14, values.getAsLong(StoreReport.Columns.STATUS_NO.getColumnName()) );

        String tmpAdditionalDataJson = values.getAsString(StoreReport.Columns.ADDITIONAL_DATA_JSON.getColumnName());
        insertStmt.bindString(15, tmpAdditionalDataJson == null ? "" : tmpAdditionalDataJson);

        String tmpRemarksJson = values.getAsString(StoreReport.Columns.REMARKS_JSON.getColumnName());
        insertStmt.bindString(16, tmpRemarksJson == null ? "" : tmpRemarksJson);

        // StoreConfirmed is bound last, as index 17, matching its place as the last column in
        // getInsertSql.
        insertStmt.bindLong( 17, values.getAsLong(StoreReport.Columns.STORE_CONFIRMED.getColumnName()) );
    }
}


    /**
     * MessageEmoji Table Definition
     */
    public static final class MessageEmoji extends SoltenorContent {
        private static final String logTag = MessageEmoji.class.getSimpleName();
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/messageEmoji");

        private MessageEmoji() {
            super();
        }

        public enum Columns {
            _ID("_id", "integer"),
            TIMESTAMP("Timestamp", "text"),
            CONTENT("Content", "text"),
            USER_ID("UserId", "text"),
            MESSAGE_ID("MessageId", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns( String inName, String inType ) {
                mName = inName;
                mType = inType;
            }

            public String getColumnName() {
                return mName;
            }

            public String getColumnType() {
                return mType;
            }
        };

        public static void createTable( SQLiteDatabase db ) {
            // There is no UNIQUE constraint here, so the same emoji row can be inserted more than
            // once.
            db.execSQL( "CREATE TABLE messageEmoji (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.TIMESTAMP.getColumnName() + " " + Columns.TIMESTAMP.getColumnType() + ", " + Columns.CONTENT.getColumnName() + " " + Columns.CONTENT.getColumnType() + ", " + Columns.USER_ID.getColumnName() + " " + Columns.USER_ID.getColumnType() + ", " + Columns.MESSAGE_ID.getColumnName() + " " + Columns.MESSAGE_ID.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", PRIMARY KEY (" + Columns._ID.getColumnName() + "));" );
        }


        /**
         * Only versions below 1 change this table, by dropping and recreating it. Every other
         * version keeps the table unchanged apart from the check below.
         */
        static void upgradeTable( SQLiteDatabase db, int oldVersion, final int newVersion ) {
            int version = oldVersion;
            if ( version < 1 ) {
                Log.i( logTag, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!" );
                db.execSQL( "DROP TABLE IF EXISTS messageEmoji;" );
                createTable(db);
                return;
            }

            // This throws only when oldVersion is greater than newVersion, since version is never
            // changed above.
            if ( version > newVersion ) {
                throw new IllegalStateException( "Error upgrading the database to version " + newVersion );
            }
        }

        /**
         * _id is left out, so SQLite assigns it. The five placeholders follow the order of the
         * bind indices in bindValues.
         */
        static String getInsertSql() {
            return "INSERT INTO messageEmoji ( " + Columns.TIMESTAMP.getColumnName() + ", " + Columns.CONTENT.getColumnName() + ", " + Columns.USER_ID.getColumnName() + ", " + Columns.MESSAGE_ID.getColumnName() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " ) VALUES (?, ?, ?, ?, ?)";
        }

        /**
         * All five values are text. A missing or null value is bound as an empty string, so this
         * path never writes NULL.
         */
        static void bindValues( SQLiteStatement insertStmt, ContentValues values ) {
        String tmpTimestamp = values.getAsString(MessageEmoji.Columns.TIMESTAMP.getColumnName());
        insertStmt.bindString(1, tmpTimestamp == null ? "" : tmpTimestamp);

        String tmpContent = values.getAsString(MessageEmoji.Columns.CONTENT.getColumnName());
        insertStmt.bindString(2, tmpContent == null ? "" : tmpContent);

        String tmpUserId = values.getAsString(MessageEmoji.Columns.USER_ID.getColumnName());
        insertStmt.bindString(3, tmpUserId == null ? "" : tmpUserId);

        String tmpMessageId = values.getAsString(MessageEmoji.Columns.MESSAGE_ID.getColumnName());
        insertStmt.bindString(4, tmpMessageId == null ? "" : tmpMessageId);

        String tmpAdditionalDataJson = values.getAsString(MessageEmoji.Columns.ADDITIONAL_DATA_JSON.getColumnName());
        insertStmt.bindString(5, tmpAdditionalDataJson == null ? "" : tmpAdditionalDataJson);

    }
}
}
