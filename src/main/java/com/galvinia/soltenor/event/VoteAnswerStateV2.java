/*
 * Pairs a version-two vote answer response with a submitted flag in public fields assigned by the
 * constructor.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.VoteAnswerResponseV2;

public class VoteAnswerStateV2 {
    public VoteAnswerResponseV2 answer;
    public boolean submitted;

    public VoteAnswerStateV2(VoteAnswerResponseV2 answer, boolean submitted) {
        this.answer = answer;
        this.submitted = submitted;
    }
}
