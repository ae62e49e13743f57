/*
 * Provides another single Count(*) projection, read back as an int from index 0 of the result row.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

public final class UnreadCountQuery {

    private static final String[] columns = {"Count(*)"};

    public static String[] getColumns() {
        return columns;
    }

    public static int readCount(Cursor cursor) {
        return cursor.getInt(0);
    }

}
