package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmString;

/**
 * Field accessors for "type", "dbRecordCreateTime" and "values", shared by proxy and model.
 */
public interface AaCommRealmPostInteractionsRealmProxyInterface {
  public String realmGet$type();
  public void realmSet$type(String value);
  public long realmGet$dbRecordCreateTime();
  public void realmSet$dbRecordCreateTime(long value);
  public RealmList<AaCommRealmString> realmGet$values();
  public void realmSet$values(RealmList<AaCommRealmString> value);
}
