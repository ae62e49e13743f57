/*
 * Lists thirteen group info columns, with the contact fields first and the chat info settings
 * after them. It provides readers for positions 1 to 12, each passing a fixed index to the
 * cursor's typed getter. No reader takes position 0, so the first column is fetched but not read
 * through this class.
 */
package com.galvinia.soltenor.fragment.groupsettings;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.GroupSettingsFragment;

public final class GroupSettingsProjection {

  /**
   * These positions are fixed by the array order. The readers for indexes 1 to 12 rely on it, and
   * index 12 is the last of the thirteen entries.
   */
  private static final String[] PROJECTION = new String[]{
      GroupSettingsFragment.GroupInfoQuery.contactsIdColumn,
      GroupSettingsFragment.GroupInfoQuery.contactsNameColumn,
      GroupSettingsFragment.GroupInfoQuery.contactsAvatarIdColumn,
      GroupSettingsFragment.GroupInfoQuery.contactsPublicMessageColumn,
      GroupSettingsFragment.GroupInfoQuery.contactsContactTypeColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoCreatorIdColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoLeaveEnableColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoMuteEnableColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoNotificationEnableColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoClassificationLevelColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoCanAppManageMemberColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoCanAppManageAdminColumn,
      GroupSettingsFragment.GroupInfoQuery.chatInfoCanPushToTalkColumn
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  /**
   * Reads position 1, the second entry in the array, as a string. The readers that follow move
   * forward one index each.
   */
  public static String getGroupName(Cursor cursor) {
    return cursor.getString(1);
  }

  public static String getDescription(Cursor cursor) {
    return cursor.getString(2);
  }

  public static String getAvatarUrl(Cursor cursor) {
    return cursor.getString(3);
  }

  public static int getMuteState(Cursor cursor) {
    return cursor.getInt(4);
  }

  public static String getInviteCode(Cursor cursor) {
    return cursor.getString(5);
  }

  public static int getNotify(Cursor cursor) {
    return cursor.getInt(6);
  }

  public static int getPinned(Cursor cursor) {
    return cursor.getInt(7);
  }

  /**
   * getCreatedTime reads position 8 with getLong as a 64-bit value, while the other numeric
   * readers use getInt.
   */
  public static long getCreatedTime(Cursor cursor) {
    return cursor.getLong(8);
  }

  public static int getMemberLimit(Cursor cursor) {
    return cursor.getInt(9);
  }

  public static int getJoinMode(Cursor cursor) {
    return cursor.getInt(10);
  }

  public static int getVerified(Cursor cursor) {
    return cursor.getInt(11);
  }

  public static int getMaxAdmins(Cursor cursor) {
    return cursor.getInt(12);
  }
}
