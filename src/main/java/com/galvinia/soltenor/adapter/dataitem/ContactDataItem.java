package com.galvinia.soltenor.adapter.dataitem;

/**
 * The contact details shared by the rows of the contact and group lists.
 */
public class ContactDataItem {
    public String name;
    public String phoneNum;
    public String department;
    public String description;
    public String jobFunction;
    public String publicMessage;
    public String storeName;
    public int deviceCount;
}
