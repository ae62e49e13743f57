/*
 * Posts answers to one questionnaire and reports the outcome through a SwitchFlag event. runWork
 * dispatches the response's isSuccess, and onCancelWork dispatches false. The job is retried only
 * when handleSessionError accepts the throwable.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.SubmitQuestionnaireAnswerResponse;
import com.galvinia.soltenor.event.SwitchFlag;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class SubmitQuestionnaireAnswerJob extends BaseJob {

    private String mQuestionnaireId;
    private String mAnswerJson;

    public SubmitQuestionnaireAnswerJob(String questionnaireId, String answerJson) {
        // Jobs grouped under "HTTP_REQUEST" run one at a time.
        super(new Params(1000).groupBy("HTTP_REQUEST"));

        mQuestionnaireId = questionnaireId;
        mAnswerJson = answerJson;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new SwitchFlag(false));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SubmitQuestionnaireAnswerJob onRun");
        SubmitQuestionnaireAnswerResponse response = SoltenorApp.getInstance().getSoltenorApi().submitQuestionnaireAnswer(
                SessionManager.getInstance().getActiveSessionToken(), mQuestionnaireId, mAnswerJson, ApiHelper.getAppInstallId());

        // Relays the server's own success flag, so a reply that arrives but reports failure still
        // yields false.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new SwitchFlag(response.isSuccess));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Re-runs only when the session error handler returns true; every other throwable cancels
        // the job.
        if (handleSessionError(throwable)) {
            return true;
        }

        return false;
    }
}
