/*
 * Bundles a list of form types with a list of teams.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowOptionsResponse {

    public List<WorkflowTypeResponse> form_types;
    public List<WorkflowTeamResponse> teams;
}
