/*
 * Plain holder for a form type: its name and ID, list and form number formats, and visibility
 * ints. It also holds its team template both by ID and as an object, its stages, enabled team IDs,
 * and type-level custom field definitions.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowTypeResponse {
    public String company_domain;
    public String name;
    public String type_id;
    public String list_format;
    public String form_no_format;
    public int visible_in_app_menu;
    public int visible_to_member;
    public String template_id;
    public WorkflowTeamTemplateResponse team_template;
    public List<WorkflowStageResponse> stages;
    public List<String> enabled_team_ids;
    public List<WorkflowCustomFieldResponse> custom_fields;
}
