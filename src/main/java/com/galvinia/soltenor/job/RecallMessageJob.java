/*
 * Asks the HTTP API to recall one message and reports the result as a NameToggle event tagged
 * RECALL_MESSAGE_JOB, carrying the response's success flag. If the job is cancelled, the same
 * event is dispatched with false, so listeners hear of a failure even when runWork never
 * completes. Retrying is left to BaseJob's session-error rule.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class RecallMessageJob extends BaseJob {

    private static final long serialVersionUID = 5549463348314490291L;
    private final String mMessageId;

    public RecallMessageJob(String messageId) {
        super(new Params(1000)
                .groupBy("RecallMessageJob"));
        mMessageId = messageId;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RecallMessageJob onRun");
        boolean isSuccess = SoltenorApp.getInstance().getSoltenorApi().recallMessage(
                SessionManager.getInstance().getActiveSessionToken(),
                mMessageId, ApiHelper.getAppInstallId()).success;

        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new NameToggle("RECALL_MESSAGE_JOB", isSuccess));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new NameToggle("RECALL_MESSAGE_JOB", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return retryAfterSessionError(throwable);
    }
}
