/*
 * Serves 33 tables of one encrypted database through the ContentProvider interface, and every
 * operation first resolves its URI to a UriType constant. The UriType constructors register each
 * path in the shared URI_MATCHER under the constant's ordinal, so getUriType turns a match code
 * straight back into the constant that holds the table name. One field holds the database handle,
 * which getDatabase opens on first use and again after a close. Opening runs DatabaseHelper, which
 * creates or upgrades each table through SoltenorContent and calls the subclass hooks around that
 * work. For single-row URIs, delete, query and update prepend an "_id = ?" clause and its argument
 * to the caller's selection, while insert and bulkInsert accept only collection URIs. The write
 * methods notify the ContentResolver, query registers returned cursors on their URI, and
 * bulkInsert and applyBatch run their work inside one transaction.
 */
package com.galvinia.soltenor.data.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Base ContentProvider over a single SQLCipher database that holds every Soltenor table.
 * Subclasses supply the password and can add a file-name prefix and lifecycle hooks. Each table is
 * reached two ways: a collection URI such as "message", and a single-row URI such as "message/42",
 * whose last segment is matched against the "_id" column.
 */
public abstract class SoltenorProvider extends ContentProvider {
    /**
     * Tag for the log line written when DatabaseHelper creates a new database file.
     */
    private static final String LOG_TAG = SoltenorProvider.class.getSimpleName();

    /**
     * Starts with NO_MATCH, which UriMatcher defines as -1, as its root code. Only the UriType
     * constructors fill it, each adding its own path under its own ordinal. It is static, so every
     * instance of every subclass shares the same registrations.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Each constant pairs a path pattern with a table name and a MIME string. The plain path is
     * the collection form, and the "/#" constant after it is the single-row form of the same
     * table. Building a constant also registers its path, so declaration order fixes the match
     * codes. A new table needs a pair here, createTable and upgrade calls in DatabaseHelper, a
     * bulkInsert case, and case labels in delete, insert, query and update.
     */
    private enum UriType {
        CONTACTS(

            "contacts",
            "contacts",
            "vnd.android.cursor.item/soltenor-contacts"),
        /**
         * The "#" wildcard in UriMatcher matches only a numeric segment. So "contacts/42" resolves
         * to this constant, while "contacts/abc" matches nothing and getUriType throws.
         */
        CONTACTS_ID(

            "contacts/#",
            "contacts",
            "vnd.android.cursor.dir/soltenor-contacts"),

        ATTACHMENT(

            "attachment",
            "attachment",
            "vnd.android.cursor.item/soltenor-attachment"),
        ATTACHMENT_ID(

            "attachment/#",
            "attachment",
            "vnd.android.cursor.dir/soltenor-attachment"),

        CHAT_LIST(

            "chatList",
            "chatList",
            "vnd.android.cursor.item/soltenor-chatlist"),
        CHAT_LIST_ID(

            "chatList/#",
            "chatList",
            "vnd.android.cursor.dir/soltenor-chatlist"),

        MESSAGE(

            "message",
            "message",
            "vnd.android.cursor.item/soltenor-message"),
        MESSAGE_ID(

            "message/#",
            "message",
            "vnd.android.cursor.dir/soltenor-message"),

        ROSTER(

            "roster",
            "roster",
            "vnd.android.cursor.item/soltenor-roster"),
        ROSTER_ID(

            "roster/#",
            "roster",
            "vnd.android.cursor.dir/soltenor-roster"),

        CHAT_MEMBER(

            "chatMember",
            "chatMember",
            "vnd.android.cursor.item/soltenor-chatmember"),
        CHAT_MEMBER_ID(

            "chatMember/#",
            "chatMember",
            "vnd.android.cursor.dir/soltenor-chatmember"),

        USER_ACCOUNT(

            "userAccount",
            "userAccount",
            "vnd.android.cursor.item/soltenor-useraccount"),
        USER_ACCOUNT_ID(

            "userAccount/#",
            "userAccount",
            "vnd.android.cursor.dir/soltenor-useraccount"),

        CHAT_INFO(

            "chatInfo",
            "chatInfo",
            "vnd.android.cursor.item/soltenor-chatinfo"),
        CHAT_INFO_ID(

            "chatInfo/#",
            "chatInfo",
            "vnd.android.cursor.dir/soltenor-chatinfo"),

        CHAT_INPUT_BOX_MSG(

            "chatInputBoxMsg",
            "chatInputBoxMsg",
            "vnd.android.cursor.item/soltenor-chatinputboxmsg"),
        CHAT_INPUT_BOX_MSG_ID(

            "chatInputBoxMsg/#",
            "chatInputBoxMsg",
            "vnd.android.cursor.dir/soltenor-chatinputboxmsg"),

        MODULE(

            "module",
            "module",
            "vnd.android.cursor.item/soltenor-module"),
        MODULE_ID(

            "module/#",
            "module",
            "vnd.android.cursor.dir/soltenor-module"),

        CORPORATE_MATERIAL(

            "corporateMaterial",
            "corporateMaterial",
            "vnd.android.cursor.item/soltenor-corporatematerial"),
        CORPORATE_MATERIAL_ID(

            "corporateMaterial/#",
            "corporateMaterial",
            "vnd.android.cursor.dir/soltenor-corporatematerial"),

        CORPORATE_MATERIAL_STATE(

            "corporateMaterialState",
            "corporateMaterialState",
            "vnd.android.cursor.item/soltenor-corporatematerialstate"),
        CORPORATE_MATERIAL_STATE_ID(

            "corporateMaterialState/#",
            "corporateMaterialState",
            "vnd.android.cursor.dir/soltenor-corporatematerialstate"),

        PLANOGRAM_REPORT(

            "planogramReport",
            "planogramReport",
            "vnd.android.cursor.item/soltenor-planogramreport"),
        PLANOGRAM_REPORT_ID(

            "planogramReport/#",
            "planogramReport",
            "vnd.android.cursor.dir/soltenor-planogramreport"),

