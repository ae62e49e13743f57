/*
 * Loads the training module list for the active session and passes it to
 * CorporateMaterialHandler.applyData. It uses the same newest-job-wins counter as the other list
 * jobs, so older queued instances return without a request. An empty token throws
 * AccessTokenNotFoundException. No event is posted on success or on cancel, and reruns follow the
 * base job's rules.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.CorporateMaterialHandler;
import com.galvinia.soltenor.api.model.CorporateMaterialItem;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetCorporateMaterialJob extends BaseJob {

    /**
     * This counter is separate from the counters of the other job classes, so only jobs of this
     * class replace one another.
     */
    private static final AtomicInteger latestJobId = new AtomicInteger(0);
    private int mJobCount;

    public GetCorporateMaterialJob() {
        super(new Params(1000).requireNetwork().groupBy("GetCorporateMaterialJob"));
        mJobCount = latestJobId.incrementAndGet();
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetCorporateMaterialJob onRun");

        // Only the most recently created job of this type does the work
        int currentJobId = latestJobId.get();
        // For example, with jobs 4 and 5 queued, job 4 finds the counter at 5 and returns, and
        // only job 5 fetches.
        if (mJobCount != currentJobId) {
            CommonLogger.logInfo("Already have GetCorporateMaterialJob in queue, cancel this");
            return;
        }

        String token = SessionManager.getInstance().getActiveSessionToken();
        if (TextUtils.isEmpty(token)) {
            throw new AccessTokenNotFoundException();
        }

        String appInstallId = ApiHelper.getAppInstallId();
        List<CorporateMaterialItem> response = SoltenorApp.getInstance().getSoltenorApi().getModuleTrainingList(token, appInstallId);

        // A new handler is built on every run from the application context, and it receives the
        // list exactly as the API returned it.
        CorporateMaterialHandler handler = new CorporateMaterialHandler(SoltenorApp.getInstance());
        handler.applyData(response);
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
    }

}
