/*
 * Downloads the detail of one quiz and rewrites the stored copy of that quiz in the active
 * account's Realm. runWork first returns early if a newer instance of this class has been built
 * since this one. It then requires a session token and calls getTrainingQuizDetail. saveQuizDetail
 * runs removeOldQuizDetail and then insertQuizDetail inside one transaction, so the previous row
 * and its linked user status are gone before the new ones are created. Listeners get NameToggle
 * under this class name with true after a completed save, and the same name with false from
 * onCancelWork.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.TrainingQuizDetailResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fetches one quiz's detail and replaces its cached RealmTrainingQuizDetail row in the user's Realm. A NameToggle
 * event with true is sent only after the save commits.
 */
public class GetTrainingQuizDetailJob extends BaseJob {

    private static final long serialVersionUID = -2977804466317977146L;
    /**
     * Shared by every instance in the process. Each constructor call increments it, so its current
     * value is the number of the most recently built job of this class.
     */
    private static final AtomicInteger sJobCounter = new AtomicInteger(0);

    private String mMaterialId;
    /**
     * Number taken when this instance was built. runWork compares it with sJobCounter to tell
     * whether a newer job has been built since.
     */
    private int mJobCount = sJobCounter.incrementAndGet();

    public GetTrainingQuizDetailJob(String materialId) {
        // Priority 1000 in the job queue library. The job waits for network, and sharing one group
        // name makes the queue run instances of this job one at a time.
        super(new Params(1000).requireNetwork().groupBy("GetTrainingQuizDetailJob"));
        mMaterialId = materialId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetTrainingQuizDetailJob onRun");

        // Only the newest instance does the work. If jobs A and B are built in that order, the
        // counter reads 2. A sees 1 != 2 and returns without fetching or dispatching any event,
        // while B sees 2 == 2 and carries on.
        if (mJobCount != sJobCounter.get()) {
            CommonLogger.logInfo("Already have GetTrainingQuizDetailJob in queue, cancel this");
            return;
        }

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(accessToken)) {
            // Thrown before any request is made, so nothing is fetched or written without a token.
            throw new AccessTokenNotFoundException();
        }

        // The call is synchronous on the job thread. Any exception here leaves runWork before the
        // Realm is opened, and no event is dispatched.
        TrainingQuizDetailResponse response = SoltenorApp.getInstance().getSoltenorApi().getTrainingQuizDetail(mMaterialId, accessToken, ApiHelper.getAppInstallId());

        saveQuizDetail(response);

