/*
 * Fetches one schedule by id with the active session token, wraps it in a single-item list for
 * SchedulerListHandler, and posts a FlagLabel with true and the schedule id; onCancelWork posts
 * the same id with false. Jobs need network and share one group but have no counter, so each
 * queued id is fetched. An empty token throws AccessTokenNotFoundException.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.SchedulerListHandler;
import com.galvinia.soltenor.api.model.SchedulesItem;
import com.galvinia.soltenor.event.FlagLabel;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class GetScheduleDetailJob extends BaseJob {
    private String mScheduleId;

    public GetScheduleDetailJob(String scheduleId) {
        super(new Params(1000).requireNetwork().groupBy("GetScheduleDetailJob"));

        mScheduleId = scheduleId;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetScheduleDetailJob onRun");

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        if (!TextUtils.isEmpty(token)) {
            SchedulesItem data = SoltenorApp.getInstance().getSoltenorApi().getSchedule(token, mScheduleId, ApiHelper.getAppInstallId());

            // applyData takes a List, so the single response is wrapped in a list sized for one
            // item.
            List<SchedulesItem> list = new ArrayList<>(1);
            list.add(data);

            SchedulerListHandler handler = new SchedulerListHandler(SoltenorApp.getInstance());
            handler.applyData(list);

            SoltenorApp.getInstance().getEventBus().post(new FlagLabel(true, mScheduleId));
        } else {
            throw new AccessTokenNotFoundException();
        }
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new FlagLabel(false, mScheduleId));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        // No failure is retried, whatever its type.
        return false;
    }
}
