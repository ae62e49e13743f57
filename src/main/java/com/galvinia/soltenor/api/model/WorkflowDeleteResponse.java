/*
 * Carries a single success flag, named in camelCase unlike the neighbouring snake_case models.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowDeleteResponse {
    public boolean isSuccess;
}
