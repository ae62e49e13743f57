/*
 * Builds a one-column projection of the chat member user id, and getId reads it back from position
 * 0 of a cursor queried with it.
 */
package com.galvinia.soltenor.fragment.groupsettings;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.GroupSettingsFragment;

public final class GroupSettingsIdProjection {

  private static final String[] PROJECTION = new String[]{
      GroupSettingsFragment.ChatMemberColumnNames.userIdColumn
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

}
