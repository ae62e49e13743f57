/*
 * Fetches the store report list with the active session token, hands it to StoreReportListHandler
 * and posts a NameToggle with this class's simple name and true; onCancelWork posts false. Jobs
 * need network and share one group, and a static counter lets only the newest constructed job
 * fetch. The token is not checked for emptiness before the call.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.StoreReportListHandler;
import com.galvinia.soltenor.api.model.StoreReportListResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;

public class GetStoreReportListJob extends BaseJob {

    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public GetStoreReportListJob() {
        super(new Params(1000).requireNetwork().groupBy("GetStoreReportListJob"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetStoreReportListJob onRun");

        // Outdated jobs stop here: with jobs 2 and 3 queued, job 2 reads 3 from the counter and
        // returns without fetching.
        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetStoreReportListJob in queue, cancel this");
            return;
        }

        final SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        List<StoreReportListResponse> resultList = SoltenorApp.getInstance().getSoltenorApi().getReportList(token, ApiHelper.getAppInstallId());

        StoreReportListHandler handler = new StoreReportListHandler(SoltenorApp.getInstance());
        handler.applyData(resultList);

        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetStoreReportListJob.class.getSimpleName(), true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetStoreReportListJob.class.getSimpleName(), false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        // A RetrofitError for which hasHttpStatus reports 404 is not retried; any other failure,
        // including other HTTP statuses, goes to the BaseJob decision.
        if (t instanceof RetrofitError && ApiHelper.hasHttpStatus((RetrofitError) t, 404)) {
            return false;
        } else {
            return super.shouldReRunOnThrowable(t);
        }
    }
}
