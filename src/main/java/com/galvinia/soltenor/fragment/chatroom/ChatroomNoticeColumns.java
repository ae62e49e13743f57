/*
 * Fixes a four-column contact-summary projection and reads each column by its position in it.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomNoticeColumns {

    private static final String[] projection = new String[]{
            ChatroomFragment.ContactSummaryProjection.CONTACT_ID,
            ChatroomFragment.ContactSummaryProjection.CONTACT_NAME,
            ChatroomFragment.ContactSummaryProjection.CONTACT_AVATAR_ID,
            ChatroomFragment.ContactSummaryProjection.CONTACT_DELETED
    };

    public static String[] getProjection() {
        return projection;
    }

    public static String getKey(Cursor cursor) {
        // Index 0 holds CONTACT_ID.
        return cursor.getString(0);
    }

    public static String getValue(Cursor cursor) {
        // Index 1 holds CONTACT_NAME.
        return cursor.getString(1);
    }

    public static String getType(Cursor cursor) {
        // Index 2 holds CONTACT_AVATAR_ID.
        return cursor.getString(2);
    }

    public static int getSize(Cursor cursor) {
        // Index 3, CONTACT_DELETED, read as an int.
        return cursor.getInt(3);
    }

}
