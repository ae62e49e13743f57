/*
 * Provides a one-column Count(*) projection; readCount takes the aggregate from index 0 of the
 * cursor as an int.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

public final class TotalCountQuery {

    private static final String[] columns = {"Count(*)"};

    public static String[] getColumns() {
        return columns;
    }

    public static int readCount(Cursor cursor) {
        return cursor.getInt(0);
    }

}
