/*
 * Fixes a two-column chat-info projection and reads each column by its position, so order and
 * indexes must stay in step.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomMemberColumns {

    private static final String[] projection = {
            ChatroomFragment.ChatInfoProjection.CHAT_CREATOR_ID,
            ChatroomFragment.ChatInfoProjection.CAN_PUSH_TO_TALK
    };

    public static String[] getProjection() {
        return projection;
    }

    public static String getTabId(Cursor cur) {
        // Index 0 holds CHAT_CREATOR_ID.
        return cur.getString(0);
    }

    public static int getTabOrder(Cursor cur) {
        // Index 1, CAN_PUSH_TO_TALK, read as an int.
        return cur.getInt(1);
    }

}
