/*
 * Pairs a version-two vote response with a submitted flag in public fields.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.VoteResponseV2;

public class VoteStateV2 {
    public VoteResponseV2 vote;
    public boolean submitted;

    public VoteStateV2(VoteResponseV2 vote, boolean submitted) {
        this.vote = vote;
        this.submitted = submitted;
    }
}
