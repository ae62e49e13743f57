/*
 * Fixes an eleven-column contact projection for adding group members and gives readers for five of
 * those columns by position. The remaining columns are still fetched by the query, and the
 * readers' indexes must follow any reordering of the array.
 */
package com.galvinia.soltenor.fragment.groupmember;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.AddGroupMemberFragment;

public final class GroupMemberColumns {
    private static final String[] projection = new String[]{
            AddGroupMemberFragment.ContactsProjection.contactIdColumn,
            AddGroupMemberFragment.ContactsProjection.contactNameColumn,
            AddGroupMemberFragment.ContactsProjection.avatarIdColumn,
            AddGroupMemberFragment.ContactsProjection.descriptionColumn,
            AddGroupMemberFragment.ContactsProjection.departmentColumn,
            AddGroupMemberFragment.ContactsProjection.publicMessageColumn,
            AddGroupMemberFragment.ContactsProjection.deviceCountColumn,
            AddGroupMemberFragment.ContactsProjection.phoneNumColumn,
            AddGroupMemberFragment.ContactsProjection.jobFunctionColumn,
            AddGroupMemberFragment.ContactsProjection.storeNameColumn,
            AddGroupMemberFragment.ContactsProjection.contactTypeColumn,
    };

    public static String[] getProjection() {
        return projection;
    }

    /**
     * Index 0 holds contactIdColumn.
     */
    public static String getMemberId(Cursor cursor) {
        return cursor.getString(0);
    }

    /**
     * Index 1 holds contactNameColumn.
     */
    public static String getMemberName(Cursor cursor) {
        return cursor.getString(1);
    }

    /**
     * Index 2 holds avatarIdColumn.
     */
    public static String getMemberAvatar(Cursor cursor) {
        return cursor.getString(2);
    }

    /**
     * Index 6 holds deviceCountColumn, read as an int.
     */
    public static int getMemberRole(Cursor cursor) {
        return cursor.getInt(6);
    }

    /**
     * Index 10, the last entry, holds contactTypeColumn, read as an int.
     */
    public static int getMemberStatus(Cursor cursor) {
        return cursor.getInt(10);
    }

}
