/*
 * Pairs a success flag with a job dispatch reply response; both public fields are stored as passed
 * to the constructor.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.JobDispatchJobReplyResponse;

public class JobReplyResult {
    public boolean success;
    public JobDispatchJobReplyResponse response;

    public JobReplyResult(boolean success, JobDispatchJobReplyResponse response) {
        this.success = success;
        this.response = response;
    }
}
