package io.realm;

import com.galvinia.soltenor.realm.model.Label;

/**
 * Field accessors for "type", "dbRecordCreateTime" and "values", shared by proxy and model.
 */
public interface be {
  public String d();
  public void a(String value);
  public long e();
  public void a(long value);
  public RealmList<Label> f();
  public void b(RealmList<Label> value);
}
