/*
 * Fetches store report options with the active session token, hands the single response to
 * StoreReportOptionHandler and posts a NameToggle with this class's simple name and true;
 * onCancelWork posts false. Jobs share one group, and a static counter lets only the newest
 * constructed job fetch. Retry on failure is decided by BaseJob.handleSessionError.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.StoreReportOptionHandler;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.concurrent.atomic.AtomicInteger;

public class GetStoreReportOptionJob extends BaseJob {

    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public GetStoreReportOptionJob() {
        // Unlike the sibling jobs, no requireNetwork() is set, so the queue does not hold this job
        // back while the device is offline.
        super(new Params(1000).groupBy("GetStoreReportOptionJob"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetStoreReportOptionJob onRun");

        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetStoreReportOptionJob in queue, cancel this");
            return;
        }

        final SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        // The response is one object, not a list, despite the variable name, and the token goes in
        // without an emptiness check.
        StoreReportOptionsResponse resultList = SoltenorApp.getInstance().getSoltenorApi().getReportOptions(token,
                ApiHelper.getAppInstallId());
        StoreReportOptionHandler handler = new StoreReportOptionHandler(SoltenorApp.getInstance());

        handler.applyData(resultList);

        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetStoreReportOptionJob.class.getSimpleName(), true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetStoreReportOptionJob.class.getSimpleName(), false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        return handleSessionError(t);
    }
}
