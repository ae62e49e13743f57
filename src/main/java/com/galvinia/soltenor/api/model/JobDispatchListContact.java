/*
 * Flat contact record holding names, ids, store and department codes, job details, contact info,
 * int acc_type and deleted values, and create and update dates as doubles. Several name-like
 * fields, namely user_name, name and staff_name, sit side by side.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchListContact {

    public String user_name;

    public String user_id;

    public String pic;

    public String store_code;

    public String mobile;

    public String title;

    public String job_code;

    public String public_message;

    public String company_domain;

    public String job_title;

    public int acc_type;

    public String email;

    public String staff_id;

    public double create_date;

    public String store_name;

    public String staff_name;

    public String department_code;

    public int deleted;

    public double udpate_date;

    public String name;

    public String department_name;
}
