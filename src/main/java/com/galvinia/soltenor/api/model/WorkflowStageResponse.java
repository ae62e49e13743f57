/*
 * One stage of a form type: its ID, order and name, its pic_method and pic_notify settings, the
 * roles linked to it, and its custom field definitions.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class WorkflowStageResponse {

    public String stage_id;

    public int order;
    public String name;
    public String pic_method;
    public String type_id;
    public List<WorkflowStagePicRoleResponse> stage_pic_roles;
    public List<WorkflowCustomFieldResponse> custom_fields;
    public int pic_notify;
}
