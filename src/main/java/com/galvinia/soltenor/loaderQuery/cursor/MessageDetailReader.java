/*
 * Reads one row of a message detail cursor by fixed column position. getProjection gives the 21
 * columns the query must request. Each read method then takes the value at that column's index in
 * the array, as a string, int or long, from a cursor already moved to a row. Inserting, removing
 * or reordering a projection entry shifts every later index, so the matching read methods must
 * change with it.
 */
package com.galvinia.soltenor.loaderQuery.cursor;

import android.database.Cursor;

import com.galvinia.soltenor.loaderQuery.MessageQueries;

/**
 * Read columns from cursor such as message details and attachment info
 */
public final class MessageDetailReader {

    /**
     * The order here defines the indices: message columns at 0 to 14, attachment columns at 15 to
     * 18, then detail and title at 19 and 20.
     */
    private static final String[] projection = new String[]{
            MessageQueries.MessageDetailColumns.messageId,
            MessageQueries.MessageDetailColumns.msgTime,
            MessageQueries.MessageDetailColumns.content,
            MessageQueries.MessageDetailColumns.serverMessageType,
            MessageQueries.MessageDetailColumns.subMessageId,
            MessageQueries.MessageDetailColumns.chatId,
            MessageQueries.MessageDetailColumns.shareUrl,
            MessageQueries.MessageDetailColumns.sharable,
            MessageQueries.MessageDetailColumns.htmlContent,
            MessageQueries.MessageDetailColumns.commentCount,
            MessageQueries.MessageDetailColumns.emojiCountsJson,
            MessageQueries.MessageDetailColumns.msgPreviewImageIds,
            MessageQueries.MessageDetailColumns.threadStart,
            MessageQueries.MessageDetailColumns.threadEnd,
            MessageQueries.MessageDetailColumns.i18nJson,
            MessageQueries.MessageDetailColumns.attachmentId,
            MessageQueries.MessageDetailColumns.attachmentContentType,
            MessageQueries.MessageDetailColumns.attachmentHeight,
            MessageQueries.MessageDetailColumns.attachmentWidth,
            MessageQueries.MessageDetailColumns.detail,
            MessageQueries.MessageDetailColumns.title,
    };

    /**
     * Returns the shared array itself; callers must not write into it, since every later query and
     * every index below depend on it.
     */
    public static String[] getProjection() {
        return projection;
    }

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
     * Index 5 because the sub-message id occupies position 4 of the projection.
     */
    public static String readChatId(Cursor cursor) {
        return cursor.getString(5);
    }

    public static String readShareUrl(Cursor cursor) {
        return cursor.getString(6);
    }

    /**
     * Read as an int, so the caller gets the stored number rather than a boolean.
     */
    public static int readSharable(Cursor cursor) {
        return cursor.getInt(7);
    }

    public static String readHtmlContent(Cursor cursor) {
        return cursor.getString(8);
    }

    public static int readCommentCount(Cursor cursor) {
        return cursor.getInt(9);
    }

    public static String readEmojiCountsJson(Cursor cursor) {
        return cursor.getString(10);
    }

    public static String readMsgPreviewImageIds(Cursor cursor) {
        return cursor.getString(11);
    }

    public static long readThreadStart(Cursor cursor) {
        return cursor.getLong(12);
    }

    public static long readThreadEnd(Cursor cursor) {
        return cursor.getLong(13);
    }

    public static String readI18nJson(Cursor cursor) {
        return cursor.getString(14);
    }

    /**
     * Attachment columns begin at 15. Unlike MessageJoinReader, here the attachment id comes
     * before its content type.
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

    public static String readDetail(Cursor cursor) {
        return cursor.getString(19);
    }

    public static String readTitle(Cursor cursor) {
        return cursor.getString(20);
    }
}
