/*
 * Fetches the training course list with the active session token and replaces every stored list
 * item in the active account's Realm with it, deleting and inserting inside one transaction. Jobs
 * need network and share one group, and a static counter lets only the newest constructed job
 * fetch. On success a NameToggle with this class's simple name and true is posted; onCancelWork
 * posts false. An empty token throws AccessTokenNotFoundException.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.TrainingCourseListItemResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetTrainingCourseListJob extends BaseJob {
    private static final long serialVersionUID = -7146096003698423059L;

    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public GetTrainingCourseListJob() {
        super(new Params(1000).requireNetwork().groupBy("GetTrainingCourseListJob"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetTrainingCourseListJob onRun");

        // With jobs 6 and 7 queued, job 6 sees 7 here and returns, so only one fetch and one
        // success event follow.
        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetTrainingCourseListJob in queue, cancel this");
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        if (!TextUtils.isEmpty(token)) {
            List<TrainingCourseListItemResponse> courseList = SoltenorApp.getInstance().getSoltenorApi().getTrainingCourses(token, ApiHelper.getAppInstallId());
            saveCourseList(courseList);

            SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetTrainingCourseListJob.class.getSimpleName(), true));
        } else {
            throw new AccessTokenNotFoundException();
        }

    }

    /**
     * The Realm is closed in finally; if insertion throws, executeTransaction cancels and
     * rethrows, so the old list stays stored and the error reaches the caller of runWork.
     */
    private void saveCourseList(final List<TrainingCourseListItemResponse> list) {
        SessionManager sessionManager = SessionManager.getInstance();
        final Realm mRealm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), sessionManager.getActiveAccountId());
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    removeOldCourseList(bgRealm);
                    insertCourseList(bgRealm, list);
                }
            });
        } finally {
            mRealm.close();
        }
    }

    private void removeOldCourseList(Realm bgRealm) {
        CommonLogger.logInfo("remove old data of training course list items");
        // Every list item is removed, not only those missing from the response, so an empty
        // response leaves no items stored.
        bgRealm.where(RealmTrainingCourseListItem.class).findAll().deleteAllFromRealm();
    }

    private void insertCourseList(Realm bgRealm, List<TrainingCourseListItemResponse> list) {
        CommonLogger.logInfo("insert new data of training course list items");

        for (TrainingCourseListItemResponse item : list) {
            // Each row's primary key is course_id after CompressUtils.nullToEmpty; two items with
            // the same key make createObject throw, cancelling the transaction, including the
            // deletion above.
            RealmTrainingCourseListItem data = bgRealm.createObject(RealmTrainingCourseListItem.class, CompressUtils.nullToEmpty(item.course_id));
            data.setBudget(item.create_date);
            data.setLocation(CompressUtils.nullToEmpty(item.description));
            data.setMemo(CompressUtils.nullToEmpty(item.name));
            data.setRank(item.status);
            data.setProgressRatio(item.update_date);
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetTrainingCourseListJob.class.getSimpleName(), false));
    }

}
