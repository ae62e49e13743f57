package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Holder for the provider's table schemas. Each nested class pairs a Columns enum with the SQL
 * that creates, upgrades and inserts into one table. The base class and every nested class keep
 * their constructors private, so only the static members are used.
 */
public abstract class SoltenorContent {
    /**
     * Base URI for every table. Each table's URI appends the table name as a path segment, so
     * eventUri is this URI followed by "/event".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    // ===========================================================
    // Event
    // ===========================================================

    public final static class Event extends SoltenorContent {
        private static final String logTag = Event.class.getSimpleName();
        private Event() {}

        public static final Uri eventUri = Uri.parse(CONTENT_URI + "/event");

        /**
         * Declaration order matters here. bindValues uses ordinal() as the bind index, so _ID must
         * stay first and the remaining columns must follow the order of buildInsertSql. getName()
         * is both the SQL column name and the ContentValues key.
         */
        public enum Columns {
            _ID("_id", "integer"),
            EVENT_ID("EventId", "text"),
            UPDATE_DATE("UpdateDate", "text"),
            CREATE_DATE("CreateDate", "text"),
            NAME("Name", "text"),
            START_TIME("StartTime", "text"),
            END_TIME("EndTime", "text"),
			LAT("Lat", "real"),
			LNG("Lng", "real"),
            ATTACHMENTS("Attachments", "text"),
			ADDRESS("Address", "text"),
			DESCRIPTION("Description", "text"),
			EVENT_PARTICIPANTS("EventParticipants", "text"),
			PARTICIPANTS("Participants", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
                this.mName = name;
                this.mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        };

        public static void createTable(SQLiteDatabase db) {
            // With UNIQUE on EventId ON CONFLICT REPLACE, inserting an EventId that already exists
            // deletes the old row instead of failing. _id is a single-column integer primary key
            // and is never bound, so it aliases the rowid and the replacement row gets a newly
            // assigned _id. An event's _id is therefore not stable across re-inserts. The -1
            // defaults for Lat and Lng apply only when an insert leaves those columns out, and
            // buildInsertSql always names them.
            db.execSQL("CREATE TABLE " +
                    "event" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.EVENT_ID.getName() + " " + Columns.EVENT_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.START_TIME.getName() + " " + Columns.START_TIME.getType() + ", " +
                    Columns.END_TIME.getName() + " " + Columns.END_TIME.getType() + ", " +
                    Columns.LAT.getName() + " " + Columns.LAT.getType() + " DEFAULT -1, " +
                    Columns.LNG.getName() + " " + Columns.LNG.getType() + " DEFAULT -1, " +
                    Columns.ATTACHMENTS.getName() + " " + Columns.ATTACHMENTS.getType() + ", " +
                    Columns.ADDRESS.getName() + " " + Columns.ADDRESS.getType() + ", " +
                    Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                    Columns.EVENT_PARTICIPANTS.getName() + " " + Columns.EVENT_PARTICIPANTS.getType() + ", " +
                    Columns.PARTICIPANTS.getName() + " " + Columns.PARTICIPANTS.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.EVENT_ID.getName() + ")" + " ON CONFLICT REPLACE" + " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Below version 40 the table is dropped and rebuilt from the current Columns, and
            // every stored event is discarded. A schema change to this table reaches installs
            // already at 40 or later only if this threshold is raised, because the other branch
            // changes nothing.
            if (oldVersion < 40) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                // IF EXISTS lets this run even when the older database never had the table.
                db.execSQL("DROP TABLE IF EXISTS event;");
                createTable(db);
            }
            else {
                // fromVersion is the larger of the two versions, so this throws only when
                // oldVersion is above newVersion. For example, old 43 and new 42 gives 43 != 42
                // and throws, while 41 to 42 gives 42 == 42 and leaves the table as it is.
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * The column list and the number of placeholders must match Columns minus _ID, in enum
         * order. Here that is 13 names and 13 placeholders, so PARTICIPANTS (ordinal 13) fills the
         * 13th "?". Adding a column means changing the enum, createTable, this list, the
         * placeholder count and bindValues together.
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "event" + " ( " +
                    Columns.EVENT_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.NAME.getName() + ", " +
                    Columns.START_TIME.getName() + ", " +
                    Columns.END_TIME.getName() + ", " +
					Columns.LAT.getName() + ", " +
					Columns.LNG.getName() + ", " +
                    Columns.ATTACHMENTS.getName() + ", " +
					Columns.ADDRESS.getName() + ", " +
					Columns.DESCRIPTION.getName() + ", " +
					Columns.EVENT_PARTICIPANTS.getName() + ", " +
					Columns.PARTICIPANTS.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            // Each missing or null string is bound as an empty string, never as SQL NULL. A
            // missing EventId binds "" too, and since EventId is UNIQUE with REPLACE, every such
            // row replaces the previous row that also had no id.
            String val = values.getAsString(Columns.EVENT_ID.getName());
            stmt.bindString(Columns.EVENT_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.NAME.getName());
            stmt.bindString(Columns.NAME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.START_TIME.getName());
            stmt.bindString(Columns.START_TIME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.END_TIME.getName());
            stmt.bindString(Columns.END_TIME.ordinal(), val == null ? "" : val);
            // values must contain LAT and LNG as numbers. getAsDouble returns null for a missing
            // or unconvertible entry, and unboxing that null for bindDouble throws
            // NullPointerException before the insert runs.
            stmt.bindDouble(Columns.LAT.ordinal(), values.getAsDouble(Columns.LAT.getName()));
            stmt.bindDouble(Columns.LNG.ordinal(), values.getAsDouble(Columns.LNG.getName()));
            val = values.getAsString(Columns.ATTACHMENTS.getName());
            stmt.bindString(Columns.ATTACHMENTS.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.ADDRESS.getName());
            stmt.bindString(Columns.ADDRESS.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.DESCRIPTION.getName());
            stmt.bindString(Columns.DESCRIPTION.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.EVENT_PARTICIPANTS.getName());
            stmt.bindString(Columns.EVENT_PARTICIPANTS.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.PARTICIPANTS.getName());
            stmt.bindString(Columns.PARTICIPANTS.ordinal(), val == null ? "" : val);
        }

    }

