/*
 * Checks whether a contact belongs to the configured user group by asking the content provider for
 * a row that has both the contact id and the group id.
 */
package com.galvinia.soltenor.util;

import android.database.Cursor;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

/**
 * Membership of the company's everyone group (the user group id of the app's settings), as
 * stored in the contactsUserGroup table.
 */
public class UserGroupHelper {

    public static boolean isMemberOfEveryoneGroup(String contactId) {
        String selection = SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + " = ? and "
                + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ?";
        // The values bind to the two ? placeholders in order: contact id first, then group id.
        String[] args = {contactId, SharedManagerProvider.getSharedManager().getUserGroupId()};
        // try-with-resources closes the cursor; a null cursor is allowed there, and close is then
        // skipped.
        try (Cursor cursor = SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.ContactsUserGroup.contentUri,
                new String[]{SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName()}, selection, args, null)) {
            // Any matching row counts as membership, and a null cursor counts as not a member.
            return cursor != null && cursor.moveToFirst();
        }
    }
}
