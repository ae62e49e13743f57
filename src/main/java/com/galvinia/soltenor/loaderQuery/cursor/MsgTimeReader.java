/*
 * Requests only the unqualified message time column and reads it as a long at index 0 of a cursor
 * positioned on a row.
 */
package com.galvinia.soltenor.loaderQuery.cursor;

import android.database.Cursor;

import com.galvinia.soltenor.loaderQuery.MessageQueries;

public final class MsgTimeReader {
    private static final String[] projection = new String[] {
            MessageQueries.MsgTimeColumns.msgTime,
    };

    public static String[] getProjection() {
        return projection;
    }
    public static long readMsgTime(Cursor cursor) {
        return cursor.getLong(0);
    }

}
