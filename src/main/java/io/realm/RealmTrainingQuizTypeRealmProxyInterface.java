package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Setter letters do not follow getter types: c() returns String but c(double) takes a double, and
 * i and j each take either int or String.
 */
public  interface RealmTrainingQuizTypeRealmProxyInterface {

    public  long b();
    public  String c();
    public  double d();
    public  double e();
    public  String f();
    public  int g();
    public  int h();
    public  String i();
    public  int j();
    public  int k();
    public  int l();
    public  String m();
    public  String n();
    public  String o();
    public  String p();
    public  String q();

    public  void a(long value);
    public  void c(double value);
    public  void d(double value);
    public  void f(int value);
    public  void g(int value);
    public void h(int value);
    public void i(int value);
    public void i(String value);
    public void j(int value);
    public void j(String value);
    public void k(String value);
    public void l(String value);
    public void m(String value);
    public void n(String value);
    public void o(String value);
    public void p(String value);

    // The accessors dh overrides, one pair for each column.
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long value);
    String getTimeLimit();
    void setTimeLimit(String value);
    double getCreateDate();
    void setCreateDate(double value);
    double getUpdateDate();
    void setUpdateDate(double value);
    String getName();
    void setName(String value);
    int getIsCompulsory();
    void setIsCompulsory(int value);
    int getMaxAttempt();
    void setMaxAttempt(int value);
    String getDescription();
    void setDescription(String value);
    int getIsShowModelAnswers();
    void setIsShowModelAnswers(int value);
    int getIsShowPastAttempts();
    void setIsShowPastAttempts(int value);
    int getOrder();
    void setOrder(int value);
    String getPassingRatio();
    void setPassingRatio(String value);
    String getTotalMark();
    void setTotalMark(String value);
    String getType();
    void setType(String value);
    String getTypeId();
    void setTypeId(String value);
    String getCourseId();
    void setCourseId(String value);
}
