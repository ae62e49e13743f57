/*
 * Builds a one-column projection of the distinct message id, and getId reads that id back from
 * cursor position 0.
 */
package com.galvinia.soltenor.fragment.chatroomsearch;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomSearchFragment;

public final class ChatroomSearchIdProjection {

  private static final String[] PROJECTION = new String[]{
      ChatroomSearchFragment.DistinctIdColumns.DISTINCT_MESSAGE_ID
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

}
