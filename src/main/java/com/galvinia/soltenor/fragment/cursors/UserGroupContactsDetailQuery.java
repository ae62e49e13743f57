/*
 * Lists the columns that the contact loader of UserGroupContactsFragment fetches for one user
 * group's members, with one reader for each position used. Every reader's number is its index in
 * PROJECTION, so the array and readers must be kept in step. Index 4, the description, is
 * projected but has no reader here. Contact type, device count and the deleted flag are read as
 * ints, and the rest are read as strings.
 */
package com.galvinia.soltenor.fragment.cursors;

import android.database.Cursor;

import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * The contacts of one user group with the details a contact row shows, read by index.
 */
public final class UserGroupContactsDetailQuery {

    /**
     * The columns carry the contacts prefix that the loader's where and sort clauses also use on
     * the joined table.
     */
    public static final String[] PROJECTION = new String[]{
            "contacts." + SoltenorContent.Contacts.Columns.ID.getName(),              // 0
            "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),            // 1
            "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),       // 2
            "contacts." + SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),      // 3
            "contacts." + SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),     // 4
            "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName(),    // 5
            "contacts." + SoltenorContent.Contacts.Columns.CHAT_ID.getName(),         // 6
            "contacts." + SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),       // 7
            "contacts." + SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),    // 8
            "contacts." + SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),    // 9
            "contacts." + SoltenorContent.Contacts.Columns.EMAIL.getName(),           // 10
            "contacts." + SoltenorContent.Contacts.Columns.STAFF_ID.getName(),        // 11
            "contacts." + SoltenorContent.Contacts.Columns.STORE_NAME.getName(),      // 12
            "contacts." + SoltenorContent.Contacts.Columns.DELETED.getName(),         // 13
    };

    private UserGroupContactsDetailQuery() {
    }

    /**
     * Reads the contact id, which the fragment uses as the row's user id for selection and the
     * card.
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

    public static String readString3(Cursor cursor) {
        return cursor.getString(3);
    }

    /**
     * Reads the contact type as an int.
     */
    public static int readInt5(Cursor cursor) {
        return cursor.getInt(5);
    }

    public static String readString6(Cursor cursor) {
        return cursor.getString(6);
    }

    public static String readString7(Cursor cursor) {
        return cursor.getString(7);
    }

    public static String readString8(Cursor cursor) {
        return cursor.getString(8);
    }

    /**
     * Reads the device count as an int.
     */
    public static int readInt9(Cursor cursor) {
        return cursor.getInt(9);
    }

    public static String readString10(Cursor cursor) {
        return cursor.getString(10);
    }

    public static String readString11(Cursor cursor) {
        return cursor.getString(11);
    }

    public static String readString12(Cursor cursor) {
        return cursor.getString(12);
    }

    /**
     * Reads the deleted flag as an int.
     */
    public static int readInt13(Cursor cursor) {
        return cursor.getInt(13);
    }
}
