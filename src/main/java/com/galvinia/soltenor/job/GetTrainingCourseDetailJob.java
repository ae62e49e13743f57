/*
 * Fetches the detail of one training course and rewrites its stored copy in the active account's
 * Realm: the old course row, its materials and their user status rows are deleted, and the
 * response is inserted, all in one transaction. Jobs need network and share one group; a
 * per-course map of job numbers lets only the newest job queued for a given course id fetch, so
 * jobs for different courses do not cancel each other. On success a NameToggle with this class's
 * simple name and true is posted, and onCancelWork posts false. An empty token throws
 * AccessTokenNotFoundException.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.TrainingCourseDetailMaterialResponse;
import com.galvinia.soltenor.api.model.TrainingCourseDetailResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GetTrainingCourseDetailJob extends BaseJob {
    private String mCourseId;

    private static final long serialVersionUID = 5264925215643066858L;

    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    /**
     * Maps each course id to the number of the newest job built for it; entries are overwritten,
     * never removed, so they last for the life of the process.
     */
    private static final Map<String, Integer> latestJobByCourse = Collections.synchronizedMap(new HashMap<String, Integer>());
    private int mJobCount;

    public GetTrainingCourseDetailJob(String courseId) {
        super(new Params(1000).requireNetwork().groupBy("GetTrainingCourseDetailJob"));

        mCourseId = courseId;
        // Only the newest job queued for a course id does work; earlier ones for the same course
        // return early.
        mJobCount = jobCounter.incrementAndGet();
        latestJobByCourse.put(courseId, mJobCount);
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetTrainingCourseDetailJob onRun");

        // equals also copes with a missing entry without throwing. For example, with jobs 3 and 5
        // for course A and job 4 for course B, job 3 returns here while jobs 4 and 5 fetch.
        if (!Integer.valueOf(mJobCount).equals(latestJobByCourse.get(mCourseId))) {
            CommonLogger.logInfo("Already have GetTrainingCourseDetailJob in queue, cancel this");
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        if (!TextUtils.isEmpty(token)) {
            TrainingCourseDetailResponse response = SoltenorApp.getInstance().getSoltenorApi().getTrainingCourseDetail(mCourseId, token, ApiHelper.getAppInstallId());
            saveCourseDetail(response);

            SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetTrainingCourseDetailJob.class.getSimpleName(), true));
        } else {
            throw new AccessTokenNotFoundException();
        }

    }

    /**
     * The Realm is closed in finally even when the transaction throws; executeTransaction cancels
     * and rethrows on any exception, so a failed insert leaves the previous course data in place.
     */
    private void saveCourseDetail(final TrainingCourseDetailResponse response) {
        SessionManager sessionManager = SessionManager.getInstance();
        final Realm mRealm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), sessionManager.getActiveAccountId());
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Removal runs first in the same transaction, so when response.course_id
                    // equals mCourseId the new row's primary key does not clash with the old row.
                    removeOldCourseDetail(bgRealm);
                    insertCourseDetail(bgRealm, response);
                }
            });
        } finally {
            mRealm.close();
        }
    }

    private void removeOldCourseDetail(Realm bgRealm) {
        CommonLogger.logInfo("remove old data of training course detail item");

        RealmTrainingCourseDetail oldData = bgRealm.where(RealmTrainingCourseDetail.class).equalTo("courseId", mCourseId).findFirst();

        // When no earlier course row exists, RealmTrainingCourseMaterialUserStatus rows are left untouched too.
        if (oldData == null) {
            return;
        }

        if (oldData.getMaterials() != null) {
            // User status rows are collected from the materials first, because once the materials
            // are deleted their links can no longer be read.
            List<RealmTrainingCourseMaterialUserStatus> owners = new ArrayList<>();
            for (RealmTrainingCourseDetailMaterial task : oldData.getMaterials()) {
                if (task.getUserStatus() != null) {
                    owners.add(task.getUserStatus());
                }
            }
            for (RealmTrainingCourseMaterialUserStatus owner : owners) {
                owner.deleteFromRealm();
            }
            oldData.getMaterials().deleteAllFromRealm();
        }

        // The course row is deleted last because its materials list is the only path used here to
        // reach the materials and statuses.
        oldData.deleteFromRealm();
    }

    private void insertCourseDetail(Realm bgRealm, TrainingCourseDetailResponse response) {
        CommonLogger.logInfo("insert new data of training course detail item");

        // The primary key comes from response.course_id passed through CompressUtils.nullToEmpty,
        // not from mCourseId.
        RealmTrainingCourseDetail data = bgRealm.createObject(RealmTrainingCourseDetail.class, CompressUtils.nullToEmpty(response.course_id));
        data.setCreateDate(response.create_date);
        data.setDescription(response.description);
        data.setName(response.name);
        data.setStatus(response.status);
        data.setUpdateDate(response.update_date);

        for (TrainingCourseDetailMaterialResponse item : response.materials) {
            // A material_id repeated within one response, or already stored under another course,
            // makes createObject throw and cancels the whole transaction, including the deletion.
            RealmTrainingCourseDetailMaterial task = bgRealm.createObject(RealmTrainingCourseDetailMaterial.class, CompressUtils.nullToEmpty(item.material_id));

            task.setImagePath(CompressUtils.nullToEmpty(item.course_id));
            task.setHours(item.create_date);
            task.setTag(CompressUtils.nullToEmpty(item.description));
            task.setCompulsory(item.is_compulsory);
            task.setShowModelAnswers(item.is_show_model_answers);
            task.setShowPastAttempts(item.is_show_past_attempts);
            task.setPriority(item.max_attempt);
            task.setStatus(CompressUtils.nullToEmpty(item.name));
            task.setReviewCount(item.order);
            task.setColor(CompressUtils.nullToEmpty(item.passing_ratio));
            task.setNotes(CompressUtils.nullToEmpty(item.time_limit));
            task.setLocation(CompressUtils.nullToEmpty(item.total_mark));
            task.setCategory(CompressUtils.nullToEmpty(item.type));
            task.setUrl(CompressUtils.nullToEmpty(item.type_id));
            task.setCost(item.update_date);
            task.setAllQuestionsMandatory(item.is_all_questions_mandatory);

            // missing end values default to a far-future timestamp
            double estimateLow = TextUtils.isEmpty(item.quiz_start) ? 0 : parseDouble(item.quiz_start);
            // Each of these four values falls back only when its string is empty, and parseDouble
            // turns unparseable text into 0. For example, quiz_end "" gives 4.1006016E9, "12.5"
            // gives 12.5 and "n/a" gives 0, so malformed end text becomes 0 rather than the
            // default.
            double estimateHigh = TextUtils.isEmpty(item.quiz_end) ? 4.1006016E9 : parseDouble(item.quiz_end);
            double actualHours = TextUtils.isEmpty(item.display_start) ? 0 : parseDouble(item.display_start);
            double score = TextUtils.isEmpty(item.display_end) ? 4.1006016E9
                    : parseDouble(item.display_end);
            task.setEstimateLow(estimateLow);
            task.setEstimateHigh(estimateHigh);
            task.setActualHours(actualHours);
            task.setScore(score);

            // A user status row is created only when the response carries one with a non-null
            // material_id; otherwise no owner is set on the material.
            if (item.user_status != null && item.user_status.material_id != null) {
                RealmTrainingCourseMaterialUserStatus member = bgRealm.createObject(RealmTrainingCourseMaterialUserStatus.class, CompressUtils.nullToEmpty(item.user_status.material_id));
                member.setRole(item.user_status.status);
                member.setRating(item.user_status.update_date);
                member.setBio(CompressUtils.nullToEmpty(item.user_status.user_id));
                task.setOwner(member);
            }

            data.getMaterials().add(task);
        }
    }

    /**
     * Returns the parsed value, or logs the exception and returns 0 for any failure, including
     * null input.
     */
    private double parseDouble(String string) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            CommonLogger.logException(e);
            return 0;
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetTrainingCourseDetailJob.class.getSimpleName(), false));
    }
}
