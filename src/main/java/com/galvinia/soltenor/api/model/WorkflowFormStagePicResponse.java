/*
 * Links one user to one stage of one form, by their IDs.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowFormStagePicResponse {
    public String stage_id;
    public String form_id;
    public String user_id;
}
