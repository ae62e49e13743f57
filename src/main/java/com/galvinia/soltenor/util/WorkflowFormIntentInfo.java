/*
 * Carries, as a Serializable value, the data for opening a workflow form: a create-new flag with a
 * team id and type id for creation, and the id of an existing form. The fields are plain values,
 * nothing checks that they agree with the flag, and every setter returns this so calls chain.
 */
package com.galvinia.soltenor.util;

import java.io.Serializable;

public class WorkflowFormIntentInfo implements Serializable {
    private boolean isCreateNew;
    private String formId;
    private String createTeamId;
    private String createTypeId;

    public String getCreateTeamId() {
        return createTeamId;
    }

    public WorkflowFormIntentInfo setCreateTeamId(String createTeamId) {
        this.createTeamId = createTeamId;
        return this;
    }

    public String getCreateTypeId() {
        return createTypeId;
    }

    public WorkflowFormIntentInfo setCreateTypeId(String createTypeId) {
        this.createTypeId = createTypeId;
        return this;
    }

    public boolean isCreateNew() {
        return isCreateNew;
    }

    public WorkflowFormIntentInfo setCreateNew(boolean createNew) {
        isCreateNew = createNew;
        return this;
    }

    public String getFormId() {
        return formId;
    }

    public WorkflowFormIntentInfo setFormId(String formId) {
        this.formId = formId;
        return this;
    }
}
