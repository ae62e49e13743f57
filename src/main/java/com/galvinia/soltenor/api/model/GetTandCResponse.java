/*
 * Pairs an html_id with an update_date stored as a double.
 */
package com.galvinia.soltenor.api.model;

public class GetTandCResponse {
    public String html_id;
    public double update_date;
}
