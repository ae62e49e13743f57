/*
 * Fixes a two-column roster-status projection and reads each column by its position in it.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomUnreadColumns {

    private static final String[] projection = new String[]{
            ChatroomFragment.RosterStatusProjection.ONLINE,
            ChatroomFragment.RosterStatusProjection.LAST_ONLINE_TIME
    };

    public static String[] getProjection() {
        return projection;
    }


    public static int getSequence(Cursor cursor) {
        // Index 0, ONLINE, read as an int.
        return cursor.getInt(0);
    }

    public static long getTimestamp(Cursor cursor) {
        // Index 1, LAST_ONLINE_TIME, read as a long.
        return cursor.getLong(1);
    }
}
