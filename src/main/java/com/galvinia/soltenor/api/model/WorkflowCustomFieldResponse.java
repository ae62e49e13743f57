/*
 * Definition of one custom field: its ID, name, field_type, field_index, is_nullable, owning stage
 * and form type, and a detail string.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowCustomFieldResponse {
    public String type_id;
    public String detail;
    public String field_id;
    public int field_index;
    public int is_nullable;
    public int field_type;
    public String stage_id;
    public String name;
}
