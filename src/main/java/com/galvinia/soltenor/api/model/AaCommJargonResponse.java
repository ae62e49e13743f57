package com.galvinia.soltenor.api.model;

/**
 * Holds an item id, name, description, create and update dates, and company domain, all as
 * strings.
 */
public class AaCommJargonResponse {
    public String item_id;
    public String name;
    public String description;
    public String create_date;
    public String update_date;
    public String company_domain;
}
