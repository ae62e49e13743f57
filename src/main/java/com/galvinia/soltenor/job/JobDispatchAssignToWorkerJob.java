/*
 * Asks the server to dispatch a report to a worker and reports the result to listeners as a
 * FlagPair event. runWork requires a session token, calls dispatchJobToWorker with mReportId and
 * mWorkerId, and judges success from the returned dispatch_date. When the call throws,
 * shouldReRunOnThrowable dispatches a failure FlagPair, checks whether the error carried HTTP 401,
 * and declines a rerun.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.FlagPair;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import retrofit.RetrofitError;

public class JobDispatchAssignToWorkerJob extends BaseJob {

    private String mWorkerId;

    private String mReportId;

    public JobDispatchAssignToWorkerJob(String workerId, String reportId) {
        // Priority 1000 in its own group, so assignments run one at a time. No network requirement
        // is set.
        super(new Params(1000).groupBy("JobDispatchAssignToWorkerJob"));
        this.mWorkerId = workerId;
        this.mReportId = reportId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("JobDispatchAssignToWorkerJob onRun");

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        // Success depends only on dispatch_date being greater than 1.0. For example, 0 or 1.0
        // gives success false, which dispatches FlagPair(false, true).
        boolean success = SoltenorApp.getInstance().getSoltenorApi().dispatchJobToWorker(accessToken, mReportId, mWorkerId, ApiHelper.getAppInstallId()).dispatch_date > 1.0;

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new FlagPair(success, !success));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        boolean happenHttpError = false;
        // Only a Retrofit error is checked for HTTP status 401. Any other throwable, or a failed
        // check, leaves the second flag false.
        if (throwable != null && throwable instanceof RetrofitError) {
            try {
                happenHttpError = ApiHelper.hasHttpStatus((RetrofitError) throwable, 401);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        // Each failure dispatches FlagPair with false first. Returning false tells the queue not
        // to run the job again.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new FlagPair(false, happenHttpError));
        return false;
    }

    @Override
    protected void onCancelWork() {
    }
}
