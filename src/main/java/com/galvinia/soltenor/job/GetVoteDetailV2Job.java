/*
 * Asks the V2 vote endpoint for one vote's detail in the current display language and sends the
 * response, unstored, in a VoteStateV2 event. The session token is passed along without an
 * emptiness check. Rerunning after a failure is left to retryAfterSessionError, and cancellation
 * dispatches VoteStateV2 with null and false.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.event.VoteStateV2;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class GetVoteDetailV2Job extends BaseJob {

    private static final long serialVersionUID = 1425626313174720075L;
    private String mVoteId;

    public GetVoteDetailV2Job(String voteId) {
        // Shares the HTTP_REQUEST group, so it never runs at the same time as another job in that
        // group. It does not wait for network.
        super(new Params(1000).groupBy("HTTP_REQUEST"));
        this.mVoteId = voteId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetVoteDetailV2Job onRun");

        String userParam = LanguageHelper.getCurrentDisplayLanguage();
        String accessToken = SessionManager.getInstance().getActiveSessionToken();

        // If this call throws, no VoteStateV2 event with true is sent for this run.
        VoteResponseV2 response = SoltenorApp.getInstance().getSoltenorApi().getVoteDetailV2(userParam, accessToken, mVoteId, ApiHelper.getAppInstallId());

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VoteStateV2(response, true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VoteStateV2(null, false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returns exactly what retryAfterSessionError decides for the given throwable.
        return retryAfterSessionError(throwable);
    }
}
