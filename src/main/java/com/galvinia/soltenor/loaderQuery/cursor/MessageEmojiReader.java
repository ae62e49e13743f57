package com.galvinia.soltenor.loaderQuery.cursor;

import android.database.Cursor;

import com.galvinia.soltenor.loaderQuery.MessageQueries;

/**
 * Read columns from cursor such as emoji content and the message id
 */
public final class MessageEmojiReader {

    /**
     * Content comes first and the message id second. readContent and readMessageId rely on that
     * order.
     */
    private static final String[] projection = new String[] {
            MessageQueries.MessageEmojiColumns.content,
            MessageQueries.MessageEmojiColumns.messageId,};

    public static String[] getProjection() {
        return projection;
    }

    public static String readContent(Cursor cursor){
        return cursor.getString(0);
    }

    public static String readMessageId(Cursor cursor){
        return cursor.getString(1);
    }
}
