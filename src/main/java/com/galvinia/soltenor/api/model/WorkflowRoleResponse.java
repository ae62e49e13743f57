/*
 * A role's ID, name and description, plus its template ID.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowRoleResponse {
    public String name;
    public String description;
    public String role_id;
    public String template_id;
}
