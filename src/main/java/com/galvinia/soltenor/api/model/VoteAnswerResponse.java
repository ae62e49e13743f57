/*
 * Carries a single camelCase isSuccess flag.
 */
package com.galvinia.soltenor.api.model;

public class VoteAnswerResponse {
    public boolean isSuccess;
}