        CENSORSHIP_FILTER(

            "censorshipFilter",
            "censorshipFilter",
            "vnd.android.cursor.item/soltenor-censorshipfilter"),
        CENSORSHIP_FILTER_ID(

            "censorshipFilter/#",
            "censorshipFilter",
            "vnd.android.cursor.dir/soltenor-censorshipfilter"),

        MESSAGE_DELIVERY_INFO(

            "messageDeliveryInfo",
            "messageDeliveryInfo",
            "vnd.android.cursor.item/soltenor-messagedeliveryinfo"),

        MESSAGE_DELIVERY_INFO_ID(

            "messageDeliveryInfo/#",
            "messageDeliveryInfo",
            "vnd.android.cursor.dir/soltenor-messagedeliveryinfo"),

        USER_GROUP(

            "userGroup",
            "userGroup",
            "vnd.android.cursor.item/soltenor-usergroup"),

        USER_GROUP_ID(

            "userGroup/#",
            "userGroup",
            "vnd.android.cursor.dir/soltenor-usergroup"),

        CONTACTS_USER_GROUP(

            "contactsUserGroup",
            "contactsUserGroup",
            "vnd.android.cursor.item/soltenor-contactsusergroup"),

        CONTACTS_USER_GROUP_ID(

            "contactsUserGroup/#",
            "contactsUserGroup",
            "vnd.android.cursor.dir/soltenor-contactsusergroup"),

        CHILD_PARENT_USER_GROUP(

            "childParentUserGroup",
            "childParentUserGroup",
            "vnd.android.cursor.item/soltenor-childparentusergroup"),

        CHILD_PARENT_USER_GROUP_ID(

            "childParentUserGroup/#",
            "childParentUserGroup",
            "vnd.android.cursor.dir/soltenor-childparentusergroup"),

        QUESTIONNAIRE(

            "questionnaire",
            "questionnaire",
            "vnd.android.cursor.item/soltenor-questionnaire"),

        QUESTIONNAIRE_ID(

            "questionnaire/#",
            "questionnaire",
            "vnd.android.cursor.dir/soltenor-questionnaire"),

        QUESTIONNAIRE_QUESTION(

            "questionnaireQuestion",
            "questionnaireQuestion",
            "vnd.android.cursor.item/soltenor-questionnairequestion"),

        QUESTIONNAIRE_QUESTION_ID(

            "questionnaireQuestion/#",
            "questionnaireQuestion",
            "vnd.android.cursor.dir/soltenor-questionnairequestion"),

        MESSAGE_EMOJI(

            "messageEmoji",
            "messageEmoji",
            "vnd.android.cursor.item/soltenor-messageemoji"),

        MESSAGE_EMOJI_ID(

            "messageEmoji/#",
            "messageEmoji",
            "vnd.android.cursor.dir/soltenor-messageemoji"),

        STORE_REPORT(

            "storeReport",
            "storeReport",
            "vnd.android.cursor.item/soltenor-storereport"),

        STORE_REPORT_ID(

            "storeReport/#",
            "storeReport",
            "vnd.android.cursor.dir/soltenor-storereport"),

        STORE_REPORT_OPTION(

            "storeReportOption",
            "storeReportOption",
            "vnd.android.cursor.item/soltenor-storereportoption"),

        STORE_REPORT_OPTION_ID(

            "storeReportOption/#",
            "storeReportOption",
            "vnd.android.cursor.dir/soltenor-storereportoption"),

        JOB_DISPATCH_REPORT_OPTION(

            "jobDispatchReportOption",
            "jobDispatchReportOption",
            "vnd.android.cursor.item/soltenor-jobdispatchreportoption"),

        JOB_DISPATCH_REPORT_OPTION_ID(

            "jobDispatchReportOption/#",
            "jobDispatchReportOption",
            "vnd.android.cursor.dir/soltenor-jobdispatchreportoption"),

        JOB_DISPATCH_REPORT(

            "jobDispatchReport",
            "jobDispatchReport",
            "vnd.android.cursor.item/soltenor-jobdispatchreport"),

        JOB_DISPATCH_REPORT_ID(

            "jobDispatchReport/#",
            "jobDispatchReport",
            "vnd.android.cursor.dir/soltenor-jobdispatchreport"),

        JOB_DISPATCH_REPORT_TYPE(

            "jobDispatchReportType",
            "jobDispatchReportType",
            "vnd.android.cursor.item/soltenor-jobdispatchreporttype"),

        JOB_DISPATCH_REPORT_TYPE_ID(

            "jobDispatchReportType/#",
            "jobDispatchReportType",
            "vnd.android.cursor.dir/soltenor-jobdispatchreporttype"),

        SCHEDULER(

            "scheduler",
            "scheduler",
            "vnd.android.cursor.item/soltenor-scheduler"),

        SCHEDULER_ID(

            "scheduler/#",
            "scheduler",
            "vnd.android.cursor.dir/soltenor-scheduler"),

        SCHEDULER_TIME_SLOT(

            "schedulerTimeSlot",
            "schedulerTimeSlot",
            "vnd.android.cursor.item/soltenor-schedulertimeslot"),

        SCHEDULER_TIME_SLOT_ID(

            "schedulerTimeSlot/#",
            "schedulerTimeSlot",
            "vnd.android.cursor.dir/soltenor-schedulertimeslot"),

        SCHEDULER_ENTRY(

            "schedulerEntry",
            "schedulerEntry",
            "vnd.android.cursor.item/soltenor-schedulerentry"),

        SCHEDULER_ENTRY_ID(

            "schedulerEntry/#",
            "schedulerEntry",
            "vnd.android.cursor.dir/soltenor-schedulerentry"),

        EVENT(

            "event",
            "event",
            "vnd.android.cursor.item/soltenor-event"),

        EVENT_ID(

            "event/#",
            "event",
            "vnd.android.cursor.dir/soltenor-event"),

