/*
 * Tells the server that a store report is done, using the active session token and install id, and
 * publishes the server's isSuccess flag on the event bus under this class's simple name. A
 * cancelled job publishes false under the same name.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.StoreReportConfirmDoneReponse;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class ConfirmStoreReportDoneJob extends BaseJob {

    private String mReportId;

    public ConfirmStoreReportDoneJob(String reportId) {
        // All instances share one group, so the queue confirms reports one at a time.
        super(new Params(1000).groupBy("ConfirmStoreReportDoneJob"));

        this.mReportId = reportId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ConfirmStoreReportDoneJob onRun");

        StoreReportConfirmDoneReponse response = SoltenorApp.getInstance().getSoltenorApi().confirmReportDone(SessionManager.getInstance().getActiveSessionToken(),
                mReportId, ApiHelper.getAppInstallId());

        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle(ConfirmStoreReportDoneJob.class.getSimpleName(), response.isSuccess));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable){
        // Retries only when handleSessionError accepts the throwable; every other failure ends the
        // job.
        if(handleSessionError(throwable)){
            return true;
        }
        return false;
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new NameToggle(ConfirmStoreReportDoneJob.class.getSimpleName(), false));
    }
}
