/*
 * Fetches the full schedule list with the active session token and hands it to a
 * SchedulerListHandler set with setClearAll(true), then posts a NameToggle with this class's
 * simple name and true; onCancelWork posts false. Jobs need network and share one group, and a
 * static counter lets only the newest constructed job fetch. An empty token throws
 * AccessTokenNotFoundException, and no failure is retried.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.SchedulerListHandler;
import com.galvinia.soltenor.api.model.SchedulesItem;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetSchedulerListJob extends BaseJob {

    /**
     * Bumped by each constructor; a job whose own number no longer matches it is outdated and
     * skips its work.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public GetSchedulerListJob() {
        super(new Params(1000).requireNetwork().groupBy("GetSchedulerListJob"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetSchedulerListJob onRun");

        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetSchedulerListJob in queue, cancel this");
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        if (!TextUtils.isEmpty(token)) {
            List<SchedulesItem> resultList = SoltenorApp.getInstance().getSoltenorApi().getSchedules(token, ApiHelper.getAppInstallId());

            // Unlike GetScheduleDetailJob, which applies one item, this handler is built with
            // setClearAll(true) before the whole list is applied.
            SchedulerListHandler handler = new SchedulerListHandler(SoltenorApp.getInstance()).setClearAll(true);
            handler.applyData(resultList);

            SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetSchedulerListJob.class.getSimpleName(), true));
        } else {
            throw new AccessTokenNotFoundException();
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetSchedulerListJob.class.getSimpleName(), false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        return false;
    }
}
