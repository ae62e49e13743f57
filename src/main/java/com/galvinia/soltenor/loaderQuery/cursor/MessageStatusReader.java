/*
 * Reads one row of a message status cursor by fixed column position. getProjection lists 22
 * qualified message and attachment columns, and each read method takes its column's index in that
 * array as a string, int or long. The cursor must be queried with this projection and positioned
 * on a row. Inserting or reordering an entry shifts every later index.
 */
package com.galvinia.soltenor.loaderQuery.cursor;

import android.database.Cursor;

import com.galvinia.soltenor.loaderQuery.MessageQueries;

/**
 * Read column cursor message, message meta data info and attachments info
 */
public final class MessageStatusReader {
    //@formatter:off
    private static final String[] projection = new String[]{
            MessageQueries.MessageStatusColumns.messageId,
            MessageQueries.MessageStatusColumns.msgTime,
            MessageQueries.MessageStatusColumns.content,
            MessageQueries.MessageStatusColumns.serverMessageType,
            MessageQueries.MessageStatusColumns.subMessageId,
            MessageQueries.MessageStatusColumns.chatId,
            MessageQueries.MessageStatusColumns.msgPreviewImageIds,
            MessageQueries.MessageStatusColumns.commentCount,
            MessageQueries.MessageStatusColumns.emojiCountsJson,
            MessageQueries.MessageStatusColumns.threadStart,
            MessageQueries.MessageStatusColumns.threadEnd,
            MessageQueries.MessageStatusColumns.i18nJson,
            MessageQueries.MessageStatusColumns.readByUser,
            MessageQueries.MessageStatusColumns.previewImageH,
            MessageQueries.MessageStatusColumns.expiryTime,
            MessageQueries.MessageStatusColumns.attachmentId,
            MessageQueries.MessageStatusColumns.attachmentContentType,
            MessageQueries.MessageStatusColumns.attachmentHeight,
            MessageQueries.MessageStatusColumns.attachmentWidth,
            MessageQueries.MessageStatusColumns.shouldDisplayResult,
            MessageQueries.MessageStatusColumns.startTime,
            MessageQueries.MessageStatusColumns.endTime,
    };
    //@formatter:on

    public static String[] getProjection() {
        // Returns the shared array, not a copy; callers must leave it unchanged.
        return projection;
    }

    /**
     * Indices 0 to 14 are message columns, 15 to 18 attachment columns, then 19 to 21 the display
     * flag and the start and end times.
     */
    public static String readMessageId(Cursor cursor) {
        return cursor.getString(0);
    }

    public static long readMsgTime(Cursor cursor) {
        return cursor.getLong(1);
    }

    public static String readContent(Cursor cursor) {
        return cursor.getString(2);
    }

    public static int readServerMessageType(Cursor cursor) {
        return cursor.getInt(3);
    }

    /**
     * With the sub-message id at 4, chat id sits at 5 as in MessageDetailReader, but later
     * positions differ: comment count is 7 here and 9 there.
     */
    public static String readSubMessageId(Cursor cursor) {
        return cursor.getString(4);
    }

    public static String readChatId(Cursor cursor) {
        return cursor.getString(5);
    }

    public static String readMsgPreviewImageIds(Cursor cursor) {
        return cursor.getString(6);
    }

    public static int readCommentCount(Cursor cursor) {
        return cursor.getInt(7);
    }

    public static String readEmojiCountsJson(Cursor cursor) {
        return cursor.getString(8);
    }

    public static long readThreadStart(Cursor cursor) {
        return cursor.getLong(9);
    }

    public static long readThreadEnd(Cursor cursor) {
        return cursor.getLong(10);
    }

    public static String readI18nJson(Cursor cursor) {
        return cursor.getString(11);
    }

    /**
     * Read as an int, so the caller gets the stored number rather than a boolean.
     */
    public static int readReadByUser(Cursor cursor) {
        return cursor.getInt(12);
    }

    /**
     * Returned as a string, so any numeric use is left to the caller.
     */
    public static String readPreviewImageH(Cursor cursor) {
        return cursor.getString(13);
    }

    /**
     * Index 15, since position 14 holds the expiry time column.
     */
    public static String readAttachmentId(Cursor cursor) {
        return cursor.getString(15);
    }

    public static String readAttachmentContentType(Cursor cursor) {
        return cursor.getString(16);
    }

    public static int readAttachmentHeight(Cursor cursor) {
        return cursor.getInt(17);
    }

    public static int readAttachmentWidth(Cursor cursor) {
        return cursor.getInt(18);
    }

    /**
     * This display flag is read as a string at 19, unlike the int flags above.
     */
    public static String readShouldDisplayResult(Cursor cursor) {
        return cursor.getString(19);
    }

    /**
     * Start and end times at 20 and 21 are read as longs.
     */
    public static long readStartTime(Cursor cursor) {
        return cursor.getLong(20);
    }

    public static long readEndTime(Cursor cursor) {
        return cursor.getLong(21);
    }
}
