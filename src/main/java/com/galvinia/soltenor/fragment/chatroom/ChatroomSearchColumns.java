/*
 * Fixes a ten-column contact-detail projection and gives readers that take one column each by
 * position from a Cursor built with it. The readers start at index 1, and the numbers they use
 * must follow any reordering of the array.
 */
package com.galvinia.soltenor.fragment.chatroom;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomFragment;

public final class ChatroomSearchColumns {
    private static final String[] projection = new String[]{
            ChatroomFragment.ContactDetailProjection.CONTACT_ID_DETAIL,
            ChatroomFragment.ContactDetailProjection.CONTACT_NAME_DETAIL,
            ChatroomFragment.ContactDetailProjection.CONTACT_DESCRIPTION,
            ChatroomFragment.ContactDetailProjection.CONTACT_EXPIRY_DURATION,
            ChatroomFragment.ContactDetailProjection.CONTACT_TYPE,
            ChatroomFragment.ContactDetailProjection.CONTACT_SKYPE_ID,
            ChatroomFragment.ContactDetailProjection.CONTACT_USER_STATE_DETAIL,
            ChatroomFragment.ContactDetailProjection.CONTACT_USER_STATE_EXPIRED_AT_DETAIL,
            ChatroomFragment.ContactDetailProjection.CONTACT_PUBLIC_MESSAGE,
            ChatroomFragment.ContactDetailProjection.CONTACT_DELETED_DETAIL
    };

    public static String[] getProjection() {
        return projection;
    }

    public static String getTitle(Cursor cursor) {
        // Index 1 holds CONTACT_NAME_DETAIL.
        return cursor.getString(1);
    }

    public static String getAuthor(Cursor cursor) {
        // Index 2 holds CONTACT_DESCRIPTION.
        return cursor.getString(2);
    }

    public static String getDate(Cursor cursor) {
        // Index 3, CONTACT_EXPIRY_DURATION, read as text.
        return cursor.getString(3);
    }

    public static int getCount(Cursor cursor) {
        // Index 4, CONTACT_TYPE, read as an int.
        return cursor.getInt(4);
    }

    public static String getThumbnail(Cursor cursor) {
        // Index 5 is the sixth projection entry.
        return cursor.getString(5);
    }

    public static String getAlbum(Cursor cursor) {
        // Index 6 holds CONTACT_USER_STATE_DETAIL.
        return cursor.getString(6);
    }

    public static String getArtist(Cursor cursor) {
        // Index 7 holds CONTACT_USER_STATE_EXPIRED_AT_DETAIL.
        return cursor.getString(7);
    }

    public static String getGenre(Cursor cursor) {
        // Index 8 holds CONTACT_PUBLIC_MESSAGE.
        return cursor.getString(8);
    }

    public static int getRating(Cursor cursor) {
        // Index 9, CONTACT_DELETED_DETAIL, read as an int.
        return cursor.getInt(9);
    }
}
