/*
 * Carries a single isSuccess flag, matching VoteAnswerResponse.
 */
package com.galvinia.soltenor.api.model;

public class VoteAnswerResponseV2 {
    public boolean isSuccess;
}