        NEW_CORPORATE_MATERIAL_FOLDER(

            "newCorporateMaterialFolder",
            "newCorporateMaterialFolder",
            "vnd.android.cursor.item/soltenor-newcorporatematerialfolder"),
        NEW_CORPORATE_MATERIAL_FOLDER_ID(

            "newCorporateMaterialFolder/#",
            "newCorporateMaterialFolder",
            "vnd.android.cursor.dir/soltenor-newcorporatematerialfolder"),

        NEW_CORPORATE_MATERIAL_STATE(

            "newCorporateMaterialState",
            "newCorporateMaterialState",
            "vnd.android.cursor.item/soltenor-newcorporatematerialstate"),
        NEW_CORPORATE_MATERIAL_STATE_ID(

            "newCorporateMaterialState/#",
            "newCorporateMaterialState",
            "vnd.android.cursor.dir/soltenor-newcorporatematerialstate"),

        DELETED_MESSAGE(

            "deletedMessage",
            "deletedMessage",
            "vnd.android.cursor.item/soltenor-deletedmessage"),

        DELETED_MESSAGE_ID(

            "deletedMessage/#",
            "deletedMessage",
            "vnd.android.cursor.dir/soltenor-deletedmessage");

        /**
         * Table name that delete, insert, query, update and the default UriType switch cases pass
         * to SQLiteDatabase; both constants of a pair hold the same name.
         */
        private String mTableName;
        /**
         * String that getType hands back for URIs resolved to this constant.
         */
        private String mType;

        /**
         * Only the table name and MIME string are stored; the path is used once, for registration.
         * This runs during UriType class initialization, which the outer class's static block
         * triggers after URI_MATCHER has been assigned, so the matcher exists when addURI is
         * called.
         */
        private UriType(String path, String tableName, String mimeType) {
            this.mTableName = tableName;
            this.mType = mimeType;
            // The match code is ordinal(), the constant's zero-based position. getUriType indexes
            // the constant array with that code, so registration and lookup share one numbering,
            // and reordering constants renumbers both together.
            URI_MATCHER.addURI("com.hkgcommunity.provider.SoltenorProvider", path, ordinal());
        }

        /**
         * Returns the same value for a collection constant and its "/#" partner, so a single-row
         * URI acts on the same table as its collection.
         */
        String getTableName() {
            return this.mTableName;
        }

        /**
         * Used only by getType, which returns it unchanged.
         */
        String getMimeType() {
            return this.mType;
        }
    }

    private static final Uri INTEGRITY_CHECK_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider/integrityCheck");

    static {
        // Load UriType so that its constructors register every path with URI_MATCHER.
        UriType.values();
    }

    /**
     * Shared handle for all operations. It is null before the first getDatabase call and after
     * closeDatabase, and getDatabase replaces it whenever it is null or no longer open.
     */
    private SQLiteDatabase database;

