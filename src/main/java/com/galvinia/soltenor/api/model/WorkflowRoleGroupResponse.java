/*
 * Plain holder for a role group within a team: its IDs and name, store code, is_manager and
 * is_store ints, and dates. It holds the role both as role_id and as a nested
 * WorkflowRoleResponse.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowRoleGroupResponse {
    public String store_code;
    public String company_domain;
    public String team_id;
    public WorkflowRoleResponse role;
    public String extension;
    public String role_id;
    public double update_date;
    public String user_group_id;
    public int is_manager;
    public int is_store;
    public double create_date;
    public String name;
    public String role_group_id;
}
