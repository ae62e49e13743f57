/*
 * Builds a one-column projection of the user group contact id, and getId reads it back from cursor
 * position 0 as a string.
 */
package com.galvinia.soltenor.fragment.groupmanagemember;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.GroupManageMemberFragment;

public final class GroupManageMemberIdProjection {

  private static final String[] PROJECTION = new String[]{
      GroupManageMemberFragment.UserGroupContactProjection.CONTACT_ID
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

}
