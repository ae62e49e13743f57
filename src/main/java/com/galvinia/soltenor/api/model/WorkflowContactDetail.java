/*
 * Two int settings for a contact field: is_visible and is_notify.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowContactDetail {
    public int is_visible;
    public int is_notify;
}
