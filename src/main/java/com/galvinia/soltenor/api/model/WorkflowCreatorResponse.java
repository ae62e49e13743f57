/*
 * Plain data holder for the user who created a form, the type of WorkflowFormResponse.creator. It
 * covers account type, staff and user IDs and names, department, store and job codes with their
 * names and titles, email and mobile, registration and lock state, and create and update dates. It
 * has public fields and no logic.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowCreatorResponse {
    public int acc_type;
    public String company_domain;
    public String crew_no;
    public int deleted;
    public String department_code;
    public String department_name;
    public String email;
    public int locked;
    public String mobile;
    public double update_date;
    public String store_code;
    public double create_date;
    public String name;
    public String public_message;
    public double registration_date;
    public int registration_state;
    public String store_name;
    public String pic;
    public String job_code;
    public String job_title;
    public String second_factor;
    public String title;
    public String staff_id;
    public String user_id;
    public String staff_name;
    public String user_name;
}
