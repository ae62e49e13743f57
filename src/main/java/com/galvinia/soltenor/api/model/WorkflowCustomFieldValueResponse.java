/*
 * One custom field's string value on a form, keyed by its field ID and stage ID.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowCustomFieldValueResponse {
    public String field_id;
    public String value;
    public String stage_id;
}
