/*
 * Projects eleven contact columns defined by AddGroupMemberFragment and provides ten positional
 * readers for indexes 0 to 9. Each reader calls the cursor's typed getter with a fixed index.
 * Index 10, the last entry, has no reader in this class.
 */
package com.galvinia.soltenor.fragment.groupmanagemember;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.AddGroupMemberFragment;

public final class GroupManageMemberProjection {

  /**
   * The array order is the contract with the readers. Moving an entry changes what every reader at
   * or after its old position returns.
   */
  private static final String[] PROJECTION = new String[]{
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
      AddGroupMemberFragment.ContactsProjection.contactTypeColumn
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  /**
   * Index 0 is the first entry, the contact id column, read as a string.
   */
  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

  public static String getName(Cursor cursor) {
    return cursor.getString(1);
  }

  public static String getAvatarUrl(Cursor cursor) {
    return cursor.getString(2);
  }

  public static String getRole(Cursor cursor) {
    return cursor.getString(3);
  }

  public static String getPhone(Cursor cursor) {
    return cursor.getString(4);
  }

  public static String getEmail(Cursor cursor) {
    return cursor.getString(5);
  }

  /**
   * getStatus is the only int reader. Every other reader returns the contents of its position as a
   * string.
   */
  public static int getStatus(Cursor cursor) {
    return cursor.getInt(6);
  }

  public static String getNickname(Cursor cursor) {
    return cursor.getString(7);
  }

  public static String getRemark(Cursor cursor) {
    return cursor.getString(8);
  }

  public static String getBio(Cursor cursor) {
    return cursor.getString(9);
  }
}
