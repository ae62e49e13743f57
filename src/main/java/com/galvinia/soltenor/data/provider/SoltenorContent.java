package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

// Content URI and table definitions for the provider tables, with their upgrade and bind helpers.
public abstract class SoltenorContent {

    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    /**
     * The private constructor leaves the nested table classes as the only subclasses.
     */
    private SoltenorContent() {
    }

    public static final class DeletedMessage extends SoltenorContent {

        private static final String TAG = SoltenorContent.DeletedMessage.class.getSimpleName();

        /**
         * Names and types here drive the DDL. Renaming a column only affects newly created tables
         * unless an upgrade step also changes it.
         */
        public enum Columns {

            _ID("_id", "integer"),

            MESSAGE_ID("MessageId", "text"),

            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName, mType;

            Columns(String name, String type) {
                this.mName = name;
                this.mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

        }

        /**
         * Each table URI is CONTENT_URI with the table name appended as a path segment.
         */
        public static final Uri DELETED_MESSAGE_URI =
                Uri.parse(CONTENT_URI + "/deletedMessage");

        private DeletedMessage() {
            super();
        }

        public static void createTable(SQLiteDatabase db) {
            // A repeated MessageId is silently ignored, so the first row's AdditionalDataJson is
            // kept.
            db.execSQL("CREATE TABLE deletedMessage ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.MESSAGE_ID.getName() + " " + Columns.MESSAGE_ID.getType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.MESSAGE_ID.getName()
                    + ") ON CONFLICT IGNORE "
                    + ");");
        }

        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Tables older than 59 are dropped and recreated empty instead of migrated.
            if (oldVersion < 59) {

                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");

                db.execSQL("DROP TABLE IF EXISTS deletedMessage;");

                createTable(db);

            } else {

                // Only a downgrade can fail here: an oldVersion at or below newVersion always ends
                // equal to it, and a higher one throws.
                int version = oldVersion;

                if (oldVersion < newVersion) {
                    version = newVersion;
                }

                if (version != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version "
                            + newVersion);
                }

            }

        }

        /**
         * _id is left out, so SQLite assigns it: an integer primary key aliases the rowid.
         * Placeholder order here must match the indices in bindValues.
         */
        static String getInsertSql() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO deletedMessage ( ")
                    .append(Columns.MESSAGE_ID.getName()).append(", ")
                    .append(Columns.ADDITIONAL_DATA_JSON.getName())
                    .append(" ) VALUES (?, ?)");
            String insertSql = stringBuilder.toString();
            return insertSql;
        }

