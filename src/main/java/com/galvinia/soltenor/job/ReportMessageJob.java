/*
 * Reports one message to the HTTP API and dispatches a NameToggle event tagged REPORT_MESSAGE_JOB.
 * Success means the response carried a non-empty report_id. If the job is cancelled, the event is
 * dispatched with false. Retrying follows BaseJob's session-error rule.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class ReportMessageJob extends BaseJob {

    private final String mMessageId;

    public ReportMessageJob(String messageId) {
        super(new Params(1000)
                .groupBy("ReportMessageJob"));
        mMessageId = messageId;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ReportMessageJob onRun");
        // TextUtils.isEmpty treats both a null and an empty report_id as failure.
        boolean isSuccess = !TextUtils.isEmpty(SoltenorApp.getInstance().getSoltenorApi().reportMessage(
                SessionManager.getInstance().getActiveSessionToken(),
                mMessageId, ApiHelper.getAppInstallId()).report_id);

        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new NameToggle("REPORT_MESSAGE_JOB", isSuccess));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new NameToggle("REPORT_MESSAGE_JOB", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return retryAfterSessionError(throwable);
    }
}
