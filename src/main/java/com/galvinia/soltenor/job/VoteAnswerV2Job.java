/*
 * Does the same vote submission as VoteAnswerJob, but calls voteAnswerV2 and posts
 * VoteAnswerStateV2 events. The option ids are turned into JSON and sent with the session token,
 * vote id and install id. A successful response is posted with true, and a cancel posts null and
 * false. Reruns depend only on handleSessionError.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteAnswerResponseV2;
import com.galvinia.soltenor.event.VoteAnswerStateV2;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;

public class VoteAnswerV2Job extends BaseJob{
    private String mVoteId;
    private List<String> mOptionIds;

    public VoteAnswerV2Job(String voteId,List<String> optionIds){
        // Same priority and "HTTP_REQUEST" group as VoteAnswerJob, so the two versions never run
        // at once.
        super(new  Params(1000).groupBy("HTTP_REQUEST"));
        mVoteId = voteId;
        mOptionIds = optionIds;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("VoteAnswerV2Job onRun");
       String jsonOptionIds = JsonMapperUtils.toJson(mOptionIds);

        VoteAnswerResponseV2 response = SoltenorApp.getInstance().getSoltenorApi().voteAnswerV2(
                SessionManager.getInstance().getActiveSessionToken(),
                mVoteId,
                jsonOptionIds,
                ApiHelper.getAppInstallId());

        // Reached only if voteAnswerV2 did not throw.
        SoltenorApp.getInstance().getEventBus().post(new VoteAnswerStateV2(response,true));
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // True only for throwables handleSessionError accepts; everything else cancels.
        return   handleSessionError(throwable);
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new VoteAnswerStateV2(null, false));
    }

}
