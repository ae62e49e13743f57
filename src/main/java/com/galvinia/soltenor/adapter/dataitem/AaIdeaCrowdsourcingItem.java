package com.galvinia.soltenor.adapter.dataitem;

/**
 * A news category of the ideas crowdsourcing page.
 */
public class AaIdeaCrowdsourcingItem {
    public String chatId;
    public String name;
    public String avatarUrl;
}
