/*
 * Pairs a chat_id with a name, both held as strings.
 */
package com.galvinia.soltenor.api.model;

public class ManageableNewsChannelsResponse {
    public String chat_id;
    public String name;
}
