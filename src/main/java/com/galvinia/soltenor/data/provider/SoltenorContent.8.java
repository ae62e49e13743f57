package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Base for the table classes. Each nested class owns one table: its name, URI path, DDL, upgrade
 * rule, insert statement and column list. The nested classes have private constructors and only
 * static members, so none is instantiated.
 */
abstract public class SoltenorContent {
    /**
     * Each table's contentUri is this base plus "/" and the table name.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    public static final class MessageDeliveryInfo extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/messageDeliveryInfo");
        private static final String TAG = MessageDeliveryInfo.class.getSimpleName();

        private MessageDeliveryInfo() {
        }

        public static void createTable(SQLiteDatabase db) {
            // _id is declared "integer" and is the only primary key, so SQLite treats it as the
            // rowid alias and assigns it when an insert leaves it out, as insertSql() does here.
            // The UNIQUE pair with ON CONFLICT REPLACE turns a repeated (MessageId, ContactId)
            // insert into delete-then-insert: the old row goes and the new one gets a fresh _id.
            // For example, a row with _id 5 for ("m1", "c1") comes back as _id 6 after a second
            // insert of that pair.
            db.execSQL("CREATE TABLE " + "messageDeliveryInfo" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.MESSAGE_ID.getName() + " " + Columns.MESSAGE_ID.getType()
                    + ", " + Columns.CONTACT_ID.getName() + " " + Columns.CONTACT_ID.getType()
                    + ", " + Columns.MSG_READ_TIME.getName() + " " + Columns.MSG_READ_TIME.getType()
                    + ", " + Columns.MSG_DELIVER_TIME.getName() + " " + Columns.MSG_DELIVER_TIME.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.MESSAGE_ID.getName() + ", " + Columns.CONTACT_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * The same policy is used in every table class. An oldVersion below 1 drops the table and
         * recreates it empty. Any other upgrade, such as 2 to 3, keeps the schema and rows as they
         * are. A move to a lower version, such as 4 to 3, reaches the throw.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "messageDeliveryInfo" + ";");
                createTable(db);
                return;
            }
            // Lifts an older version to the target. With no per-version steps, the table already
            // has its current shape.
            if (targetVersion < newVersion) targetVersion = newVersion;
            // Equal only when oldVersion <= newVersion; a larger oldVersion falls through to the
            // exception.
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * _id is left out, so SQLite assigns it.
         */
        static String insertSql() {
            return "INSERT INTO messageDeliveryInfo ( "
                    + Columns.MESSAGE_ID.getName() + ", "
                    + Columns.CONTACT_ID.getName() + ", "
                    + Columns.MSG_READ_TIME.getName() + ", "
                    + Columns.MSG_DELIVER_TIME.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?)";
        }

        /**
         * Binds the five placeholders of insertSql() in the same order, so each bind index must
         * match its column's position there. A missing or null value is stored as an empty string,
         * never as SQL NULL. An absent value and "" therefore read back the same.
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            s = values.getAsString(Columns.MESSAGE_ID.getName());
            // Because null becomes "", two rows with a missing MessageId for the same ContactId
            // collide on the UNIQUE pair, and the later one replaces the earlier. SQL NULLs would
            // not have collided.
            stmt.bindString(1, ((s == null) ? "" : s));
            s = values.getAsString(Columns.CONTACT_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.MSG_READ_TIME.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.MSG_DELIVER_TIME.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(5, ((s == null) ? "" : s));
        }

        /**
         * Each constant holds the SQL column name and its SQL type, which createTable uses. The
         * name is also the ContentValues key read in bindValues, so renaming it changes both the
         * schema and the key callers must supply.
         */
        public enum Columns {
            _ID("_id", "integer"),
            MESSAGE_ID("MessageId", "text"),
            CONTACT_ID("ContactId", "text"),
            MSG_READ_TIME("MsgReadTime", "text"),
            MSG_DELIVER_TIME("MsgDeliverTime", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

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
    }

    public static final class Questionnaire extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/questionnaire");
        private static final String TAG = Questionnaire.class.getSimpleName();

        private Questionnaire() {
        }

        public static void createTable(SQLiteDatabase db) {
            // Here _id is listed in insertSql(), so the caller chooses it. REPLACE covers only the
            // QuestionnaireId constraint. A new row with an existing QuestionnaireId deletes the
            // old row. An _id already held by a row with a different QuestionnaireId falls under
            // the default ABORT and the insert fails.
            db.execSQL("CREATE TABLE " + "questionnaire" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.QUESTIONNAIRE_ID.getName() + " " + Columns.QUESTIONNAIRE_ID.getType()
                    + ", " + Columns.TITLE.getName() + " " + Columns.TITLE.getType()
                    + ", " + Columns.IS_ENABLED.getName() + " " + Columns.IS_ENABLED.getType() + " DEFAULT 0"
                    + ", " + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + " DEFAULT 0"
                    + ", " + Columns.IS_REVISABLE.getName() + " " + Columns.IS_REVISABLE.getType() + " DEFAULT 0"
                    + ", " + Columns.ANSWERED.getName() + " " + Columns.ANSWERED.getType() + " DEFAULT 0"
                    + ", " + Columns.EXPIRY_DATE.getName() + " " + Columns.EXPIRY_DATE.getType()
                    + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
                    + ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.QUESTIONNAIRE_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "questionnaire" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * Eleven columns including _id. The placeholder count must equal the column list and the
         * binds in bindValues.
         */
        static String insertSql() {
            return "INSERT INTO questionnaire ( "
                    + Columns._ID.getName() + ", "
                    + Columns.QUESTIONNAIRE_ID.getName() + ", "
                    + Columns.TITLE.getName() + ", "
                    + Columns.IS_ENABLED.getName() + ", "
                    + Columns.IS_DELETED.getName() + ", "
                    + Columns.IS_REVISABLE.getName() + ", "
                    + Columns.ANSWERED.getName() + ", "
                    + Columns.EXPIRY_DATE.getName() + ", "
                    + Columns.CREATE_DATE.getName() + ", "
                    + Columns.UPDATE_DATE.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * getAsLong returns null when a key is absent or its value cannot be read as a number.
         * Unboxing that null for bindLong throws NullPointerException, so _id, IsEnabled,
         * IsDeleted, IsRevisable and Answered must all be present. Text columns fall back to "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.QUESTIONNAIRE_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.TITLE.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            // The column's DEFAULT 0 never applies to rows written through this statement, because
            // the column is always listed and bound.
            stmt.bindLong(4, values.getAsLong(Columns.IS_ENABLED.getName()));
            stmt.bindLong(5, values.getAsLong(Columns.IS_DELETED.getName()));
            stmt.bindLong(6, values.getAsLong(Columns.IS_REVISABLE.getName()));
            stmt.bindLong(7, values.getAsLong(Columns.ANSWERED.getName()));
            s = values.getAsString(Columns.EXPIRY_DATE.getName());
            stmt.bindString(8, ((s == null) ? "" : s));
            s = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(9, ((s == null) ? "" : s));
            s = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(10, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(11, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            QUESTIONNAIRE_ID("QuestionnaireId", "text"),
            TITLE("Title", "text"),
            IS_ENABLED("IsEnabled", "integer"),
            IS_DELETED("IsDeleted", "integer"),
            IS_REVISABLE("IsRevisable", "integer"),
            ANSWERED("Answered", "integer"),
            EXPIRY_DATE("ExpiryDate", "text"),
            CREATE_DATE("CreateDate", "text"),
            UPDATE_DATE("UpdateDate", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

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
    }

    public static final class QuestionnaireQuestion extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/questionnaireQuestion");
        private static final String TAG = QuestionnaireQuestion.class.getSimpleName();

        private QuestionnaireQuestion() {
        }

        /**
         * UNIQUE covers the (QuestionId, QuestionnaireId) pair, so one QuestionId may appear in
         * different questionnaires. A repeat of the pair replaces the earlier row. The DEFAULT 0
         * on Type and QuestionIndex applies only to inserts that leave those columns out, which
         * insertSql() never does.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "questionnaireQuestion" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.QUESTION_ID.getName() + " " + Columns.QUESTION_ID.getType()
                    + ", " + Columns.QUESTIONNAIRE_ID.getName() + " " + Columns.QUESTIONNAIRE_ID.getType()
                    + ", " + Columns.TITLE.getName() + " " + Columns.TITLE.getType()
                    + ", " + Columns.TYPE.getName() + " " + Columns.TYPE.getType() + " DEFAULT 0"
                    + ", " + Columns.QUESTION_INDEX.getName() + " " + Columns.QUESTION_INDEX.getType() + " DEFAULT 0"
                    + ", " + Columns.DETAIL.getName() + " " + Columns.DETAIL.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.QUESTION_ID.getName() + ", " + Columns.QUESTIONNAIRE_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "questionnaireQuestion" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        static String insertSql() {
            return "INSERT INTO questionnaireQuestion ( "
                    + Columns._ID.getName() + ", "
                    + Columns.QUESTION_ID.getName() + ", "
                    + Columns.QUESTIONNAIRE_ID.getName() + ", "
                    + Columns.TITLE.getName() + ", "
                    + Columns.TYPE.getName() + ", "
                    + Columns.QUESTION_INDEX.getName() + ", "
                    + Columns.DETAIL.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * _id, Type and QuestionIndex go through bindLong on an unboxed Long, so they must be
         * present as numbers. Missing text values are bound as "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.QUESTION_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.QUESTIONNAIRE_ID.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.TITLE.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
            stmt.bindLong(5, values.getAsLong(Columns.TYPE.getName()));
            stmt.bindLong(6, values.getAsLong(Columns.QUESTION_INDEX.getName()));
            s = values.getAsString(Columns.DETAIL.getName());
            stmt.bindString(7, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(8, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            QUESTION_ID("QuestionId", "text"),
            QUESTIONNAIRE_ID("QuestionnaireId", "text"),
            TITLE("Title", "text"),
            TYPE("Type", "integer"),
            QUESTION_INDEX("QuestionIndex", "integer"),
            DETAIL("Detail", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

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
    }

    public static final class UserGroup extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/userGroup");
        private static final String TAG = UserGroup.class.getSimpleName();

        private UserGroup() {
        }

        /**
         * A repeated UserGroupId replaces the stored row. Hidden has no DEFAULT, unlike the flag
         * columns of Questionnaire.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "userGroup" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.USER_GROUP_ID.getName() + " " + Columns.USER_GROUP_ID.getType()
                    + ", " + Columns.USER_GROUP_NAME.getName() + " " + Columns.USER_GROUP_NAME.getType()
                    + ", " + Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType()
                    + ", " + Columns.HIDDEN.getName() + " " + Columns.HIDDEN.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "userGroup" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        static String insertSql() {
            return "INSERT INTO userGroup ( "
                    + Columns._ID.getName() + ", "
                    + Columns.USER_GROUP_ID.getName() + ", "
                    + Columns.USER_GROUP_NAME.getName() + ", "
                    + Columns.AVATAR_ID.getName() + ", "
                    + Columns.HIDDEN.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?)";
        }

        /**
         * _id and Hidden must be present as numbers or unboxing throws. AvatarID and the other
         * text columns fall back to "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.USER_GROUP_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.USER_GROUP_NAME.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.AVATAR_ID.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
            stmt.bindLong(5, values.getAsLong(Columns.HIDDEN.getName()));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(6, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            USER_GROUP_ID("UserGroupId", "text"),
            USER_GROUP_NAME("UserGroupName", "text"),
            AVATAR_ID("AvatarID", "text"),
            HIDDEN("Hidden", "integer"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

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
    }

    public static final class ContactsUserGroup extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/contactsUserGroup");
        private static final String TAG = ContactsUserGroup.class.getSimpleName();

        private ContactsUserGroup() {
        }

        /**
         * The (ContactId, UserGroupId) pair is unique, so inserting a pair twice leaves one row.
         * That row gets a new _id, because insertSql() omits it.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "contactsUserGroup" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.CONTACT_ID.getName() + " " + Columns.CONTACT_ID.getType()
                    + ", " + Columns.USER_GROUP_ID.getName() + " " + Columns.USER_GROUP_ID.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.CONTACT_ID.getName() + ", " + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "contactsUserGroup" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * _id is left out, so SQLite assigns it, and a replaced pair gets a new one.
         */
        static String insertSql() {
            return "INSERT INTO contactsUserGroup ( "
                    + Columns.CONTACT_ID.getName() + ", "
                    + Columns.USER_GROUP_ID.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?)";
        }

        /**
         * Three binds for the three placeholders of insertSql(). Missing values become "", so rows
         * with an empty ContactId or UserGroupId can be stored.
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            s = values.getAsString(Columns.CONTACT_ID.getName());
            stmt.bindString(1, ((s == null) ? "" : s));
            s = values.getAsString(Columns.USER_GROUP_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            CONTACT_ID("ContactId", "text"),
            USER_GROUP_ID("UserGroupId", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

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
    }

    public static final class ChildParentUserGroup extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/childParentUserGroup");
        private static final String TAG = ChildParentUserGroup.class.getSimpleName();

        private ChildParentUserGroup() {
        }

        /**
         * The (ChildUserGroupId, ParentUserGroupId) pair is unique, and REPLACE keeps only the
         * latest row for a pair.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "childParentUserGroup" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.CHILD_USER_GROUP_ID.getName() + " " + Columns.CHILD_USER_GROUP_ID.getType()
                    + ", " + Columns.PARENT_USER_GROUP_ID.getName() + " " + Columns.PARENT_USER_GROUP_ID.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.CHILD_USER_GROUP_ID.getName() + ", " + Columns.PARENT_USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "childParentUserGroup" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * Unlike ContactsUserGroup, _id is listed, so the caller chooses it. A clash on _id alone
         * aborts the insert rather than replacing.
         */
        static String insertSql() {
            return "INSERT INTO childParentUserGroup ( "
                    + Columns._ID.getName() + ", "
                    + Columns.CHILD_USER_GROUP_ID.getName() + ", "
                    + Columns.PARENT_USER_GROUP_ID.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?)";
        }

        /**
         * _id must be present as a number or unboxing throws. The text columns fall back to "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.CHILD_USER_GROUP_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.PARENT_USER_GROUP_ID.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            CHILD_USER_GROUP_ID("ChildUserGroupId", "text"),
            PARENT_USER_GROUP_ID("ParentUserGroupId", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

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
    }
}
