/*
 * Submits one training quiz attempt and stores the server's result locally. runWork checks the
 * session token, builds a TrainingQuizSubmitBody from the token, install id, duration, quiz id and
 * custom fields, and posts it. It saves the response into the active account's Realm before
 * dispatching StatusMessage(true, quiz id). onCancelWork dispatches StatusMessage(false, null).
 * Whether to retry is left to retryAfterSessionError.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.TrainingQuizAttemptResponse;
import com.galvinia.soltenor.api.model.TrainingQuizCustomField;
import com.galvinia.soltenor.api.model.TrainingQuizSubmitBody;
import com.galvinia.soltenor.event.StatusMessage;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.TrainingQuizAttemptSaver;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;

public class SubmitTrainingQuizJob extends BaseJob {

    /**
     * Fixes the serialization version of this job's fields.
     */
    private static final long serialVersionUID = -3462954978644722576L;

    private String mQuizId;
    private int mDuration;
    private List<TrainingQuizCustomField> mCustomFields;

    public SubmitTrainingQuizJob(String quizId, int duration, List<TrainingQuizCustomField> customFields) {
        super(new Params(1000).groupBy("SubmitTrainingQuizJob"));

        mQuizId = quizId;
        mDuration = duration;
        mCustomFields = customFields;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SubmitTrainingQuizJob onRun");

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        // Without a token nothing is sent.
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        TrainingQuizSubmitBody body = new TrainingQuizSubmitBody();
        body.access_token = accessToken;
        body.device_token = ApiHelper.getAppInstallId();
        body.duration = mDuration;
        body.quiz_id = mQuizId;
        body.custom_fields = mCustomFields;

        TrainingQuizAttemptResponse response = SoltenorApp.getInstance().getSoltenorApi().submitTrainingQuizAttempt(body);
        // Saving comes before the event, so listeners can read the stored attempt from Realm when
        // the success message arrives.
        saveAttemptResult(response);

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new StatusMessage(true, CompressUtils.nullToEmpty(response.quiz_id)));

    }

    private void saveAttemptResult(TrainingQuizAttemptResponse attemptResponse) {
        // Opens the Realm of the currently active account. The finally block closes it even when
        // saveAttempt throws, and the throwable then propagates out of runWork.
        Realm userRealm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
        try {
            TrainingQuizAttemptSaver.saveAttempt(userRealm, attemptResponse);
        } finally {
            userRealm.close();
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new StatusMessage(false, null));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return retryAfterSessionError(throwable);
    }
}
