/*
 * Fixes the column order of a message-and-attachment query and gives static readers that each pull
 * one column from a Cursor built with it. Callers pass getProjection() to the query, then call the
 * readers per row. Each reader uses a hard-coded index into the array, so the array order and the
 * indexes must change together. The readers never move the cursor, so it must already sit on a
 * valid row.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomDetailColumns {


    /**
     * Indexes 0 to 17 are message columns, 18 to 26 attachment columns, and 27 to 29 more message
     * columns; each entry's position is the number a reader below passes to the Cursor.
     */
    private static final String[] projection = new String[]{
            ChatroomFragment.MessageProjection.MESSAGE_ID,
            ChatroomFragment.MessageProjection.MESSAGE_TIME,
            ChatroomFragment.MessageProjection.MESSAGE_RECEIVER_ID,
            ChatroomFragment.MessageProjection.MESSAGE_SENDER_ID,
            ChatroomFragment.MessageProjection.MESSAGE_CONTENT,
            ChatroomFragment.MessageProjection.MESSAGE_EXPIRY_TIME,
            ChatroomFragment.MessageProjection.MESSAGE_READ_BY_OTHERS_COUNT,
            ChatroomFragment.MessageProjection.MESSAGE_WAITING_SENT_RESPONSE,
            ChatroomFragment.MessageProjection.MESSAGE_READ_BY_USER,
            ChatroomFragment.MessageProjection.MESSAGE_LAT,
            ChatroomFragment.MessageProjection.MESSAGE_LNG,
            ChatroomFragment.MessageProjection.MESSAGE_SERVER_TYPE,
            ChatroomFragment.MessageProjection.MESSAGE_ACTION_ACTORS,
            ChatroomFragment.MessageProjection.MESSAGE_ACTION_USER_NAMES,
            ChatroomFragment.MessageProjection.MESSAGE_ADDITIONAL_DATA_JSON,
            ChatroomFragment.MessageProjection.MESSAGE_IS_ENCRYPTED,
            ChatroomFragment.MessageProjection.MESSAGE_COMMENT_PARENT_JSON,
            ChatroomFragment.MessageProjection.MESSAGE_IS_SILENT,
            ChatroomFragment.MessageProjection.ATTACHMENT_ID_QUALIFIED,
            ChatroomFragment.MessageProjection.ATTACHMENT_CONTENT_TYPE,
            ChatroomFragment.MessageProjection.ATTACHMENT_FILE_NAME,
            ChatroomFragment.MessageProjection.ATTACHMENT_SIZE,
            ChatroomFragment.MessageProjection.ATTACHMENT_PREVIEW_IMAGE_ID,
            ChatroomFragment.MessageProjection.ATTACHMENT_DURATION,
            ChatroomFragment.MessageProjection.ATTACHMENT_READ_BY_USER,
            ChatroomFragment.MessageProjection.ATTACHMENT_UPLOAD_ERROR,
            ChatroomFragment.MessageProjection.ATTACHMENT_UPLOAD_SOURCE,
            ChatroomFragment.MessageProjection.MESSAGE_MENTION_JSON,
            ChatroomFragment.MessageProjection.MESSAGE_IMPORTANT_LEVEL,
            ChatroomFragment.MessageProjection.MESSAGE_FILE_NAME,
    };

    /**
     * Returns the shared array itself, so writing into it changes the order for every later query
     * and reader.
     */
    public static String[] getProjection() {
        return projection;
    }

    public static String getItemId(Cursor cur) {
        // Index 0, the MESSAGE_ID entry.
        return cur.getString(0);
    }

    public static long getCreatedAt(Cursor cur) {
        // Index 1, MESSAGE_TIME, read as a long.
        return cur.getLong(1);
    }

    public static String getTitle(Cursor cur) {
        // Index 2 holds MESSAGE_RECEIVER_ID in the projection.
        return cur.getString(2);
    }

    public static String getDescription(Cursor cur) {
        // Index 3 holds MESSAGE_SENDER_ID.
        return cur.getString(3);
    }

    public static String getOwnerName(Cursor cur) {
        // Index 4 holds MESSAGE_CONTENT.
        return cur.getString(4);
    }

    public static long getUpdatedAt(Cursor cur) {
        // Index 5, MESSAGE_EXPIRY_TIME, read as a long.
        return cur.getLong(5);
    }

    public static int getStateFlag(Cursor cur) {
        // Index 6 holds MESSAGE_READ_BY_OTHERS_COUNT.
        return cur.getInt(6);
    }

    public static int getPriority(Cursor cur) {
        // Index 7 holds MESSAGE_WAITING_SENT_RESPONSE.
        return cur.getInt(7);
    }

    public static int getCategory(Cursor cur) {
        return cur.getInt(8);
    }

    public static String getLabel(Cursor cur) {
        // Index 9 holds MESSAGE_LAT, read here as text.
        return cur.getString(9);
    }

    public static String getColor(Cursor cur) {
        return cur.getString(10);
    }

    public static int getVisibility(Cursor cur) {
        // Index 11 holds MESSAGE_SERVER_TYPE.
        return cur.getInt(11);
    }

    public static String getSummary(Cursor cur) {
        return cur.getString(12);
    }

    public static String getDetail(Cursor cur) {
        return cur.getString(13);
    }

    public static String getNote(Cursor cur) {
        // Index 14 holds MESSAGE_ADDITIONAL_DATA_JSON.
        return cur.getString(14);
    }

    public static int getRank(Cursor cur) {
        return cur.getInt(15);
    }

    public static String getTag(Cursor cur) {
        return cur.getString(16);
    }

    public static int getLevel(Cursor cur) {
        // Index 17 holds MESSAGE_IS_SILENT.
        return cur.getInt(17);
    }

    public static String getSource(Cursor cur) {
        // Index 18 is the first attachment column, ATTACHMENT_ID_QUALIFIED.
        return cur.getString(18);
    }

    public static String getTarget(Cursor cur) {
        return cur.getString(19);
    }

    public static String getLink(Cursor cur) {
        return cur.getString(20);
    }

    public static long getVersion(Cursor cur) {
        // Index 21, ATTACHMENT_SIZE, read as a long.
        return cur.getLong(21);
    }

    public static String getHash(Cursor cur) {
        return cur.getString(22);
    }

    public static long getExpiresAt(Cursor cur) {
        // Index 23, ATTACHMENT_DURATION, read as a long.
        return cur.getLong(23);
    }

    public static int getCount(Cursor cur) {
        return cur.getInt(24);
    }

    public static int getLimit(Cursor cur) {
        // Index 25 holds ATTACHMENT_UPLOAD_ERROR.
        return cur.getInt(25);
    }

    public static String getFlagCode(Cursor cur) {
        return cur.getString(26);
    }

    public static String getIconUrl(Cursor cur) {
        return cur.getString(27);
    }

    public static int getOrder(Cursor cur) {
        // Index 28 holds MESSAGE_IMPORTANT_LEVEL.
        return cur.getInt(28);
    }

    public static String getExtra(Cursor cur) {
        // Index 29, MESSAGE_FILE_NAME, is the last entry in the projection.
        return cur.getString(29);
    }

}
