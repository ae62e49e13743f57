/*
 * Finds contacts stored without a name and queues a RequestUserContactJob for them. Ids come from
 * two queries, one on the contacts table and one through the contacts-user-group URI, both
 * filtered on a null or empty contacts name. Both queries fill one shared HashSet, so an id found
 * by both is sent once. Only a non-empty set produces a job, and it carries every id.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.RequestUserContactJob;

import java.util.ArrayList;
import java.util.HashSet;

public class UnknownContactSyncTask extends BackgroundTask {
    @Override
    public void execute(Context appContext, Intent intent) {
        ContentResolver cr = appContext.getContentResolver();
        // Without a ContentResolver the task stops before querying or queuing anything.
        if (cr == null) {
            return;
        }
        HashSet<String> unknownMemberIds = new HashSet<>();

        loadUnnamedContacts(cr, unknownMemberIds);

        loadUnnamedUserGroupContacts(cr, unknownMemberIds);

        CommonLogger.logInfo("request unknown member task total size: "
                + unknownMemberIds.size());
        // Example: contact 42 unnamed in both sources and contact 57 found only through a group
        // give a set of size 2 and one job with both.
        if (!unknownMemberIds.isEmpty()) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(
                    new RequestUserContactJob(new ArrayList<>(unknownMemberIds)));
        }
    }

    private void loadUnnamedUserGroupContacts(
            ContentResolver cr, HashSet<String> unknownUserGroupMemberIds) {
        // DISTINCT returns each member id once, however many group rows hold it; the
        // contactsUserGroup. and contacts. prefixes name which table each column comes from in the
        // query behind this URI.
        final String distinctLocalMemberId =
                "DISTINCT (contactsUserGroup." + SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + ")";
        final String memberNamePrefixed = "contacts." + SoltenorContent.Contacts.Columns.NAME.getName();
        Cursor cursor = cr.query(
                CustomSoltenorProvider.ProviderUris.contactsUserGroupContactsChildParentUri,
                new String[]{distinctLocalMemberId},
                memberNamePrefixed
                        + " IS NULL or "
                        + memberNamePrefixed
                        + " = ''", new String[]{}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is the only projected column, the member's contact id.
                    unknownUserGroupMemberIds.add(cursor.getString(0));
                    // localMemberId
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    private void loadUnnamedContacts(ContentResolver cr, HashSet<String> unknownMemberIds) {
        Cursor cursor = cr.query(
                SoltenorContent.Contacts.CONTACTS_URI,
                new String[]{SoltenorContent.Contacts.Columns.ID.getName()},
                SoltenorContent.Contacts.Columns.NAME.getName() + " IS NULL or " +
                        SoltenorContent.Contacts.Columns.NAME.getName()
                        + " = ''",
                new String[]{}, null);
        if (cursor != null) {
            // An empty result skips the loop, and the cursor is closed in either case.
            if (cursor.moveToFirst()) {
                do {
                    unknownMemberIds.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