    /**
     * Maps a URI to its constant by reversing the ordinal registration. For example, "message/42"
     * matches code 7, and element 7 of the constant array is MESSAGE_ID: CONTACTS is 0, and each
     * of the three tables before MESSAGE adds two constants.
     */
    private static UriType getUriType(Uri uri) {
        int i = URI_MATCHER.match(uri);
        // NO_MATCH is -1, so any negative code means the authority or path was never registered.
        // delete, insert, query, update, bulkInsert and getType call this before touching the
        // database, so an unknown URI throws without opening the file.
        if (i < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // getEnumConstants returns the constants in declaration order, so index i is the constant
        // whose ordinal was registered as code i.
        return UriType.class.getEnumConstants()[i];
    }

    /**
     * For an unregistered URI this throws IllegalArgumentException through getUriType instead of
     * returning null.
     */
    public String getType(Uri uri) {
        return getUriType(uri).getMimeType();
    }

    /**
     * Opens the database lazily and reopens it after closeDatabase or any other close. It is
     * synchronized so that concurrent first calls cannot each build a helper and open the file
     * twice. The file name is the subclass prefix plus "SoltenorProvider.db", so prefix "u1_"
     * gives "u1_SoltenorProvider.db".
     */
    public synchronized SQLiteDatabase getDatabase(Context context) {
        // The isOpen check means a handle closed by any path, not only closeDatabase, is replaced
        // rather than handed out closed.
        if (this.database == null || !this.database.isOpen()) {
            // The helper is a local built afresh for each open, so the file name reflects whatever
            // getDatabaseNamePrefix returns at that moment.
            DatabaseHelper helper = new DatabaseHelper(context, getDatabaseNamePrefix() + "SoltenorProvider.db");
            // getWritableDatabase opens the file with the subclass password. Through
            // DatabaseHelper it runs onCreate for a new file or onUpgrade for an older version,
            // then onOpen. If this call throws, the assignment never happens and the field keeps
            // its previous value.
            this.database = helper.getWritableDatabase(getDatabasePassword());
            if (this.database != null) {
                // Turns on the handle's internal locking, because this single handle is shared by
                // every thread that calls into the provider.
                this.database.setLockingEnabled(true);
            }
        }
        return this.database;
    }

    /**
     * Handed to getWritableDatabase on every open and reopen. Existing data can be read only when
     * the same password is given for the same file each time.
     */
    protected abstract String getDatabasePassword();

    /**
     * Prepended to "SoltenorProvider.db". The default empty prefix gives plain
     * "SoltenorProvider.db", and different prefixes keep separate database files.
     */
    protected String getDatabaseNamePrefix() {
        return "";
    }

    /**
     * Called from DatabaseHelper.onOpen on every open, after onCreate or onUpgrade when either
     * ran. The default does nothing.
     */
    protected void onDatabaseOpened(SQLiteDatabase db) {}

    /**
     * Runs before any table's upgrade method, with the file's stored version and the helper's
     * version 80.
     */
    protected void onPreUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Runs after all 33 tables have been created on a new file. The version passed is always 80.
     */
    protected void onPostCreate(SQLiteDatabase db, int version) {}

    /**
     * Runs after the last table's upgrade method has returned, with the same two versions as
     * onPreUpgrade.
     */
    protected void onPostUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Opens the named file at schema version 80 and routes creation and upgrade to the per-table
     * methods in SoltenorContent.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Passes no cursor factory and schema version 80. SQLiteOpenHelper compares 80 with the
         * version stored in the file to choose between onCreate and onUpgrade, so raising this
         * number is what starts an upgrade.
         */
        DatabaseHelper(Context context, String name) {
            super(context, name, null, 80);
        }

        public void onCreate(SQLiteDatabase db) {

            Log.d(LOG_TAG, "Creating SoltenorProvider database");

            // Creates all 33 tables, one SoltenorContent class per table name in UriType, before
            // the subclass hook runs.
            SoltenorContent.Contacts.createTable(db);
            SoltenorContent.Attachment.createTable(db);
            SoltenorContent.ChatList.createTable(db);
            SoltenorContent.Message.createTable(db);
            SoltenorContent.Roster.createTable(db);
            SoltenorContent.ChatMember.createTable(db);
            SoltenorContent.UserAccount.createTable(db);
            SoltenorContent.ChatInfo.createTable(db);
            SoltenorContent.ChatInputBoxMsg.createTable(db);
            SoltenorContent.Module.createTable(db);
            SoltenorContent.CorporateMaterial.createTable(db);
            SoltenorContent.CorporateMaterialState.createTable(db);
            SoltenorContent.PlanogramReport.createTable(db);
            SoltenorContent.CensorshipFilter.createTable(db);
            SoltenorContent.MessageDeliveryInfo.createTable(db);
            SoltenorContent.UserGroup.createTable(db);
            SoltenorContent.ContactsUserGroup.createTable(db);
            SoltenorContent.ChildParentUserGroup.createTable(db);
            SoltenorContent.Questionnaire.createTable(db);
            SoltenorContent.QuestionnaireQuestion.createTable(db);
            SoltenorContent.MessageEmoji.createTable(db);
            SoltenorContent.StoreReport.createTable(db);
            SoltenorContent.StoreReportOption.createTable(db);
            SoltenorContent.JobDispatchReportOption.createTable(db);
            SoltenorContent.JobDispatchReport.createTable(db);
            SoltenorContent.JobDispatchReportType.createTable(db);
            SoltenorContent.Scheduler.createTable(db);
            SoltenorContent.SchedulerTimeSlot.createTable(db);
            SoltenorContent.SchedulerEntry.createTable(db);
            SoltenorContent.Event.createTable(db);
            SoltenorContent.NewCorporateMaterialFolder.createTable(db);
            SoltenorContent.NewCorporateMaterialState.createTable(db);
            SoltenorContent.DeletedMessage.createTable(db);

            // The literal matches the version passed to the constructor, so the hook sees the
            // version the new file is stamped with.
            SoltenorProvider.this.onPostCreate(db, 80);
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // The subclass hook runs first, so any work it does is in place before the table
            // upgrade methods below.
            SoltenorProvider.this.onPreUpgrade(db, oldVersion, newVersion);

            // Each table method receives both versions and applies its own steps. The method names
            // differ by table (upgradeSchema, onUpgrade, upgradeTable, upgrade), so each call must
            // match its SoltenorContent class.
            SoltenorContent.Contacts.upgradeSchema(db, oldVersion, newVersion);
            SoltenorContent.Attachment.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.ChatList.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.Message.upgradeSchema(db, oldVersion, newVersion);
            SoltenorContent.Roster.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.ChatMember.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.UserAccount.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.ChatInfo.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.ChatInputBoxMsg.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.Module.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.CorporateMaterial.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.CorporateMaterialState.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.PlanogramReport.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.CensorshipFilter.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.MessageDeliveryInfo.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.UserGroup.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.ContactsUserGroup.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.ChildParentUserGroup.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.Questionnaire.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.QuestionnaireQuestion.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.MessageEmoji.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.StoreReport.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.StoreReportOption.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.JobDispatchReportOption.onUpgrade(db, oldVersion, newVersion);
            SoltenorContent.JobDispatchReport.upgrade(db, oldVersion, newVersion);
            SoltenorContent.JobDispatchReportType.upgrade(db, oldVersion, newVersion);
            SoltenorContent.Scheduler.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.SchedulerTimeSlot.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.SchedulerEntry.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.Event.upgradeTable(db, oldVersion, newVersion);
            SoltenorContent.NewCorporateMaterialFolder.upgrade(db, oldVersion, newVersion);
            SoltenorContent.NewCorporateMaterialState.upgrade(db, oldVersion, newVersion);
            SoltenorContent.DeletedMessage.upgrade(db, oldVersion, newVersion);

            SoltenorProvider.this.onPostUpgrade(db, oldVersion, newVersion);
        }

        public void onOpen(SQLiteDatabase db) {

            // Delegates to the subclass hook. SQLiteOpenHelper calls onOpen after any create or
            // upgrade, so the hook sees the final schema.
            onDatabaseOpened(db);
        }
    }

