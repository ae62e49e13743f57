package io.realm;

/**
 * Accessors of the chat ringtone model, implemented by the model class and its managed proxy {@link bz}.
 */

public interface RealmChatRingtoneRealmProxyInterface {

  /**
   * Each setter is paired with the getter below it, following the column order of the schema.
   */
  void a(long dbRecordCreateTime);
  long c();

  void c(String chatId);
  String d();

  void d(String ringtoneKey);
  String e();
}
