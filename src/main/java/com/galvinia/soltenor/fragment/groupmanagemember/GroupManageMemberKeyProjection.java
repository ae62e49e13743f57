/*
 * Builds a one-column projection of the contact id column, and getName returns that single column
 * at position 0 as a string.
 */
package com.galvinia.soltenor.fragment.groupmanagemember;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.GroupManageMemberFragment;

public final class GroupManageMemberKeyProjection {

  private static final String[] PROJECTION = new String[]{
      GroupManageMemberFragment.ContactIdProjection.ID
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getName(Cursor cursor) {
    return cursor.getString(0);
  }

}
