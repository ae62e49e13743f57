/*
 * Provides a two-column projection of MainScreenActivity report-type keys, with readers that
 * return index 0 and index 1 of each row as strings.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

import com.galvinia.soltenor.activity.MainScreenActivity;

public final class MainScreenUserColumns {

    /**
     * This order fixes the indices the two readers use: 0 for the first key listed, 1 for the
     * second.
     */
    private static final String[] columns = {MainScreenActivity.JobDispatchReportTypeKeys.name,
                                                MainScreenActivity.JobDispatchReportTypeKeys.typeId};

    public static String[] getColumns() {
        return columns;
    }

    public static String readUserId(Cursor cursor) {
        return cursor.getString(0);
    }

    public static String readUserName(Cursor cursor) {
        return cursor.getString(1);
    }

}
