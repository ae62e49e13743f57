/*
 * Declares the field accessors that copy code uses by casting model objects to this type, so it
 * can read and write prefVersion, dbRecordCreateTime and both link lists.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;

public interface WorkflowPrefRealmProxyInterface {
    public String getPrefVersion();
    public void setPrefVersion(String value);
    public long getDbRecordCreateTime();
    public void setDbRecordCreateTime(long value);
    public RealmList<RealmWorkflowType> getFormTypeOptions();
    public void setFormTypeOptions(RealmList<RealmWorkflowType> value);
    public RealmList<RealmWorkflowTeam> getTeamOptions();
    public void setTeamOptions(RealmList<RealmWorkflowTeam> value);
}
