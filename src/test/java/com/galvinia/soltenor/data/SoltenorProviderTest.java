/*
 * Drives the messenger's tables through the content provider that the manifest registers. It uses
 * the ContentResolver of the program's own application, since no @Config replaces it. setUp names
 * the active account before anything opens the database, because the database file name comes from
 * that id, and keeps the provider object for tests that close or reopen it. The tests cover
 * insert, query, update and delete, the full-text contact search, bulkInsert over a repeated key,
 * a database upgrade, and a provider call that removes one news channel.
 */
package com.galvinia.soltenor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.data.contactfts.ContactsFts;
import com.galvinia.soltenor.data.provider.SoltenorContent.ChatInfo;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReportType;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.galvinia.soltenor.util.SessionManager;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messenger's tables through the manifest's provider, on the program's own application. */
@RunWith(RobolectricTestRunner.class)
public class SoltenorProviderTest {

    private ContentResolver resolver;
    private CustomSoltenorProvider provider;

    @Before
    public void setUp() {
        // This must run before the provider opens its database, because
        // upgradesAnOlderDatabaseKeepingItsRows builds the file name from this id.
        SessionManager.getInstance().setActiveAccountId("u1");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (ContentProviderClient client = resolver.acquireContentProviderClient(
                "com.hkgcommunity.provider.SoltenorProvider")) {
            // getLocalContentProvider gives the provider object running in this process. It is
            // cast so that tests can call closeDatabase and getDatabase.
            provider = (CustomSoltenorProvider) client.getLocalContentProvider();
        }
    }

