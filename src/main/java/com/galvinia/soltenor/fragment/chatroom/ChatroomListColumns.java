/*
 * Fixes a two-column attachment projection and reads each column by its position in it.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomListColumns {

    private static final String[] projection = new String[]{
            ChatroomFragment.AttachmentProjection.ATTACHMENT_ID,
            ChatroomFragment.AttachmentProjection.TRANSFER_PROGRESS
    };

    public static String[] getProjection() {
        return projection;
    }


    public static String getRoomId(Cursor cursor) {
        // Index 0 holds ATTACHMENT_ID.
        return cursor.getString(0);
    }

    public static int getUnreadCount(Cursor cursor) {
        // Index 1, TRANSFER_PROGRESS, read as an int.
        return cursor.getInt(1);
    }


}
