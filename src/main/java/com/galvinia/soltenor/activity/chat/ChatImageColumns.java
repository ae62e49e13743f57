/*
 * Holds a fixed projection of four ChatImageViewerActivity column names and reads values back from
 * a cursor by their position in that projection.
 */
package com.galvinia.soltenor.activity.chat;

import android.database.Cursor;

import com.galvinia.soltenor.activity.ChatImageViewerActivity;

public final class ChatImageColumns {

    /**
     * The readers depend on this order, indices 0 to 3 as listed. Reordering here silently changes
     * what each reader returns.
     */
    private static final String[] columns = {ChatImageViewerActivity.ImageQueryColumns.ATTACHMENT_ID_COLUMN,
                                                ChatImageViewerActivity.ImageQueryColumns.MESSAGE_CONTENT_COLUMN,
                                                ChatImageViewerActivity.ImageQueryColumns.MESSAGE_ID_COLUMN,
                                                ChatImageViewerActivity.ImageQueryColumns.MESSAGE_ENCRYPTED_COLUMN};

    public static String[] getColumns() {
        return columns;
    }

    public static String readUri(Cursor cursor) {
        // Reads index 0, the first listed column, as a string.
        return cursor.getString(0);
    }

    public static String readName(Cursor cursor) {
        return cursor.getString(1);
    }

    public static String readPath(Cursor cursor) {
        return cursor.getString(2);
    }

    public static int readSize(Cursor cursor) {
        // Reads index 3, the last listed column, with getInt.
        return cursor.getInt(3);
    }

}