        // Reached only after saveQuizDetail has returned, so a listener that reads the Realm on
        // true sees the new row.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetTrainingQuizDetailJob", true));
    }

    private void saveQuizDetail(final TrainingQuizDetailResponse response) {
        // The account is resolved when the job runs, not when it was queued.
        final Realm realm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());

        try {
            // executeTransaction cancels the transaction if execute throws. Either the delete and
            // the insert are both committed, or neither is and the previous row stays.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    removeOldQuizDetail(realm);
                    insertQuizDetail(realm, response);
                }
            });
        } finally {
            // Closes this Realm instance even when the transaction throws.
            realm.close();
        }
    }

    /**
     * The linked config is deleted first because deleting the RealmTrainingQuizDetail does not remove it. After
     * the RealmTrainingQuizDetail's deleteFromRealm its getConfig can no longer be read.
     */
    private void removeOldQuizDetail(Realm realm) {
        CommonLogger.logInfo("remove old data of training quiz detail item");
        // Matches on mMaterialId, the id given to the constructor. When nothing is stored yet,
        // this is a first fetch and only the insert runs.
        RealmTrainingQuizDetail quizDetail = realm.where(RealmTrainingQuizDetail.class).equalTo("materialId", mMaterialId).findFirst();
        if (quizDetail == null) {
            return;
        }
        if (quizDetail.getConfig() != null) {
            quizDetail.getConfig().deleteFromRealm();
        }
        quizDetail.deleteFromRealm();
    }

    private void insertQuizDetail(Realm realm, TrainingQuizDetailResponse response) {
        CommonLogger.logInfo("insert new data of training quiz detail item");

        // createObject with a primary-key value fails if a row with that key already exists, which
        // is why the delete runs first in the same transaction. String fields below go through
        // CompressUtils.nullToEmpty, and the other fields are copied as received.
        RealmTrainingQuizDetail quizDetail = realm.createObject(RealmTrainingQuizDetail.class, CompressUtils.nullToEmpty(response.material_id));
        quizDetail.setTimezone(CompressUtils.nullToEmpty(response.course_id));
        quizDetail.setCreateDate(response.create_date);
        quizDetail.setLocation(CompressUtils.nullToEmpty(response.description));
        quizDetail.setDuration(response.highest_attempt_mark);
        quizDetail.setRepeatCount(response.is_compulsory);
        quizDetail.setReminderMinutes(response.is_show_model_answers);
        quizDetail.setWeekday(response.is_show_past_attempts);
        quizDetail.setHour(response.max_attempt);
        quizDetail.setNotes(response.name);
        quizDetail.setAttendeeCount(response.order);
        quizDetail.setMaxScore2(response.passing_ratio);
        quizDetail.setSlotCount(response.past_attempts_count);
        quizDetail.setAgenda(CompressUtils.nullToEmpty(response.time_limit));
        quizDetail.setOrganizer(CompressUtils.nullToEmpty(response.total_mark));
        quizDetail.setRoom(CompressUtils.nullToEmpty(response.type));
        quizDetail.setBuilding(CompressUtils.nullToEmpty(response.type_id));
        quizDetail.setContactName(CompressUtils.nullToEmpty(response.unfinished_quiz_id));
        quizDetail.setUpdateDate(response.update_date);
        quizDetail.setSequence(response.is_all_questions_mandatory);

        // An empty quiz_start gives 0, and an empty quiz_end gives the constant 4100601600. A
        // non-empty value goes through pendingCountKeyFor: "1500000000" gives 1.5E9, but "abc"
        // gives 0, even for the end bound.
        double start = TextUtils.isEmpty(response.quiz_start) ? 0 : pendingCountKeyFor(response.quiz_start);
        double end = TextUtils.isEmpty(response.quiz_end) ? 4100601600L : pendingCountKeyFor(response.quiz_end);

        // Uses the same defaults as the quiz bounds, with the conditions written the other way
        // round. An empty display_start gives 0, and an empty display_end gives 4100601600.
        double minScore = !TextUtils.isEmpty(response.display_start) ? pendingCountKeyFor(response.display_start) : 0;
        double maxScore = !TextUtils.isEmpty(response.display_end) ? pendingCountKeyFor(response.display_end) : 4100601600L;
        quizDetail.setRating(start);
        quizDetail.setQuizEnd(end);
        quizDetail.setMinScore2(minScore);
        quizDetail.setThreshold(maxScore);

        if (response.tags != null) {
            // Appends to the tag list of the row just created. When tags is null the list is left
            // as created.
            quizDetail.getTags().addAll(response.tags);
        }

        // A config is created only when the status carries a material id. Otherwise the new
        // RealmTrainingQuizDetail has no config.
        if (response.user_status != null) {
            if (response.user_status.material_id != null) {

                // Linked to the detail through setConfig below. On the next refresh of this quiz,
                // removeOldQuizDetail deletes it along with the detail.
                RealmTrainingQuizUserStatus userStatus = realm.createObject(RealmTrainingQuizUserStatus.class, CompressUtils.nullToEmpty(response.user_status.material_id));
                userStatus.setCount(response.user_status.status);
                userStatus.setRatio(response.user_status.update_date);
                userStatus.setUserId(CompressUtils.nullToEmpty(response.user_status.user_id));

                quizDetail.setConfig(userStatus);
            }
        }
    }

    /**
     * Parses the whole string as a double. Any parse failure, including a null argument, is logged
     * and becomes 0. Both callers pass only non-empty strings.
     */
    private double pendingCountKeyFor(String calendarIdInTemp) {
        double eventDate;
        try {
            eventDate = Double.parseDouble(calendarIdInTemp);
        } catch (Exception e) {
            CommonLogger.logException(e);
            eventDate = 0;
        }
        return eventDate;
    }

    @Override
    protected void onCancelWork() {
        // Uses the same event name as runWork but with false, so listeners can tell a cancelled
        // fetch from a finished one.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle("GetTrainingQuizDetailJob", false));
    }
}
