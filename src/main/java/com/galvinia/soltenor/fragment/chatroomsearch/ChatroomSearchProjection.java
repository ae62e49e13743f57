/*
 * Lists six message-search columns for a cursor query and provides static readers that fetch
 * values by fixed position. Each reader index therefore depends on the array order.
 */
package com.galvinia.soltenor.fragment.chatroomsearch;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatroomSearchFragment;

public final class ChatroomSearchProjection {

  /**
   * Order matters here: getId reads index 0, getTimestamp reads 1, getContent reads 2 and
   * getSender reads 5. Indexes 3 and 4 have no reader in this class.
   */
  private static final String[] PROJECTION = new String[]{
      ChatroomSearchFragment.QualifiedColumns.MESSAGE_ID,
      ChatroomSearchFragment.QualifiedColumns.MESSAGE_TIME,
      ChatroomSearchFragment.QualifiedColumns.MESSAGE_CONTENT,
      ChatroomSearchFragment.QualifiedColumns.ATTACHMENT_ID,
      ChatroomSearchFragment.QualifiedColumns.ATTACHMENT_FILE_NAME,
      ChatroomSearchFragment.QualifiedColumns.CONTACT_NAME
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

  public static long getTimestamp(Cursor cursor) {
    return cursor.getLong(1);
  }

  public static String getContent(Cursor cursor) {
    return cursor.getString(2);
  }

  public static String getSender(Cursor cursor) {
    return cursor.getString(5);
  }

}
