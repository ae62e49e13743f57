/*
 * Reads one row of a join of message, contacts and attachment columns by fixed position.
 * getProjection lists 20 qualified columns, and each read method returns the value at that
 * column's index as a string, int or long. The cursor must therefore be queried with this
 * projection and positioned on a row. Any change to the array order must move the indices below
 * with it.
 */
package com.galvinia.soltenor.loaderQuery.cursor;

import android.database.Cursor;

import com.galvinia.soltenor.loaderQuery.MessageQueries;

/**
 * Read column from cursor such as messages, messages info, contact info
 * and attachment info.
 */
public final class MessageJoinReader {
    //@formatter:off
    private static final String[] projection = new String[]{
            MessageQueries.MessageJoinColumns.messageId,
            MessageQueries.MessageJoinColumns.msgTime,
            MessageQueries.MessageJoinColumns.content,
            MessageQueries.MessageJoinColumns.serverMessageType,
            MessageQueries.MessageJoinColumns.senderId,
            MessageQueries.MessageJoinColumns.waitingSentResponse,
            MessageQueries.MessageJoinColumns.senderName,
            MessageQueries.MessageJoinColumns.senderPic,
            MessageQueries.MessageJoinColumns.cancelled,
            MessageQueries.MessageJoinColumns.commentParentId,
            MessageQueries.MessageJoinColumns.commentCount,
            MessageQueries.MessageJoinColumns.emojiCountsJson,
            MessageQueries.MessageJoinColumns.contactName,
            MessageQueries.MessageJoinColumns.contactAvatarId,
            MessageQueries.MessageJoinColumns.attachmentContentType,
            MessageQueries.MessageJoinColumns.attachmentId,
            MessageQueries.MessageJoinColumns.attachmentUploadSource,
            MessageQueries.MessageJoinColumns.attachmentTransferProgress,
            MessageQueries.MessageJoinColumns.attachmentSize,
            MessageQueries.MessageJoinColumns.attachmentPreviewImageId
    };
    //@formatter:on

    public static String[] getProjection() {
        // The same array on every call; writing into it would change the columns of later queries
        // and misalign these readers.
        return projection;
    }

    /**
     * Indices 0 to 11 are message columns, 12 and 13 contact columns, and 14 to 19 attachment
     * columns.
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

    public static String readSenderId(Cursor cursor) {
        return cursor.getString(4);
    }

    /**
     * Waiting-sent here and cancelled at 8 are read as ints, so callers get the stored number, not
     * a boolean.
     */
    public static int readWaitingSentResponse(Cursor cursor) {
        return cursor.getInt(5);
    }

    public static String readSenderName(Cursor cursor) {
        return cursor.getString(6);
    }

    public static String readSenderPic(Cursor cursor) {
        return cursor.getString(7);
    }

    public static int readCancelled(Cursor cursor) {
        return cursor.getInt(8);
    }

    public static String readCommentParentId(Cursor cursor) {
        return cursor.getString(9);
    }

    public static int readCommentCount(Cursor cursor) {
        return cursor.getInt(10);
    }

    public static String readEmojiCountsJson(Cursor cursor) {
        return cursor.getString(11);
    }

    /**
     * Contact name and avatar come from the contacts alias and differ from senderName and
     * senderPic, which come from the message row.
     */
    public static String readContactName(Cursor cursor) {
        return cursor.getString(12);
    }

    public static String readContactAvatarId(Cursor cursor) {
        return cursor.getString(13);
    }

    /**
     * Content type sits at 14 and the id at 15, the reverse of MessageDetailReader and
     * MessageStatusReader, so indices cannot be shared between these readers.
     */
    public static String readAttachmentContentType(Cursor cursor) {
        return cursor.getString(14);
    }

    public static String readAttachmentId(Cursor cursor) {
        return cursor.getString(15);
    }

    public static String readAttachmentUploadSource(Cursor cursor) {
        return cursor.getString(16);
    }

    public static int readAttachmentTransferProgress(Cursor cursor) {
        return cursor.getInt(17);
    }

    /**
     * Size is read as a long, while transfer progress at 17 is an int.
     */
    public static long readAttachmentSize(Cursor cursor) {
        return cursor.getLong(18);
    }

    public static String readAttachmentPreviewImageId(Cursor cursor) {
        return cursor.getString(19);
    }

}
