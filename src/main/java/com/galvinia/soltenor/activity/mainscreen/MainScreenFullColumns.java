/*
 * Defines an eight-column projection of MainScreenActivity contact keys with one reader per
 * column. Each reader fetches its value as a string by the column's fixed index in the projection.
 * Callers pass getColumns to the query and then call the readers on whichever row the cursor is
 * positioned at.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

import com.galvinia.soltenor.activity.MainScreenActivity;

public final class MainScreenFullColumns {

    /**
     * Readers use indices 0 to 7 in the order listed here. Inserting or moving a column shifts
     * every reader after it.
     */
    private static final String[] columns = {MainScreenActivity.ContactKeys.name,
                                                MainScreenActivity.ContactKeys.description,
                                                MainScreenActivity.ContactKeys.avatarId,
                                                MainScreenActivity.ContactKeys.department,
                                                MainScreenActivity.ContactKeys.email,
                                                MainScreenActivity.ContactKeys.staffId,
                                                MainScreenActivity.ContactKeys.contactId,
                                                MainScreenActivity.ContactKeys.departmentCode};

    public static String[] getColumns() {
        return columns;
    }

    public static String readName(Cursor cursor) {
        // Index 0 is the name key; the cursor must already be on a row.
        return cursor.getString(0);
    }

    public static String readDescription(Cursor cursor) {
        return cursor.getString(1);
    }

    public static String readAvatarId(Cursor cursor) {
        return cursor.getString(2);
    }

    public static String readDepartment(Cursor cursor) {
        return cursor.getString(3);
    }

    public static String readEmail(Cursor cursor) {
        return cursor.getString(4);
    }

    public static String readStaffId(Cursor cursor) {
        return cursor.getString(5);
    }

    public static String readContactId(Cursor cursor) {
        return cursor.getString(6);
    }

    public static String readDepartmentCode(Cursor cursor) {
        // Index 7 is the last column, the department code key.
        return cursor.getString(7);
    }

}
