package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmString;

/**
 * Field accessors for "type", "dbRecordCreateTime" and "values", shared by proxy and model.
 */
public interface AaCommRealmPostInteractionsRealmProxyInterface {
  public String d();
  public void a(String value);
  public long e();
  public void a(long value);
  public RealmList<AaCommRealmString> f();
  public void b(RealmList<AaCommRealmString> value);
}
