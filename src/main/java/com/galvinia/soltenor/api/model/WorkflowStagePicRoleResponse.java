/*
 * Links a stage ID to a role ID.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowStagePicRoleResponse {
    public String stage_id;
    public String role_id;
}
