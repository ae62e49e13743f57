package com.galvinia.soltenor.adapter.dataitem;

/**
 * A row of the scheduler list.
 */
public class ChatGroupItem {
    public String id;
    public String name;
    public String avatarUrl;
}
