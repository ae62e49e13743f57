/*
 * Binds a name to a workflow form document item; both are set once in the constructor and exposed
 * only through getters, with no setters to replace them.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;

public class DocFieldItem {
    private String name;
    private WorkflowFormSubmitValue.WorkflowFormDocItem doc;

    public DocFieldItem(String name, WorkflowFormSubmitValue.WorkflowFormDocItem doc) {
        this.name = name;
        this.doc = doc;
    }

    public WorkflowFormSubmitValue.WorkflowFormDocItem getDoc() {
        return doc;
    }

    public String getName() {
        return name;
    }
}
