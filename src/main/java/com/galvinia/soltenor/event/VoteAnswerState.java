/*
 * Pairs a vote answer response with a submitted flag; both public fields are assigned directly by
 * the constructor.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.VoteAnswerResponse;

public class VoteAnswerState {
    public VoteAnswerResponse answer;
    public boolean submitted;

    public VoteAnswerState(VoteAnswerResponse answer, boolean submitted) {
        this.answer = answer;
        this.submitted = submitted;
    }
}
