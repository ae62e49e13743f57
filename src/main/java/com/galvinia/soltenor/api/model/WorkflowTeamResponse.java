/*
 * Plain holder for a team: its IDs, codes and name, is_manager and is_store ints, dates, and a
 * fieldless extra object. It also holds the IDs of the form types enabled for it and its role
 * groups; WorkflowTypeResponse keeps the reverse link in enabled_team_ids.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowTeamResponse {

    public String company_domain;
    public String team_code;
    public String template_id;
    public String extension;
    public String user_group_id;
    public double update_date;
    public WorkflowExtraResponse extra;
    public String name;
    public double create_date;
    public String team_id;
    public String store_code;
    public int is_manager;
    public int is_store;
    public List<String> enabled_form_type_ids;
    public List<WorkflowRoleGroupResponse> role_groups;
}
