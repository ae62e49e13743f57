package com.galvinia.soltenor.event;

import java.util.ArrayList;

/**
 * Contacts picked for a workflow form's contact field, with the field's id.
 */
public class AssigneeSelectionRequest {
    private final String fieldId;
    private final ArrayList<String> contactIds;

    public AssigneeSelectionRequest(String fieldId, ArrayList<String> contactIds) {
        this.fieldId = fieldId;
        this.contactIds = contactIds;
    }

    public String getFieldId() {
        return fieldId;
    }

    public ArrayList<String> getContactIds() {
        return contactIds;
    }
}
