/*
 * Has no fields; it serves only as the declared type of WorkflowTeamResponse.extra.
 */
package com.galvinia.soltenor.api.model;

public class WorkflowExtraResponse {
}
