package io.realm;

/**
 * Accessor pairs for cx's five columns; the copy helpers read and write through this type.
 */
public interface RealmTrainingQuizCustomFieldRealmProxyInterface {
   public void a(long value);
   public long b();
   public void b(int value);
   public String c();
   public int d();
   public void d(String value);
   public String e();
   public void e(String value);
   public String f();
   public void f(String value);
}
