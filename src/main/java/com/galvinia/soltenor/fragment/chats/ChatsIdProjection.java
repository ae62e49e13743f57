/*
 * Builds a single-column projection of the contact id column, and getId reads it back from
 * position 0 of a cursor built with it.
 */
package com.galvinia.soltenor.fragment.chats;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatsFragment;

public final class ChatsIdProjection {

  private static final String[] PROJECTION = new String[]{
      ChatsFragment.ContactColumns.ID_COLUMN
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

}
