/*
 * Holds a name, a pic, an int order, an is_enabled flag and a message.
 */
package com.galvinia.soltenor.api.model;

public class GetMultipleDomainEventResponse {
    public String name;
    public String pic;
    public int order;
    public boolean is_enabled;
    public String message;
}