    // ===========================================================
    // schedulerEntry
    // ===========================================================

    public final static class SchedulerEntry extends SoltenorContent {
        private static final String logTag = SchedulerEntry.class.getSimpleName();

        private SchedulerEntry() {
        }

        public static final Uri schedulerEntryUri =
                Uri.parse(CONTENT_URI + "/" + "schedulerEntry");

        /**
         * Declaration order drives the bind indexes in bindValues, so _ID stays first and the rest
         * follow buildInsertSql. APPROVAL_STATE and AVAILABILITY_STATE are the only integer data
         * columns and are bound with bindLong.
         */
        public enum Columns {
            _ID("_id", "integer"), ENTRY_ID("EntryId", "text"), UPDATE_DATE("UpdateDate", "text"),
            CREATE_DATE("CreateDate", "text"), TIME_SLOT_ID("TimeSlotId", "text"),
            APPROVAL_STATE("ApprovalState", "integer"),
            AVAILABILITY_STATE("AvailabilityState", "integer"),
            SCHEDULE_ID("ScheduleId", "text"), DATE("Date", "text"),
            USER_ID("UserId", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // Inserting an EntryId that already exists replaces the old row, and the replacement
            // gets a new _id. A null EntryId is bound as "", so all entries without an id share
            // one row.
            db.execSQL("CREATE TABLE " + "schedulerEntry" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.ENTRY_ID.getName() + " " + Columns.ENTRY_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.TIME_SLOT_ID.getName() + " " + Columns.TIME_SLOT_ID.getType() + ", " +
                    Columns.APPROVAL_STATE.getName() + " " + Columns.APPROVAL_STATE.getType() +
                    ", " +
                    Columns.AVAILABILITY_STATE.getName() + " " +
                    Columns.AVAILABILITY_STATE.getType() + ", " +
                    Columns.SCHEDULE_ID.getName() + " " + Columns.SCHEDULE_ID.getType() + ", " +
                    Columns.DATE.getName() + " " + Columns.DATE.getType() + ", " +
                    Columns.USER_ID.getName() + " " + Columns.USER_ID.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.ENTRY_ID.getName() + ")" + " ON CONFLICT REPLACE" + " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Below version 35 the table is dropped and rebuilt, and all entries are lost. From 35
            // upward nothing changes unless oldVersion is above newVersion, which throws. For
            // example, 36 to 37 is a no-op and 37 to 36 throws.
            if (oldVersion < 35) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS schedulerEntry;");
                createTable(db);
            } else {
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * There are 10 names and 10 placeholders, in enum order without _ID, so
         * ADDITIONAL_DATA_JSON (ordinal 10) fills the last "?".
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "schedulerEntry" + " ( " +
                    Columns.ENTRY_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.TIME_SLOT_ID.getName() + ", " +
                    Columns.APPROVAL_STATE.getName() + ", " +
                    Columns.AVAILABILITY_STATE.getName() + ", " +
                    Columns.SCHEDULE_ID.getName() + ", " +
                    Columns.DATE.getName() + ", " +
                    Columns.USER_ID.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            String val;
            val = values.getAsString(Columns.ENTRY_ID.getName());
            stmt.bindString(Columns.ENTRY_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.TIME_SLOT_ID.getName());
            stmt.bindString(Columns.TIME_SLOT_ID.ordinal(), val == null ? "" : val);
            // values must contain APPROVAL_STATE and AVAILABILITY_STATE in a form convertible to a
            // long. A null from getAsLong throws NullPointerException when it is unboxed for
            // bindLong.
            stmt.bindLong(
                    Columns.APPROVAL_STATE.ordinal(),
                    values.getAsLong(Columns.APPROVAL_STATE.getName()));
            stmt.bindLong(
                    Columns.AVAILABILITY_STATE.ordinal(),
                    values.getAsLong(Columns.AVAILABILITY_STATE.getName()));
            val = values.getAsString(Columns.SCHEDULE_ID.getName());
            stmt.bindString(Columns.SCHEDULE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.DATE.getName());
            stmt.bindString(Columns.DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.USER_ID.getName());
            stmt.bindString(Columns.USER_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(Columns.ADDITIONAL_DATA_JSON.ordinal(), val == null ? "" : val);
        }

    }

    // ===========================================================
    // SchedulerTimeSlot
    // ===========================================================

    public final static class SchedulerTimeSlot extends SoltenorContent {
        private static final String logTag = SchedulerTimeSlot.class.getSimpleName();

        private SchedulerTimeSlot() {
        }

        public static final Uri schedulerTimeSlotUri =
                Uri.parse(CONTENT_URI + "/" + "schedulerTimeSlot");

        /**
         * Declaration order drives the bind indexes in bindValues, so _ID stays first and the rest
         * follow buildInsertSql. Duration and StartTime are text and are bound as strings.
         */
        public enum Columns {
            _ID("_id", "integer"), TIME_SLOT_ID("TimeSlotId", "text"),
            UPDATE_DATE("UpdateDate", "text"), CREATE_DATE("CreateDate", "text"),
            STORE_ID("StoreId", "text"), START_TIME("StartTime", "text"),
            ABBREVIATION("Abbreviation", "text"), DURATION("Duration", "text"),
            NAME("Name", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // Inserting a TimeSlotId that already exists replaces the old row with a newly
            // assigned _id. A null TimeSlotId is bound as "", so all slots without an id collapse
            // into one row.
            db.execSQL("CREATE TABLE " + "schedulerTimeSlot" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.TIME_SLOT_ID.getName() + " " + Columns.TIME_SLOT_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", " +
                    Columns.START_TIME.getName() + " " + Columns.START_TIME.getType() + ", " +
                    Columns.ABBREVIATION.getName() + " " + Columns.ABBREVIATION.getType() + ", " +
                    Columns.DURATION.getName() + " " + Columns.DURATION.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.TIME_SLOT_ID.getName() + ")" + " ON CONFLICT REPLACE" +
                    " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // This follows the same rule as schedulerEntry. Below 35 the table is dropped and
            // recreated with its data discarded. At 35 or later the call only checks that
            // oldVersion is not above newVersion.
            if (oldVersion < 35) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS schedulerTimeSlot;");
                createTable(db);
            } else {
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * There are 9 names and 9 placeholders, in enum order without _ID, so ADDITIONAL_DATA_JSON
         * (ordinal 9) fills the last "?".
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "schedulerTimeSlot" + " ( " +
                    Columns.TIME_SLOT_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.STORE_ID.getName() + ", " +
                    Columns.START_TIME.getName() + ", " +
                    Columns.ABBREVIATION.getName() + ", " +
                    Columns.DURATION.getName() + ", " +
                    Columns.NAME.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            String val;
            val = values.getAsString(Columns.TIME_SLOT_ID.getName());
            stmt.bindString(Columns.TIME_SLOT_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.STORE_ID.getName());
            stmt.bindString(Columns.STORE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.START_TIME.getName());
            stmt.bindString(Columns.START_TIME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ABBREVIATION.getName());
            stmt.bindString(Columns.ABBREVIATION.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.DURATION.getName());
            stmt.bindString(Columns.DURATION.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.NAME.getName());
            stmt.bindString(Columns.NAME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(Columns.ADDITIONAL_DATA_JSON.ordinal(), val == null ? "" : val);

        }

    }

    // ===========================================================
    // scheduler
    // ===========================================================

    public final static class Scheduler extends SoltenorContent {
        private static final String logTag = Scheduler.class.getSimpleName();

        private Scheduler() {
        }

        public static final Uri schedulerUri = Uri.parse(CONTENT_URI + "/" + "scheduler");


        /**
         * Declaration order drives the bind indexes in bindValues, so _ID stays first and the rest
         * follow buildInsertSql, even where the order differs from how the fields read.
         */
        public enum Columns {
            _ID("_id", "integer"), SCHEDULE_ID("ScheduleId", "text"),
            UPDATE_DATE("UpdateDate", "text"), CREATE_DATE("CreateDate", "text"),
            /**
             * The submission limits are declared text and bound with bindString, so SQL compares
             * them as strings unless they are cast. For example, "10" sorts before "9".
             */
            MAX_USER_SUBMISSION_BY_DAY("MaxUserSubmissionByDay", "text"), NAME("Name", "text"),
            END_DATE("EndDate", "text"), SUBMISSION_START("SubmissionStart", "text"),
            MAX_USER_SUBMISSION_ABSENCE_BY_DAY("MaxUserSubmissionAbsenceByDay", "text"),
            MAX_USER_SUBMISSION("MaxUserSubmission", "text"),
            MAX_USER_SUBMISSION_ABSENCE("MaxUserSubmissionAbsence", "text"),
            SUBMISSION_END("SubmissionEnd", "text"), START_DATE("StartDate", "text"),
            STORE_ID("StoreId", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // Inserting a ScheduleId that already exists replaces the old row with a newly
            // assigned _id. A null ScheduleId is bound as "", so all schedules without an id
            // collapse into one row.
            db.execSQL("CREATE TABLE " + "scheduler" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.SCHEDULE_ID.getName() + " " + Columns.SCHEDULE_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.MAX_USER_SUBMISSION_BY_DAY.getName() + " " +
                    Columns.MAX_USER_SUBMISSION_BY_DAY.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.END_DATE.getName() + " " + Columns.END_DATE.getType() + ", " +
                    Columns.SUBMISSION_START.getName() + " " + Columns.SUBMISSION_START.getType() +
                    ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName() + " " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getType() + ", " +
                    Columns.MAX_USER_SUBMISSION.getName() + " " +
                    Columns.MAX_USER_SUBMISSION.getType() + ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE.getName() + " " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE.getType() + ", " +
                    Columns.SUBMISSION_END.getName() + " " + Columns.SUBMISSION_END.getType() +
                    ", " +
                    Columns.START_DATE.getName() + " " + Columns.START_DATE.getType() + ", " +
                    Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.SCHEDULE_ID.getName() + ")" + " ON CONFLICT REPLACE" + " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // This follows the same rule as schedulerEntry. Below 35 the table is dropped and
            // recreated with its data discarded. At 35 or later the call only checks that
            // oldVersion is not above newVersion.
            if (oldVersion < 35) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS scheduler;");
                createTable(db);
            } else {
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * There are 14 names and 14 placeholders, in enum order without _ID, so
         * ADDITIONAL_DATA_JSON (ordinal 14) fills the last "?".
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "scheduler" + " ( " +
                    Columns.SCHEDULE_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION_BY_DAY.getName() + ", " +
                    Columns.NAME.getName() + ", " +
                    Columns.END_DATE.getName() + ", " +
                    Columns.SUBMISSION_START.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE.getName() + ", " +
                    Columns.SUBMISSION_END.getName() + ", " +
                    Columns.START_DATE.getName() + ", " +
                    Columns.STORE_ID.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            String val;
            val = values.getAsString(Columns.SCHEDULE_ID.getName());
            stmt.bindString(Columns.SCHEDULE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION_BY_DAY.getName());
            // The limit is bound as a string, matching its text column, so a numeric value in
            // values goes through getAsString rather than being stored as a number.
            stmt.bindString(Columns.MAX_USER_SUBMISSION_BY_DAY.ordinal(), val == null ? "" :
                    val);
            val = values.getAsString(Columns.NAME.getName());
            stmt.bindString(Columns.NAME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.END_DATE.getName());
            stmt.bindString(Columns.END_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.SUBMISSION_START.getName());
            stmt.bindString(Columns.SUBMISSION_START.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName());
            stmt.bindString(Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.ordinal(),
                    val == null ? "" : val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION.getName());
            stmt.bindString(Columns.MAX_USER_SUBMISSION.ordinal(), val == null ? "" :
                    val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION_ABSENCE.getName());
            stmt.bindString(Columns.MAX_USER_SUBMISSION_ABSENCE.ordinal(), val == null ? "" :
                    val);
            val = values.getAsString(Columns.SUBMISSION_END.getName());
            stmt.bindString(Columns.SUBMISSION_END.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.START_DATE.getName());
            stmt.bindString(Columns.START_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.STORE_ID.getName());
            stmt.bindString(Columns.STORE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(Columns.ADDITIONAL_DATA_JSON.ordinal(), val == null ? "" : val);

        }

    }
};
