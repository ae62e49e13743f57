package io.realm;

import com.galvinia.soltenor.realm.model.Folder;
import com.galvinia.soltenor.realm.model.Section;

/**
 * Accessors the proxy implements over the stored row; copy and insert code casts model objects to
 * this to read fields.
 */
public interface WorkflowPrefRealmProxyInterface {
    public String getPrefVersion();
    public void setPrefVersion(String value);
    public long getDbRecordCreateTime();
    public void setDbRecordCreateTime(long value);
    public RealmList<Section> getFormTypeOptions();
    public void setFormTypeOptions(RealmList<Section> value);
    public RealmList<Folder> getTeamOptions();
    public void setTeamOptions(RealmList<Folder> value);
}
