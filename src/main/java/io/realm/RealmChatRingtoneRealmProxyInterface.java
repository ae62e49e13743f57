package io.realm;

/**
 * Accessors of the chat ringtone model, implemented by the model class and its managed proxy {@link RealmChatRingtoneRealmProxy}.
 */

public interface RealmChatRingtoneRealmProxyInterface {

  /**
   * Each setter is paired with the getter below it, following the column order of the schema.
   */
  void realmSet$dbRecordCreateTime(long dbRecordCreateTime);
  long realmGet$dbRecordCreateTime();

  void realmSet$chatId(String chatId);
  String realmGet$chatId();

  void realmSet$ringtoneKey(String ringtoneKey);
  String realmGet$ringtoneKey();
}
