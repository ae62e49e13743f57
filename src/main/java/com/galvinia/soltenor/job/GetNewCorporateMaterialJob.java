/*
 * Fetches new corporate material with the active session token, hands the list to
 * NewCorporateMaterialHandler, and posts a NameToggle with this class's simple name: true after
 * the data is applied, false from onCancelWork. Jobs need network and share one group, so queued
 * copies run one at a time. An empty token throws AccessTokenNotFoundException, and whether a
 * failure is retried is decided by BaseJob.handleSessionError.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.NewCorporateMaterialHandler;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetNewCorporateMaterialJob extends BaseJob {
    private static final long serialVersionUID = 75447877298624229L;


    /**
     * Incremented once per constructed job, so its current value is the number of the newest job
     * built in this process.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public GetNewCorporateMaterialJob() {
        super(new Params(1000).requireNetwork().groupBy("GetNewCorporateMaterialJob"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetNewCorporateMaterialJob onRun");

        // Only the newest job does the fetch: with jobs 1, 2 and 3 queued, jobs 1 and 2 see 3 here
        // and return without posting any event.
        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetNewCorporateMaterialJob in queue, cancel this");
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        if (!TextUtils.isEmpty(token)) {
            List<NewCorporateMaterialItemResponse> resultList = SoltenorApp.getInstance().getSoltenorApi().getNewCorporateMaterials(token, 1, ApiHelper.getAppInstallId());
            NewCorporateMaterialHandler handler = new NewCorporateMaterialHandler(SoltenorApp.getInstance());
            handler.applyData(resultList);

            SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetNewCorporateMaterialJob.class.getSimpleName(), true));
        } else {
            throw new AccessTokenNotFoundException();
        }

    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle(GetNewCorporateMaterialJob.class.getSimpleName(), false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable e) {
        return handleSessionError(e);
    }
}
