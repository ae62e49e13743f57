/*
 * Provides a single-column projection asking SQL for Count(*), and reads that count back from
 * index 0 of the cursor.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

public final class CountQuery {

    private static final String[] countColumns = {"Count(*)"};

    public static String[] getColumns() {
        return countColumns;
    }

    public static int readCount(Cursor cursor) {
        return cursor.getInt(0);
    }

}
