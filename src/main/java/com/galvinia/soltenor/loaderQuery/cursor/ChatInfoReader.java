/*
 * Pairs a four-column chat info projection with readers that fetch by fixed position: creator id
 * at 0, chat id at 1. The cursor must be queried with getProjection and positioned on a row.
 */
package com.galvinia.soltenor.loaderQuery.cursor;

import android.database.Cursor;

import com.galvinia.soltenor.loaderQuery.MessageQueries;

public final class ChatInfoReader {
    private static final String[] projection = new String[]{
            MessageQueries.ChatInfoColumns.chatCreatorId,
            MessageQueries.ChatInfoColumns.chatId,
            MessageQueries.ChatInfoColumns.memberCount,
            MessageQueries.ChatInfoColumns.createDate,};

    public static String[] getProjection() {
        return projection;
    }

    public static String readChatCreatorId(Cursor cursor) {
        return cursor.getString(0);
    }

    public static String readChatId(Cursor cursor) {
        return cursor.getString(1);
    }
}
