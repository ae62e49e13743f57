/*
 * Name, description, company domain and ID of a team template.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowTeamTemplateResponse {

    public String name;
    public String description;
    public String company_domain;
    public String template_id;
}