    /**
     * Deletes from the matched table and returns the row count reported by SQLiteDatabase.delete.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        UriType uriType = getUriType(uri);
        SQLiteDatabase db = getDatabase(getContext());
        // Every UriType constant is listed in one of the two case groups below, so -1 would come
        // back only for a constant added without a case.
        int i = -1;
        switch (uriType) {
            case CONTACTS:
            case ATTACHMENT:
            case CHAT_LIST:
            case MESSAGE:
            case ROSTER:
            case CHAT_MEMBER:
            case USER_ACCOUNT:
            case CHAT_INFO:
            case CHAT_INPUT_BOX_MSG:
            case MODULE:
            case CORPORATE_MATERIAL:
            case CORPORATE_MATERIAL_STATE:
            case PLANOGRAM_REPORT:
            case CENSORSHIP_FILTER:
            case MESSAGE_DELIVERY_INFO:
            case USER_GROUP:
            case CONTACTS_USER_GROUP:
            case CHILD_PARENT_USER_GROUP:
            case QUESTIONNAIRE:
            case QUESTIONNAIRE_QUESTION:
            case MESSAGE_EMOJI:
            case STORE_REPORT:
            case STORE_REPORT_OPTION:
            case JOB_DISPATCH_REPORT:
            case JOB_DISPATCH_REPORT_TYPE:
            case JOB_DISPATCH_REPORT_OPTION:
            case SCHEDULER:
            case SCHEDULER_TIME_SLOT:
            case SCHEDULER_ENTRY:
            case EVENT:
            case NEW_CORPORATE_MATERIAL_FOLDER:
            case NEW_CORPORATE_MATERIAL_STATE:
            case DELETED_MESSAGE:
                // The caller's selection passes through unchanged. A null selection makes
                // SQLiteDatabase.delete remove every row of the table.
                i = db.delete(uriType.getTableName(), selection, selectionArgs);
                break;

            case CONTACTS_ID:
            case ATTACHMENT_ID:
            case CHAT_LIST_ID:
            case MESSAGE_ID:
            case ROSTER_ID:
            case CHAT_MEMBER_ID:
            case USER_ACCOUNT_ID:
            case CHAT_INFO_ID:
            case CHAT_INPUT_BOX_MSG_ID:
            case MODULE_ID:
            case CORPORATE_MATERIAL_ID:
            case CORPORATE_MATERIAL_STATE_ID:
            case PLANOGRAM_REPORT_ID:
            case CENSORSHIP_FILTER_ID:
            case MESSAGE_DELIVERY_INFO_ID:
            case USER_GROUP_ID:
            case CONTACTS_USER_GROUP_ID:
            case CHILD_PARENT_USER_GROUP_ID:
            case QUESTIONNAIRE_ID:
            case QUESTIONNAIRE_QUESTION_ID:
            case MESSAGE_EMOJI_ID:
            case STORE_REPORT_ID:
            case STORE_REPORT_OPTION_ID:
            case JOB_DISPATCH_REPORT_ID:
            case JOB_DISPATCH_REPORT_TYPE_ID:
            case JOB_DISPATCH_REPORT_OPTION_ID:
            case SCHEDULER_ID:
            case SCHEDULER_TIME_SLOT_ID:
            case SCHEDULER_ENTRY_ID:
            case EVENT_ID:
            case NEW_CORPORATE_MATERIAL_FOLDER_ID:
            case NEW_CORPORATE_MATERIAL_STATE_ID:
            case DELETED_MESSAGE_ID:
                // Segment 1 holds the numeric id: "message/42" splits into "message" and "42". The
                // "/#" pattern ensures it contains only digits.
                String id = uri.getPathSegments().get(1);
                // The id test is ANDed with the caller's selection, so the selection further
                // restricts the row that has this _id.
                i = db.delete(uriType.getTableName(), buildSelection(selection), buildSelectionArgs(id, selectionArgs));
                break;

        }

        // Fires even when the count is 0. The null observer argument means no observer is excluded
        // from the notification.
        getContext().getContentResolver().notifyChange(uri, null);
        return i;
    }

    /**
     * Inserts one row and returns its URI, or null when the row id comes back as -1.
     */
    public Uri insert(Uri uri, ContentValues values) {
        UriType uriType = getUriType(uri);
        SQLiteDatabase db = getDatabase(getContext());
        switch (uriType) {
            case CONTACTS:
            case ATTACHMENT:
            case CHAT_LIST:
            case MESSAGE:
            case ROSTER:
            case CHAT_MEMBER:
            case USER_ACCOUNT:
            case CHAT_INFO:
            case CHAT_INPUT_BOX_MSG:
            case MODULE:
            case CORPORATE_MATERIAL:
            case CORPORATE_MATERIAL_STATE:
            case PLANOGRAM_REPORT:
            case CENSORSHIP_FILTER:
            case MESSAGE_DELIVERY_INFO:
            case USER_GROUP:
            case CONTACTS_USER_GROUP:
            case CHILD_PARENT_USER_GROUP:
            case QUESTIONNAIRE:
            case QUESTIONNAIRE_QUESTION:
            case MESSAGE_EMOJI:
            case STORE_REPORT:
            case STORE_REPORT_OPTION:
            case JOB_DISPATCH_REPORT:
            case JOB_DISPATCH_REPORT_TYPE:
            case JOB_DISPATCH_REPORT_OPTION:
            case SCHEDULER:
            case SCHEDULER_TIME_SLOT:
            case SCHEDULER_ENTRY:
            case EVENT:
            case NEW_CORPORATE_MATERIAL_FOLDER:
            case NEW_CORPORATE_MATERIAL_STATE:
            case DELETED_MESSAGE:
                // insertOrThrow throws an SQLException on a constraint violation or other SQL
                // error instead of returning -1. The exception reaches the caller and skips the
                // notification below.
                long l = db.insertOrThrow(uriType.getTableName(), "foo", values);
                Uri insertedUri;
                // SQLiteDatabase uses -1 as the row id to signal a failed insert; here it produces
                // a null result instead of a URI.
                if (l == -1L) {
                    insertedUri = null;
                } else {
                    // Appends the new row id to the collection URI. For example, inserting into
                    // "message" with new id 15 returns ".../message/15", which query, update and
                    // delete accept as a single-row URI.
                    insertedUri = ContentUris.withAppendedId(uri, l);
                }
                // The change is reported on the collection URI the caller passed, not on the new
                // row's URI.
                getContext().getContentResolver().notifyChange(uri, null);
                return insertedUri;

        }
        // Single-row URIs match no case above and end here, so an insert must always name a
        // collection.
        String message = "Unknown URI " + uri;
        throw new IllegalArgumentException(message);
    }

