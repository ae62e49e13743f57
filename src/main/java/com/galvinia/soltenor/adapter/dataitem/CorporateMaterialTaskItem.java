package com.galvinia.soltenor.adapter.dataitem;

/**
 * A web link in the corporate material list.
 */
public class CorporateMaterialTaskItem extends CorporateMaterialListItem {
    public String extension;
    public String taskId;
    public String taskName;
    public int priority;
}
