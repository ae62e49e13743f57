/*
 * Downloads the full quiz list and rewrites the list cached for the active account. runWork
 * returns early if a newer instance exists, requires a session token, and calls
 * getTrainingQuizList. saveQuizList then deletes all list rows and creates one row per response
 * item. A NameToggle event under this class name follows, with true after a completed save and
 * false when the job is cancelled.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.TrainingQuizListItemResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fetches the whole quiz list and replaces every RealmTrainingQuizListItem row in the user's Realm in one
 * transaction.
 */
public class GetTrainingQuizListJob extends BaseJob {
    private static final long serialVersionUID = -6822017457865487198L;
    /**
     * Incremented by every constructor call in the process, so it always holds the number of the
     * newest instance built.
     */
    private static final AtomicInteger sJobCounter = new AtomicInteger(0);

    /**
     * Number of this instance, checked against sJobCounter in runWork.
     */
    private int mJobCount = sJobCounter.incrementAndGet();

    public GetTrainingQuizListJob() {
        // Priority 1000. The job needs network, and the shared group makes queued list jobs run
        // one after another.
        super(new Params(1000).requireNetwork().groupBy("GetTrainingQuizListJob"));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetTrainingQuizListJob onRun");

        // Older instances give way to the newest one. With three jobs built, only the one holding
        // 3 fetches, and the jobs holding 1 and 2 return without dispatching any event.
        if (mJobCount != sJobCounter.get()) {
            CommonLogger.logInfo("Already have GetTrainingQuizListJob in queue, cancel this");
            return;
        }

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        // If this list is null, the for-each in insertQuizList throws inside the transaction. The
        // transaction is then cancelled and the old rows stay.
        List<TrainingQuizListItemResponse> responseCourseList = SoltenorApp.getInstance().getSoltenorApi().getTrainingQuizList(accessToken, ApiHelper.getAppInstallId());

        saveQuizList(responseCourseList);

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetTrainingQuizListJob", true));
    }

    private void saveQuizList(final List<TrainingQuizListItemResponse> items) {
        final Realm realm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());

        try {
            // Delete and insert commit together, so readers never see a list that is emptied but
            // not yet refilled, and a failure keeps the previous rows.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    removeOldQuizList(realm);
                    insertQuizList(realm, items);
                }
            });
        } finally {
            // Runs even when the transaction throws.
            realm.close();
        }
    }

    /**
     * Removes all RealmTrainingQuizListItem rows, whatever created them, not only those returned earlier by this
     * job.
     */
    private void removeOldQuizList(Realm realm) {
        CommonLogger.logInfo("remove old data of training quiz list items");
        realm.where(RealmTrainingQuizListItem.class)
                .findAll()
                .deleteAllFromRealm();
    }

    private void insertQuizList(Realm realm, List<TrainingQuizListItemResponse> responseEvents) {
        CommonLogger.logInfo("insert new data of training quiz list items");

        // Each response item becomes one row keyed by material_id after nullToEmpty. If two items
        // share a key, the second createObject throws and the whole transaction is cancelled.
        for (TrainingQuizListItemResponse trainingQuizListItemResponse : responseEvents) {
            RealmTrainingQuizListItem quizItem = realm.createObject(RealmTrainingQuizListItem.class, CompressUtils.nullToEmpty(trainingQuizListItemResponse.material_id));
            // Response fields go to the setters exactly as paired here. String fields pass through
            // nullToEmpty, and the rest are copied as received.
            quizItem.setBody(CompressUtils.nullToEmpty(trainingQuizListItemResponse.time_limit));
            quizItem.setCreateDate(trainingQuizListItemResponse.create_date);
            quizItem.setLongitude(trainingQuizListItemResponse.update_date);
            quizItem.setName(CompressUtils.nullToEmpty(trainingQuizListItemResponse.name));
            quizItem.setPriority(trainingQuizListItemResponse.is_compulsory);
            quizItem.setColor(trainingQuizListItemResponse.max_attempt);
            quizItem.setLocation(CompressUtils.nullToEmpty(trainingQuizListItemResponse.description));
            quizItem.setOrder(trainingQuizListItemResponse.is_show_model_answers);
            quizItem.setSize(trainingQuizListItemResponse.is_show_past_attempts);
            quizItem.setCount(trainingQuizListItemResponse.order);
            quizItem.setTag(CompressUtils.nullToEmpty(trainingQuizListItemResponse.passing_ratio));
            quizItem.setOwner(CompressUtils.nullToEmpty(trainingQuizListItemResponse.total_mark));
            quizItem.setCategory2(CompressUtils.nullToEmpty(trainingQuizListItemResponse.type));
            quizItem.setUrl(CompressUtils.nullToEmpty(trainingQuizListItemResponse.type_id));
            quizItem.setLink(CompressUtils.nullToEmpty(trainingQuizListItemResponse.course_id));
        }
    }

    @Override
    protected void onCancelWork() {
        // Dispatched with false under the same name that runWork uses for success.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetTrainingQuizListJob", false));
    }
}
