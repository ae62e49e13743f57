/*
 * Maintains the FTS4 table CONTACTS_FTS, which mirrors searchable contact columns, and a trigger
 * that removes FTS rows when a contacts row is deleted. Create, drop and rebuild run directly on
 * the given database, while inserts and updates go through the content resolver's contact URIs.
 * Text columns are stored as the original text followed by 4-character gram tokens from
 * NgramTokenizer. insertMissingContacts copies contacts whose id is not yet in the FTS table. An
 * upgrade from below version 57 rebuilds the table and sets a preference flag so that insert is
 * run later.
 */
package com.galvinia.soltenor.data.contactfts;

import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.CONTACT_TYPE;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.DEPARTMENT;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.DESCRIPTION;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.ID;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.JOB_FUNCTION;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.NAME;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.PHONE_NUM;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE;
import static com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns.STORE_NAME;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class ContactsFts {
    private static final String logTag = ContactsFts.class.getSimpleName() + ": ";
    /**
     * notindexed keeps the contact type stored in each row but leaves it out of the full-text
     * index; all other listed columns are indexed.
     */
    private static final String createFtsTableSql = "CREATE VIRTUAL TABLE CONTACTS_FTS USING FTS4 (" +
            DEPARTMENT.getName() + ", " + DESCRIPTION.getName() + ", "
            + PUBLIC_MESSAGE.getName() + ", " + NAME.getName() + ", "
            + ID.getName() + ", " + CONTACT_TYPE.getName() + ", "
            + PHONE_NUM.getName() + ", " + JOB_FUNCTION.getName() + ", "
            + STORE_NAME.getName() + ", notindexed=" + CONTACT_TYPE.getName() + ")";

    /**
     * Fires after each delete on contacts and removes FTS rows with the same id; IF NOT EXISTS
     * lets it be created again without error.
     */
    private static final String createDeleteTriggerSql = "CREATE TRIGGER IF NOT EXISTS " +
            "CONTACTS_FTS_DELETE_TRIGGER" + " " +
            " AFTER DELETE ON " + "contacts" +
            " BEGIN DELETE FROM " + "CONTACTS_FTS" +
            " WHERE " + ID.getName() + " = old." + ID.getName() +
            "; END;";


    private ContactsFts() {
    }

    public static void createFtsObjects(SQLiteDatabase db) {
        createFtsTable(db);
        createTriggers(db);
    }

    public static void upgradeFtsTable(SQLiteDatabase db, int ov, int nv) {
        // Only databases older than version 57 are rebuilt, so 55 to 60 rebuilds and 57 to 60 does
        // nothing.
        if (ov < 57) {
            CommonLogger.logInfo(logTag + "upgrade FTS table from " + ov + " to " + 57);

            ContactsFts.rebuildFts(db);
            // The rebuilt table is empty, so this flag marks that it must be refilled from
            // contacts; the value is stored as the string "1".
            SoltenorApp.getInstance().getAppPref().put("PREF_KEY_NEED_RUN_CONTACTS_FTS_INSERT", "1");
        }
    }

    public static void rebuildFts(SQLiteDatabase db) {
        // The table is dropped first because its CREATE statement has no IF NOT EXISTS and would
        // fail on an existing table.
        dropFtsTable(db);
        createFtsObjects(db);
    }

    public static void dropFtsTable(SQLiteDatabase db) {
        CommonLogger.logInfo(logTag + "drop fts table");
        if (db == null) {
            return;
        }
        // Triggers are dropped before the table so no trigger is left pointing at a missing table.
        dropTriggers(db);
        db.execSQL("DROP TABLE IF EXISTS CONTACTS_FTS");
    }

    private static void createFtsTable(SQLiteDatabase db) {
        CommonLogger.logInfo(logTag + "create table");
        db.execSQL(createFtsTableSql);
    }

    private static void createTriggers(SQLiteDatabase db) {
        CommonLogger.logInfo(logTag + "create Triggers");
        db.execSQL(createDeleteTriggerSql);
    }

    public static void dropTriggers(SQLiteDatabase db) {
        CommonLogger.logInfoParts(logTag, "drop Triggers");
        if (db == null) {
            return;
        }
        db.execSQL("DROP TRIGGER IF EXISTS CONTACTS_FTS_DELETE_TRIGGER;");
    }

    public static void insertMissingContacts(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        CommonLogger.logInfo(logTag + "insert data from main table if necessary");

        // Excluding ids already present lets repeated calls add only the missing contacts, without
        // duplicates.
        String notInFts = ID.getName() + " NOT IN (SELECT " + ID.getName() + " FROM CONTACTS_FTS)";
        String[] projection = new String[]{
                DEPARTMENT.getName(),
                DESCRIPTION.getName(),
                PUBLIC_MESSAGE.getName(),
                NAME.getName(),
                ID.getName(),
                CONTACT_TYPE.getName(),
                PHONE_NUM.getName(),
                JOB_FUNCTION.getName(),
                STORE_NAME.getName()
        };

        // Rows are read through the provider's contacts URI; the db argument is only checked for
        // null.
        Cursor c = SoltenorApp.getInstance().getContentResolver().query(CustomSoltenorProvider.ProviderUris.contactsLargeUri, projection, notInFts, null, null);
        if (c == null) {
            return;
        }
        List<ContentValues> list = new ArrayList<>();
        // An empty result closes the cursor and inserts nothing.
        if (c.moveToFirst()) {
            do {
                String department = c.getString(0);
                String description = c.getString(1);
                String publicMessage = c.getString(2);
                String name = c.getString(3);
                String id = c.getString(4);
                int type = c.getInt(5);
                String phone = c.getString(6);
                String jobFunction = c.getString(7);
                String storeName = c.getString(8);

                ContentValues contactValues = buildContactValues(id, department, description, name, publicMessage, type, phone, jobFunction, storeName);
                list.add(contactValues);

            } while (c.moveToNext());
            c.close();

            bulkInsertContacts(list);

        } else {
            c.close();
        }

    }

    public static ContentValues buildContactValues(String id, String department, String description, String name,
                                                   String publicMessage, int type, String phone, String function, String storeName) {
        // Each call gets its own tokenizer with gram size 4, because the tokenizer keeps text as
        // mutable state.
        NgramTokenizer tokenizer = new NgramTokenizer().setGramSize(4);

        ContentValues contactValues = new ContentValues();
        contactValues.put(DEPARTMENT.getName(), ngramText(tokenizer, department));
        contactValues.put(DESCRIPTION.getName(), ngramText(tokenizer, description));
        contactValues.put(PUBLIC_MESSAGE.getName(), ngramText(tokenizer, publicMessage));
        contactValues.put(NAME.getName(), ngramText(tokenizer, name));
        // The id, contact type and phone number are stored unchanged; only descriptive text gets
        // gram tokens.
        contactValues.put(ID.getName(), id);
        contactValues.put(CONTACT_TYPE.getName(), type);
        contactValues.put(PHONE_NUM.getName(), phone);
        contactValues.put(JOB_FUNCTION.getName(), ngramText(tokenizer, function));
        contactValues.put(STORE_NAME.getName(), ngramText(tokenizer, storeName));

        return contactValues;
    }

    private static String ngramText(NgramTokenizer tokenizer, String customText) {
        if (TextUtils.isEmpty(customText)) {
            // Null or empty text becomes "", so the word "null" never enters the index.
            return "";
        }
        // The original text is kept in front and the tokens follow after one space, so both the
        // whole words and the grams are searchable.
        return customText + " " + tokenizer.setText(customText).tokenize();
    }

    public static void bulkInsertContacts(List<ContentValues> list) {
        CommonLogger.logInfo(logTag + "insert contacts fts content values");
        // All rows go in a single bulkInsert call to the FTS URI.
        SoltenorApp.getInstance().getContentResolver().bulkInsert(CustomSoltenorProvider.ProviderUris.contactsFtsUri, list.toArray(new ContentValues[list.size()]));
    }

    public static void updateContacts(List<ContentValues> list) {
        CommonLogger.logInfo(logTag + "update contacts fts content values");
        ContentResolver contentResolver = SoltenorApp.getInstance().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>(list.size());
        for (ContentValues contentValues : list) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(CustomSoltenorProvider.ProviderUris.contactsFtsUri);
            // The id is matched with FTS MATCH and wrapped in double quotes, so it is searched as
            // one phrase within the id column.
            builder.withSelection(ID.getName() + " MATCH ?",
                    new String[]{"\"" + contentValues.getAsString(ID.getName()) + "\""});
            builder.withValues(contentValues);
            ops.add(builder.build());
        }
        try {
            // The whole list is applied as one batch against the provider authority; a failure is
            // only logged, and no result is returned.
            contentResolver.applyBatch("com.hkgcommunity.provider.SoltenorProvider", ops);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }
}
