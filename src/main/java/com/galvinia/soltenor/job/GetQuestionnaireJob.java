/*
 * Fetches the questionnaire list with the active session token, hands it to
 * QuestionnaireListHandler, then posts LoadingFlag(true); onCancelWork posts LoadingFlag(false).
 * Jobs need network and share one group, and a static counter lets only the newest constructed job
 * fetch. Retry on failure follows BaseJob.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.QuestionnaireListHandler;
import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.event.LoadingFlag;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GetQuestionnaireJob extends BaseJob {

    private static final long serialVersionUID = -5908153700834634288L;

    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public GetQuestionnaireJob() {
        super(new Params(1000).requireNetwork().groupBy("GetQuestionnaireJob"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetQuestionnaireJob onRun");

        // Older jobs return here without fetching or posting; for example, after jobs 4 and 5 are
        // queued, job 4 sees 5 and stops.
        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetQuestionnaireJob in queue, cancel this");
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        String token = sessionManager.getActiveSessionToken();

        // The token is passed as read, with no emptiness check, so this job never throws
        // AccessTokenNotFoundException itself.
        List<QuestionnaireListResponse> resultList = SoltenorApp.getInstance().getSoltenorApi().getQuestionnaireList(token, ApiHelper.getAppInstallId());
        QuestionnaireListHandler handler = new QuestionnaireListHandler(SoltenorApp.getInstance());
        handler.applyData(resultList);

        SoltenorApp.getInstance().getEventBus().post(new LoadingFlag(true));
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new LoadingFlag(false));
    }

}
