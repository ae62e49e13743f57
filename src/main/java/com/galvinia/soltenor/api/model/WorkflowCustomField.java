/*
 * Pairs a custom field ID with its value, kept as a string.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowCustomField {
    public String field_id;
    public String value;
}
