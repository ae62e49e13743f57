/*
 * Builds a five-column projection for attachment message search, with static readers that take
 * each value from the cursor by its position in this array.
 */
package com.galvinia.soltenor.fragment.chats;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatsFragment;

public final class ChatsAttachmentProjection {

  /**
   * The final entry is a literal column name rather than a constant. Positions 0 to 4 in this
   * array are the indexes the getters below pass to the cursor.
   */
  private static final String[] PROJECTION = new String[]{
      ChatsFragment.MessageSearchColumns.DISTINCT_ID_COLUMN,
      ChatsFragment.MessageSearchColumns.CONTENT_COLUMN,
      ChatsFragment.MessageSearchColumns.MSG_TIME_COLUMN,
      ChatsFragment.MessageSearchColumns.CHAT_ID_COLUMN,
      "AttachmentFileName"
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

  public static String getFileName(Cursor cursor) {
    return cursor.getString(1);
  }

  public static long getFileSize(Cursor cursor) {
    return cursor.getLong(2);
  }

  public static String getMimeType(Cursor cursor) {
    return cursor.getString(3);
  }

  public static String getAttachmentFileName(Cursor cursor) {
    return cursor.getString(4);
  }

}
