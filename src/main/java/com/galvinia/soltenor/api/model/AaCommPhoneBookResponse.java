package com.galvinia.soltenor.api.model;

/**
 * Holds an entry's id, name, description, dates, url, phone_no and company domain, all as strings.
 */
public class AaCommPhoneBookResponse {
    public String item_id;
    public String name;
    public String description;
    public String create_date;
    public String update_date;
    public String url;
    public String phone_no;
    public String company_domain;
}
