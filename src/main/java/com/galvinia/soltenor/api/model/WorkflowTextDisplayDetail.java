/*
 * Holds a single description string.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowTextDisplayDetail {
    public String description;
}
