package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Holds bindings for the tables of the Soltenor content provider.
 *
 * Each table has its own nested class with its column definitions and
 * the SQL needed to create it.
 *
 * SoltenorContent holds the base URI of the ContentProvider.
 */

public abstract class SoltenorContent {
    /**
     * Base authority URI. Each table appends its own path segment to it.
     */
    public static final  Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    /**
     * Nested table binding. The constructor is private, so only the static members are used.
     */
    public static final class Attachment extends SoltenorContent {
        /**
         * Stores attachements that are referenced through a main record instance,
         * so all attachments have a foreign ID that references the main record id.
         */

        private static final String TAG = Attachment.class.getSimpleName();

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI2 = Uri.parse(CONTENT_URI + "/attachment");

        /**
         * Each constant pairs the SQL column name with the SQLite type name that createTable
         * writes verbatim. Changing a type affects only newly created tables.
         */
        public enum Columns {
            _ID("_id", "integer"),
            MAIN_RECORD_FOREIGN_ID("MainRecordForeignID", "text"),
            ID("ID", "text"),
            SIZE("Size", "text"),
            CONTENT_TYPE("ContentType", "text"),
            FILE_NAME("FileName", "text"),
            READ_BY_USER("ReadByUser", "integer"),
            TRANSFER_PROGRESS("TransferProgress", "integer"),
            UPLOAD_ERROR("UploadError", "integer"),
            PREVIEW_IMAGE_ID("PreviewImageID", "text"),
            DURATION("Duration", "integer"),
            UPLOAD_SOURCE_PATH_OR_URI("UploadSourcePathOrUri", "text"),
            LAT("Lat", "real"),
            LNG("Lng", "real"),
            DESCRIPTION("Description", "text"),
            CANCELLED("Cancelled", "integer"),
            HEIGHT("Height", "integer"),
            WIDTH("Width", "integer"),
            PREVIEW_IMAGE("PreviewImage", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");


            private final String mName;
            private final String mType;

            Columns(String columnName, String columnType) {
                mName = columnName;
                mType = columnType;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        private Attachment() {
        }

        /**
         * UNIQUE (MainRecordForeignID, ID) ON CONFLICT REPLACE turns an insert of an existing pair
         * into a delete followed by an insert. The replacing row may get a different _id, and
         * columns it does not supply fall back to their defaults.
         */
        public static void createTable(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE attachment ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.MAIN_RECORD_FOREIGN_ID.getName() + " " + Columns.MAIN_RECORD_FOREIGN_ID.getType() + ", "
                    + Columns.ID.getName() + " " + Columns.ID.getType() + ", "
                    + Columns.SIZE.getName() + " " + Columns.SIZE.getType() + ", "
                    + Columns.CONTENT_TYPE.getName() + " " + Columns.CONTENT_TYPE.getType() + ", "
                    + Columns.FILE_NAME.getName() + " " + Columns.FILE_NAME.getType() + ", "
                    + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + " DEFAULT 0, "
                    + Columns.TRANSFER_PROGRESS.getName() + " " + Columns.TRANSFER_PROGRESS.getType() + " DEFAULT -1, "
                    + Columns.UPLOAD_ERROR.getName() + " " + Columns.UPLOAD_ERROR.getType() + " DEFAULT 0, "
                    + Columns.PREVIEW_IMAGE_ID.getName() + " " + Columns.PREVIEW_IMAGE_ID.getType() + ", "
                    + Columns.DURATION.getName() + " " + Columns.DURATION.getType() + " DEFAULT -1, "
                    + Columns.UPLOAD_SOURCE_PATH_OR_URI.getName() + " " + Columns.UPLOAD_SOURCE_PATH_OR_URI.getType() + ", "
                    + Columns.LAT.getName() + " " + Columns.LAT.getType() + " DEFAULT -1, "
                    + Columns.LNG.getName() + " " + Columns.LNG.getType() + " DEFAULT -1, "
                    + Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", "
                    + Columns.CANCELLED.getName() + " " + Columns.CANCELLED.getType() + " DEFAULT 0, "
                    + Columns.HEIGHT.getName() + " " + Columns.HEIGHT.getType() + " DEFAULT -1, "
                    + Columns.WIDTH.getName() + " " + Columns.WIDTH.getType() + " DEFAULT -1, "
                    + Columns.PREVIEW_IMAGE.getName() + " " + Columns.PREVIEW_IMAGE.getType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" +  Columns.MAIN_RECORD_FOREIGN_ID.getName() + ", " + Columns.ID.getName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * Handles only two cases. A version below 1 drops and recreates the table. A downgrade
         * throws. Upgrades from version 1 or later leave the table untouched, so new columns need
         * their own step here.
         */
        static void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            if (oldVersion < 1) {
                // upgrade to version 1: data wiped
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                // Dropping before createTable is required because CREATE TABLE has no IF NOT
                // EXISTS and would fail on an existing table.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS attachment;");
                createTable(sqLiteDatabase);
                return;
            }
            // a downgrade is not supported
            if ((oldVersion < newVersion ? newVersion : oldVersion) != newVersion) {
                // Reached only when oldVersion > newVersion. For example, 3 to 2 gives max(3, 2) =
                // 3, which differs from 2, so this throws. Equal versions pass silently.
                throw new IllegalStateException(
                        "Error upgrading the database to version " +
                                newVersion);
            }
        }

        /**
         * Builds the statement that bindValues fills. The column list here and the bind indexes
         * there form one contract.
         */
        static String getInsertSql() {
            StringBuilder builder = new StringBuilder();
            builder.append("INSERT INTO attachment (");
            builder.append(" ");
            builder.append(Columns.MAIN_RECORD_FOREIGN_ID.getName());
            builder.append(", ");
            builder.append(Columns.ID.getName());
            builder.append(", ");
            builder.append(Columns.SIZE.getName());
            builder.append(", ");
            builder.append(Columns.CONTENT_TYPE.getName());
            builder.append(", ");
            builder.append(Columns.FILE_NAME.getName());
            builder.append(", ");
            builder.append(Columns.READ_BY_USER.getName());
            builder.append(", ");
            builder.append(Columns.TRANSFER_PROGRESS.getName());
            builder.append(", ");
            builder.append(Columns.UPLOAD_ERROR.getName());
            builder.append(", ");
            builder.append(Columns.PREVIEW_IMAGE_ID.getName());
            builder.append(", ");
            builder.append(Columns.DURATION.getName());
            builder.append(", ");
            builder.append(Columns.UPLOAD_SOURCE_PATH_OR_URI.getName());
            builder.append(", ");
            builder.append(Columns.LAT.getName());
            builder.append(", ");
            builder.append(Columns.LNG.getName());
            builder.append(", ");
            builder.append(Columns.DESCRIPTION.getName());
            builder.append(", ");
            builder.append(Columns.CANCELLED.getName());
            builder.append(", ");
            builder.append(Columns.HEIGHT.getName());
            builder.append(", ");
            builder.append(Columns.WIDTH.getName());
            builder.append(", ");
            builder.append(Columns.PREVIEW_IMAGE.getName());
            builder.append(", ");
            builder.append(Columns.ADDITIONAL_DATA_JSON.getName());
            // 19 placeholders for the 19 listed columns. _id is left out so SQLite assigns it
            // through the integer primary key.
            builder.append(" ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            return builder.toString();
        }

        /**
         * Parameter indexes must follow the column order in getInsertSql, with 1 being
         * MainRecordForeignID. Adding, removing or reordering a column means changing both methods
         * together.
         */
        static void bindValues(SQLiteStatement statement, ContentValues values) {
            String value;
            value = values.getAsString(Columns.MAIN_RECORD_FOREIGN_ID.getName());
            // A null or missing string is stored as "" rather than NULL. Under the UNIQUE
            // constraint, two rows whose ID is "" with the same MainRecordForeignID count as
            // equal, so the second replaces the first.
            statement.bindString(1, value == null ? "" : value);
            value = values.getAsString(Columns.ID.getName());
            statement.bindString(2, value == null ? "" : value);
            value = values.getAsString(Columns.SIZE.getName());
            statement.bindString(3, value == null ? "" : value);
            value = values.getAsString(Columns.CONTENT_TYPE.getName());
            statement.bindString(4, value == null ? "" : value);
            value = values.getAsString(Columns.FILE_NAME.getName());
            statement.bindString(5, value == null ? "" : value);
            // getAsLong and getAsDouble return null for a missing key, and unboxing that null
            // throws NullPointerException. Every integer and real column must therefore be present
            // in values. Because a value is always bound, the DEFAULTs in createTable never take
            // effect for rows inserted here.
            statement.bindLong(6, values.getAsLong(Columns.READ_BY_USER.getName()));
            statement.bindLong(7, values.getAsLong(Columns.TRANSFER_PROGRESS.getName()));
            statement.bindLong(8, values.getAsLong(Columns.UPLOAD_ERROR.getName()));
            value = values.getAsString(Columns.PREVIEW_IMAGE_ID.getName());
            statement.bindString(9, value == null ? "" : value);
            statement.bindLong(10, values.getAsLong(Columns.DURATION.getName()));
            value = values.getAsString(Columns.UPLOAD_SOURCE_PATH_OR_URI.getName());
            statement.bindString(11, value == null ? "" : value);
            statement.bindDouble(12, values.getAsDouble(Columns.LAT.getName()));
            statement.bindDouble(13, values.getAsDouble(Columns.LNG.getName()));
            value = values.getAsString(Columns.DESCRIPTION.getName());
            statement.bindString(14, value == null ? "" : value);
            statement.bindLong(15, values.getAsLong(Columns.CANCELLED.getName()));
            statement.bindLong(16, values.getAsLong(Columns.HEIGHT.getName()));
            statement.bindLong(17, values.getAsLong(Columns.WIDTH.getName()));
            value = values.getAsString(Columns.PREVIEW_IMAGE.getName());
            statement.bindString(18, value == null ? "" : value);
            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            statement.bindString(19, value == null ? "" : value);
        }
    }

    public static final class Contacts extends SoltenorContent {
        private static final String TAG = Contacts.class.getSimpleName();

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI3 = Uri.parse(CONTENT_URI + "/contacts");

        private Contacts() {
        }

        public static void createTable(SQLiteDatabase database) {
            // ON CONFLICT REPLACE on ID means inserting a contact whose ID already exists removes
            // the old row. Any column not supplied takes its default again, e.g. IsFavorite
            // returns to 0.
            database.execSQL("CREATE TABLE contacts ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.ID.getName() + " " + Columns.ID.getType() + ", "
                    + Columns.NAME.getName() + " " + Columns.NAME.getType() + ", "
                    + Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", "
                    + Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", "
                    + Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", "
                    + Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", "
                    + Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", "
                    + Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, "
                    + Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, "
                    + Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", "
                    + Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", "
                    + Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", "
                    + Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", "
                    + Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", "
                    + Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", "
                    + Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", "
                    + Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", "
                    + Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", "
                    + Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, "
                    + Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", "
                    + Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", "
                    + Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", "
                    + Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", "
                    + Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", "
                    + Columns.DELETED.getName() + " " + Columns.DELETED.getType() + " DEFAULT 0, "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" +  Columns.ID.getName() + ") ON CONFLICT REPLACE );");
        }
    }
}
