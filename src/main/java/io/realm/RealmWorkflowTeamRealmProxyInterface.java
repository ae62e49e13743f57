package io.realm;

import com.galvinia.soltenor.realm.model.*;

import com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup;

/**
 * Each getter is followed by its setter, paired by position rather than by name.
 */
public interface RealmWorkflowTeamRealmProxyInterface {

    long h();
    void a(long value);
    String i();
    void j(String value);
    /**
     * j() is a double getter and has nothing to do with the String setter j(String) above it.
     */
    double j();
    void c(double value);
    String k();
    void k(String value);
    int l();
    void c(int value);
    int m();
    void d(int value);
    String n();
    void l(String value);
    String o();
    void m(String value);
    String p();
    void n(String value);
    String q();
    void o(String value);
    String r();
    void p(String value);
    double s();
    void d(double value);
    String t();
    void q(String value);
    RealmList<RealmWorkflowRoleGroup> u();
    void a(RealmList<RealmWorkflowRoleGroup> value);
    String v();
    void r(String value);
    RealmList<String> w();
    void b(RealmList<String> value);

    // The accessors ef overrides, one pair for each column.
    long getDbRecordCreateTime();
    void setDbRecordCreateTime(long value);
    String getCompanyDomain();
    void setCompanyDomain(String value);
    double getCreateDate();
    void setCreateDate(double value);
    String getExtension();
    void setExtension(String value);
    int getIsManager();
    void setIsManager(int value);
    int getIsStore();
    void setIsStore(int value);
    String getName();
    void setName(String value);
    String getStoreCode();
    void setStoreCode(String value);
    String getTeamCode();
    void setTeamCode(String value);
    String getTeamId();
    void setTeamId(String value);
    String getTemplateId();
    void setTemplateId(String value);
    double getUpdateDate();
    void setUpdateDate(double value);
    String getUserGroupId();
    void setUserGroupId(String value);
    RealmList<RealmWorkflowRoleGroup> getRoleGroups();
    void setRoleGroups(RealmList<RealmWorkflowRoleGroup> value);
    String getLowercaseName();
    void setLowercaseName(String value);
    RealmList<String> getEnabledFormTypeIds();
    void setEnabledFormTypeIds(RealmList<String> value);
}
