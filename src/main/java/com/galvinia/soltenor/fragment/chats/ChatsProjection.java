/*
 * Declares the seventeen-column chat list projection and one reader for each position from 0 to
 * 16. Each reader calls the cursor's typed getter with a fixed index. Because the readers use
 * positions rather than names, inserting or reordering an array entry shifts what every later
 * reader returns.
 */
package com.galvinia.soltenor.fragment.chats;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.ChatsFragment;

public final class ChatsProjection {

  /**
   * The array holds 17 entries, so the valid reader indexes run from 0 to 16, and getRole at index
   * 16 reads the final entry.
   */
  private static final String[] PROJECTION = new String[]{
      ChatsFragment.ChatListColumns.CHAT_ID_COLUMN,
      ChatsFragment.ChatListColumns.NAME_COLUMN,
      ChatsFragment.ChatListColumns.CHAT_MEMBER_COUNT_COLUMN,
      ChatsFragment.ChatListColumns.DESCRIPTION_COLUMN,
      ChatsFragment.ChatListColumns.CONTACT_TYPE_COLUMN,
      ChatsFragment.ChatListColumns.CONTACT_ID_COLUMN,
      ChatsFragment.ChatListColumns.LAST_MSG_TIME_COLUMN,
      ChatsFragment.ChatListColumns.LAST_MSG_CONTENT_COLUMN,
      ChatsFragment.ChatListColumns.UNREAD_COUNT_COLUMN,
      ChatsFragment.ChatListColumns.AVATAR_ID_COLUMN,
      ChatsFragment.ChatListColumns.IS_FAVORITE_COLUMN,
      ChatsFragment.ChatListColumns.LAST_MSG_EXPIRY_TIME_COLUMN,
      ChatsFragment.ChatListColumns.LAST_MSG_SENDER_ID_COLUMN,
      ChatsFragment.ChatListColumns.DEVICE_COUNT_COLUMN,
      ChatsFragment.ChatListColumns.CLASSIFICATION_LEVEL_COLUMN,
      ChatsFragment.ChatListColumns.LAST_MSG_IS_ENCRYPTED_COLUMN,
      ChatsFragment.ChatListColumns.DELETED_COLUMN
  };

  public static String[] getProjection() {
    return PROJECTION;
  }

  public static String getId(Cursor cursor) {
    return cursor.getString(0);
  }

  public static String getName(Cursor cursor) {
    return cursor.getString(1);
  }

  /**
   * getType calls getInt with index 2, so whatever column sits third in the array is read as an
   * int.
   */
  public static int getType(Cursor cursor) {
    return cursor.getInt(2);
  }

  public static String getLastMessage(Cursor cursor) {
    return cursor.getString(3);
  }

  public static int getUnreadCount(Cursor cursor) {
    return cursor.getInt(4);
  }

  public static String getLastSender(Cursor cursor) {
    return cursor.getString(5);
  }

  /**
   * Time values are read with getLong so that values beyond the int range are not truncated.
   */
  public static long getLastTime(Cursor cursor) {
    return cursor.getLong(6);
  }



  public static String getAvatarUrl(Cursor cursor) {
    return cursor.getString(7);
  }

  /**
   * The one-line getters for indexes 8 to 14 follow the same positional pattern. A reader's index
   * has to change whenever the array entry in that slot moves.
   */
  public static int getMuted(Cursor cursor) { return cursor.getInt(8); }

  public static String getDraft(Cursor cursor) { return cursor.getString(9); }

  public static int getPinned(Cursor cursor) { return cursor.getInt(10); }

  public static long getCreatedTime(Cursor cursor) { return cursor.getLong(11); }

  public static String getDescription(Cursor cursor) { return cursor.getString(12); }

  public static int getMemberCount(Cursor cursor) { return cursor.getInt(13); }

  public static int getStatus(Cursor cursor) { return cursor.getInt(14); }

  public static int getFlags(Cursor cursor) {
    return cursor.getInt(15);
  }

  public static int getRole(Cursor cursor) {
    return cursor.getInt(16);
  }

}
