/*
 * Submits the options a user picked for a vote over HTTP and broadcasts the outcome on the event
 * bus. runWork turns the option id list into JSON and calls voteAnswer with the session token,
 * vote id and install id. It then posts VoteAnswerState with the response and true. A cancel posts
 * null and false, and a rerun happens only when handleSessionError returns true.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteAnswerResponse;
import com.galvinia.soltenor.event.VoteAnswerState;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;

public class VoteAnswerJob extends BaseJob {

    private String mVoteId;
    private List<String> mOptionIds;

    public VoteAnswerJob(String voteId, List<String> optionIds) {
        // Group "HTTP_REQUEST" is shared with VoteAnswerV2Job, so these run one at a time; no
        // network requirement is set.
        super(new Params(1000).groupBy("HTTP_REQUEST"));
        mVoteId = voteId;
        mOptionIds = optionIds;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("VoteAnswerJob onRun");

        // The whole list is sent as one JSON string parameter.
        String jsonOptionIds = JsonMapperUtils.toJson(mOptionIds);
        VoteAnswerResponse response = SoltenorApp.getInstance().getSoltenorApi().voteAnswer(
                SessionManager.getInstance().getActiveSessionToken(),
                mVoteId,
                jsonOptionIds,
                ApiHelper.getAppInstallId());

        // Posted only after voteAnswer returns without throwing.
        SoltenorApp.getInstance().getEventBus().post(new VoteAnswerState(response,true));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable that handleSessionError does not accept ends the job.
        if (handleSessionError(throwable)) return true;
        return false;
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new VoteAnswerState(null, false));
    }
}
