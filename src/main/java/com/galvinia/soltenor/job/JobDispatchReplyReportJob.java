/*
 * Sends one reply on an assigned dispatch job (accept, decline, start, finish or follow up, chosen
 * by an integer reply type) to the server, using the active session token and the app install id.
 * It then posts a JobReplyResult on the app event bus. A finished run posts true with the server
 * response, and cancellation posts false with null. Only throwables that handleSessionError
 * accepts cause a re-run.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SolteNorApi;
import com.galvinia.soltenor.api.model.JobDispatchJobReplyResponse;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.event.JobReplyResult;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;

public class JobDispatchReplyReportJob extends BaseJob {

    private List<JobDispatchListCustomField> mFields;
    private HashMap<String, List<String>> mImageUris;
    private int mReplyType;
    private String mJobId;

    public JobDispatchReplyReportJob(int replyType, String jobId) {
        // Jobs that share the "JobDispatchReplyReportJob" group run one at a time in the job
        // queue, so replies go out in the order they were added.
        super(new Params(1000).groupBy("JobDispatchReplyReportJob"));
        mReplyType = replyType;
        mJobId = jobId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("JobDispatchReplyReportJob onRun");
        String active = SessionManager.getInstance().getActiveSessionToken();
        // An empty token fails the run before any request is sent.
        if (TextUtils.isEmpty(active)) {
            throw new AccessTokenNotFoundException();
        }
        JobDispatchJobReplyResponse jobDispatchJobReplyResponse = null;
        final SolteNorApi soltenorApi = SoltenorApp.getInstance().getSoltenorApi();
        final String deviceId = ApiHelper.getAppInstallId();
        // Reply types map 0 accept, 1 decline, 2 start, 3 finish, 4 follow up; a value outside 0–4
        // sends nothing and the event below carries a null response.
        if (mReplyType == 0) {
            jobDispatchJobReplyResponse = soltenorApi.acceptAssignedJob(active, mJobId, deviceId);
        } else if (mReplyType == 1) {
            jobDispatchJobReplyResponse = soltenorApi.declineAssignedJob(active, mJobId, deviceId);
        } else if (mReplyType == 2) {
            jobDispatchJobReplyResponse = soltenorApi.startAssignedJob(active, mJobId, deviceId);
        } else if (mReplyType == 3) {
            jobDispatchJobReplyResponse = soltenorApi.finishAssignedJob(active, mJobId, deviceId);
        } else if (mReplyType == 4) {
            jobDispatchJobReplyResponse = soltenorApi.followUpAssignedJob(active, mJobId, deviceId);
        }
        SoltenorApp.getInstance().getEventBus().post(new JobReplyResult(true, jobDispatchJobReplyResponse));
    }

    @Override
    protected int getRetryLimit() {
        // One retry at most, and it happens only when shouldReRunOnThrowable allows it.
        return 1;
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new JobReplyResult(false, null));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        if (handleSessionError(throwable)) {
            return true;
        }
        return false;
    }
}
