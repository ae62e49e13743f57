/*
 * Fetches the planogram report list with the active session token and hands it to
 * PlanogramReportHandler. The job needs network but sets no group and no counter, so every queued
 * copy fetches. An empty token throws AccessTokenNotFoundException. No event is posted on success
 * or cancel, and retry on failure follows BaseJob because shouldReRunOnThrowable is not overridden
 * here.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.PlanogramReportHandler;
import com.galvinia.soltenor.api.model.PlanogramReport;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;

public class GetPlanogramReportJob extends BaseJob {
    public GetPlanogramReportJob() {
        super(new Params(1000).requireNetwork());
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetPlanogramReportJob onRun");

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        if (!TextUtils.isEmpty(token)) {
            List<PlanogramReport> resultList = SoltenorApp.getInstance().getSoltenorApi().getPlanogramReport(token, ApiHelper.getAppInstallId());
            PlanogramReportHandler handler = new PlanogramReportHandler(SoltenorApp.getInstance());
            handler.applyData(resultList);
        } else {
            throw new AccessTokenNotFoundException();
        }
    }

    @Override
    protected void onCancelWork() {
    }

}
