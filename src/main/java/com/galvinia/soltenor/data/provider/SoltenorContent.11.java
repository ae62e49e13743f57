package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Each nested class owns one table, holding its URI, column names, schema, upgrade steps and
 * insert binding. The private constructors leave only static members in use.
 */
public abstract class SoltenorContent {

    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    public static final class UserAccount extends SoltenorContent {

        private static final String TAG = UserAccount.class.getSimpleName();

        /**
         * String concatenation uses the base URI's text, so this yields the base content URI
         * followed by "/userAccount".
         */
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/userAccount");

        private UserAccount() {
            
        }

        /**
         * getName() serves both as the SQL column name and as the ContentValues key read in
         * bindValues. getType() is the declared SQLite type. Adding a constant also requires
         * changes to createTable, getInsertSql, bindValues and an upgrade step in upgradeTable.
         */
        public enum Columns {
            _ID("_id", "integer"),
            ID("ID", "text"),
            USERNAME("Username", "text"),
            PASSWORD("Password", "text"),
            SESSION_TOKEN("SessionToken", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            APP_PASSWORD("AppPassword", "text"),
            ;

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        public static void createTable(SQLiteDatabase db) {
            // UNIQUE ... ON CONFLICT REPLACE means an insert with an ID already present deletes
            // the old row and inserts the new one under a fresh _id. Since bindValues stores a
            // missing ID as "", all rows without an ID share that key and keep replacing each
            // other.
            db.execSQL("CREATE TABLE userAccount (" +
                                                Columns._ID.getName() + " " +
                                                Columns._ID.getType() + ", " +
                                                Columns.ID.getName() + " " +
                                                Columns.ID.getType() + ", " +
                                                Columns.USERNAME.getName() + " " +
                                                Columns.USERNAME.getType() + ", " +
                                                Columns.PASSWORD.getName() + " " +
                                                Columns.PASSWORD.getType() + ", " +
                                                Columns.SESSION_TOKEN.getName() + " " +
                                                Columns.SESSION_TOKEN.getType() + ", " +
                                                Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                                                Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                                                Columns.APP_PASSWORD.getName() + " " +
                                                Columns.APP_PASSWORD.getType() + ", " +
                                                "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                                                "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Versions below 1 get no migration. The table is dropped and recreated empty, and the
            // early return skips every later step.
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS userAccount;");
                createTable(db);
                return;
            }

            // Rebuild the table so that it gains the AppPassword column, filled with empty strings
            if (oldVersion < 73) {
                // This schema must stay identical to createTable, because after the rename this
                // table becomes the live userAccount.
                db.execSQL("CREATE TABLE userAccount_tmp (" +
                                                    Columns._ID.getName() + " " +
                                                    Columns._ID.getType() + ", " +
                                                    Columns.ID.getName() + " " +
                                                    Columns.ID.getType() + ", " +
                                                    Columns.USERNAME.getName() + " " +
                                                    Columns.USERNAME.getType() + ", " +
                                                    Columns.PASSWORD.getName() + " " +
                                                    Columns.PASSWORD.getType() + ", " +
                                                    Columns.SESSION_TOKEN.getName() + " " +
                                                    Columns.SESSION_TOKEN.getType() + ", " +
                                                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                                                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                                                    Columns.APP_PASSWORD.getName() + " " +
                                                    Columns.APP_PASSWORD.getType() + ", " +
                                                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                                                    "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE );"
                );
                // Each "name type" pair in this select list reads in SQL as a column followed by
                // an alias, such as _id AS integer. INSERT ... SELECT matches columns by position,
                // so the aliases have no effect. The order here must match userAccount_tmp, and
                // the trailing '' lands in AppPassword.
                db.execSQL("INSERT INTO  userAccount_tmp " +
                                                    "SELECT " + Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                                                    Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                                                    Columns.USERNAME.getName() + " " + Columns.USERNAME.getType() + ", " +
                                                    Columns.PASSWORD.getName() + " " + Columns.PASSWORD.getType() + ", " +
                                                    Columns.SESSION_TOKEN.getName() + " " + Columns.SESSION_TOKEN.getType() + ", " +
                                                    Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                                                    "'' " +
                                                    "FROM userAccount;");
                // The old table must be dropped before the rename, or the rename would collide
                // with the existing userAccount name.
                db.execSQL("DROP TABLE userAccount;");
                db.execSQL("ALTER TABLE userAccount_tmp RENAME TO userAccount;");
                // This records that the version 73 step is done, so later steps can build on the
                // rebuilt layout.
                oldVersion = 73;
            }

            // Any version from 1 up to newVersion counts as fully upgraded once the steps above
            // have run. The check below can therefore only throw when oldVersion is greater than
            // newVersion, for example a downgrade from 80 to 75.
            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Version checking to make sure that all upgrades are being accounted for
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }

        /**
         * _id is left out so that SQLite assigns it. A column declared integer and named in
         * PRIMARY KEY acts as the rowid.
         */
        static String getInsertSql() {
            return "INSERT INTO userAccount ( " +
                    Columns.ID.getName() + ", " +
                    Columns.USERNAME.getName() + ", " +
                    Columns.PASSWORD.getName() + ", " +
                    Columns.SESSION_TOKEN.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + ", " +
                    Columns.APP_PASSWORD.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?)";
        }

        /**
         * Positions 1 to 6 must follow the column order in getInsertSql. A missing or null value
         * is bound as "", never as SQL NULL, so readers see empty strings rather than nulls.
         */
        static void bindValues(SQLiteStatement insert, ContentValues values) {
            String id = values.getAsString(Columns.ID.getName());
            insert.bindString(1, id == null ? "" : id);

            String username = values.getAsString(Columns.USERNAME.getName());
            insert.bindString(2, username == null ? "" : username);

            String password = values.getAsString(Columns.PASSWORD.getName());
            insert.bindString(3, password == null ? "" : password);

            String sessionToken = values.getAsString(Columns.SESSION_TOKEN.getName());
            insert.bindString(4, sessionToken == null ? "" : sessionToken);

            String additionalData = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            insert.bindString(5, additionalData == null ? "" : additionalData);

            // The sixth placeholder is AppPassword, read under the key APP_PASSWORD.getName().
            String phoneNo = values.getAsString(Columns.APP_PASSWORD.getName());
            insert.bindString(6, phoneNo == null ? "" : phoneNo);
        }
    }

    public static final class ChatMember extends SoltenorContent {

        private static final String TAG = ChatMember.class.getSimpleName();

        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/chatMember");

        private ChatMember() {
            
        }

        /**
         * getName() serves both as the SQL column name and as the ContentValues key read in
         * bindValues.
         */
        public enum Columns {
            _ID("_id", "integer"),
            CHAT_ID("ChatID", "text"),
            USER_ID("UserID", "text"),
            ;

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        public static void createTable(SQLiteDatabase db) {
            // A second row with the same (ChatID, UserID) pair replaces the first one. A null
            // ChatID or UserID is bound as "", so it still takes part in that pair.
            db.execSQL("CREATE TABLE chatMember (" +
                    Columns._ID.getName() + " " +
                    Columns._ID.getType() + ", " +
                    Columns.CHAT_ID.getName() + " " +
                    Columns.CHAT_ID.getType() + ", " +
                    Columns.USER_ID.getName() + " " +
                    Columns.USER_ID.getType() + ", " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.CHAT_ID.getName() + ", " + Columns.USER_ID.getName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * The only migration for this table is the rebuild for versions below 1. Every other
         * version from 1 to newVersion passes through unchanged.
         */
        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS chatMember;");
                createTable(db);
                return;
            }

            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Version checking to make sure that all upgrades are being accounted for
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }

        static String getInsertSql() {
            return "INSERT INTO chatMember ( " +
                    Columns.CHAT_ID.getName() + ", " +
                    Columns.USER_ID.getName() + " ) " +
                    "VALUES (?, ?)";
        }

        /**
         * Positions 1 and 2 follow getInsertSql. Null values are bound as "".
         */
        static void bindValues(SQLiteStatement insert, ContentValues values) {
            String chatID = values.getAsString(Columns.CHAT_ID.getName());
            insert.bindString(1, chatID == null ? "" : chatID);

            String userID = values.getAsString(Columns.USER_ID.getName());
            insert.bindString(2, userID == null ? "" : userID);
        }
    }

    public static final class Roster extends SoltenorContent {

        private static final String TAG = Roster.class.getSimpleName();

        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/roster");

        private Roster() {
            
        }

        /**
         * getName() serves both as the SQL column name and as the ContentValues key read in
         * bindValues.
         */
        public enum Columns {
            _ID("_id", "integer"),
            CONTACT_ID("ContactID", "text"),
            LAST_ONLINE_TIME("LastOnlineTime", "text"),
            ONLINE("Online", "integer"),
            ;

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        public static void createTable(SQLiteDatabase db) {
            // One row per ContactID is kept, and a later insert for the same contact replaces the
            // earlier row along with its _id.
            db.execSQL("CREATE TABLE roster (" +
                    Columns._ID.getName() + " " +
                    Columns._ID.getType() + ", " +
                    Columns.CONTACT_ID.getName() + " " +
                    Columns.CONTACT_ID.getType() + ", " +
                    Columns.LAST_ONLINE_TIME.getName() + " " +
                    Columns.LAST_ONLINE_TIME.getType() + ", " +
                    Columns.ONLINE.getName() + " " +
                    Columns.ONLINE.getType() + " DEFAULT 0, " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.CONTACT_ID.getName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * The only migration for this table is the rebuild for versions below 1. Every other
         * version from 1 to newVersion passes through unchanged.
         */
        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS roster;");
                createTable(db);
                return;
            }

            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Version checking to make sure that all upgrades are being accounted for
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }

        static String getInsertSql() {
            return "INSERT INTO roster ( " +
                    Columns.CONTACT_ID.getName() + ", " +
                    Columns.LAST_ONLINE_TIME.getName() + ", " +
                    Columns.ONLINE.getName() + " ) " +
                    "VALUES (?, ?, ?)";
        }

        /**
         * Positions 1 to 3 follow getInsertSql. Null ContactID and LastOnlineTime are bound as "".
         */
        static void bindValues(SQLiteStatement insert, ContentValues values) {
            String contactID = values.getAsString(Columns.CONTACT_ID.getName());
            insert.bindString(1, contactID == null ? "" : contactID);

            String lastOnlineTime = values.getAsString(Columns.LAST_ONLINE_TIME.getName());
            insert.bindString(2, lastOnlineTime == null ? "" : lastOnlineTime);

            // Online must be present in values and convertible to a long. Otherwise getAsLong
            // returns null and unboxing it throws NullPointerException. Because this always binds
            // a value, the DEFAULT 0 in createTable only applies to inserts made outside this
            // statement.
            insert.bindLong(3, values.getAsLong(Columns.ONLINE.getName()));
        }
    }

    public static final class Message extends SoltenorContent {

        private static final String TAG = Message.class.getSimpleName();

        public static final Uri MESSAGE_URI = Uri.parse(CONTENT_URI + "/message");

        private Message() {
            
        }

        public static void createTable(SQLiteDatabase db) {
            // Unlike the other tables, a duplicate ID here uses ON CONFLICT IGNORE: the insert is
            // dropped and the existing row stays unchanged.
            db.execSQL("CREATE TABLE message (" +
                    Columns._ID.getName() + " " +
                    Columns._ID.getType() + ", " +
                    Columns.ID.getName() + " " +
                    Columns.ID.getType() + ", " +
                    Columns.MSG_TIME.getName() + " " +
                    Columns.MSG_TIME.getType() + ", " +
                    Columns.RECEIVER_ID.getName() + " " +
                    Columns.RECEIVER_ID.getType() + ", " +
                    Columns.SENDER_ID.getName() + " " +
                    Columns.SENDER_ID.getType() + ", " +
                    Columns.CHAT_ID.getName() + " " +
                    Columns.CHAT_ID.getType() + ", " +
                    Columns.CONTENT.getName() + " " +
                    Columns.CONTENT.getType() + ", " +
                    Columns.EXPIRY_TIME.getName() + " " +
                    Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, " +
                    Columns.READ_BY_USER.getName() + " " +
                    Columns.READ_BY_USER.getType() + " DEFAULT 0, " +
                    Columns.READ_BY_OTHERS_COUNT.getName() + " " +
                    Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, " +
                    Columns.WAITING_SENT_RESPONSE.getName() + " " +
                    Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, " +
                    Columns.SERVER_MESSAGE_TYPE.getName() + " " +
                    Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, " +
                    Columns.MSG_DIGEST.getName() + " " +
                    Columns.MSG_DIGEST.getType() + ", " +
                    Columns.LAT.getName() + " " +
                    Columns.LAT.getType() + " DEFAULT -1, " +
                    Columns.LNG.getName() + " " +
                    Columns.LNG.getType() + " DEFAULT -1, " +
                    Columns.CANCELLED.getName() + " " +
                    Columns.CANCELLED.getType() + " DEFAULT 0, " +
                    Columns.ACTION_ACTORS.getName() + " " +
                    Columns.ACTION_ACTORS.getType() + ", " +
                    Columns.ACTION_USER_NAMES.getName() + " " +
                    Columns.ACTION_USER_NAMES.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                    Columns.HTML_CONTENT.getName() + " " +
                    Columns.HTML_CONTENT.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " +
                    Columns.CREATE_DATE.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " +
                    Columns.UPDATE_DATE.getType() + ", " +
                    Columns.SHARE_URL.getName() + " " +
                    Columns.SHARE_URL.getType() + ", " +
                    Columns.SHARABLE.getName() + " " +
                    Columns.SHARABLE.getType() + " DEFAULT 0, " +
                    Columns.COMMENT_COUNT.getName() + " " +
                    Columns.COMMENT_COUNT.getType() + " DEFAULT 0, " +
                    Columns.LIKE_COUNT.getName() + " " +
                    Columns.LIKE_COUNT.getType() + " DEFAULT 0, " +
                    Columns.COMMENT_PARENT_ID.getName() + " " +
                    Columns.COMMENT_PARENT_ID.getType() + ", " +
                    Columns.SUB_MESSAGE_TYPE.getName() + " " +
                    Columns.SUB_MESSAGE_TYPE.getType() + ", " +
                    Columns.SUB_MESSAGE_ID.getName() + " " +
                    Columns.SUB_MESSAGE_ID.getType() + ", " +
                    Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " " +
                    Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", " +
                    Columns.START_TIME.getName() + " " +
                    Columns.START_TIME.getType() + ", " +
                    Columns.END_TIME.getName() + " " +
                    Columns.END_TIME.getType() + ", " +
                    Columns.SENDER_PIC_THUMBNAIL.getName() + " " +
                    Columns.SENDER_PIC_THUMBNAIL.getType() + ", " +
                    Columns.SENDER_PIC.getName() + " " +
                    Columns.SENDER_PIC.getType() + ", " +
                    Columns.SENDER_NAME.getName() + " " +
                    Columns.SENDER_NAME.getType() + ", " +
                    Columns.RECEIVER_PIC_THUMBNAIL.getName() + " " +
                    Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", " +
                    Columns.RECEIVER_PIC.getName() + " " +
                    Columns.RECEIVER_PIC.getType() + ", " +
                    Columns.RECEIVER_NAME.getName() + " " +
                    Columns.RECEIVER_NAME.getType() + ", " +
                    Columns.EMOJI_COUNTS_JSON.getName() + " " +
                    Columns.EMOJI_COUNTS_JSON.getType() + ", " +
                    Columns.THREAD_START.getName() + " " +
                    Columns.THREAD_START.getType() + " DEFAULT -999, " +
                    Columns.THREAD_END.getName() + " " +
                    Columns.THREAD_END.getType() + " DEFAULT -999, " +
                    Columns.IS_ENCRYPTED.getName() + " " +
                    Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, " +
                    Columns.IS_LOCAL_EXPIRY.getName() + " " +
                    Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, " +
                    Columns.COMMENT_PARENT_JSON.getName() + " " +
                    Columns.COMMENT_PARENT_JSON.getType() + ", " +
                    Columns.I18N_JSON.getName() + " " +
                    Columns.I18N_JSON.getType() + ", " +
                    Columns.IS_IMPORTANT.getName() + " " +
                    Columns.IS_IMPORTANT.getType() + " DEFAULT 0, " +
                    Columns.IS_SILENT.getName() + " " +
                    Columns.IS_SILENT.getType() + " DEFAULT 0, " +
                    Columns.IMPORTANT_LEVEL.getName() + " " +
                    Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, " +
                    Columns.IMPORTANT_DIALOG_TYPE.getName() + " " +
                    Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, " +
                    Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " " +
                    Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", " +
                    Columns.PREVIEW_IMAGE_H.getName() + " " +
                    Columns.PREVIEW_IMAGE_H.getType() + ", " +
                    Columns.PREVIEW_IMAGE_V.getName() + " " +
                    Columns.PREVIEW_IMAGE_V.getType() + ", " +
                    Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " " +
                    Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() +  ", " +
                    Columns.DETAIL.getName() + " " +
                    Columns.DETAIL.getType() +  ", " +
                    Columns.TITLE.getName() + " " +
                    Columns.TITLE.getType() +  ", " +
                    Columns.MESSAGE_MENTION_JSON.getName() + " " +
                    Columns.MESSAGE_MENTION_JSON.getType() +  ", " +
                    Columns.SHOULD_DISPLAY_RESULT.getName() + " " +
                    Columns.SHOULD_DISPLAY_RESULT.getType() +  ", " +
                    Columns.FILE_NAME.getName() + " " +
                    Columns.FILE_NAME.getType() +  ", " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT IGNORE );");
        }


    }
}
