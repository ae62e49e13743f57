/*
 * Starts a training quiz attempt for a material, optionally filtered by tags and capped by a
 * question limit. The server response is saved into the active account's Realm, and then
 * FlaggedText is posted with true and the quiz id. Cancellation posts FlaggedText with false and
 * null. Whether a failure is retried depends on retryAfterSessionError. The job is not persisted
 * and has no network requirement.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.FlaggedText;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.TrainingQuizAttemptResponse;
import com.galvinia.soltenor.api.model.TrainingQuizStartBody;
import com.galvinia.soltenor.util.TrainingQuizAttemptSaver;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.realm.RealmFactory;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.ArrayList;

public class StartTrainingQuizJob extends BaseJob {

    private static final long serialVersionUID = 6613431865472645093L;
    private String mMaterialId;
    private ArrayList<String> mTags;
    private int mQuestionLimit;

    @Override
    public void onAddedWork() {
    }

    public StartTrainingQuizJob(String materialId, ArrayList<String> tags, int questionLimit) {
        super(new Params(1000).groupBy(StartTrainingQuizJob.class.getSimpleName()));
        this.mMaterialId = materialId;
        this.mTags = tags;
        mQuestionLimit = questionLimit;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetTrainingQuizDetailJob onRun");

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        // Without a session token the job fails before any request is made.
        if(TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        TrainingQuizStartBody body = new TrainingQuizStartBody();
        body.access_token = accessToken;
        body.device_token = ApiHelper.getAppInstallId();
        body.material_id = mMaterialId;
        // Null tags send null filters, and the question limit is then ignored.
        body.filters = mTags == null ? null : TrainingQuizAttemptSaver.createFilters(mTags, mQuestionLimit);
        TrainingQuizAttemptResponse response = SoltenorApp.getInstance().getSoltenorApi().
                startTrainingQuizAttempt(body);
        // The attempt is saved before the event is posted, so listeners receiving the quiz id can
        // read the saved data.
        saveAttemptToRealm(response);
        SoltenorApp.getInstance().getEventBus().post(new FlaggedText(true, CompressUtils.nullToEmpty(response.quiz_id)));
    }

    private void saveAttemptToRealm(TrainingQuizAttemptResponse response) {
        // The Realm is closed even when saving throws; the exception still reaches runWork and
        // stops the job before the event is posted.
        Realm realm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
        try {
            TrainingQuizAttemptSaver.saveAttempt(realm, response);
        } finally {
            realm.close();
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new FlaggedText(false, null));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return retryAfterSessionError(throwable);
    }
}
