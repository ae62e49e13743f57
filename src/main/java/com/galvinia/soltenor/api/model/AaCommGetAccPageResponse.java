/*
 * Holds strings for id, name, url, company domain and image id, plus an int order.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetAccPageResponse {
    public String item_id;
    public String name;
    public String url;
    public String company_domain;
    public String image_id;
    public int order;
}
