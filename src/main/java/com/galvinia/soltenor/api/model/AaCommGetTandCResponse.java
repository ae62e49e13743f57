package com.galvinia.soltenor.api.model;

public class AaCommGetTandCResponse {
    public String html_id;
    public String create_date;
    public String update_date;
}