    /**
     * Runs all operations in one transaction on the shared handle. Each apply call goes back into
     * this provider's insert, update, delete or query, which use the same handle and so join the
     * transaction.
     */
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = getDatabase(getContext());

        db.beginTransaction();
        try {
            int i = operations.size();
            // Results are filled in order and handed to each apply call. This lets an operation
            // use back-references to earlier results, such as the id of a row inserted at a
            // smaller index.
            ContentProviderResult[] results = new ContentProviderResult[i];
            for (int j = 0; j < i; j++) {
                results[j] = operations.get(j).apply(this, results, j);
                // Yields at indices 0, 5, 10 and so on, so another thread waiting for the database
                // can run between steps. In the SQLiteDatabase API, a yield that finds a waiting
                // thread commits the work done so far and begins a new transaction. A later
                // failure then rolls back only the steps after that yield.
                if (j % 5 == 0) {
                    db.yieldIfContendedSafely();
                }
            }
            // Marks success only after every operation has returned. An exception from any apply
            // skips this, and the finally block ends the transaction as a rollback.
            db.setTransactionSuccessful();
            return results;
        } finally {
            // Ends the transaction on every path, committing when it was marked successful and
            // rolling back otherwise.
            db.endTransaction();
        }
    }

    /**
     * Inserts every ContentValues through one compiled statement reused for all rows, inside one
     * transaction, and returns the array length.
     */
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        UriType uriType = getUriType(uri);
        Context context = getContext();
        SQLiteDatabase db = getDatabase(context);
        int j;
        // Stays null until a case compiles it, so the finally block closes a statement only when
        // one was made, including when an execute throws partway through the loop.
        SQLiteStatement statement = null;
        // An exception from compiling, binding or executing arrives before
        // setTransactionSuccessful. The transaction is then left unmarked, and endTransaction
        // rolls back every row of the call.
        db.beginTransaction();
        try {
            switch (uriType) {
                case CONTACTS:
                    // Each case takes the SQL and bindValues from the same SoltenorContent class,
                    // so placeholder order is defined in one place per table. The SQL-building
                    // method names differ from table to table.
                    statement = db.compileStatement(SoltenorContent.Contacts.buildInsertSql());
                    // Rows are inserted in array order. An empty array executes nothing and
                    // returns 0. A null array throws after compiling and before any row is
                    // inserted.
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Contacts.bindValues(statement, values);
                        statement.execute();
                        // Clearing after each execute leaves no parameter bound from one row when
                        // bindValues fills the next.
                        statement.clearBindings();
                    }
                    statement.close();
                    // Success is marked inside each case, only after all of that case's rows have
                    // executed.
                    db.setTransactionSuccessful();
                    // The count is the array length, not a tally gathered from the executes.
                    j = valuesArray.length;
                    break;
                case ATTACHMENT:
                    statement = db.compileStatement(SoltenorContent.Attachment.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Attachment.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;
                case CHAT_LIST:
                    statement = db.compileStatement(SoltenorContent.ChatList.buildInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.ChatList.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case MESSAGE:
                    statement = db.compileStatement(SoltenorContent.Message.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Message.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case ROSTER:
                    statement = db.compileStatement(SoltenorContent.Roster.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Roster.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CHAT_MEMBER:
                    statement = db.compileStatement(SoltenorContent.ChatMember.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.ChatMember.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case USER_ACCOUNT:
                    statement = db.compileStatement(SoltenorContent.UserAccount.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.UserAccount.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CHAT_INFO:
                    statement = db.compileStatement(SoltenorContent.ChatInfo.buildInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.ChatInfo.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CHAT_INPUT_BOX_MSG:
                    statement = db.compileStatement(SoltenorContent.ChatInputBoxMsg.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.ChatInputBoxMsg.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case MODULE:
                    statement = db.compileStatement(SoltenorContent.Module.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Module.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CORPORATE_MATERIAL:
                    statement = db.compileStatement(SoltenorContent.CorporateMaterial.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.CorporateMaterial.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CORPORATE_MATERIAL_STATE:
                    statement = db.compileStatement(SoltenorContent.CorporateMaterialState.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.CorporateMaterialState.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case PLANOGRAM_REPORT:
                    statement = db.compileStatement(SoltenorContent.PlanogramReport.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.PlanogramReport.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CENSORSHIP_FILTER:
                    statement = db.compileStatement(SoltenorContent.CensorshipFilter.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.CensorshipFilter.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case MESSAGE_DELIVERY_INFO:
                    statement = db.compileStatement(SoltenorContent.MessageDeliveryInfo.insertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.MessageDeliveryInfo.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case USER_GROUP:
                    statement = db.compileStatement(SoltenorContent.UserGroup.insertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.UserGroup.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CONTACTS_USER_GROUP:
                    statement = db.compileStatement(SoltenorContent.ContactsUserGroup.insertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.ContactsUserGroup.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case CHILD_PARENT_USER_GROUP:
                    statement = db.compileStatement(SoltenorContent.ChildParentUserGroup.insertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.ChildParentUserGroup.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case QUESTIONNAIRE:
                    statement = db.compileStatement(SoltenorContent.Questionnaire.insertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Questionnaire.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case QUESTIONNAIRE_QUESTION:
                    statement = db.compileStatement(SoltenorContent.QuestionnaireQuestion.insertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.QuestionnaireQuestion.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case MESSAGE_EMOJI:
                    statement = db.compileStatement(SoltenorContent.MessageEmoji.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.MessageEmoji.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case STORE_REPORT:
                    statement = db.compileStatement(SoltenorContent.StoreReport.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.StoreReport.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case STORE_REPORT_OPTION:
                    // Here and in the three job-dispatch cases, the SQL comes from
                    // getInsertStatement, which returns SQL text for compileStatement, not an
                    // already compiled statement.
                    statement = db.compileStatement(SoltenorContent.StoreReportOption.getInsertStatement());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.StoreReportOption.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case JOB_DISPATCH_REPORT_OPTION:
                    statement = db.compileStatement(SoltenorContent.JobDispatchReportOption.getInsertStatement());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.JobDispatchReportOption.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case JOB_DISPATCH_REPORT:
                    statement = db.compileStatement(SoltenorContent.JobDispatchReport.getInsertStatement());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.JobDispatchReport.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case JOB_DISPATCH_REPORT_TYPE:
                    statement = db.compileStatement(SoltenorContent.JobDispatchReportType.getInsertStatement());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.JobDispatchReportType.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case SCHEDULER:
                    statement = db.compileStatement(SoltenorContent.Scheduler.buildInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Scheduler.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case SCHEDULER_TIME_SLOT:
                    statement = db.compileStatement(SoltenorContent.SchedulerTimeSlot.buildInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.SchedulerTimeSlot.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case SCHEDULER_ENTRY:
                    statement = db.compileStatement(SoltenorContent.SchedulerEntry.buildInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.SchedulerEntry.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case EVENT:
                    statement = db.compileStatement(SoltenorContent.Event.buildInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.Event.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case NEW_CORPORATE_MATERIAL_FOLDER:
                    statement = db.compileStatement(SoltenorContent.NewCorporateMaterialFolder.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.NewCorporateMaterialFolder.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                case NEW_CORPORATE_MATERIAL_STATE:
                    statement = db.compileStatement(SoltenorContent.NewCorporateMaterialState.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.NewCorporateMaterialState.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;


                case DELETED_MESSAGE:
                    statement = db.compileStatement(SoltenorContent.DeletedMessage.getInsertSql());
                    for (ContentValues values : valuesArray) {
                        SoltenorContent.DeletedMessage.bindValues(statement, values);
                        statement.execute();
                        statement.clearBindings();
                    }
                    statement.close();
                    db.setTransactionSuccessful();
                    j = valuesArray.length;
                    break;

                // Single-row URIs land here and throw. The finally block still runs: statement is
                // null so nothing is closed, and the unmarked transaction is ended.
                default:
                    String message = "Unknown URI " + uri;
                    throw new IllegalArgumentException(message);
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            // Comes after the close so the statement is released before the transaction ends.
            db.endTransaction();
        }
        // Reached only when a case completed, so a failed or rejected bulk insert sends no
        // notification.
        context.getContentResolver().notifyChange(uri, null);
        return j;
    }

    /**
     * Returns a cursor over the matched table or, for a single-row URI, over the row with that
     * _id, further filtered by the caller's selection.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        UriType uriType = getUriType(uri);
        SQLiteDatabase db = getDatabase(getContext());
        Cursor cursor = null;
        switch (uriType) {
            case CONTACTS:
            case ATTACHMENT:
            case CHAT_LIST:
            case MESSAGE:
            case ROSTER:
            case CHAT_MEMBER:
            case USER_ACCOUNT:
            case CHAT_INFO:
            case CHAT_INPUT_BOX_MSG:
            case MODULE:
            case CORPORATE_MATERIAL:
            case CORPORATE_MATERIAL_STATE:
            case PLANOGRAM_REPORT:
            case CENSORSHIP_FILTER:
            case MESSAGE_DELIVERY_INFO:
            case USER_GROUP:
            case CONTACTS_USER_GROUP:
            case CHILD_PARENT_USER_GROUP:
            case QUESTIONNAIRE:
            case STORE_REPORT:
            case STORE_REPORT_OPTION:
            case JOB_DISPATCH_REPORT:
            case JOB_DISPATCH_REPORT_TYPE:
            case JOB_DISPATCH_REPORT_OPTION:
            case SCHEDULER:
            case SCHEDULER_TIME_SLOT:
            case SCHEDULER_ENTRY:
            case EVENT:
            case NEW_CORPORATE_MATERIAL_FOLDER:
            case NEW_CORPORATE_MATERIAL_STATE:
            case DELETED_MESSAGE:
            case QUESTIONNAIRE_QUESTION:
            case MESSAGE_EMOJI:

                // Passes null for groupBy and having. A null projection selects all columns, and a
                // null sortOrder leaves the row order to SQLite.
                cursor = db.query(uriType.getTableName(), projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONTACTS_ID:
            case ATTACHMENT_ID:
            case CHAT_LIST_ID:
            case MESSAGE_ID:
            case ROSTER_ID:
            case CHAT_MEMBER_ID:
            case USER_ACCOUNT_ID:
            case CHAT_INFO_ID:
            case CHAT_INPUT_BOX_MSG_ID:
            case MODULE_ID:
            case CORPORATE_MATERIAL_ID:
            case CORPORATE_MATERIAL_STATE_ID:
            case PLANOGRAM_REPORT_ID:
            case CENSORSHIP_FILTER_ID:
            case MESSAGE_DELIVERY_INFO_ID:
            case USER_GROUP_ID:
            case CONTACTS_USER_GROUP_ID:
            case CHILD_PARENT_USER_GROUP_ID:
            case QUESTIONNAIRE_ID:
            case QUESTIONNAIRE_QUESTION_ID:
            case MESSAGE_EMOJI_ID:
            case STORE_REPORT_ID:
            case STORE_REPORT_OPTION_ID:
            case JOB_DISPATCH_REPORT_ID:
            case JOB_DISPATCH_REPORT_TYPE_ID:
            case JOB_DISPATCH_REPORT_OPTION_ID:
            case SCHEDULER_ID:
            case SCHEDULER_TIME_SLOT_ID:
            case SCHEDULER_ENTRY_ID:
            case EVENT_ID:
            case NEW_CORPORATE_MATERIAL_FOLDER_ID:
            case NEW_CORPORATE_MATERIAL_STATE_ID:
            case DELETED_MESSAGE_ID:
                // Extracts the id as in delete and binds it as the first argument.
                String id = uri.getPathSegments().get(1);
                // This last case group has no break because nothing follows it in the switch.
                cursor = db.query(uriType.getTableName(), projection, buildSelection(selection), buildSelectionArgs(id, selectionArgs), null, null, sortOrder);

        }
        // isTemporary is false unless a subclass overrides it. In that case the cursor is
        // registered on this URI, so notifyChange calls from the write methods on the same URI
        // tell its holders that the data changed.
        if ((cursor != null) && (!isTemporary())) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Builds the single-row WHERE clause with the id placeholder first. For example, selection
     * "read = ?" gives "_id = ? AND (read = ?)", and a null selection gives just "_id = ?". The
     * parentheses keep an OR inside the caller's selection grouped apart from the id test.
     */
    private String buildSelection(String selection) {
        // 256 is only the builder's starting capacity; a longer selection makes it grow.
        StringBuilder builder = new StringBuilder(256);
        builder.append("_id");
        builder.append(" = ?");
        if (selection != null) {
            builder.append(" AND (");
            builder.append(selection);
            builder.append(')');
        }
        return builder.toString();
    }

    /**
     * Puts the id first to match the leading placeholder from buildSelection. For example, id "42"
     * with args {"1"} gives {"42", "1"}, and null args give {"42"}.
     */
    private String[] buildSelectionArgs(String id, String[] selectionArgs) {
        if (selectionArgs == null) {
            return new String[]{id};
        }
        int i = selectionArgs.length;
        String[] args = new String[i + 1];
        args[0] = id;
        // Shifts all caller arguments one slot to the right, behind the id. An empty array yields
        // just {id}.
        System.arraycopy(selectionArgs, 0, args, 1, i);
        return args;
    }

    /**
     * Updates the matched rows with values and returns the count reported by
     * SQLiteDatabase.update.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        UriType uriType = getUriType(uri);
        SQLiteDatabase db = getDatabase(getContext());
        // As in delete, every constant has a case below, so -1 would come back only for a constant
        // added without one.
        int i = -1;
        switch (uriType) {
            case CONTACTS:
            case ATTACHMENT:
            case CHAT_LIST:
            case MESSAGE:
            case ROSTER:
            case CHAT_MEMBER:
            case USER_ACCOUNT:
            case CHAT_INFO:
            case CHAT_INPUT_BOX_MSG:
            case MODULE:
            case CORPORATE_MATERIAL:
            case CORPORATE_MATERIAL_STATE:
            case PLANOGRAM_REPORT:
            case CENSORSHIP_FILTER:
            case MESSAGE_DELIVERY_INFO:
            case USER_GROUP:
            case CONTACTS_USER_GROUP:
            case CHILD_PARENT_USER_GROUP:
            case QUESTIONNAIRE:
            case QUESTIONNAIRE_QUESTION:
            case MESSAGE_EMOJI:
            case STORE_REPORT:
            case STORE_REPORT_OPTION:
            case JOB_DISPATCH_REPORT:
            case JOB_DISPATCH_REPORT_TYPE:
            case JOB_DISPATCH_REPORT_OPTION:
            case SCHEDULER:
            case SCHEDULER_TIME_SLOT:
            case SCHEDULER_ENTRY:
            case EVENT:
            case NEW_CORPORATE_MATERIAL_FOLDER:
            case NEW_CORPORATE_MATERIAL_STATE:
            case DELETED_MESSAGE:
                // The caller's selection is used as given. A null selection updates every row of
                // the table.
                i = db.update(uriType.getTableName(), values, selection, selectionArgs);
                break;

            case CONTACTS_ID:
            case ATTACHMENT_ID:
            case CHAT_LIST_ID:
            case MESSAGE_ID:
            case ROSTER_ID:
            case CHAT_MEMBER_ID:
            case USER_ACCOUNT_ID:
            case CHAT_INFO_ID:
            case CHAT_INPUT_BOX_MSG_ID:
            case MODULE_ID:
            case CORPORATE_MATERIAL_ID:
            case CORPORATE_MATERIAL_STATE_ID:
            case PLANOGRAM_REPORT_ID:
            case CENSORSHIP_FILTER_ID:
            case MESSAGE_DELIVERY_INFO_ID:
            case USER_GROUP_ID:
            case CONTACTS_USER_GROUP_ID:
            case CHILD_PARENT_USER_GROUP_ID:
            case QUESTIONNAIRE_ID:
            case QUESTIONNAIRE_QUESTION_ID:
            case MESSAGE_EMOJI_ID:
            case STORE_REPORT_ID:
            case STORE_REPORT_OPTION_ID:
            case JOB_DISPATCH_REPORT_ID:
            case JOB_DISPATCH_REPORT_TYPE_ID:
            case JOB_DISPATCH_REPORT_OPTION_ID:
            case SCHEDULER_ID:
            case SCHEDULER_TIME_SLOT_ID:
            case SCHEDULER_ENTRY_ID:
            case EVENT_ID:
            case NEW_CORPORATE_MATERIAL_FOLDER_ID:
            case NEW_CORPORATE_MATERIAL_STATE_ID:
            case DELETED_MESSAGE_ID:
                // Rewrites the selection with the id as in delete. No break is needed because the
                // switch ends here.
                String id = uri.getPathSegments().get(1);
                i = db.update(uriType.getTableName(), values, buildSelection(selection), buildSelectionArgs(id, selectionArgs));
        }

        // Notifies observers of the URI as given, even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return i;
    }

    /**
     * Loads SQLCipher's native libraries, which must be in place before getDatabase opens the
     * encrypted file. The database itself is not opened here; the first operation opens it.
     * Returning true reports a successful start.
     */
    public boolean onCreate() {
        SQLiteDatabase.loadLibs(getContext());
        return true;
    }

    /**
     * Closes the shared handle so the next operation's getDatabase call reopens the file and runs
     * DatabaseHelper again. It does nothing when the field is null or the handle is already
     * closed.
     */
    public void closeDatabase() {
        if ((this.database != null) && (this.database.isOpen())) {
            this.database.close();
            // Clearing the field makes getDatabase see null and build a fresh handle.
            this.database = null;
        }
    }
}
