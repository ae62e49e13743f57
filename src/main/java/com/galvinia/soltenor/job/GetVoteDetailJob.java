/*
 * Fetches one vote's detail in the current display language and hands the response to event-bus
 * listeners in a VoteState event, without storing it. The token is read but not checked, so an
 * empty one is still sent. After a failure, whether to rerun is decided by retryAfterSessionError,
 * and a cancelled job dispatches VoteState with a null response and false.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteResponse;
import com.galvinia.soltenor.event.VoteState;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class GetVoteDetailJob extends BaseJob {

    private static final long serialVersionUID = 1425626313184720075L;
    private String mVoteId;

    public GetVoteDetailJob(String voteId) {
        // Priority 1000 in the shared HTTP_REQUEST group, so this job runs one at a time with
        // other jobs in that group. No network requirement is set.
        super(new Params(1000).groupBy("HTTP_REQUEST"));
        this.mVoteId = voteId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetVoteDetailJob onRun");

        String userParam = LanguageHelper.getCurrentDisplayLanguage();
        String accessToken = SessionManager.getInstance().getActiveSessionToken();

        // mVoteId and the language string are sent exactly as given; an exception here skips the
        // success event.
        VoteResponse response = SoltenorApp.getInstance().getSoltenorApi().getVoteDetail(userParam, accessToken, mVoteId, ApiHelper.getAppInstallId());

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VoteState(response, true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new VoteState(null, false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Delegates the whole rerun decision to the inherited retryAfterSessionError.
        return retryAfterSessionError(throwable);
    }
}
