/*
 * Declares two matching sets of accessor pairs for a team record. The first set uses realmGet$ and
 * realmSet$ names and the second plain get and set names, with the same fields, types and order in
 * both. The fields are a creation time, a domain, dates, flags, several string codes and ids, a
 * lowercase name, and two lists. An implementer must supply every method in both sets.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

import com.galvinia.soltenor.realm.model.RealmWorkflowRoleGroup;

/**
 * Each getter is followed by its setter.
 */
public interface RealmWorkflowTeamRealmProxyInterface {

    long realmGet$dbRecordCreateTime();
    void realmSet$dbRecordCreateTime(long value);
    String realmGet$companyDomain();
    void realmSet$companyDomain(String value);
    /**
     * createDate and updateDate are doubles, while dbRecordCreateTime is a long.
     */
    double realmGet$createDate();
    void realmSet$createDate(double value);
    String realmGet$extension();
    void realmSet$extension(String value);
    /**
     * isManager and isStore are ints, not booleans, and nothing here limits them to particular
     * values.
     */
    int realmGet$isManager();
    void realmSet$isManager(int value);
    int realmGet$isStore();
    void realmSet$isStore(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$storeCode();
    void realmSet$storeCode(String value);
    String realmGet$teamCode();
    void realmSet$teamCode(String value);
    String realmGet$teamId();
    void realmSet$teamId(String value);
    String realmGet$templateId();
    void realmSet$templateId(String value);
    double realmGet$updateDate();
    void realmSet$updateDate(double value);
    String realmGet$userGroupId();
    void realmSet$userGroupId(String value);
    /**
     * roleGroups holds RealmWorkflowRoleGroup objects, while enabledFormTypeIds further down holds
     * plain strings.
     */
    RealmList<RealmWorkflowRoleGroup> realmGet$roleGroups();
    void realmSet$roleGroups(RealmList<RealmWorkflowRoleGroup> value);
    /**
     * lowercaseName is its own column, and nothing declared here keeps it in step with name.
     */
    String realmGet$lowercaseName();
    void realmSet$lowercaseName(String value);
    RealmList<String> realmGet$enabledFormTypeIds();
    void realmSet$enabledFormTypeIds(RealmList<String> value);

    // The accessors RealmWorkflowTeamRealmProxy overrides, one pair for each column.
    long getDbRecordCreateTime();
    /**
     * Changing a column's type in one set but not the other leaves the two sets disagreeing for
     * that column.
     */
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
