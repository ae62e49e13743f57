package com.galvinia.soltenor.adapter.dataitem;

/**
 * A contact row of the scheduler's week view.
 */
public class DepartmentItem {
    public String id;
    public String name;
    public String parentId;
}
