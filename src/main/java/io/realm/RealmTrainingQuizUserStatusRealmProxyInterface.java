/*
 * Declares paired read and write accessors for five values: a string name and note, a long
 * createdAt, an int count and a double ratio.
 */
package io.realm;

public  interface RealmTrainingQuizUserStatusRealmProxyInterface {

    public  String realmGet$name();
    public  long realmGet$createdAt();
    public  int realmGet$count();
    public  double realmGet$ratio() ;
    public  String realmGet$note();
    public void realmSet$name(String materialId);
    public  void realmSet$ratio(double vale);
    public void  realmSet$createdAt(long createTime);
    public  void realmSet$count(int value);
    public  void realmSet$note(String userId);

}
