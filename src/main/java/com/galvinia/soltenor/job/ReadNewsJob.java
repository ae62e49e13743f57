/*
 * Tells the HTTP API that one news message has been read, sending the active session token and
 * this install's id. Only the returned success flag is logged. The job is persisted so that it
 * outlives app restarts, and an HTTP 404 is not retried.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import retrofit.RetrofitError;

public class ReadNewsJob extends BaseJob {

    private static final long serialVersionUID = 3324164138452668005L;
    private String mMessageId;

    public ReadNewsJob(String messageId) {
        // persist() makes the job queue store the job so it survives restarts, which is why the
        // class keeps a fixed serialVersionUID. HTTP_REQUEST serializes it with other jobs in that
        // group.
        super(new Params(1000)
                .persist()
                .groupBy("HTTP_REQUEST"));
        mMessageId = messageId;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ReadNewsJob onRun");
        CommonLogger.logDebug("read news job response success: " + SoltenorApp.getInstance().getSoltenorApi().readNews(
                SessionManager.getInstance().getActiveSessionToken(),
                mMessageId, ApiHelper.getAppInstallId()).is_success);
    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A 404 from the server ends the job; every other throwable is retried or not according to
        // BaseJob's default rule.
        if (throwable instanceof RetrofitError
                && ApiHelper.hasHttpStatus((RetrofitError) throwable, 404)) {
            return false;
        }
        return super.shouldReRunOnThrowable(throwable);
    }
}
