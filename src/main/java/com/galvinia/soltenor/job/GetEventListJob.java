/*
 * Fetches the event list for the active session, applies it through EventListHandler, and signals
 * completion with a NameToggle keyed "GetEventListJob". True is posted after a successful apply
 * and false when the job is cancelled. An older job made stale by a newer one returns without a
 * request or an event. Reruns after a throwable, including a missing token, are decided by
 * handleSessionError.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.EventListHandler;
import com.galvinia.soltenor.api.model.EventItemResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetEventListJob extends BaseJob {

    /**
     * Shared by every instance of this class; each constructor call takes the next number.
     */
    private static final AtomicInteger latestJobId = new AtomicInteger(0);
    private int mJobCount;

    public GetEventListJob() {
        super(new Params(1000).requireNetwork().groupBy("GetEventListJob"));
        mJobCount = latestJobId.incrementAndGet();
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetEventListJob onRun");

        // Only the most recently created job of this type does the work
        int currentJobId = latestJobId.get();
        // A stale job ends normally here, so listeners get no NameToggle from it; only the newest
        // job signals.
        if (mJobCount != currentJobId) {
            CommonLogger.logInfo("Already have GetEventListJob in queue, cancel this");
            return;
        }

        String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            // This is thrown before any network call and reaches shouldReRunOnThrowable, where
            // handleSessionError decides on a rerun.
            throw new AccessTokenNotFoundException();
        }

        String appInstallId = ApiHelper.getAppInstallId();
        List<EventItemResponse> response = SoltenorApp.getInstance().getSoltenorApi().listEvents(token, appInstallId);

        EventListHandler handler = new EventListHandler(SoltenorApp.getInstance());
        handler.applyData(response);

        // Posted only after applyData returns. An API or handler error throws past this line, so
        // no success event is sent.
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetEventListJob", true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("GetEventListJob", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return handleSessionError(throwable);
    }

    @Override
    public void onAddedWork() {
    }
}
