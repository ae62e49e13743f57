/*
 * Lists the columns for the workflow contact picker, with one reader per index. Index 0 comes from
 * a distinct-id column defined by WorkflowContactsSelectionFragment rather than a plain contacts
 * column. The name column appears three times, at indices 1, 8 and 9, so the display name, sort
 * key and search key can each be read on its own. Only the account type at index 6 is read as an
 * int.
 */
package com.galvinia.soltenor.fragment.workflowcontactcursors;

import android.database.Cursor;

import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.WorkflowContactsSelectionFragment;

/**
 * The contacts offered for selection in a workflow form, read by index.
 */
public final class WorkflowContactsQuery {

    /**
     * The order here fixes every reader's index, so an insertion shifts all readers after it.
     */
    private static final String[] PROJECTION = new String[]{
            WorkflowContactsSelectionFragment.ContactListColumns.distinctIdColumn, // 0
            "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),         // 1
            "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),    // 2
            "contacts." + SoltenorContent.Contacts.Columns.EMAIL.getName(),        // 3
            "contacts." + SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),   // 4
            "contacts." + SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(), // 5
            "contacts." + SoltenorContent.Contacts.Columns.ACCOUNT_TYPE.getName(), // 6
            "contacts." + SoltenorContent.Contacts.Columns.STAFF_ID.getName(),     // 7
            "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),         // 8 sort key
            "contacts." + SoltenorContent.Contacts.Columns.NAME.getName(),         // 9 search key
    };

    private WorkflowContactsQuery() {
    }

    /**
     * Returns the shared array itself, so callers must not write into it.
     */
    public static String[] getProjection() {
        return PROJECTION;
    }

    public static String readString0(Cursor cursor) { return cursor.getString(0); }

    public static String readString1(Cursor cursor) { return cursor.getString(1); }

    public static String readString2(Cursor cursor) { return cursor.getString(2); }

    public static String readString3(Cursor cursor) { return cursor.getString(3); }

    public static String readString4(Cursor cursor) { return cursor.getString(4); }

    public static String readString5(Cursor cursor) { return cursor.getString(5); }

    /**
     * Reads the account type as an int.
     */
    public static int readInt6(Cursor cursor) { return cursor.getInt(6); }

    public static String readString7(Cursor cursor) { return cursor.getString(7); }

    public static String readString8(Cursor cursor) { return cursor.getString(8); }

    public static String readString9(Cursor cursor) { return cursor.getString(9); }
}