        static void bindValues(SQLiteStatement statement,
                               ContentValues values) {
            // A missing MessageId is bound as empty text rather than NULL. Under the unique rule,
            // a second insert with no MessageId collides with the first '' row and is skipped.
            String messageId = values.getAsString(Columns.MESSAGE_ID.getName());
            if (messageId == null) {
                messageId = "";
            }
            statement.bindString(1,
                    messageId);
            String additionalDataJson = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            if (additionalDataJson == null) {
                additionalDataJson = "";
            }
            statement.bindString(2,
                    additionalDataJson);
        }

    }

    public static final class NewCorporateMaterialState extends SoltenorContent {

        private static final String TAG = SoltenorContent.NewCorporateMaterialState.class.getSimpleName();

        public enum Columns {

            _ID("_id", "integer"),

            FILE_ID("FileId", "text"),

            FOLDER_ID("FolderId", "text"),

            READ_BY_USER("ReadByUser", "integer"),

            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName, mType;

            Columns(String name, String type) {
                this.mName = name;
                this.mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

        }

        public static final Uri NEW_CORPORATE_MATERIAL_STATE_URI =
                Uri.parse(CONTENT_URI + "/newCorporateMaterialState");

        private NewCorporateMaterialState() {
            super();
        }

        public static void createTable(SQLiteDatabase db) {
            // A repeated FileId and FolderId pair is ignored rather than updated, so inserting
            // again cannot change ReadByUser.
            db.execSQL("CREATE TABLE newCorporateMaterialState ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.FILE_ID.getName() + " " + Columns.FILE_ID.getType() + ", "
                    + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                    + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + " DEFAULT 0, "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.FILE_ID.getName() + ", "
                    + Columns.FOLDER_ID.getName()
                    + ") ON CONFLICT IGNORE "
                    + ");");
        }

        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Tables older than 44 are dropped and recreated empty; only 44 and later are
            // migrated.
            if (oldVersion < 44) {

                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");

                db.execSQL("DROP TABLE IF EXISTS newCorporateMaterialState;");

                createTable(db);

            } else {

                int version = oldVersion;

                // Tables from 44 to 52 are rebuilt rather than dropped so existing read states
                // survive. The copy must run before the old table is dropped, and the rename must
                // come last.
                if (version < 53) {

                    // Rebuild the table to add the additional data column, keeping existing rows
                    db.execSQL("CREATE TABLE newCorporateMaterialState_tmp ("
                            + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                            + Columns.FILE_ID.getName() + " " + Columns.FILE_ID.getType() + ", "
                            + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                            + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + " DEFAULT 0, "
                            + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                            + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                            + "UNIQUE (" + Columns.FILE_ID.getName() + ", "
                            + Columns.FOLDER_ID.getName()
                            + ") ON CONFLICT IGNORE "
                            + ");");

                    // INSERT ... SELECT matches columns by position, not by name. The type word
                    // after each name is read only as a column alias, and the trailing '' fills
                    // AdditionalDataJson for every copied row.
                    db.execSQL("INSERT INTO  newCorporateMaterialState_tmp"
                            + " SELECT "
                            + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                            + Columns.FILE_ID.getName() + " " + Columns.FILE_ID.getType() + ", "
                            + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                            + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + ", "
                            + "'' "
                            + "FROM "
                            + "newCorporateMaterialState"
                            + ";");

                    db.execSQL("DROP TABLE newCorporateMaterialState;");

                    db.execSQL("ALTER TABLE newCorporateMaterialState_tmp"
                            + " RENAME TO newCorporateMaterialState"
                            + ";");

                    // Records that the 53 step ran, so later steps can be chained on the same
                    // variable.
                    version = 53;

                }

                // Any version from 53 up needs no further change; an oldVersion above newVersion
                // stays unequal and throws below.
                if (version < newVersion) {
                    version = newVersion;
                }

                if (version != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version "
                            + newVersion);
                }

            }

        }

        /**
         * Placeholders 1 to 4 map to FileId, FolderId, ReadByUser, AdditionalDataJson, in the same
         * order as bindValues.
         */
        static String getInsertSql() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO newCorporateMaterialState ( ")
                    .append(Columns.FILE_ID.getName()).append(", ")
                    .append(Columns.FOLDER_ID.getName()).append(", ")
                    .append(Columns.READ_BY_USER.getName()).append(", ")
                    .append(Columns.ADDITIONAL_DATA_JSON.getName())
                    .append(" ) VALUES (?, ?, ?, ?)");
            String insertSql = stringBuilder.toString();
            return insertSql;
        }

        static void bindValues(SQLiteStatement statement,
                               ContentValues values) {
            // Missing ids are stored as '' rather than NULL. Since NULLs never collide under a
            // unique rule but '' does, two rows with no FileId in one folder keep only the first.
            String fileId = values.getAsString(Columns.FILE_ID.getName());
            if (fileId == null) {
                fileId = "";
            }
            statement.bindString(1,
                    fileId);
            String folderId = values.getAsString(Columns.FOLDER_ID.getName());
            if (folderId == null) {
                folderId = "";
            }
            statement.bindString(2,
                    folderId);
            // getAsLong returns null when ReadByUser is absent, and unboxing that null throws, so
            // callers must always supply ReadByUser.
            statement.bindLong(3,
                    values.getAsLong(Columns.READ_BY_USER.getName()));
            String additionalDataJson = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            if (additionalDataJson == null) {
                additionalDataJson = "";
            }
            statement.bindString(4,
                    additionalDataJson);
        }

    }

    public static final class NewCorporateMaterialFolder extends SoltenorContent {

        private static final String TAG = SoltenorContent.NewCorporateMaterialFolder.class.getSimpleName();

        public static final Uri NEW_CORPORATE_MATERIAL_FOLDER_URI =
                Uri.parse(CONTENT_URI + "/newCorporateMaterialFolder");

        private NewCorporateMaterialFolder() {
            super();
        }

        /**
         * A second row with the same UserGroupId replaces the existing one instead of being
         * ignored, so the old _id and all its columns are discarded.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE newCorporateMaterialFolder ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.USER_GROUP_ID.getName() + " " + Columns.USER_GROUP_ID.getType() + ", "
                    + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                    + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
                    + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                    + Columns.NAME.getName() + " " + Columns.NAME.getType() + ", "
                    + Columns.IS_STORE.getName() + " " + Columns.IS_STORE.getType() + " DEFAULT 0, "
                    + Columns.IS_MANAGER.getName() + " " + Columns.IS_MANAGER.getType() + " DEFAULT 0, "
                    + Columns.EXTENSION.getName() + " " + Columns.EXTENSION.getType() + ", "
                    + Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", "
                    + Columns.FILES_JSON.getName() + " " + Columns.FILES_JSON.getType() + ", "
                    + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + " " + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() + ", "
                    + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + " " + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + Columns.URLS_JSON.getName() + " " + Columns.URLS_JSON.getType() + ", "
                    + Columns.EBOOKS_JSON.getName() + " " + Columns.EBOOKS_JSON.getType() + ", "
                    + Columns.ITEM_ORDER.getName() + " " + Columns.ITEM_ORDER.getType() + ", "
                    + Columns.FOLDER_ICON_ID.getName() + " " + Columns.FOLDER_ICON_ID.getType() + ", "
                    + Columns.PERMISSIONS_JSON.getName() + " " + Columns.PERMISSIONS_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.USER_GROUP_ID.getName()
                    + ") ON CONFLICT REPLACE "
                    + ");");
        }

    }

}
