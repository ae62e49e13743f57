/*
 * Pairs a vote response with a submitted flag in public fields set at construction.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.VoteResponse;

public class VoteState {
    public VoteResponse vote;
    public boolean submitted;

    public VoteState(VoteResponse vote, boolean submitted) {
        this.vote = vote;
        this.submitted = submitted;
    }
}