    /** A process sets Picasso's one instance once; each test starts the app anew. */
    @After
    public void tearDown() throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The first null is the target object, which a static field ignores; the second null is
        // the new value.
        singleton.set(null, null);
    }

    /**
     * Returns the first column of the first matching row as text, or null when no row matches.
     * When where is null, args is an empty array.
     */
    private String readOne(Uri uri, String column, String where, String... args) {
        try (Cursor c = resolver.query(uri, new String[]{column}, where, args, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void insertsQueriesUpdatesAndDeletesRows() {
        ContentValues values = new ContentValues();
        values.put(Contacts.Columns.ID.getName(), "c1");
        values.put(Contacts.Columns.NAME.getName(), "Ann");
        // insert returns the new row's URI, which readOne and delete then use without a selection.
        Uri row = resolver.insert(Contacts.CONTACTS_URI, values);
        assertEquals("Ann", readOne(row, Contacts.Columns.NAME.getName(), null));

        values.put(Contacts.Columns.NAME.getName(), "Bea");
        assertEquals(1, resolver.update(Contacts.CONTACTS_URI, values, Contacts.Columns.ID.getName() + " = ?",
                new String[]{"c1"}));
        assertEquals("Bea", readOne(Contacts.CONTACTS_URI, Contacts.Columns.NAME.getName(),
                Contacts.Columns.ID.getName() + " = ?", "c1"));

        assertEquals(1, resolver.delete(row, null, null));
        // readOne returns null only for an empty result, so this shows that no contact row is
        // left.
        assertEquals(null, readOne(Contacts.CONTACTS_URI, Contacts.Columns.NAME.getName(), null));
    }

    @Test
    public void findsAContactByPartOfItsNameInTheSearchTable() {
        ContentValues values = new ContentValues();
        values.put(Contacts.Columns.ID.getName(), "c2");
        values.put(Contacts.Columns.NAME.getName(), "陳大文");
        resolver.insert(Contacts.CONTACTS_URI, values);
        // This runs on the provider's database after the insert, and the search below expects the
        // contact to be in the search table by then.
        ContactsFts.insertMissingContacts(CustomSoltenorProvider.getLocalDatabase());

        // "大文" is the last two characters of "陳大文", so the match must succeed on part of the name.
        // The built expression is bound as the MATCH argument.
        String match = SqlUtils.buildSearchQuery(Collections.singletonList(Contacts.Columns.NAME.getName()), "大文");
        assertEquals("c2", readOne(CustomSoltenorProvider.ProviderUris.contactsFtsUri, Contacts.Columns.ID.getName(),
                "CONTACTS_FTS MATCH (?)", match));
    }

    @Test
    public void bulkInsertReplacesRowsWithTheSameKey() {
        ContentValues values = new ContentValues();
        values.put(JobDispatchReportType.Columns.TYPE_ID.getColumnName(), "t1");
        values.put(JobDispatchReportType.Columns.NAME.getColumnName(), "Audit");
        values.put(JobDispatchReportType.Columns.IS_DELETED.getColumnName(), 0);
        values.put(JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName(), 1);
        values.put(JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName(), 1);
        ContentValues renamed = new ContentValues(values);
        renamed.put(JobDispatchReportType.Columns.NAME.getColumnName(), "Visit");

        // Both rows count toward the 2 returned. They share TYPE_ID "t1", though, so the table
        // must end with one row holding the later name "Visit".
        assertEquals(2, resolver.bulkInsert(JobDispatchReportType.contentUri, new ContentValues[]{values, renamed}));
        try (Cursor c = resolver.query(JobDispatchReportType.contentUri, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Visit", c.getString(c.getColumnIndexOrThrow("Name")));
        }
    }

    @Test
    public void upgradesAnOlderDatabaseKeepingItsRows() {
        // This first query opens the database at its current version, creating the file.
        readOne(ChatInfo.CHAT_INFO_URI, ChatInfo.Columns.CHAT_ID.getName(), null);
        // Closing the database lets the test rewrite the file directly.
        provider.closeDatabase();
        // For account "u1", hashCode is 117 * 31 + 49 = 3676, so the file is named
        // 3676_SoltenorProvider.db.
        String name = SessionManager.getInstance().getActiveAccountId().hashCode() + "_SoltenorProvider.db";
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(name).getPath(), null, 0);
        // chatInfo as it stood at version 77, before CanPushToTalk
        db.execSQL("DROP TABLE chatInfo");
        db.execSQL("CREATE TABLE chatInfo (_id integer, ChatID text, ChatMemberCount integer, IsLeaveEnable integer,"
                + " IsNotificationEnable integer, ChatCreatorID text, CreateDate integer, UpdateDate integer,"
                + " AdditionalDataJson text, IsMuteEnable integer, ClassificationLevel integer,"
                + " CanAppManageMember integer, CanAppManageAdmin integer, PRIMARY KEY (_id))");
        db.execSQL("INSERT INTO chatInfo (ChatID, ChatMemberCount) VALUES ('g1', 3)");
        // Setting the user version to 77 makes the provider's next open see an older file and run
        // its upgrade.
        db.setVersion(77);
        db.close();

        // The old row must survive the upgrade; getString returns the integer 3 as "3".
        assertEquals("3", readOne(ChatInfo.CHAT_INFO_URI, ChatInfo.Columns.CHAT_MEMBER_COUNT.getName(),
                ChatInfo.Columns.CHAT_ID.getName() + " = ?", "g1"));
        // The row added before the upgrade must read -1 in the new CanPushToTalk column.
        assertEquals("-1", readOne(ChatInfo.CHAT_INFO_URI, ChatInfo.Columns.CAN_PUSH_TO_TALK.getName(), null));
        assertTrue(provider.getDatabase(RuntimeEnvironment.getApplication()).isOpen());
    }

    @Test
    public void leavingANewsChannelKeepsTheOtherChannelsOfItsMessages() {
        ContentValues values = new ContentValues();
        values.put(Message.Columns.ID.getName(), "m1");
        // The chat id holds two channels joined by a comma, and the second one starts with the
        // first.
        values.put(Message.Columns.CHAT_ID.getName(), "news.sales,news.sales.hk");
        values.put(Message.Columns.SERVER_MESSAGE_TYPE.getName(), 5);
        resolver.insert(Message.MESSAGE_URI, values);

        Bundle args = new Bundle();
        args.putString("EXTRA_REMOVE_CHAT_ID", "news.sales");
        // Removing "news.sales" must drop only that exact entry, not "news.sales.hk", which begins
        // with it.
        resolver.call(Message.MESSAGE_URI, "METHOD_UPDATE_NEWS_MSG_CHAT_ID", null, args);
        assertEquals("news.sales.hk", readOne(Message.MESSAGE_URI, Message.Columns.CHAT_ID.getName(),
                Message.Columns.ID.getName() + " = ?", "m1"));
    }
}
