/*
 * Provides a projection of a row count plus one MainScreenActivity key, with readers that fetch
 * each value by its index.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

import com.galvinia.soltenor.activity.MainScreenActivity;

public final class CountAndNameQuery {

    /**
     * Index 0 is the SQL aggregate count and index 1 the key column; readCount and readName rely
     * on that order.
     */
    private static final String[] columns = {"Count(*)", MainScreenActivity.JobDispatchReportKeys.typeId};

    public static String[] getColumns() {
        return columns;
    }

    public static int readCount(Cursor cursor) {
        return cursor.getInt(0);
    }

    public static String readName(Cursor cursor) {
        return cursor.getString(1);
    }

}
