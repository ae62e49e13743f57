/*
 * Holds category and user ids, an order kept as a string, and is_mute as an int.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetCurrentMuteResponse {
    public String category_id;
    public String user_id;
    public String order;
    public int is_mute;
}
