/*
 * Sends the observer ids of a workflow form to the server as JSON, then posts NameToggle with
 * true; cancellation posts it with false. The job is neither persisted nor marked as requiring
 * network. It allows one retry, and only when handleSessionError returns true.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;

public class SetWorkflowFormObserversJob extends BaseJob {

    private String mFormId;
    private List<String> mObserverIds;

    @Override
    protected void onAddedWork() {
    }

    public SetWorkflowFormObserversJob(String formId, List<String> observerIds) {
        super(new Params(1000).groupBy(SetWorkflowFormObserversJob.class.getSimpleName()));
        this.mFormId = formId;
        this.mObserverIds = observerIds;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SetWorkflowFormObserversJob onRun");

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        // Without a session token the job fails before any request is made.
        if(TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }
        String ids = JsonMapperUtils.toJson(mObserverIds);

        // The response is not read, so only an exception from this call counts as a failure.
        SoltenorApp.getInstance().getSoltenorApi().
                setWorkflowFormObesrvers(mFormId, ids, accessToken, ApiHelper.getAppInstallId());
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(SetWorkflowFormObserversJob.class.getSimpleName(), true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(SetWorkflowFormObserversJob.class.getSimpleName(), false));
    }

    /**
     * Retries only when handleSessionError returns true; any other throwable ends the job, which
     * leads to the false event in onCancelWork.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        if (handleSessionError(throwable)) return true;
        return false;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }
}
