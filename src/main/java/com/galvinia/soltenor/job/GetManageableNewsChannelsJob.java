/*
 * Requests the news channels the active session can manage and posts them in a ChannelListState
 * with true; cancellation posts a ChannelListState with a null list and false. Unlike the dispatch
 * fetch jobs it neither requires network, checks the token nor drops older instances, and the
 * rerun decision is left to handleSessionError.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ChannelListState;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.ManageableNewsChannelsResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;

public class GetManageableNewsChannelsJob extends BaseJob {

    private static final long serialVersionUID = 914445943736136276L;

    public GetManageableNewsChannelsJob() {
        super(new Params(1000).groupBy("GetManageableNewsChannelsJob"));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetManageableNewsChannelsJob onRun");

        // The token is passed as read, with no empty check here.
        List<ManageableNewsChannelsResponse> response =
                SoltenorApp.getInstance().getSoltenorApi().getManageableNewsChannels(
                        SessionManager.getInstance().getActiveSessionToken(),
                        ApiHelper.getAppInstallId());

        SoltenorApp.getInstance().getEventBus().post(new ChannelListState(response, true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new ChannelListState(null, false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return handleSessionError(throwable);
    }

    @Override
    public void onAddedWork() {
    }

}
