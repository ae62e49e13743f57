/*
 * Lists the columns of the chat-group query that UserGroupContactsFragment runs over the contacts
 * joined with chat info. Each reader reads a fixed position, so reordering the array silently
 * shifts what the readers return. Only columns 0, 1, 2, 5, 6 and 14 have readers here; the others
 * are projected but not read through this class.
 */
package com.galvinia.soltenor.fragment.cursors;

import android.database.Cursor;

import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * Chat groups (contacts of a group type joined with their chat info) as UserGroupContactsAdapter
 * reads them. The readers go by index, so each index stays bound to its entry in PROJECTION.
 */
public final class ChatGroupQuery {

    /**
     * The table prefixes are needed because the provider joins contacts and chatInfo; the loader's
     * where and sort clauses use the same prefixes.
     */
    public static final String[] PROJECTION = new String[]{
            "contacts." + SoltenorContent.Contacts.Columns.ID.getName(),              // 0
            "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),            // 1
            "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),       // 2
            "contacts." + SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),     // 3
            "contacts." + SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),  // 4
            "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName(),    // 5
            "contacts." + SoltenorContent.Contacts.Columns.CHAT_ID.getName(),         // 6
            "contacts." + SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),      // 7
            "contacts." + SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),       // 8
            "contacts." + SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),    // 9
            "contacts." + SoltenorContent.Contacts.Columns.EMAIL.getName(),           // 10
            "contacts." + SoltenorContent.Contacts.Columns.STORE_NAME.getName(),      // 11
            "contacts." + SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),    // 12
            "contacts." + SoltenorContent.Contacts.Columns.DELETED.getName(),         // 13
            "chatInfo." + SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName(), // 14
    };

    private ChatGroupQuery() {
    }

    /**
     * Reads the contact id, the key the adapter's selection uses for this row.
     */
    public static String readString0(Cursor cursor) {
        return cursor.getString(0);
    }

    public static String readString1(Cursor cursor) {
        return cursor.getString(1);
    }

    public static String readString2(Cursor cursor) {
        return cursor.getString(2);
    }

    /**
     * Reads the contact type; under the loader's filter it is 1 or 2.
     */
    public static int readInt5(Cursor cursor) {
        return cursor.getInt(5);
    }

    /**
     * Reads the chat id of the group's chat room.
     */
    public static String readString6(Cursor cursor) {
        return cursor.getString(6);
    }

    /**
     * Reads the member count, the one column taken from chatInfo rather than contacts.
     */
    public static int readInt14(Cursor cursor) {
        return cursor.getInt(14);
    }
}
