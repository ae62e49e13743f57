package io.realm;

/**
 * Accessor pairs for RealmTrainingQuizCustomFieldRealmProxy's five columns; the copy helpers read and write through this type.
 */
public interface RealmTrainingQuizCustomFieldRealmProxyInterface {
   public void realmSet$createdAt(long value);
   public long realmGet$createdAt();
   public void realmSet$position(int value);
   public String realmGet$title();
   public int realmGet$position();
   public void realmSet$title(String value);
   public String realmGet$dueDate();
   public void realmSet$dueDate(String value);
   public String realmGet$status();
   public void realmSet$status(String value);
}
