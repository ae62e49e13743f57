/*
 * Fixes a seven-column member-contact projection and gives readers that take one column each by
 * position from a Cursor built with it. The cursor must already be on a row, and any change to the
 * array order needs the indexes below changed to match.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomMessageColumns {
    private static final String[] projection = new String[]{
            ChatroomFragment.ChatMemberContactProjection.CONTACT_ID_QUALIFIED,
            ChatroomFragment.ChatMemberContactProjection.CONTACT_NAME_QUALIFIED,
            ChatroomFragment.ChatMemberContactProjection.CONTACT_AVATAR_QUALIFIED,
            ChatroomFragment.ChatMemberContactProjection.CONTACT_USER_STATE,
            ChatroomFragment.ChatMemberContactProjection.CONTACT_USER_STATE_EXPIRED_AT,
            ChatroomFragment.ChatMemberContactProjection.MEMBER_USER_ID,
            ChatroomFragment.ChatMemberContactProjection.CONTACT_DELETED_QUALIFIED
    };

    public static String[] getProjection() {
        return projection;
    }

    public static String getMessageId(Cursor cursor) {
        // Index 0 holds CONTACT_ID_QUALIFIED.
        return cursor.getString(0);
    }

    public static String getSenderName(Cursor cursor) {
        // Index 1 holds CONTACT_NAME_QUALIFIED.
        return cursor.getString(1);
    }

    public static String getSenderId(Cursor cursor) {
        // Index 2 holds CONTACT_AVATAR_QUALIFIED.
        return cursor.getString(2);
    }

    public static String getContent(Cursor cursor) {
        // Index 3 holds CONTACT_USER_STATE.
        return cursor.getString(3);
    }

    public static String getSentAt(Cursor cursor) {
        // Index 4, CONTACT_USER_STATE_EXPIRED_AT, read as text, not a long.
        return cursor.getString(4);
    }

    public static String getAttachmentUrl(Cursor cursor) {
        // Index 5 holds MEMBER_USER_ID.
        return cursor.getString(5);
    }

    public static int getMessageType(Cursor cursor) {
        // Index 6, CONTACT_DELETED_QUALIFIED, read as an int.
        return cursor.getInt(6);
    }
}
