package io.realm;

public  interface RealmTrainingQuizUserStatusRealmProxyInterface {

    public  String a();
    public  long b();
    public  int c();
    public  double d() ;
    public  String e();
    /**
     * b is overloaded for String, double and int, each a different field.
     */
    public void b(String materialId);
    public  void b(double vale);
    public void  a(long createTime);
    public  void b(int value);
    public  void c(String userId);

}
