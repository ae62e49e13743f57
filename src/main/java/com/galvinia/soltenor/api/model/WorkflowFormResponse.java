/*
 * Plain data holder for one form instance. It holds the form's IDs and form_no, the active stage,
 * the nested creator, team and type objects, observers, pic target groups, and custom field
 * values.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowFormResponse {
    public String company_domain;
    public String active_stage_id;
    public List<String> pic_target_groups;
    public WorkflowCreatorResponse creator;
    public String type_id;
    public double create_date;
    public String created_by;
    /**
     * Each entry ties a user_id to a stage_id of this form.
     */
    public List<WorkflowFormStagePicResponse> form_stage_pic;
    public int is_deleted;
    public double update_date;
    public String form_no;
    public String form_id;
    public String team_id;
    public WorkflowTeamResponse team;
    public WorkflowTypeResponse type;
    public List<String> observer_ids;
    public List<WorkflowCustomFieldValueResponse> custom_fields;
}
